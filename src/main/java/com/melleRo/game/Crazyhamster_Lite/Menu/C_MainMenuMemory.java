/*
 * Holds mutable main-menu state: the control code (starting at MENUINIT), the selection, loading
 * counters, the icon array and several flags. The constructor ignores its argument.
 */
package com.melleRo.game.Crazyhamster_Lite.Menu;

import oms.GameEngine.C_Lib;

public class C_MainMenuMemory {
	
	public int mMenuCtrl = C_MainMenuData.MENUINIT;
	
	public int[] mSrcData = null, mDestData = null;
	public int	mDataWidth = 0, mDataHeight = 0;
	
	public int	mLoadingCount = 0, mLoadingInc = 0;	
	
	public int   mMenuSelect = 0;
	
	public C_MenuIco[] MenuIcoEVT = null;
	
	public boolean mIsLoadACT = false;
	public boolean bUserOper_En = false;
	
	public boolean bViewMoreGames = false;
	public boolean bTellafriend = false;
	public C_MainMenuMemory(C_Lib cLib) {}

}
