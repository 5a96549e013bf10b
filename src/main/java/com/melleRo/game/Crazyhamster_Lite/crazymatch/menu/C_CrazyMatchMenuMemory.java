/*
 * Holds every changing value of the menu in public fields that C_CrazyMatchMenu reads and writes
 * directly. The constructor sets the state to MENUINIT, clears the flags, and leaves the arrays
 * null until the menu allocates them.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.menu;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;

public class C_CrazyMatchMenuMemory
{
	//////////////////////////////////////////////////////////////////////////////////
	//Crazy Match Menu的記憶體變數
	public boolean mIsLoadACT;
	public int mMenuCtrl;
	public int mMenuSelect;
	public boolean mMenuLoadType;
	
	/**
	 * Row-major pixels of the loading image, mDataWidth * mDataHeight long; mDestData is the copy
	 * revealed step by step.
	 */
	public int[] mSrcData;
	public int[] mDestData;
	public int mDataWidth;
	public int mDataHeight;
	
	/**
	 * Columns revealed so far and columns added per load step.
	 */
	public int mLoadingCount;
	public int mLoadingInc;
	public boolean bUserOper_En;
	public C_MenuIco[] MenuIcoEVT;
	//////////////////////////////////////////////////////////////////////////////////
	public C_CrazyMatchMenuMemory()
	{
		mIsLoadACT = false;
		mMenuCtrl = C_CrazyMatchMenuData.MENUINIT;
		mMenuSelect = 0;
		mMenuLoadType = false;
		
		mSrcData = null;
		mDestData = null;
		mDataWidth = 0;
		mDataHeight = 0;
		mLoadingCount = 0;
		mLoadingInc = 0;
		
		bUserOper_En = false;
		MenuIcoEVT = null;
	}
}
