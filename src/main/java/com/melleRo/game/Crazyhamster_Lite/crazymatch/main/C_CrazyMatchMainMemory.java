/*
 * Holds the state shared by the in-game loop. This includes the event object arrays, the pass,
 * fail, paid-tip, record and media helpers created in the constructor, one Random instance, and
 * the current and next state codes from C_CrazyMatchMainData. It also keeps the stage and
 * selection counters and eight ID pairs.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import com.melleRo.game.Crazyhamster_Lite.common.paidmenu.C_PaidTip;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.fail.C_GameFail;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.pass.C_GamePass;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.media.C_MediaManager;

import java.util.Random;

import oms.GameEngine.C_Lib;

public class C_CrazyMatchMainMemory
{
	/**
	 * C_Pair is a non-static inner class, so each instance needs an enclosing
	 * C_CrazyMatchMainMemory, and the constructor supplies this.
	 */
	public class C_Pair
	{
		public int ID1 = 0;
		public int ID2 = 0;
	}
	
	// 构造函数
	public C_CrazyMatchMainMemory(C_Lib cLib)
	{
		// Fills all eight cPair slots so none of them is null. The bound has to match the array
		// size of 8 set below.
		for (int i = 0; i < 8; i++)
			cPair[i] = new C_Pair();
		cGameFail = new C_GameFail(cLib);
		cGamePass = new C_GamePass(cLib);
		cPaidTip = new C_PaidTip(cLib);
		cRecordData = new C_UserRecordData(cLib);
		cMediaManager = new C_MediaManager(cLib);
	}
	
	//动画事件
	public C_Mask cMask[];
	public C_Stone cStone[];
	public C_Dust cDust[];
	public C_Star cStar[];
	public C_RightEffect cRightEffect[];
	public C_HeadIcon cHeadIcon[];
	public C_UserChange cUserChange[];
	//XML数据存储
	public C_UserRecordData cRecordData;
	//过关时界面控制
	public C_GamePass cGamePass;
	//游戏失败时界面控制
	public C_GameFail cGameFail;
	//限时按钮提示
	public C_PaidTip cPaidTip;
	//音乐管理器
	public C_MediaManager cMediaManager;
	
	//随机函数
	public Random random = new Random();
	
	public int mGameCtrl = C_CrazyMatchMainData.GAMEINIT;
	public int mNextCtrl = 0;
	public int mGameStage = 0;
	
	/**
	 * Holds two IDs, one for each side of a selection.
	 */
	public int mSelectID[] = new int[2];
	public int mSelectRightCount = 0;
	public int mSelectPairCount = 0;
	//石头创建总数
	public int mCreatedStoneNum = 0;
	public int mWrongSelect = 0;
	//游戏提示延时
	public int mTipsDelay = 0;
	
	//和HeadIcon有关的内存
	public int mHeadIconNum = 0;
	public int mHeadIconTotal = 0;
	public int mCurSelect = 0;
	//游戏运行状态
	public boolean mIsStart = false, mOperEn = false;
	
	public C_Pair cPair[] = new C_Pair[8];
	public int mPlayerCount;
	
}
