/*
 * State shared across C_CrazyMazeMenu methods: the control state, the selection, the loading-bar
 * buffers and progress, and icon events that are kept from one menu visit to the next.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymaze.menu;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;

public class C_CrazyMazeMenuMemory {
	
	public boolean mIsLoadACT = false;
	
	public int mMenuCtrl = C_CrazyMazeMenuData.MENUINIT;
	public int mMenuSelect = 0;
	public int[] mSrcData = null;
	public int[] mDestData = null;
	public int mDataWidth = 0;
	public int mDataHeight = 0;
	public int mLoadingCount = 0;
	public int mLoadingInc = 0;
	
	public boolean bUserOper_En = false;
	public boolean mMenuLoadType = false;
	public C_MenuIco[] MenuIcoEVT = null;

}
