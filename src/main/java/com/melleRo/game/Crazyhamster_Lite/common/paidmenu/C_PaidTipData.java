/*
 * Paid tip layout: three icons, typed ICOPAIDMENU, ICOPBUYBTN and ICOPMENUBTN, each with a target
 * x,y pair in MenuIcoEVTVal. The state codes equal those in C_MainMenuData.
 */
package com.melleRo.game.Crazyhamster_Lite.common.paidmenu;

public class C_PaidTipData {
	public static final float FPS = 1;
	
	public static final int LOADACT = 1 * (int)FPS,
							MENUINIT = 0,
							MENURUN	= 2 * (int)FPS,
							MENUEXIT = 3 * (int)FPS;
	
	public static final int MENUICOEVTMAX = 3;
	public static final int MENUICOXINC = (31 << 16) * (int)FPS;
	public static final int VIEWSPEED = 12 * (int)FPS;
	public static final int MenuIcoEVTVal[] = {
		47,     152,
		69,     289,	
		181,    289
	};

		
	public static final int MenuIcoType[] ={
			C_PaidIco.ICOPAIDMENU,
			C_PaidIco.ICOPBUYBTN,
			C_PaidIco.ICOPMENUBTN,
	};
	
}
