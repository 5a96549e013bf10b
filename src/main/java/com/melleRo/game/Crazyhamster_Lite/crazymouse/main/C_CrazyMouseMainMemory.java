/*
 * Holds the mouse game's shared state. The constructor builds the media manager, paid tip, score
 * list and saved record at once, while the event arrays and counters wait for the main class to
 * fill them.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import com.melleRo.game.Crazyhamster_Lite.common.paidmenu.C_PaidTip;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.media.C_MediaManager;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.scorelist.C_ScoreList;

import java.util.Random;

import oms.GameEngine.C_Lib;

public class C_CrazyMouseMainMemory
{
	// 构造函数
	public C_CrazyMouseMainMemory(C_Lib cLib)
	{
		cMediaManager = new C_MediaManager(cLib);
		cPaidTip = new C_PaidTip(cLib);
		cScoreList = new C_ScoreList(cLib);
		// Loads MouseData.ini, or creates it with the default scores.
		cUserRecordData = new C_UserRecordData(cLib);
	}
	
	//动画事件，由C_CrazyMouseMain.InitEVENT创建，所以开始为null
	public C_CountDown cCountDown;
	public C_Mouse cMouse[];
	public C_GameTitle cGameTitle;
	public C_HitEffect cHitEffect[];
	public C_MouseScore cMouseScore[];
	//音乐管理器
	public C_MediaManager cMediaManager;
	//限时按钮提示
	public C_PaidTip cPaidTip;
	//得分界面
	public C_ScoreList cScoreList;
	//记录数据
	public C_UserRecordData cUserRecordData;
	
	//随机函数
	public Random random = new Random();
	
	/**
	 * Nothing in this class sets these ints or the flag, so each starts at 0 or false by Java
	 * default, and a new round relies on its caller to reset them.
	 */
	public int mGameCtrl;
	public int mPlayerCount;
	//当前得分
	public int mHitMouseNum;
	//游戏已进行的秒数，0..30
	public int mGameCurRunTime;
	public int mSaveGameCurRunTime;
	public int mGameStartTime;
	
	public int mCreateMouseCount;
	public int mCreateMouseDelay;
	public int mCreateMouseOnceNum;
	public int mCreateRedMouseCount;
	public int mCreateRedMouseDelay;
	public int mCreateRedMouseOnceNum;
	public int mCreateMouseNum;
	public boolean bCreateMouse;
}
