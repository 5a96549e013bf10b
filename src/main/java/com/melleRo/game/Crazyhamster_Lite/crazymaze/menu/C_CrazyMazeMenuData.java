package com.melleRo.game.Crazyhamster_Lite.crazymaze.menu;

public class C_CrazyMazeMenuData {

	// Menu Status
	public final static int MENUINIT = 0;
	public final static int MENURUN = 1;
	public final static int MENUEXIT = 2;
	public final static int LOADACT = 3;

	public final static float FPS = 1;

	public final static int VIEWSPEED = 12;

	public final static int MENUICOEVTMAX = 5;

	/**
	 * x, y pairs, one per icon. MakeEVENT starts icon i at x - 320 - i*80. For example, icon 1
	 * starts at 87 - 400 = -313.
	 */
	public final static int[] MenuIcoEVTVal = { 35, 78, 87, 145, 79, 181, 79,
			238, 79, 295, 79, 352 };

	/**
	 * 31 in 16.16 fixed point.
	 */
	public final static int MENUICOXINC = 31 << 16;

	/**
	 * The entry at index 0 is matched to start loading, and the entry at index 4 to the quit icon.
	 */
	public final static int[] MenuIcoType = { 8, 5, 13, 14, 15 };
}
