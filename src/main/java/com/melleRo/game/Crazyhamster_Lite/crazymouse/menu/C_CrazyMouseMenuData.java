/*
 * Constants for the title menu: the four mMenuCtrl state values, fade speed, icon x step, and each
 * icon's target coordinates and type. MenuIcoEVTVal holds x,y pairs, so icon n uses entries 2n and
 * 2n+1.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.menu;

/**
 * Both arrays must have MENUICOEVTMAX entries per icon, and message hWnds are compared with
 * MenuIcoType.
 */
public class C_CrazyMouseMenuData 
{
	
	//菜单图标动画左移增量
	public static final int MENUICOXINC = 2031616;
	
	//菜单Init
	public  static final int MENUINIT = 0;
	
	//菜单Run
	public  static final int MENURUN = 1;
	
	//菜单Exit
	public  static final int MENUEXIT = 2;
	
	//菜单Action LOAD
	public  static final int LOADACT = 3;
	
	//FPS
	public static final float FPS = 1.0f;
	
	//VIEWSPEED
	public static final int VIEWSPEED = 12;
	
	
	///菜单图标Event
	public static final int[] MenuIcoEVTVal ={27,95, 56,144, 79,181, 79,238, 79,295, 79,352}; 

	///菜单图标个数
	public static final int MENUICOEVTMAX = 6;

	///菜单图标Type 
	public static final int [] MenuIcoType = {1, 4, 16, 11, 12, 15};           
}
