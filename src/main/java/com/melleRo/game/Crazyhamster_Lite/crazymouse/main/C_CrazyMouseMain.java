/*
 * Runs one whack-a-mole round loop for a game of twenty holes, driven by a per-frame state machine
 * in mGameCtrl: 0 reset, 1 opening countdown, 2 play, 3 score list, 4 paid prompt, 5 exit. Each
 * frame reads input, runs the current state's handler, steps and draws the event objects, draws
 * scene, UI, timer and high score, then drains the message queue. Hits arrive as messages, not
 * calls, and MsgLoop turns each into a score popup, a hit effect and a score change. All shared
 * state lives in one C_CrazyMouseMainMemory object, and the mouse, hit-effect and score arrays are
 * indexed by hole number.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_CrazyMouseMain {

	/**
	 * Holds every value the methods share: state id, counters, timers, event objects and helpers.
	 */
	private C_CrazyMouseMainMemory cMemory;
	private C_Lib cLib;
	
	/**
	 * Builds the memory object first because InitEVENT fills slots inside it.
	 */
	public C_CrazyMouseMain(C_Lib clib){
		cLib = clib;
		cMemory = new C_CrazyMouseMainMemory(cLib);
		InitEVENT();
	}
	
	public void release(){
		ExitEVENT();
	}
	
	//初始化游戏事件
	private void InitEVENT(){
		if(cMemory.cCountDown == null)
			cMemory.cCountDown = new C_CountDown(cLib);
		
		if(cMemory.cMouse == null){
			cMemory.cMouse = new C_Mouse[20];
			for(int i = 0; i < 20; i++){
				cMemory.cMouse[i] = new C_Mouse(cLib);
			}
		}
		
		if(cMemory.cGameTitle == null)
			cMemory.cGameTitle = new C_GameTitle();
		
		if(cMemory.cHitEffect == null){
			cMemory.cHitEffect = new C_HitEffect[20];
			for(int i = 0; i < 20; i++){
				cMemory.cHitEffect[i] = new C_HitEffect();
			}
		}
		
		if(cMemory.cMouseScore == null){
			cMemory.cMouseScore = new C_MouseScore[20];
			for(int i = 0; i < 20; i++){
				cMemory.cMouseScore[i] = new C_MouseScore(cLib);
			}
		}
	}
	
	//释放游戏事件
	private void ExitEVENT(){
		if(cMemory.cCountDown != null)
			cMemory.cCountDown.EVTCLR();
		
		if(cMemory.cMouse != null){
			for(int i = 0; i < 20; i++){
				cMemory.cMouse[i].EVTCLR();
			}
		}
		
		if(cMemory.cGameTitle != null)
			cMemory.cGameTitle.EVTCLR();
		
		if(cMemory.cHitEffect != null){
			for(int i = 0; i < 20; i++){
				cMemory.cHitEffect[i].EVTCLR();
			}
		}
		
		if(cMemory.cMouseScore != null){
			for(int i = 0; i < 20; i++){
				cMemory.cMouseScore[i].EVTCLR();
			}
		}
	}
	
	//游戏场景事件执行
	private void ExecEVENT(){
			//执行倒计时动画
		if(cMemory.cCountDown != null){
			if(cMemory.cCountDown.EVT.Valid){
				cMemory.cCountDown.ExecEVT(cLib.getGameCanvas());
				cMemory.cCountDown.ExecRUN(cLib.getGameCanvas());
			}
		}
		
		if(cMemory.cMouse != null){
			for(int i = 0; i < 20; i++){
				if(cMemory.cMouse[i].EVT.Valid){
					cMemory.cMouse[i].ExecEVT(cLib.getGameCanvas());
					cMemory.cMouse[i].ExecRUN(cLib.getGameCanvas());
				}
			}
		}
		
		if(cMemory.cGameTitle != null){
			cMemory.cGameTitle.ExecEVT(cLib.getGameCanvas());
			cMemory.cGameTitle.ExecRUN(cLib.getGameCanvas());
		}
		
		if(cMemory.cHitEffect != null){
			for(int i = 0; i < 20; i++){
				if(cMemory.cHitEffect[i].EVT.Valid){
					cMemory.cHitEffect[i].ExecEVT(cLib.getGameCanvas());
					cMemory.cHitEffect[i].ExecRUN(cLib.getGameCanvas());
				}
			}
		}
	
		if(cMemory.cMouseScore != null){
			for(int i = 0; i < 20; i++){
				if(cMemory.cMouseScore[i].EVT.Valid){
					cMemory.cMouseScore[i].ExecEVT(cLib.getGameCanvas());
					cMemory.cMouseScore[i].ExecRUN(cLib.getGameCanvas());
				}
			}
		}
	}
	
	//绘制场景事件
	private void ShowEVENT(){
		//绘制倒计时动画
		if(cMemory.cCountDown != null){
			if(cMemory.cCountDown.EVT.Valid){
				cMemory.cCountDown.ShowEVENT(cLib.getGameCanvas());
			}
		}
		
		if(cMemory.cMouse != null){
			for(int i = 0; i < 20; i++){
				if(cMemory.cMouse[i].EVT.Valid){
					cMemory.cMouse[i].ShowEVENT(cLib.getGameCanvas());
				}
			}
		}
		
		if(cMemory.cGameTitle != null){
			if(cMemory.cGameTitle.EVT.Valid)
				cMemory.cGameTitle.ShowEVENT(cLib.getGameCanvas());
		}
		
		if(cMemory.cHitEffect != null){
			for(int i = 0; i < 20; i++){
				if(cMemory.cHitEffect[i].EVT.Valid)
					cMemory.cHitEffect[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
		
		if(cMemory.cMouseScore != null){
			for(int i = 0; i < 20; i++){
				if(cMemory.cMouseScore[i].EVT.Valid)
					cMemory.cMouseScore[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
	
	}
	
	/**
	 * Never returns until state 5 is reached. In state 4 the paid prompt runs its own loop, so
	 * events are neither stepped nor drawn and the back key is ignored.
	 */
	public void MainLoop(int PlayerCount){
		Initialize(PlayerCount);
		
		while(true){
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
			switch(cMemory.mGameCtrl){
			case 0:
				GameInit();
				break;
			case 1:
				GameReady();
				break;
			case 2:
				GameRun();
				break;
			case 3:
				GameScore();
				break;
			case 4:
				PaidMenu();
				break;
			}
			// Checked after the state handler but before the events run and the frame is drawn, so
			// state 5 tears everything down and leaves the loop at once.
			if(cMemory.mGameCtrl == 5){
				Exit();
				break;
			}
			
			// Skipped in the paid state.
			if(cMemory.mGameCtrl != 4){
				ExecEVENT();
				ShowEVENT();
			}
			
			//绘制图层
			SenceOnDraw();
			//绘制游戏UI
			GameUIOnDraw();
			//绘制游戏计时器
			GameTimeOnDraw();
			//绘制最高分
			GameShowHighScore();
			
			//消息
			MsgLoop();
			// The back key is tested after the frame wait, so state 5 is seen on the next pass,
			// after that pass's state handler has run.
			cLib.WaitBLK();
			
			if(cMemory.mGameCtrl != 4){
				if(cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)){
					C_Media.PlayCancelSound();
					cMemory.mGameCtrl = 5;
				}
			}
		}
	}
	
	//退出游戏
	public void Exit(){
		release();
		cMemory.cMediaManager.release();
		cLib.ViewDark(18);
	}
	
	//初始化游戏
	public void Initialize(int PlayerCount){
		cMemory.mPlayerCount = PlayerCount;
		//打地鼠的音乐初始化
		cMemory.cMediaManager.PlayCrazyMouseBackMusic();
		//WCanvas初始化
		cLib.getGameCanvas().LoadText(R.drawable.scr_mousesence00, 0, 0);
		cLib.ViewOpen(18);
		
		//判断是否要收费
		if(cMemory.mPlayerCount >= 3){
			cLib.getInput().SetTouchEn(false);
			cMemory.cPaidTip.Initialize();
			SetGameCtrl(4);
		}
		else{
			SetGameCtrl(0);
		}
	}
	
	///////////////
	//游戏处理流程
	//游戏初始化
	private void GameInit(){
         
		cMemory.mHitMouseNum = 0;
		cMemory.mSaveGameCurRunTime = 0;
		cMemory.mGameCurRunTime = 0;
		cMemory.mCreateMouseCount = 0;
		cMemory.mCreateMouseDelay = C_CrazyMouseMainData.CreateMouseTime[cMemory.mGameCurRunTime];
		cMemory.mCreateMouseOnceNum = 1;
		cMemory.mCreateRedMouseCount = 0;
		cMemory.mCreateRedMouseDelay = C_CrazyMouseMainData.CreateRedMouseTime[cMemory.mGameCurRunTime];
		cMemory.mCreateRedMouseOnceNum = 1;
		cMemory.mCreateMouseNum = 0;
		cMemory.mGameStartTime = 0;
		cMemory.bCreateMouse = true;
		//当前记录编号初始标识，编号不存在
		cMemory.cUserRecordData.mCurIdx = 0xffff;
		//关闭游戏触摸
		cLib.getInput().SetTouchEn(false);
		SetGameCtrl(1);
		
		//开始倒计时对话框
		cMemory.cCountDown.MakeEVENT(160, 240, 0);
	
		//产生游戏标题
		if(cMemory.cGameTitle.EVT.Valid != true){
			cMemory.cGameTitle.MakeEVENT(C_CrazyMouseMainData.GameUIXVal[5] - 40,
					C_CrazyMouseMainData.GameUIYVal[5], 0);
		}
	}

	//游戏准备，倒计时画面
	private void GameReady(){
			
		//播放倒计时音乐
		playBeginCountDownSound();
	}

	//游戏进行中
	private void GameRun(){
		//随机产生小红老鼠
		GameRandomCreateRedMouse();
		//随机产生老鼠
		GameRandomCreateMouse();
		//游戏结束后的处理
		ChkGameIsEnd();
		//播放倒计时音乐
		playCountDownSound();
	}
	
	//游戏得分OK或者NO
	private void GameScore(){
		if(cMemory.cUserRecordData.mCurIdx != 0xffff){
			cMemory.cMediaManager.PlayEnterScoreListSound();
		}
		//得分界面
		cMemory.cScoreList.SetTitleType(1);
		cMemory.cScoreList.SetBTNNumber(2);
		cMemory.cScoreList.SetCurHitNum(cMemory.mHitMouseNum);
		cMemory.cScoreList.SetCurScoreIdx(cMemory.cUserRecordData.mCurIdx);
		cMemory.cScoreList.MainLoop();
		cLib.ClearACT();
		cLib.ViewDark(18);
		switch(cMemory.cScoreList.GetNextCtrl()){
		case 1:
			//退出游戏
			SetGameCtrl(5);
			break;
		default:
			//重新开始游戏
			cLib.getGameCanvas().LoadText(R.drawable.scr_mousesence00, 0, 0);
			cLib.ViewOpen(18);
			SetGameCtrl(0);
			break;
		}
	}
	
	//付费菜单
	private void PaidMenu(){
		cMemory.cPaidTip.MainLoop();
		int nextCtrl = cMemory.cPaidTip.GetNextCtrl();
		if(nextCtrl != 0){
			//清除輸入
			cLib.ClearACT();
			SetGameCtrl(5);
		}
	}
	
	//设置游戏动作ID
	public void SetGameCtrl(int Ctrl){
		cMemory.mGameCtrl = Ctrl;
	}
	
	//获取游戏次数
	public int GetPlayerCount(){
		return cMemory.mPlayerCount;
	}
	
	
	/***************************************
	 * 信息循环，检测是否有PostMessage信息
	 **************************************/
	private void MsgLoop(){
		// Message 0 starts the play clock and enables touch. Message 1 is a hit, with the mouse
		// type in HWnd and the hole index in wParam.
		int MSGCount = cLib.getMessageMgr().GetMessageQueueLength();
		for(int i = 0; i < MSGCount; i++){
			C_MSG Msg = cLib.getMessageMgr().GetMessageQueue(i);
			switch(Msg.GetMsgMessage()){
			case 0:
				//初始化有效的游戏时间
				cMemory.mGameStartTime = (int) System.currentTimeMillis();
				cLib.getInput().SetTouchEn(true);
				SetGameCtrl(2);
				break;
			case 1:
				{
					int MouseType = Msg.GetMsgHWnd();
					int EVTIdx = Msg.GetwParam();
					// The score popup is made before the hit effect because CreateHitEffect takes
					// its position from the score event at the same hole.
					CreateMouseScore(EVTIdx, MouseType);
					CreateHitEffect(EVTIdx);
					UpdataHitNum(MouseType);
					
					if(MouseType == 0){
						cMemory.cMediaManager.PlayHitMouse();
					}
					else{
						cMemory.cMediaManager.PlayHitRedMouse();
					}
				}
				break;
			}
		}
		// The whole queue is cleared once all of it has been handled.
		cLib.getMessageMgr().RemoveAllMsgQueue();
	}
	
	//随机产生普通老鼠
	private void GameRandomCreateMouse(){
		int MaxHoleNum;
		if(cMemory.bCreateMouse != true){
			return;
		}
		cMemory.mCreateMouseDelay = C_CrazyMouseMainData.CreateMouseTime[cMemory.mGameCurRunTime];
		cMemory.mCreateMouseOnceNum = C_CrazyMouseMainData.CreateMouseNum[cMemory.mGameCurRunTime];
		cMemory.mCreateMouseCount++;
		//记数
		if(cMemory.mCreateMouseCount > cMemory.mCreateMouseDelay){
			cMemory.mCreateMouseCount = 0;
			MaxHoleNum = 0;
			
			for(int i = 0; i < 20; i++){
				if(cMemory.cMouse[i].EVT.Valid){
					MaxHoleNum++;
				}
			}
			
			//如果所有老鼠全已经创建
			if(MaxHoleNum == 20){
				return;
			}
			
			//洞口被占用时重新随机，直到创建足够数量的老鼠
			int i = 0;
			// Picks random holes, retrying on occupied ones, until the batch is placed or all
			// twenty are full; since at least one hole is free here, a retry can always succeed.
			while(i < cMemory.mCreateMouseOnceNum){
				int holeIdx = cMemory.random.nextInt(20) 
						% 20;
				
				if(!cMemory.cMouse[holeIdx].EVT.Valid){
					CreteMouse(holeIdx, 0);
					i++;
					MaxHoleNum++;
				}
				else{
					continue;
				}
				
				if(MaxHoleNum == 20){
					return;
				}
			}
		}
	}
	
	//随机产生红色老鼠
	private void GameRandomCreateRedMouse(){
		int MaxHoleNum;
		if(cMemory.bCreateMouse != true){
			return;
		}
		cMemory.mCreateRedMouseDelay = C_CrazyMouseMainData.CreateRedMouseTime[cMemory.mGameCurRunTime];
		cMemory.mCreateRedMouseOnceNum = C_CrazyMouseMainData.CreateRedMouseNum[cMemory.mGameCurRunTime];
		cMemory.mCreateRedMouseCount++;
		//记数
		if(cMemory.mCreateRedMouseCount > cMemory.mCreateRedMouseDelay){
			cMemory.mCreateRedMouseCount = 0;
			MaxHoleNum = 0;
			
			for(int i = 0; i < 20; i++){
				if(cMemory.cMouse[i].EVT.Valid){
					MaxHoleNum++;
				}
			}
			
			//如果所有老鼠全已经创建
			if(MaxHoleNum == 20){
				return;
			}
			
			//洞口被占用时重新随机，直到创建足够数量的老鼠
			int i = 0;
			while(i < cMemory.mCreateRedMouseOnceNum){
				int holeIdx = cMemory.random.nextInt(20) 
						% 20;
				if(!cMemory.cMouse[holeIdx].EVT.Valid){
					CreteMouse(holeIdx, 1);
					i++;
					MaxHoleNum++;
				}
				else{
					continue;
				}
				
				if(MaxHoleNum == 20){
					return;
				}
			}
		}
	}
	
	/**
	 * Returns false if the hole is busy or MakeEVENT fails; only type 0 mice are counted in
	 * mCreateMouseNum.
	 */
	private boolean CreteMouse(int holeIdx, int mouseType){
		//已经有该索引的老鼠了，返回false
		if(cMemory.cMouse[holeIdx].EVT.Valid){
			return false;
		}
		
		//创建老鼠
		if(!cMemory.cMouse[holeIdx].MakeEVENT(C_CrazyMouseMainData.MouseXVal[holeIdx] + 23, 
				C_CrazyMouseMainData.MouseYVal[holeIdx], 0)){
			return false;
		}
		
		//初始化
		cMemory.cMouse[holeIdx].EVT.Attrib = C_CrazyMouseMainData.MouseAttrib[holeIdx >> 2];
		//设置老鼠上下移动的速度
		int temp = (cMemory.mGameCurRunTime / 3) % 10;
		if(temp < 0){
			temp =0;
		}
		cMemory.cMouse[holeIdx].EVT.YInc = C_CrazyMouseMainData.MouseYInc[temp];
		cMemory.cMouse[holeIdx].SetYInc(C_CrazyMouseMainData.MouseYInc[temp]);
		cMemory.cMouse[holeIdx].EVT.Status |= 0x400;
		//设定洞口的坐标地址
		cMemory.cMouse[holeIdx].SetHoleYVal(C_CrazyMouseMainData.MouseYVal[holeIdx]);
		//设定事件索引号，该值用于被点中时，可以找到是哪个事件被击中了
		cMemory.cMouse[holeIdx].SetEVTIdx(holeIdx);
		//设置老鼠出现的时间，游戏中老鼠滞留时间
		cMemory.cMouse[holeIdx].SetFrameCNT(C_CrazyMouseMainData.MouseFrameCNT[cMemory.mGameCurRunTime]);
		cMemory.cMouse[holeIdx].setMouseType(mouseType);
		if(mouseType == 0){
			cMemory.mCreateMouseNum++;
		}
		return true;
	}
	
	//创建老鼠得分文字效果对话框
	//Type：用于区分老鼠是增加分数还是扣除分数
	public void CreateMouseScore(int holeIdx, int Type){
		//如果已经有了，则返回
		if(cMemory.cMouseScore[holeIdx].EVT.Valid){
			return;
		}
		
		//创建老鼠得分对话框事件
		int X = C_CrazyMouseMainData.MouseXVal[holeIdx] + 16;
		int Y = C_CrazyMouseMainData.MouseYVal[holeIdx] - 15;
		if(cMemory.cMouseScore[holeIdx].MakeEVENT(X, Y, 0)){
			cMemory.cMouseScore[holeIdx].YVal = C_CrazyMouseMainData.MouseYVal[holeIdx] + 10;
			cMemory.cMouseScore[holeIdx].SetScoreType(Type);
			
			// Type 0 and type 1 get mirrored vertical speed and acceleration, so the two popups
			// move in opposite directions.
			switch(Type){
			case 0:
				//设置增加分数
				cMemory.cMouseScore[holeIdx].EVT.YInc = -530841;
				cMemory.cMouseScore[holeIdx].EVT.YAdc = 29491;
				break;
			case 1:
				//设置扣除分数
				cMemory.cMouseScore[holeIdx].EVT.YInc = 530841;
				cMemory.cMouseScore[holeIdx].EVT.YAdc = -29491;
				break;
			}
			//更改事件对话框场景状态，该标志决定了对话框处理的类型
			cMemory.cMouseScore[holeIdx].EVT.Status = 1024;
			//设置事件的属性
			cMemory.cMouseScore[holeIdx].EVT.Attrib = 7;
		}
	}
	//创建得分特效对话框
	public void CreateHitEffect(int holeIdx){
		//如果已经有了，则返回
		if(cMemory.cHitEffect[holeIdx].EVT.Valid){
			return;
		}
		
		if(cMemory.cHitEffect[holeIdx].MakeEVENT(cMemory.cMouseScore[holeIdx].EVT.DispX + 6, 
				cMemory.cMouseScore[holeIdx].EVT.DispY - 16, 0)){
			cMemory.cHitEffect[holeIdx].EVT.Attrib = 6;
		}
	}
	
	//更新得分，如果是普通老鼠，加1，红色老鼠-3
	//type：老鼠的类型
	public void UpdataHitNum(int type){
		if(type == 1){
			cMemory.mHitMouseNum -= 3;
			if(cMemory.mHitMouseNum < 0){
				cMemory.mHitMouseNum = 0;
			}
		}
		else{
			cMemory.mHitMouseNum++;
		}
	}
	
	//绘制游戏场景
	private void SenceOnDraw(){
		// Five scene layers, each drawn at x of -1 with attributes 1 to 5.
		int[] SpriteAttr = new int[]{
				1, 2, 3, 4, 5
		};
		for(int i = 0; i < 5; i++){
			cLib.getGameCanvas().WriteSprite(C_CrazyMouseMainData.SenceResID[i], 
				-1, C_CrazyMouseMainData.SenceYVal[i], SpriteAttr[i]);
		}
	}
	//绘制游戏UI
	private void GameUIOnDraw(){
		//绘制
		for(int i = 0; i < 5; i++){
			cLib.getGameCanvas().WriteSprite(C_CrazyMouseMainData.GameUIID[i], 
					C_CrazyMouseMainData.GameUIXVal[i], C_CrazyMouseMainData.GameUIYVal[i], C_CrazyMouseMainData.GameUIAttr[i]);
		}
		//绘制得分
		CM_PaintNum(cMemory.mHitMouseNum, 100, 448, 11, 6, C_CrazyMouseMainData.GameScoreACT);
	}
	//绘制游戏计时器
	private void GameTimeOnDraw(){
		// Remaining seconds, 30 down to 0, since run time is capped at 30.
		int Data = 30 - cMemory.mGameCurRunTime;
		int X;
		// With 24-pixel digits, one digit sits at 160 and two digits at 172 and 148.
		if(Data < 10){
			X = 160;
		}
		else{
			X = 172;
		}
	
		// The last three seconds use the alternate digit set GameTime01ACT.
		if(Data < 4){
			CM_PaintNum(Data, X, 57, 24, 6, C_CrazyMouseMainData.GameTime01ACT);
		}
		else{
			CM_PaintNum(Data, X, 57, 24, 6, C_CrazyMouseMainData.GameTimeACT);
		}
	}
	
	//绘制当前最高分
	private void GameShowHighScore(){
		// Entry 0 of the record scores is shown as the high score.
		CM_PaintNum(cMemory.cUserRecordData.mUserScore[0], 253, 448, 11, 6,
				C_CrazyMouseMainData.GameScoreACT);
	}
	
	//判断游戏是否结束
	private boolean ChkGameIsEnd(){
		//游戏运行场景
		cMemory.mGameCurRunTime = (int)(System.currentTimeMillis() - cMemory.mGameStartTime) / 1000; 
		
		if(cMemory.mGameCurRunTime >= 30){
			//游戏场景整走到最后游戏
			cMemory.mGameCurRunTime = 30;
			cMemory.bCreateMouse = false;
			//屏蔽游戏用户触摸
			cLib.getInput().SetTouchEn(false);
		
			for(int i = 0; i < 20; i++){
				//如果还有老鼠或得分效果存在，则游戏尚未结束
				if(cMemory.cMouse[i].EVT.Valid || cMemory.cMouseScore[i].EVT.Valid){
					return false;
				}
			}
			
			//游戏结束，累计游戏次数
			cMemory.mPlayerCount++;
			//游戏达到3次计费
			if(cMemory.mPlayerCount >= 3){
				//游戏玩到一定的次数，需要付费
				cMemory.cPaidTip.Initialize();
				SetGameCtrl(4);
				return true;
			}
			
			//初始化游戏分数排行需要的数据
			cMemory.cUserRecordData.UpdataRecord(cMemory.mHitMouseNum);
			SetGameCtrl(3);
			return true;
		}
		else{
			cLib.getInput().SetTouchEn(true);
		}
		return false;
	}
	
	//播放游戏倒计时声音
	private void playCountDownSound(){
		if(cMemory.mGameCurRunTime > 19 
				&& cMemory.mGameCurRunTime < 30){
			if(cMemory.mSaveGameCurRunTime != cMemory.mGameCurRunTime){
				cMemory.cMediaManager.PlayCountDownSound();
			}
		}
		
		if(cMemory.mGameCurRunTime == 30){
			if(cMemory.mSaveGameCurRunTime != cMemory.mGameCurRunTime){
				cMemory.cMediaManager.PlayTimeOverSound();
			}
		}
		
		cMemory.mSaveGameCurRunTime = cMemory.mGameCurRunTime;
	}
	//播放开场倒计时
	private void playBeginCountDownSound(){
		//倒计时数字阶段，播放倒计时声音
		if(cMemory.cCountDown.EVT.Ctrl < 3){
			if((cMemory.cCountDown.EVT.CurCNT == 1) && (cMemory.cCountDown.EVT.CurFRM == 0))
				cMemory.cMediaManager.PlayBeginCountDownSound();
		}
		//倒计时结束，播放游戏开始声音
		else if(cMemory.cCountDown.EVT.Ctrl == 3){
			if((cMemory.cCountDown.EVT.CurCNT == 1) && (cMemory.cCountDown.EVT.CurFRM == 0))
				cMemory.cMediaManager.PlayGameStartSound();
		}
	}
	
	//以下是绘制数字
	//获取得分figure为几位数
	private int CM_GetNumCount(long num){
		if(num < 10){
			return 1;
		}
		else if(num < 100){
			return 2;
		}
		else if(num < 1000){
			return 3;
		}
		else if(num < 10000){
			return 4;
		}
		else if(num < 100000){
			return 5;
		}
		else if(num < 1000000){
			return 6;
		}
		else if(num < 10000000){
			return 7;
		}
		else{
			return 8;
		}
	 }
	
	//绘制分数
	//参数：num：分数
	//x, y：绘制分数位置
	//NumWidth：为控制分数绘制间隙
	//Attrib控制分数绘制样式
	//ACTPtr控制分数绘制来源数组
	public void CM_PaintNum(long num, int x, int y, int NumWidth, int Attrib, int[] ACTPtr){
		int Count = CM_GetNumCount(num);
		int multip1 = 10;
		int multip2 = 1;
		for(int i = 0; i < Count; i++){
			int data = (int) ((num % multip1) / multip2);
			multip1 = multip1 * 10;
			multip2 = multip1 / 10;
			cLib.getGameCanvas().WriteSprite(ACTPtr[data], x, y, Attrib);
			x -= NumWidth;
		}
	}
}
