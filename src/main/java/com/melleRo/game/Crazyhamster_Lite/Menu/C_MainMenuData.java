/*
 * Menu constants: state codes scaled by FPS, which is 1, so LOADACT is 1, MENURUN 2 and MENUEXIT
 * 3. There are eight icons, and each has an x,y pair in MenuIcoEVTVal and a type code in
 * MenuIcoType.
 */
package com.melleRo.game.Crazyhamster_Lite.Menu;

public class C_MainMenuData {	
	
	public static final float FPS = 1;	
		
	public static final int LOADACT = 1 * (int)FPS,
							MENUINIT = 0,
							MENURUN	= 2 * (int)FPS,
							MENUEXIT = 3 * (int)FPS;	
	
	public static final int MENUICOEVTMAX = 8;//物件最大數量
	public static final int MENUICOXINC = (31 << 16) * (int)FPS;//出現速度
	public static final int VIEWSPEED = 12 * (int)FPS;
	public static final int MenuIcoEVTVal[] = {
		/*Left*/
		69,      92,
		
		59,      135,
		79,      181,				
		79,      238,
		79,      295,
		
		/*Right*/
		6,      418,
		
		264,    418,
		
		79,    352
		
	};
	public static final int MenuIcoType[] ={
			0,		
			3,	
			21,
			10,			
			9,
			23,			
			22,	
			15,				
			
	};
	
}
