/*
 * Fixed layout and tuning values for the settings screen: stage ids, icon and slider counts, start
 * coordinates and the slider's x range.
 */
package com.melleRo.game.Crazyhamster_Lite.gamesetting;

public class C_GameSettingData {

	public static final float FPS=1f;
	
	public static final int MENUINIT=0;
	public static final int MENURUN=1;
	public static final int MENUEXIT=2;
	
	public static final int MENUICOXINC=1703936;
	
	public static final int MENUICOEVTMAX=5;
	
	/**
	 * Holds x,y pairs: pairs 0 to 4 are used by default, and pairs 5 and 6 replace pairs 3 and 4
	 * when the menu type is nonzero.
	 */
	public static final int[] MenuIcoEVTVal={
		77,186,
		112,361,
		181,361,
		35,78,
		87,145,
		27,95,
		56,144	
	};
	
	public static final int[] MenuIcoType={
		6,
		17,
		18,
		2,
		5,
		1,
		4
	};
	
	public static final int SETTINGBTNEVTMAX=2;
	
	public static final int SETTINGBTNXINC=1703936;
	
	public static final int[] SettingEVTVal={
		142,266,
		142,324 
	};
	
	/**
	 * Slider x limits; volume 0 maps to 113 and volume 1 maps to 207.
	 */
	public static final int[] SettingEVTXRange={
		113,207
	};	
	
	public static final int VIEWSPEED=12;
	
	public static final int CRAZYMATCH=0;
	public static final int CRAZYMOUSE=0;
}
