/*
 * Constants for the menu: values of the menu state, the number of icons, animation speeds, and
 * each icon's target position and type.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.menu;

public class C_CrazyMatchMenuData
{
	//////////////////////////////////////////////////////////////////////////////////
	//常數
	public static final int MENUICOXINC	=				0x1f0000;
	
	public static final int MENUEXIT=					2;	
	public static final int MENURUN=					1;
	public static final int MENUINIT=					0;	
	public static final int LOADACT=					3;	
	public static final int MENUICOEVTMAX	=			6;
	
	public static final float FPS					=	1;
	public static final int VIEWSPEED =					12;
	/**
	 * Holds one (x, y) target pair per icon, read at i*2 and i*2+1; both tables hold MENUICOEVTMAX
	 * entries.
	 */
	public static final int[] MenuIcoEVTVal =	
	{
		35,78,
		87,145,
		79,181,
		79,238,
		79,295,
		79,352,
	};	
	public static final int[] MenuIcoType	= 		
	{
		2,
		5,
		13, 
		14, 
		12,
		15,
	};
}
