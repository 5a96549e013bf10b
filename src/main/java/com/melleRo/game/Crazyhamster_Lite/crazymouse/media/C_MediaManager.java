/*
 * Wraps the engine media manager reached through C_Lib to play the game's background music and
 * seven sound effects, each chosen by an index into the C_MediaData tables. Each sound method
 * reads SoundPlayMode at its index: true loops the sound with soundPlayLoop, and false plays it
 * once. Initialize loads only music index 0, the track played by PlayCrazyMouseBackMusic. release
 * stops all sounds and music and clears the manager's play maps.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.media;

import com.melleRo.game.Crazyhamster_Lite.common.C_Media;
import com.melleRo.game.Crazyhamster_Lite.common.C_MediaData;

import oms.GameEngine.C_Lib;

public class C_MediaManager 
{
	private C_Lib cLib;
	
	
	public C_MediaManager(C_Lib cLib)
	{
		this.cLib = cLib;
	}
	
	public void Initialize()
	{
		
		// The loop runs once, so only MusicResID[0] is loaded.
		for(int loop = 0;loop < 1;loop++)
		{
			cLib.getMediaManager().mediaLoad(C_MediaData.MusicResID[loop]);
		}
	}
	
	public void release()
	{
		StopAllSound();
		StopAllMusic();
	}
	
	public void StopAllSound()
	{
		// Stops through C_Media's static call, then empties the manager's sound play map.
		C_Media.StopAllSound();
		cLib.getMediaManager().clearSoundPlayMap();
	}
	
	public void StopAllMusic()
	{
		cLib.getMediaManager().mediaStopAll();
		cLib.getMediaManager().clearMediaMap();
	}
	
	/**
	*   游戏背景音乐
	*/
	public void PlayCrazyMouseBackMusic()
	{
		// Plays music index 0 with the mode stored in MediaPlayMode[0].
		cLib.getMediaManager().mediaPlay(C_MediaData.MusicResID[0],
				C_MediaData.MediaPlayMode[0]);
	}
	
	/**
	*   打普通松鼠声
	*/
	public void PlayHitMouse()
	{
		// Each sound method uses one index into both SoundPlayMode and SoundResID: hit 0, red hit
		// 1, countdown 2, begin countdown 3, time over 4, game start 5, score list 6.
		if(C_MediaData.SoundPlayMode[0])
		{
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[0]);
		}
		else
		{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[0]);
		}
	}
	
	/**
	*   打红色松鼠声
	*/
	public void PlayHitRedMouse()
	{
		if(C_MediaData.SoundPlayMode[1])
		{
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[1]);
		}
		else
		{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[1]);
		}
	}
	
	/**
	*   倒计时提示音
	*/
	public void PlayCountDownSound()
	{
		if(C_MediaData.SoundPlayMode[2])
		{
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[2]);
		}
		else
		{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[2]);
		}
	}
	
	public void PlayBeginCountDownSound() 
	{
		if(C_MediaData.SoundPlayMode[3])
		{
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[3]);
		}
		else
		{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[3]);
		}		
	}
	
	/**时间结束*/
	public void PlayTimeOverSound()
	{
		if(C_MediaData.SoundPlayMode[4])
		{
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[4]);
		}
		else
		{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[4]);
		}	
	}
	
	public  void PlayGameStartSound() 
	{
		if(C_MediaData.SoundPlayMode[5])
		{
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[5]);
		}
		else
		{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[5]);
		}
	}
	
	public  void PlayEnterScoreListSound()
	{
		if(C_MediaData.SoundPlayMode[6])
		{
			cLib.getMediaManager().soundPlayLoop(C_MediaData.SoundResID[6]);
		}
		else
		{
			cLib.getMediaManager().soundPlay(C_MediaData.SoundResID[6]);
		}
	}
}
