/*
 * Registers, stops, releases and plays the sound effects listed in C_MediaData through the
 * engine's media manager. The constructor stores C_Lib in a static field that the static play and
 * stop methods use, so an instance must exist before any of them is called. Every loop walks
 * SoundResID up to its 0xffff end marker.
 */
package com.melleRo.game.Crazyhamster_Lite.common;

import oms.GameEngine.C_Lib;

public class C_Media {
	
	private static C_Lib cLib;
	
	public C_Media(C_Lib _cLib){
		cLib = _cLib;
	}
	public void Initialize(){
		for(int i=0;C_MediaData.SoundResID[i] != 0xffff;i++){
			cLib.getMediaManager().addSound(C_MediaData.SoundResID[i]);
		}
		
	}
	public void release(){
		soundRelease();
		StopAllMusic();
	}
	
	public static void StopAllSound(){
		for(int i=0;C_MediaData.SoundResID[i] != 0xffff;i++){
			cLib.getMediaManager().soundStop(C_MediaData.SoundResID[i]);
		}
	}
	
	public  void soundRelease(){
		for(int i=0;C_MediaData.SoundResID[i] != 0xffff;i++){
			cLib.getMediaManager().removeSound(C_MediaData.SoundResID[i]);
		}
	}
	
	public  void StopAllMusic(){
		cLib.getMediaManager().mediaStopAll();
		cLib.getMediaManager().clearMediaMap();
	}
	
	/**
	 * Loops the select sound if its SoundPlayMode flag is true, otherwise plays it once. The
	 * cancel and logo methods follow the same rule.
	 */
	public static void PlaySelectSound(){
		if(C_MediaData.SoundPlayMode[C_MediaData.M_SELECT]){
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[C_MediaData.M_SELECT]);
		}else{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[C_MediaData.M_SELECT]);
		}	
	}
	public static void PlayCancelSound(){
		if(C_MediaData.SoundPlayMode[C_MediaData.M_CANCEL]){
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[C_MediaData.M_CANCEL]);
		}else{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[C_MediaData.M_CANCEL]);
		}	
	}
	public static void PlayLogoSound(){
		if(C_MediaData.SoundPlayMode[C_MediaData.M_LOGO]){
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[C_MediaData.M_LOGO]);
		}else{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[C_MediaData.M_LOGO]);
		}	
	}

}
