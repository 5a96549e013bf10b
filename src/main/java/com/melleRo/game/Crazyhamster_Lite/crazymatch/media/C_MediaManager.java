package com.melleRo.game.Crazyhamster_Lite.crazymatch.media;

import com.melleRo.game.Crazyhamster_Lite.common.C_Media;
import com.melleRo.game.Crazyhamster_Lite.common.C_MediaData;

import oms.GameEngine.C_Lib;

/**
 * Crazy Match's sounds. The sounds are registered by C_Media.Initialize at start-up. cLib is
 * static so PlayChanceDisappearSound works without an instance, once one has been built.
 */
public class C_MediaManager 
{
	private static C_Lib cLib;
	
	
	public C_MediaManager(C_Lib clib)
	{
		cLib = clib;
	}
	
	/**
	 * Stops only. The sounds stay registered, since the menus go on playing them.
	 */
	public void release()
	{
		C_Media.StopAllSound();
		cLib.getMediaManager().clearSoundPlayMap();
		cLib.getMediaManager().mediaStopAll();
		cLib.getMediaManager().clearMediaMap();
	}
	
	public void PlayOpenStoneSound()
	{
		PlaySound(C_MediaData.M_OPENSTONE);
	}
	
	public void PlayFindSameSound()
	{
		PlaySound(C_MediaData.M_FINDSAME);
	}
	
	public void PlayStoneFallSound()
	{
		PlaySound(C_MediaData.M_STONEFALL);
	}
	
	public void PlayGamePassSound()
	{
		PlaySound(C_MediaData.M_GAMEPASS);
	}
	
	public void PlayGameFailSound()
	{
		PlaySound(C_MediaData.M_GAMEFAIL);
	}
	
	public void PlayLoseChanceSound()
	{
		PlaySound(C_MediaData.M_LOSTCHANCE);
	}
	
	public static void PlayChanceDisappearSound()
	{
		PlaySound(C_MediaData.M_CHANCEDISAPPEAR);
	}
	
	/**
	 * The SoundPlayMode flag at the same index picks looping or one-shot play.
	 */
	private static void PlaySound(int Idx)
	{
		if(C_MediaData.SoundPlayMode[Idx])
		{
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[Idx]);
		}
		else
		{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[Idx]);
		}
	}
}
