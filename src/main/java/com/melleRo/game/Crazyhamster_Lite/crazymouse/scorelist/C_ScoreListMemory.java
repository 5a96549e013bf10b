/*
 * Holds the mutable state shared by C_ScoreList's methods. The constructor sets defaults and
 * creates the user record, while the icon array stays null until C_ScoreList builds it.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.scorelist;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.main.C_UserRecordData;

import oms.GameEngine.C_Lib;

public class C_ScoreListMemory
{
	/**
	 * One of MENUINIT, MENURUN or MENUEXIT.
	 */
	public int mGameCtrl;
	
	public int mNextCtrl;	
	public int mTitleType;
	public int mRunTime;
	/**
	 * 1 selects the two-icon layout; 2 and the default 0 both give three icons.
	 */
	public int mBTNNum;
	public int mCurHitNum;
	/**
	 * Score row to blink; 0xFFFF means no row.
	 */
	public int mCurScoreIdx;
	
	public C_MenuIco[] MenuIcoEVT;
	public C_UserRecordData cUserRecordData;
	
	public boolean bUserOper_En;
    
    public C_ScoreListMemory(C_Lib clib)
    {
    	mGameCtrl=C_ScoreListData.MENUINIT;
    	mNextCtrl=C_ScoreListData.CRAZYMOUSE;
    	
    	
		mBTNNum=0;
		mTitleType=0;
		mRunTime=0;
		MenuIcoEVT=null;   	
		cUserRecordData=new C_UserRecordData(clib);
		mCurHitNum=0;
		mCurScoreIdx=0xFFFF;
		bUserOper_En=false;
    }
}
