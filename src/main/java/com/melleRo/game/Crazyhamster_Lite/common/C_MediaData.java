/*
 * Holds the sound and music resource tables and their named indexes. The M_* and S_* constants
 * cover 0..17, one for each SoundResID entry before the end marker. For example,
 * SoundResID[M_SELECT] is cw_select, [M_CANCEL] is cw_cancel and [M_LOGO] is cw_sound00.
 */
package com.melleRo.game.Crazyhamster_Lite.common;

import com.melleRo.game.Crazyhamster_Lite.R;

public class C_MediaData {
/**
 * Matches the single entry in MusicResID and MediaPlayMode.
 */
public static final int MUSICMAX = 1;

	public static final int CRAZYMOUSE 		= 0;	
	//-------------------
	
	public static final int M_LOGO				= 17;
	public static final int M_CANCEL			= 16;
	public static final int M_SELECT			= 15;
	public static final int M_CHANCEDISAPPEAR	= 14;
	public static final int M_LOSTCHANCE		= 13;
	public static final int M_GAMEFAIL			= 12;
	public static final int M_GAMEPASS			= 11;
	public static final int M_STONEDESTORY		= 10;
	public static final int M_STONEFALL			= 9;
	public static final int M_FINDSAME			= 8;
	public static final int M_OPENSTONE			= 7;
	
	//-------------------
	public static final int S_ENTERSCORELIST	= 6;
	public static final int S_GAMESTART			= 5;
	public static final int S_TIMEOVER			= 4;
	public static final int S_BEGINCOUNTDOWN	= 3;
	public static final int S_COUNTDOWN			= 2;
	public static final int S_HITERRMOUSE		= 1;
	public static final int S_HITMOUSE			= 0;
	
	// 0xffff terminates the list
	public static final int SoundResID[]={

		R.raw.cm_sound02,
		R.raw.cm_sound01,		
	
		R.raw.cm_sound03,		
		R.raw.cm_sound04,	
		R.raw.cm_sound05,
		R.raw.cm_sound06,

		R.raw.cm_sound07,
		R.raw.ch_sound00,		
		R.raw.ch_sound01,		
		R.raw.ch_sound02,		
		R.raw.ch_sound03,
		R.raw.ch_sound04,
		R.raw.ch_sound05,
		R.raw.ch_sound06,
		R.raw.ch_sound07,
		
		R.raw.cw_select,
		R.raw.cw_cancel,		
		R.raw.cw_sound00,
		
		0xffff,
		
	} ;		
	/**
	 * One flag per index 0..M_LOGO, 18 in all; Java starts each one false. A true flag makes
	 * C_Media loop that sound instead of playing it once.
	 */
	public static final boolean SoundPlayMode[] = new boolean[M_LOGO + 1];		
	//----------------
	
	public static final int[] MusicResID = {		
		R.raw.cm_sound00,		
	};
	public static final boolean MediaPlayMode[] = {		
		true,//播放模式，true = 連續播放, flase = 播放一次水且不受音樂控制
	};	

}
