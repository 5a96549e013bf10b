/*
 * Runs one session of a memory-matching game: stones drop into holes that hide head icons placed
 * in pairs, the player opens two stones at a time, and each match or miss updates counters until
 * every icon is found or the chances run out. MainLoop drives a frame loop that reads input,
 * dispatches on mGameCtrl (init, run, pass, fail, paid tip), updates and draws every effect pool,
 * then drains the engine message queue in MsgLoop. Messages sent when stone, mask and star
 * animations finish are what move the round forward. Round state is kept in the shared
 * C_CrazyMatchMainMemory object, whose pools InitEVENT must fill before any other method uses
 * them. Stage progress is read from the record object and written back after a pass or a fail.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_CrazyMatchMain {

	//////////////////////////////////////////////////////////
	//variable.
	//////////////////////////////////////////////////////////
	private C_Lib cLib;
	/**
	 * Holds every pool, counter, random source and helper screen shared by the methods below. It
	 * is built from cLib in the constructor, before InitEVENT fills its arrays.
	 */
	private C_CrazyMatchMainMemory cMemory;
	
	//////////////////////////////////////////////////////////
	//Framework method.
	//////////////////////////////////////////////////////////
	//constructor.
	public C_CrazyMatchMain(C_Lib clib) {
		//GameEngine class set.
		cLib = clib;
		
		//variable init.
		cMemory = new C_CrazyMatchMainMemory(cLib);
		
		// Must run here, because ExecEVENT, ShowEVENT and GameInit index into the pools without
		// checking for null elements.
		InitEVENT();
	}
	
	//destructor.
	public void release() {
		// Clears every effect slot first, then releases the media manager. Exit calls this when
		// MainLoop sees GAMEEXIT.
		ExitEVENT();
		cMemory.cMediaManager.release();
	}

	//////////////////////////////////////////////////////////
	//Event method.
	//////////////////////////////////////////////////////////
	//event object init.
	private void InitEVENT() {
		int i = 0;
		// Every pool is a fixed array sized by a C_CrazyMatchMainData constant, and its slots are
		// reused rather than reallocated. Stones, dust, head icons and right effects are indexed
		// by hole number, so slot i of each belongs to hole i.
		cMemory.cStone = new C_Stone[C_CrazyMatchMainData.STONEEVTMAX];
		for(i = 0; i < C_CrazyMatchMainData.STONEEVTMAX; i++) {
			cMemory.cStone[i] = new C_Stone(cLib);
		}
			
		cMemory.cDust = new C_Dust[C_CrazyMatchMainData.DUSTEVTMAX];
		for(i = 0; i < C_CrazyMatchMainData.DUSTEVTMAX; i++) {
			cMemory.cDust[i] = new C_Dust(cLib);
		}
		
		cMemory.cHeadIcon = new C_HeadIcon[C_CrazyMatchMainData.HEADICONEVTMAX];
		for(i = 0; i < C_CrazyMatchMainData.HEADICONEVTMAX; i++) {
			cMemory.cHeadIcon[i] = new C_HeadIcon(cLib);
		}
			
		cMemory.cMask = new C_Mask[C_CrazyMatchMainData.MASKEVTMAX];
		for(i = 0; i < C_CrazyMatchMainData.MASKEVTMAX; i++) {
			cMemory.cMask[i] = new C_Mask(cLib);
		}
			
		cMemory.cStar = new C_Star[C_CrazyMatchMainData.STAREVTMAX];
		for(i = 0; i < C_CrazyMatchMainData.STAREVTMAX; i++) {
			cMemory.cStar[i] = new C_Star(cLib);
		}
			
		cMemory.cRightEffect = new C_RightEffect[C_CrazyMatchMainData.RIGHTEFFECTEVTMAX];
		for(i = 0; i < C_CrazyMatchMainData.RIGHTEFFECTEVTMAX; i++) {
			cMemory.cRightEffect[i] = new C_RightEffect(cLib);
		}
			
		cMemory.cUserChange = new C_UserChange[C_CrazyMatchMainData.USERCHANGEEVTMAX];
		for(i = 0; i < C_CrazyMatchMainData.USERCHANGEEVTMAX; i++) {
			// Unlike the other pools, user-change objects are built without the engine reference.
			cMemory.cUserChange[i] = new C_UserChange();
		}
	}
	
	//event object exit.
	private void ExitEVENT() {
		int i = 0;
		if(cMemory.cStone != null) {
			for(i = 0; i < C_CrazyMatchMainData.STONEEVTMAX; i++) {
				cMemory.cStone[i].EVTCLR();
			}
		}
		
		if(cMemory.cDust != null) {
			for(i = 0; i < C_CrazyMatchMainData.DUSTEVTMAX; i++) {
				cMemory.cDust[i].EVTCLR();
			}
		}
		
		if(cMemory.cHeadIcon != null) {
			for(i = 0; i < C_CrazyMatchMainData.HEADICONEVTMAX; i++) {
				cMemory.cHeadIcon[i].EVTCLR();
			}
		}
		
		if(cMemory.cMask != null) {
			for(i = 0; i < C_CrazyMatchMainData.MASKEVTMAX; i++) {
				cMemory.cMask[i].EVTCLR();
			}
		}
		
		if(cMemory.cStar != null) {
			for(i = 0; i < C_CrazyMatchMainData.STAREVTMAX; i++) {
				cMemory.cStar[i].EVTCLR();
			}
		}
			
		if(cMemory.cRightEffect != null) {
			for(i = 0; i < C_CrazyMatchMainData.RIGHTEFFECTEVTMAX; i++) {
				cMemory.cRightEffect[i].EVTCLR();
			}
		}
			
		if(cMemory.cUserChange != null) {
			for(i = 0; i < C_CrazyMatchMainData.USERCHANGEEVTMAX; i++) {
				// User-change slots are replaced with fresh objects instead of being cleared with
				// EVTCLR like the other pools.
				cMemory.cUserChange[i] = new C_UserChange();
			}
		}
	}
	
	//event object run.
	private void ExecEVENT() {
		int i = 0;
		if(cMemory.cStone != null) {
			for(i = 0; i < C_CrazyMatchMainData.STONEEVTMAX; i++) {
				// Each slot gets ExecEVT and then ExecRUN, pool by pool in this fixed order.
				// ShowEVENT and MsgLoop run later in the same frame, so anything in the message
				// queue by then is handled before the frame ends.
				cMemory.cStone[i].ExecEVT(cLib.getGameCanvas());
				cMemory.cStone[i].ExecRUN(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cDust != null) {
			for(i = 0; i < C_CrazyMatchMainData.DUSTEVTMAX; i++) {
				cMemory.cDust[i].ExecEVT(cLib.getGameCanvas());
				cMemory.cDust[i].ExecRUN(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cHeadIcon != null) {
			for(i = 0; i < C_CrazyMatchMainData.HEADICONEVTMAX; i++) {
				cMemory.cHeadIcon[i].ExecEVT(cLib.getGameCanvas());
				cMemory.cHeadIcon[i].ExecRUN(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cMask != null) {
			for(i = 0; i < C_CrazyMatchMainData.MASKEVTMAX; i++) {
				cMemory.cMask[i].ExecEVT(cLib.getGameCanvas());
				cMemory.cMask[i].ExecRUN(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cStar != null) {
			for(i = 0; i < C_CrazyMatchMainData.STAREVTMAX; i++) {
				cMemory.cStar[i].ExecEVT(cLib.getGameCanvas());
				cMemory.cStar[i].ExecRUN(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cRightEffect != null) {
			for(i = 0; i < C_CrazyMatchMainData.RIGHTEFFECTEVTMAX; i++) {
				cMemory.cRightEffect[i].ExecEVT(cLib.getGameCanvas());
				cMemory.cRightEffect[i].ExecRUN(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cUserChange != null) {
			for(i = 0; i < C_CrazyMatchMainData.USERCHANGEEVTMAX; i++) {
				cMemory.cUserChange[i].ExecEVT(cLib.getGameCanvas());
				cMemory.cUserChange[i].ExecRUN(cLib.getGameCanvas());
			}
		}
	}
	
	//event object on draw.
	private void ShowEVENT() {
		int i = 0;
		if(cMemory.cStone != null) {
			for(i = 0; i < C_CrazyMatchMainData.STONEEVTMAX; i++) {
				// Draws every slot of each pool in the same pool order that ExecEVENT uses.
				cMemory.cStone[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
		
		if(cMemory.cDust != null) {
			for(i = 0; i < C_CrazyMatchMainData.DUSTEVTMAX; i++) {
				cMemory.cDust[i].ShowEVENT(cLib.getGameCanvas());
			}
		}

		if(cMemory.cHeadIcon != null) {
			for(i = 0; i < C_CrazyMatchMainData.HEADICONEVTMAX; i++) {
				cMemory.cHeadIcon[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cMask != null) {
			for(i = 0; i < C_CrazyMatchMainData.MASKEVTMAX; i++) {
				cMemory.cMask[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
		
		if(cMemory.cStar != null) {
			for(i = 0; i < C_CrazyMatchMainData.STAREVTMAX; i++) {
				cMemory.cStar[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cRightEffect != null) {
			for(i = 0; i < C_CrazyMatchMainData.RIGHTEFFECTEVTMAX; i++) {
				cMemory.cRightEffect[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
			
		if(cMemory.cUserChange != null) {
			for(i = 0; i < C_CrazyMatchMainData.USERCHANGEEVTMAX; i++) {
				cMemory.cUserChange[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
	}
		
	//////////////////////////////////////////////////////////
	//Game method init.
	//////////////////////////////////////////////////////////
	//main loop. Mode:1 continue game; otherwise new game;
	public void MainLoop(int Mode) {
		// Mode 1 resumes from the saved stage, and any other value starts at stage 0. The loop
		// below returns only through the GAMEEXIT check.
		Initialize(Mode);
		
		while(true) {
			// Clears the frame's sprite list before input is read and the state handler runs.
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
			
			//Run game.
			switch(cMemory.mGameCtrl) {
			case C_CrazyMatchMainData.GAMEINIT:
				GameInit();
				break;
			case C_CrazyMatchMainData.GAMERUN:
				GameRun();
				break;
			case C_CrazyMatchMainData.GAMEPASS:
				GamePass();
				break;
			case C_CrazyMatchMainData.GAMEFAIL:
				GameFail();
				break;
			// 9 is the state CHKPaid sets before the paid tip screen runs.
			case 9:
				PaidMenu();
				break;
			}
			
			// Checked right after the state handler, so an exit chosen on the fail screen releases
			// resources before any event runs again.
			if(cMemory.mGameCtrl == C_CrazyMatchMainData.GAMEEXIT) {
				Exit();
				return;
			}
			
			//event run.
			ExecEVENT();	
			
			//On draw.
			ShowEVENT();
			
			//message loop.
			MsgLoop();
			
			// UI sprites are queued after the messages have been handled, so this frame's
			// background offset is used.
			GameUIOnDraw();
			
			// The back key is tested only after the frame is done. The exit therefore takes effect
			// at the GAMEEXIT check on the next pass.
			cLib.WaitBLK();
			
			//back key leaves the game.
			if(cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK) == true) {
				C_Media.PlayCancelSound();
				cMemory.mGameCtrl = C_CrazyMatchMainData.GAMEEXIT;
			}
		}
	}
	
	//game exit;
	public void Exit() {
		release();
	}
	
	//game init;
	public void Initialize(int Mode) {
		//GameStage read.
		if(Mode == 1) {
			// The loaded stage is clamped to 0..19. For example, a saved 25 becomes 19 and a saved
			// -1 becomes 0.
			cMemory.cRecordData.LoadRecord();
			cMemory.mGameStage = cMemory.cRecordData.mGameStage;
			if(cMemory.mGameStage < 0) {
				cMemory.mGameStage = 0;
			}
			else if(cMemory.mGameStage >= 19) {
				cMemory.mGameStage = 19;
			}
		}
		else {
			cMemory.mGameStage = 0;
		}

		//player count init.
		cMemory.mPlayerCount = cMemory.mGameStage;
		
		//game ctrl init.
		SetGameCtrl(C_CrazyMatchMainData.GAMEINIT);
	}

	/**
	 * Wraps play back to the first stage. GamePassIsEnd calls it once the stage reaches STAGEMAX.
	 */
	private void SysInit() {
		//game stage init.
		cMemory.mGameStage = 0;
	}
		
	//game ctrl init method;
	private void GameInit() {		
		// Switching to GAMERUN first means this setup runs only once per entry. mHeadIconNum is
		// the number of holes used this stage. mHeadIconTotal counts icons still unmatched, and
		// MSG_RIGHTSTONEALL lowers it. mWrongSelect is the number of misses allowed, taken from
		// UserChance.
		SetGameCtrl(C_CrazyMatchMainData.GAMERUN);
		cMemory.mCreatedStoneNum = 0;
		cMemory.mWrongSelect = C_CrazyMatchMainData.UserChance[cMemory.mGameStage];
		cMemory.mHeadIconNum = C_CrazyMatchMainData.HeadIconNumEverStage[cMemory.mGameStage];
		cMemory.mHeadIconTotal = C_CrazyMatchMainData.HeadIconNumEverStage[cMemory.mGameStage];
		cMemory.mCurSelect = 0;
		cMemory.mSelectRightCount = 0;
		cMemory.mSelectPairCount = 0;
		cMemory.mIsStart = false;
		cMemory.mOperEn = false;
		
		// Order matters: old stones and icons are cleared before MaskEVTInit and HeadIconBuffInit
		// reuse the same slots. Touch stays off until stones land and MsgLoop turns it back on.
		ClearAllStoneEVT();
		
		ClearAllHeadIconEVT();
		
		InitStarEVT();
		
		// The bottom mask starts in FROMDOWNTOUP. Its MSG_CLOSEMASK with handle 1 drops the first
		// batch of stones.
		MaskEVTInit(0);
		
		MaskEVTInit(1);
		
		HeadIconBuffInit();
		
		InitUserChange();
				
		cLib.getInput().SetTouchEn(false);
		
		// Loads the background into text layer 0. SetBackgroundXY later moves that layer for
		// screen shake.
		cLib.getGameCanvas().LoadText(R.drawable.scr_mousesence00, 0, 0);
		
		cLib.ViewOpen(C_CrazyMatchMainData.VIEWSPEED);
	}
	
	//game ctrl reinit method;
	private void GameReInit() {
		// Same reset as GameInit, but without InitStarEVT, the background load or ViewOpen. The
		// star row left by ResetStarEVT's animation is kept, and the screen is not reopened.
		SetGameCtrl(C_CrazyMatchMainData.GAMERUN);
		cMemory.mCreatedStoneNum = 0;
		cMemory.mWrongSelect = C_CrazyMatchMainData.UserChance[cMemory.mGameStage];
		cMemory.mHeadIconNum = C_CrazyMatchMainData.HeadIconNumEverStage[cMemory.mGameStage];
		cMemory.mHeadIconTotal = C_CrazyMatchMainData.HeadIconNumEverStage[cMemory.mGameStage];
		cMemory.mCurSelect = 0;
		cMemory.mSelectRightCount = 0;
		cMemory.mSelectPairCount = 0;
		cMemory.mIsStart = false;
		cMemory.mOperEn = false;
		
		ClearAllStoneEVT();
		
		ClearAllHeadIconEVT();
		
		MaskEVTInit(0);
		
		MaskEVTInit(1);
		
		HeadIconBuffInit();

		InitUserChange();
				
		cLib.getInput().SetTouchEn(false);
	}
	
	//game ctrl run method;
	private void GameRun() {
		// mTipsDelay counts down first, since reaching zero drops the remaining stones, and the
		// end-of-round check follows. Touch is turned back on whenever mOperEn is set.
		SystemTips();
		
		GameRunIsEnd();

		if(cMemory.mOperEn == true) {
			cLib.getInput().SetTouchEn(true);
		}
	}

	//player is pass method;
	private void GamePass() {	
		// The pass screen runs one step per frame until it reports a nonzero choice.
		cMemory.cGamePass.MainLoop();
		
		if(cMemory.cGamePass.GetNextCtrl() != 0) {
			// From stage 5 up, CHKPaid switches to the paid tip, and the stage is neither advanced
			// nor saved. Example: passing stage 4 goes to 5 and saves 5, while passing stage 5
			// shows the tip.
			CHKPaid();
			if(cMemory.mGameStage < 5) {
				GamePassIsEnd();
				cMemory.cRecordData.UpdataRecord(cMemory.mGameStage);
			}
		}
	}
	
	//player is fail method;
	private void GameFail() {
		// Choice 2 retries one stage lower and rebuilds the round. Choice 3 fades out and exits,
		// also lowering the stage but only from above 1.
		cMemory.cGameFail.MainLoop();

		if(cMemory.cGameFail.GetNextCtrl() != 0) {
			switch(cMemory.cGameFail.GetNextCtrl()) {
			case 2:
				GamePassIsFail();
				GameReInit();
				break;
			case 3:
				cLib.ClearACT();
				cLib.ViewDark(C_CrazyMatchMainData.VIEWSPEED);
				if(cMemory.mGameStage > 1) {
					cMemory.mGameStage--;
				}
				SetGameCtrl(C_CrazyMatchMainData.GAMEEXIT);
				break;
			default:
				break;
			}
			
			// Runs for any nonzero choice, so the record holds the stage after the decrement.
			// Example: failing stage 3 and retrying saves 2.
			cMemory.cRecordData.UpdataRecord(cMemory.mGameStage);
		}
	}
	
	/**
	 * When the tip screen reports a choice, sprites are cleared, the view darkens at speed 12 and
	 * the state becomes 10.
	 */
	public void PaidMenu() {
		cMemory.cPaidTip.MainLoop();
		
		if(cMemory.cPaidTip.GetNextCtrl() != 0) {
			cLib.ClearACT();
			cLib.ViewDark(12);
			SetGameCtrl(10);
		}
	}
	
	//game ctrl set method;
	public void SetGameCtrl(int Ctrl) {
		cMemory.mGameCtrl = Ctrl;
	}

	//////////////////////////////////////////////////////////
	//Game method run.
	//////////////////////////////////////////////////////////
	private void MsgLoop() {
		// Reads every message queued this frame by index and handles them in queue order. The
		// whole queue is emptied at the end, so unhandled messages are dropped.
		int i = 0, j = 0;
		int MSGCount = 0;
		int EVTIdx = -1, Idx = -1;
		C_MSG Msg = null;
		
		MSGCount = cLib.getMessageMgr().GetMessageQueueLength();
		for(i = 0; i < MSGCount; i++) {
			Msg = cLib.getMessageMgr().GetMessageQueue(i);
			switch(Msg.GetMsgMessage()) {
			case C_CrazyMatchMainData.MSG_LANDING:
				//Stone is fall end
				EVTIdx = Msg.GetMsgHWnd();
				// The handle is the stone's slot index, which is also its hole, so the dust effect
				// uses the same slot as the stone.
				DustEVTInit(EVTIdx, cMemory.cStone[EVTIdx].EVT.DispX, cMemory.cStone[EVTIdx].EVT.DispY);
				// Landings with wParam -1 are ignored. StoneEVTInit and GetUserSelect give PairIdx
				// 0 only to the last stone of a batch or pair, and -1 to the others.
				if(cMemory.mIsStart ==true) {
					if(Msg.GetwParam() != -1) {
						cLib.getInput().SetTouchEn(true);
						cMemory.mOperEn = true;
					}
				}
				else {
					if(Msg.GetwParam() != -1) {
						if(cMemory.mIsStart == false) {
							cMemory.cMediaManager.PlayStoneFallSound();
							// During setup, exactly 8 stones means the first batches are done.
							// With 8 holes, the icons are moved to their DYVal (shifted left 16)
							// and the round starts. Otherwise the icons get RAISE, and the rest of
							// the stones come from SystemTips once the mTipsDelay set by
							// MSG_HEADTIPS reaches zero.
							if(cMemory.mCreatedStoneNum == 8) {
								if(cMemory.mCreatedStoneNum == cMemory.mHeadIconNum) {
									//game start;
									for(j = 0; j < C_CrazyMatchMainData.HEADICONEVTMAX; j++) {
										if(cMemory.cHeadIcon[j].EVT.Valid == true) {
											cMemory.cHeadIcon[j].EVT.YVal = cMemory.cHeadIcon[j].GetDYVal() << 16;
										}
									}
									SetBackgroundXY(0, 0);
									cMemory.mOperEn = true;
									cMemory.mIsStart = true;
									cLib.getInput().SetTouchEn(true);
								}
								else {
									for(j = 0; j < C_CrazyMatchMainData.HEADICONEVTMAX; j++) {
										if(cMemory.cHeadIcon[j].EVT.Valid == true) {
											cMemory.cHeadIcon[j].SetEVTCtrl(C_HeadIcon.RAISE, 0);
										}
									}
								}
							}
							else {
								// Each counted fall end drops up to 3 more stones until every hole
								// is covered, then the round starts. The 8 passed as HeadIconTotal caps that
								// call at 8 stones in total.
								if(cMemory.mCreatedStoneNum < 8) {
									StoneEVTInit(3, 8);
								}
								else {
									// Example with 12 holes: batches of 3, 3 and 2 reach 8, the
									// icons raise, SystemTips drops 4 more, and that landing sees
									// 12, which is not below 12, so the round starts.
									if(cMemory.mCreatedStoneNum < cMemory.mHeadIconNum) {
										StoneEVTInit(3, 8);
									}
									else {
										SetBackgroundXY(0, 0);
										cMemory.mOperEn = true;
										cMemory.mIsStart = true;
										cLib.getInput().SetTouchEn(true);
									}
								}
							}
						}
					}
				}
				break;
				
			case C_CrazyMatchMainData.MSG_SELECT:
				//Stone is open end
				cMemory.cMediaManager.PlayOpenStoneSound();
				EVTIdx = Msg.GetMsgHWnd();
				// Records the opened stone's hole. Every second opening judges the pair and resets
				// the counter, so mSelectID needs two entries.
				cMemory.mSelectID[cMemory.mCurSelect++] = EVTIdx;
				if(cMemory.mCurSelect == 2) {
					GetUserSelect();
					cMemory.mCurSelect = 0;
				}
				break;
				
			case C_CrazyMatchMainData.MSG_CLOSEMASK:
				//bottom mask closed: drop the first stones.
				if(Msg.GetMsgHWnd() == 1) {
					StoneEVTInit(3, 8);
				}
				break;
				
			case C_CrazyMatchMainData.MSG_OPENMASK:
				//Game end.
				if(Msg.GetMsgHWnd() == 1) {
					// Only a stage-0 loss (Ctrl 6) and a stage-19 pass (Ctrl 5) are reported here.
					// Every other end waits in Ctrl 8 for the star animation and
					// GetGameStageChange.
					if(cMemory.mGameStage <= 0 || cMemory.mGameStage >= 19) {
						if(cMemory.mGameCtrl == C_CrazyMatchMainData.WAITGAMEFAIL) {
							cMemory.cGameFail.Initialize();
							SetGameCtrl(C_CrazyMatchMainData.GAMEFAIL);
						}
						else if(cMemory.mGameCtrl == C_CrazyMatchMainData.WAITGAMEPASS) {
							cMemory.cGamePass.Initialize();
							SetGameCtrl(C_CrazyMatchMainData.GAMEPASS);
						}
					}
				}
				break;
				
			case C_CrazyMatchMainData.MSG_HEADTIPS:
				//Tips end.
				cMemory.mTipsDelay = C_CrazyMatchMainData.TipsDelayTime[cMemory.mGameStage];
				break;
				
			case C_CrazyMatchMainData.MSG_SCREENSHAKE:
				Idx = Msg.GetMsgHWnd();
				// The handle indexes BackgroundShakeOffset as an X,Y pair, so it must be at most
				// the table length minus 2.
				SetBackgroundXY(C_CrazyMatchMainData.BackgroundShakeOffset[Idx], C_CrazyMatchMainData.BackgroundShakeOffset[Idx + 1]);
				break;
				
			case C_CrazyMatchMainData.MSG_STOPSCREENSHAKE:
				SetBackgroundXY(0, 0);
				break;

			case C_CrazyMatchMainData.MSG_RESPONGSELECT:
				if(Msg.GetwParam() != -1) {
					// Resolves the oldest queued pair, using the same wParam -1 rule as landings.
					CHKSelectResult();
				}
				break;
			case C_CrazyMatchMainData.MSG_CREATEEFFECT:
				EVTIdx = Msg.GetMsgHWnd();
				// The handle is a hole index, and the effect goes in the right-effect slot of that
				// hole.
				RightEffectEVTInit(EVTIdx);
				break;
				
			case C_CrazyMatchMainData.MSG_RIGHTSTONEALL:
				// Each matched stone brings this in, one per stone. GetUserSelect adds 2 per
				// matching pair, so the count returns to zero once both are done. mHeadIconTotal
				// reaching zero ends the round in GameRunIsEnd.
				if(cMemory.mSelectRightCount > 0) {
					cMemory.mSelectRightCount--;
				}
				cMemory.mHeadIconTotal--;
				EVTIdx = Msg.GetMsgHWnd();
				RightStoneFall(EVTIdx);
				break;
				
			case C_CrazyMatchMainData.MSG_WRONGSTONEALL:
				// Touch comes back after a wrong pair only while chances remain. At zero,
				// GameRunIsEnd takes over.
				if(Msg.GetwParam() != -1 && cMemory.mWrongSelect != 0) {
					cMemory.cMediaManager.PlayStoneFallSound();
					cLib.getInput().SetTouchEn(true);
					cMemory.mOperEn = true;
				}
				break;
				
			case C_CrazyMatchMainData.MSG_STONEDESTORY:
				Msg.GetwParam();
				break;
				
			case C_CrazyMatchMainData.MSG_COLLECTSTART:
				// Star animation ends are all routed to ResetParentStart, together with their
				// type.
				ResetParentStart(Msg.GetMsgHWnd(), C_CrazyMatchMainData.MSG_COLLECTSTART);
				break;
				
			case C_CrazyMatchMainData.MSG_SPREADSTART:
				ResetParentStart(Msg.GetMsgHWnd(), C_CrazyMatchMainData.MSG_SPREADSTART);
				break;
				
			case C_CrazyMatchMainData.MSG_SMALLTOBIG:
				ResetParentStart(Msg.GetMsgHWnd(), C_CrazyMatchMainData.MSG_SMALLTOBIG);
				break;
				
			case C_CrazyMatchMainData.MSG_BIGTOSMALL:
				ResetParentStart(Msg.GetMsgHWnd(), C_CrazyMatchMainData.MSG_BIGTOSMALL);
				break;
				
			case C_CrazyMatchMainData.MSG_CREATE:
				ResetParentStart(Msg.GetMsgHWnd(), C_CrazyMatchMainData.MSG_CREATE);
				break;
				
			case C_CrazyMatchMainData.MSG_CLEAR:
				ResetParentStart(Msg.GetMsgHWnd(), C_CrazyMatchMainData.MSG_CLEAR);
				break;
				
			default:
				break;
			}
		}

		cLib.getMessageMgr().RemoveAllMsgQueue();
	}
	

	
	//////////////////////////////////////////////////////////
	//calculate method.
	//////////////////////////////////////////////////////////
	public void GamePassIsEnd() {
		// Advances one stage and wraps to stage 0 at STAGEMAX. GameReInit then resets the round
		// and leaves the state at GAMERUN.
		cMemory.mGameStage++;
		if(cMemory.mGameStage >= C_CrazyMatchMainData.STAGEMAX) {
			SysInit();
		}
		SetGameCtrl(C_CrazyMatchMainData.GAMEINIT);
		GameReInit();
	}
	
	/**
	 * Lowers the stage but never below 0.
	 */
	public void GamePassIsFail() {
		if(cMemory.mGameStage > 0) {
			cMemory.mGameStage--;
		}
		SetGameCtrl(C_CrazyMatchMainData.GAMEINIT);
	}
	
	/**
	 * StageIdx is the stage group (stage / 5) and selects the hole Y table. Groups above 3 reuse
	 * table 03. holeIdx must be within that table.
	 */
	private int GetHoleYVal(int StageIdx, int holeIdx) {
		int YVal = 0;
		switch(StageIdx) {
		case 0:
			YVal = C_CrazyMatchMainData.HoleYVal00[holeIdx];
			break;
		case 1:
			YVal = C_CrazyMatchMainData.HoleYVal01[holeIdx];
			break;
		case 2:
			YVal = C_CrazyMatchMainData.HoleYVal02[holeIdx];
			break;
		case 3:
			YVal = C_CrazyMatchMainData.HoleYVal03[holeIdx];
			break;
		default:
			YVal = C_CrazyMatchMainData.HoleYVal03[holeIdx];
			break;
		}

		return YVal;
	}
	
	/**
	 * Only a countdown that goes from 1 to 0 drops stones, and they fill every remaining hole,
	 * since StoneEVTInit is capped at mHeadIconNum.
	 */
	private void SystemTips() {
		if(cMemory.mTipsDelay > 0) {
			cMemory.mTipsDelay--;
			if(cMemory.mTipsDelay == 0) {
				StoneEVTInit(cMemory.mHeadIconNum - cMemory.mCreatedStoneNum, cMemory.mHeadIconNum);
			}
		}
	}
	
	private void ClearAllStoneEVT() {
		int i = 0;
		if(cMemory.cStone != null) {
			for(i = 0; i < C_CrazyMatchMainData.STONEEVTMAX; i++) {
				cMemory.cStone[i].EVTCLR();
			}
		}
	}
	
	private void ClearAllHeadIconEVT() {
		int i = 0;
		if(cMemory.cHeadIcon != null) {
			for(i = 0; i < C_CrazyMatchMainData.HEADICONEVTMAX; i++) {
				cMemory.cHeadIcon[i].EVTCLR();
			}
		}
	}
	
	private void InitUserChange() {
		// One marker per remaining chance. All start at X 34, Y 428, with destinations 24 apart,
		// for example 34, 58 and 82 for three chances.
		int i = 0, XVal = 34, YVal = 428;
		for(i = 0; i < cMemory.mWrongSelect; i++) {
			cMemory.cUserChange[i].EVTCLR();
			cMemory.cUserChange[i].MakeEVENT(XVal, YVal, 0);
			cMemory.cUserChange[i].SetDXVal(XVal + i * 24);
			cMemory.cUserChange[i].EVT.Attrib = 7;
		}
	}
	
	private void InitStarEVT() {
		// Builds the star row for the current stage. Stage 0 shows none. From stage 5, slot 0 is a
		// big star whose frame is stage/5 - 1, capped at 2, and small stars follow 30 pixels on.
		// Example: stage 3 gives a small star at 108 plus slots 1 and 2 at 132 and 156. Stage 7
		// gives a big star plus slots at 138 and 162.
		int i = 0, X = 108, Y = 46, BigStarType = 0, Width = 24, Count = 0;
		if(cMemory.mGameStage == 0) {
			return;
		}
		else {
			BigStarType = cMemory.mGameStage / 5;
		}
		
		cMemory.cStar[0].MakeEVENT(X, Y, 0);
		cMemory.cStar[0].SetEVTIdx(0);
		if(cMemory.mGameStage / 5 > 0) {
			Width = 30;
			cMemory.cStar[0].SetEVTCtrl(C_Star.BIGSTART, 0);
			cMemory.cStar[0].EVT.Status |= 0x80;
			if(BigStarType >= 4) {
				cMemory.cStar[0].EVT.CurFRM = 2;
			}
			else{
				cMemory.cStar[0].EVT.CurFRM = BigStarType - 1;
			}
		}
		
		// Without a big star, slot 0 is already one of the stage%5 small stars, so one fewer is
		// added.
		Count = cMemory.mGameStage % 5;
		if(Width == 24) {
			Count -= 1;
		}
		for(i = 1; i < Count + 1; i++) {
			cMemory.cStar[i].MakeEVENT(X + Width + (i - 1) * 24, Y, 0);
			cMemory.cStar[i].SetSXVal(X);
			cMemory.cStar[i].SetDXVal(X + Width + (i - 1) * 24);
			cMemory.cStar[i].SetEVTIdx(i);
		}
	}
	
	/**
	 * Type 0 animates a loss, undoing one stage of stars, and any other Type animates a pass,
	 * adding one. The layout follows InitStarEVT: X 108, with a 30-pixel gap after a big star.
	 */
	private void ResetStarEVT(int Type) {
		int i = 0, X = 108, Width = 24, Count = 0;
		if(cMemory.mGameStage / 5 > 0) {
			Width = 30;
		}
		
		if(Type == 0) {//no pass 
			//game over.
			if(cMemory.mGameStage < 2) {
				cMemory.cStar[0].SetEVTCtrl(C_Star.CLEAR, 0);
			}
			else {
				if(cMemory.mGameStage % 5 != 0) {
					// Clears the highest valid small star, scanning down from slot 4.
					for(i = 4; i > 0; i--) {
						if(cMemory.cStar[i].EVT.Valid == true) {
							cMemory.cStar[i].SetEVTCtrl(C_Star.CLEAR, 0);
							break;
						}
					}
				}
				else {
					// Example: failing stage 5 shrinks the big star, and MSG_BIGTOSMALL then
					// spreads three small stars, four in all for stage 4. Failing stage 10 lowers
					// the big star's frame and spreads four small stars for stage 9.
					if(cMemory.mGameStage / 5 == 1) {
						cMemory.cStar[0].SetEVTCtrl(C_Star.BIGTOSMALL, 0);
					}
					else {
						if(cMemory.cStar[0].EVT.CurFRM > 0) {
							cMemory.cStar[0].EVT.CurFRM--;
						}
						for(i = 1; i < 5; i++) {
							cMemory.cStar[i].MakeEVENT(X, 46, 0);
							cMemory.cStar[i].SetSXVal(X);
							cMemory.cStar[i].SetDXVal(X + Width + (i - 1) * 24);
							cMemory.cStar[i].SetEVTCtrl(C_Star.MOVETOTARGET, 0);
						}
					}
				}
			}
		}
		else {
			// When the next stage is a multiple of 5, the four small stars fly back to X 108.
			// Their arrival messages merge them into the big star.
			if((cMemory.mGameStage + 1) % 5 == 0) {//if game stage is change.change the failure of star to success
				for(i = 1; i < 5; i++) {
					cMemory.cStar[i].SetEVTCtrl(C_Star.MOVETOSOURCE, 0);
				}
			}
			else {
				if(cMemory.mGameStage == 0) {//game stage start.first game stage.
					cMemory.cStar[0].MakeEVENT(X, 46, 0);
					cMemory.cStar[0].SetSXVal(X);
					cMemory.cStar[0].SetDXVal(X);
					cMemory.cStar[0].SetEVTCtrl(C_Star.CREATE, 0);
					cMemory.cStar[0].SetEVTIdx(0);
					cMemory.cStar[0].EVT.Attrib |= 0x80;
				}
				else {
					// New star slot: stage 2 puts slot 2 at 156, and stage 6, with a big star,
					// puts slot 2 at 162.
					Count = (cMemory.mGameStage % 5);
					if(cMemory.mGameStage / 5 > 0) {
						Count++;
					}

					cMemory.cStar[Count].MakeEVENT(X + Width + (Count - 1) * 24, 46, 0);
					cMemory.cStar[Count].SetSXVal(X);
					cMemory.cStar[Count].SetDXVal(X + Width + (Count - 1) * 24);
					cMemory.cStar[Count].SetEVTCtrl(C_Star.CREATE, 0);
					cMemory.cStar[Count].SetEVTIdx(Count);
				}
			}
		}
	}
	
	/**
	 * Continues star animations after each one ends, and finally calls GetGameStageChange to show
	 * the pass or fail screen.
	 */
	private void ResetParentStart(int EVTIdx, int Type) {
		int i = 0, X = 108, Width = 24, Count = 0;
		switch(Type) {
		case C_CrazyMatchMainData.MSG_COLLECTSTART:
			// Each arriving small star is cleared. Nothing more happens until slots 1 to 4 are all
			// invalid.
			cMemory.cStar[EVTIdx].EVTCLR();
			for(i = 1; i < 5; i++) {
				if(cMemory.cStar[i].EVT.Valid == true) {
					return;
				}
			}
			for(i = 1; i < 5; i++) {
				cMemory.cStar[i].EVTCLR();
			}
			
			// A small star grows, and its MSG_SMALLTOBIG ends the change. An existing big star
			// instead advances one frame at once.
			if(cMemory.cStar[0].EVT.Ctrl != C_Star.BIGSTART) {
				cMemory.cStar[0].SetEVTCtrl(C_Star.SMALLTOBIG, 0);
			}
			else {
				cMemory.cStar[0].EVT.CurFRM++;
				GetGameStageChange();
			}
			break;
			
		case C_CrazyMatchMainData.MSG_SPREADSTART:
			Count = (cMemory.mGameStage % 5);
			// Waits until every spread star before slot Count has reached NORMAL.
			for(i = 1; i < Count; i++) {
				if(cMemory.cStar[i].EVT.Ctrl != C_Star.NORMAL) {
					return;
				}
			}

			GetGameStageChange();
			break;
			
		case C_CrazyMatchMainData.MSG_SMALLTOBIG:
			cMemory.cStar[0].SetEVTCtrl(C_Star.BIGSTART, 0);
			GetGameStageChange();
			break;
			
		case C_CrazyMatchMainData.MSG_BIGTOSMALL:
			X = 108;
			Width = 24;
			cMemory.cStar[0].SetEVTCtrl(C_Star.NORMAL, 0);
			// Only slots 1 to 3 are spread, the three small stars that make stage 4.
			for(i = 1; i < 4; i++) {
				cMemory.cStar[i].EVTCLR();
				cMemory.cStar[i].MakeEVENT(X, 46, 0);
				cMemory.cStar[i].SetSXVal(X);
				cMemory.cStar[i].SetDXVal(X + Width + (i - 1) * 24);
				cMemory.cStar[i].SetEVTIdx(i);
				cMemory.cStar[i].SetEVTCtrl(C_Star.MOVETOTARGET, 0);
			}
			break;
			
		case C_CrazyMatchMainData.MSG_CREATE:
		case C_CrazyMatchMainData.MSG_CLEAR:
			GetGameStageChange();
			break;
		}
	}
	
	private void MaskEVTInit(int Type) {
		// Group index stage / 5, capped at 3, selects the mask start and end Y and the draw depth.
		// Mask 0 is the top mask and mask 1 the bottom one, both centred at X 160.
		int Idx = cMemory.mGameStage / 5;
		if(Idx >= 4) {
			Idx = 3;
		}
		
		switch(Type) {
		case 0:
			cMemory.cMask[0].EVTCLR();
			cMemory.cMask[0].MakeEVENT(160, C_CrazyMatchMainData.UpMaskSYVal[Idx], 0);
			cMemory.cMask[0].SetSYVal(C_CrazyMatchMainData.UpMaskSYVal[Idx]);
			cMemory.cMask[0].SetDYVal(C_CrazyMatchMainData.UpMaskDYVal[Idx]);
			cMemory.cMask[0].EVT.Attrib = C_CrazyMatchMainData.OnDrawLogicDepth[Idx + 2];
			break;
			
		case 1:
			cMemory.cMask[1].EVTCLR();
			cMemory.cMask[1].MakeEVENT(160, C_CrazyMatchMainData.DownMaskSYVal[Idx], 0);
			cMemory.cMask[1].SetSYVal(C_CrazyMatchMainData.DownMaskSYVal[Idx]);
			cMemory.cMask[1].SetDYVal(C_CrazyMatchMainData.DownMaskDYVal[Idx]);
			cMemory.cMask[1].EVT.Attrib = C_CrazyMatchMainData.OnDrawLogicDepth[Idx + 2];
			cMemory.cMask[1].SetEVTCtrl(C_Mask.FROMDOWNTOUP, 0);
			break;
		}
	}
	
	/**
	 * Opening both masks ends the round. For stage 0 and 19, MSG_OPENMASK with handle 1 then
	 * brings up the fail or pass screen.
	 */
	private void OpenMask() {
		cMemory.cMask[0].SetEVTCtrl(C_Mask.OPENMASKUP, 0);
		cMemory.cMask[1].SetEVTCtrl(C_Mask.OPENMASKDOWN, 0);
	}
	
	/**
	 * The effect sits 8 right of and 20 above the head icon in the same hole.
	 */
	private void RightEffectEVTInit(int EVTIdx) {
		if(cMemory.cRightEffect[EVTIdx].MakeEVENT(cMemory.cHeadIcon[EVTIdx].EVT.DispX + 8, cMemory.cHeadIcon[EVTIdx].EVT.DispY - 20, 0) == true) {
			cMemory.cRightEffect[EVTIdx].EVT.Attrib = 7;
			cMemory.cRightEffect[EVTIdx].SetCurHoleIdx(EVTIdx);
		}
	}
	
	/**
	 * Drops up to createNum stones into free holes without exceeding HeadIconTotal in total.
	 * Example: 6 created, 3 asked, total 8 gives 2. The retry loop needs a free hole among the
	 * first mHeadIconNum slots, which the cap ensures when HeadIconTotal is no more than
	 * mHeadIconNum.
	 */
	private void StoneEVTInit(int createNum, int HeadIconTotal) {
		int StoneNum = 8, i = 0, StageIdx = 0, X = 0, Y = 0, randomNum = 0;
		StageIdx = cMemory.mGameStage / 5;
		if(StageIdx >= 4) {
			StageIdx = 3;
		}
		if(cMemory.mCreatedStoneNum + createNum > HeadIconTotal) {
			StoneNum = HeadIconTotal - cMemory.mCreatedStoneNum;
		}
		else {
			StoneNum = createNum;
		}
		for(i = 0; i < StoneNum; i++) {
			//pick a free hole at random.
			do {
				randomNum = (cMemory.random.nextInt(20)) % cMemory.mHeadIconNum;
			} while(cMemory.cStone[randomNum].EVT.Valid == true);
			// Holes form rows of four: the low two bits choose the column and idx >> 2 chooses the
			// row, which also sets the draw depth.
			X = C_CrazyMatchMainData.HoleXVal[randomNum & 0x03];
			Y = GetHoleYVal(StageIdx, randomNum);
			// The stone starts STONEPOSHEIGHT above its hole and falls to the hole's Y, which
			// produces the MSG_LANDING handled in MsgLoop.
			if(cMemory.cStone[randomNum].MakeEVENT(X, Y - C_CrazyMatchMainData.STONEPOSHEIGHT, 0) == true) {
				cMemory.cStone[randomNum].SetDestYVal(Y);
				cMemory.cStone[randomNum].SetPairIdx(-1);
				cMemory.cStone[randomNum].SetCurHoleIdx(randomNum);
				cMemory.cStone[randomNum].EVT.Attrib = C_CrazyMatchMainData.OnDrawLogicDepth[(randomNum >> 2) + 2 + C_CrazyMatchMainData.StoneLogicDepthOff[StageIdx]];
			}
			
			if(i == StoneNum - 1) {
				cMemory.cStone[randomNum].SetPairIdx(0);
			}
		}
		
		// Counts the whole batch, even if MakeEVENT refused a slot.
		cMemory.mCreatedStoneNum += StoneNum;
	}
	
	/**
	 * Places IconBuffLen >> 1 pairs. Each pair takes two random free holes, and the type rises by
	 * one per pair up to IconNum, then repeats. Example: 8 holes and 3 types give pairs of types
	 * 1, 2, 3 and 3. An odd length leaves one hole empty.
	 */
	private void HeadIconBuffInit() {
		int i = 0, j = 0, Type = 1, IconNum = C_CrazyMatchMainData.HeadIconTypeNum[cMemory.mGameStage];
		int StageIdx = 0, X = 0, Y = 0, IconIdx = 0;
		int IconBuffLen = C_CrazyMatchMainData.HeadIconNumEverStage[cMemory.mGameStage];
		int IconBuff[] = new int[IconBuffLen];
		for(i = 0; i < IconBuffLen; i++) {
			IconBuff[i] = 0;
		}
		
		StageIdx = cMemory.mGameStage / 5;
		if(StageIdx > 4) {
			StageIdx = 3;
		}
		
		//place each icon type in two random holes.
		for(j = 0; j < IconBuffLen >> 1; j++) {
			for(i = 0; i < 2; i++) {
				do {
					IconIdx = (cMemory.random.nextInt(20)) % IconBuffLen;
				} while(IconBuff[IconIdx] != 0);
				IconBuff[IconIdx] = 1;
				
				X = C_CrazyMatchMainData.HoleXVal[IconIdx & 0x03];
				Y = GetHoleYVal(StageIdx, IconIdx);
				// Icons start 50 below the hole and keep the hole Y as DYVal. MsgLoop uses that
				// value when the round starts.
				if(cMemory.cHeadIcon[IconIdx].MakeEVENT(X, Y + 50, 0) == true) {
					cMemory.cHeadIcon[IconIdx].SetHeadIconType(Type);
					cMemory.cHeadIcon[IconIdx].SetDYVal(Y);
					cMemory.cHeadIcon[IconIdx].SetCurHoleIdx(IconIdx);
					cMemory.cHeadIcon[IconIdx].EVT.Attrib = C_CrazyMatchMainData.OnDrawLogicDepth[(IconIdx >> 2) + 1 + C_CrazyMatchMainData.StoneLogicDepthOff[StageIdx]];
				}
			}
			
			if(Type < IconNum) {
				Type++;
			}
		}
	}
	
	/**
	 * Uses the hole's own dust slot, so a hole shows at most one dust effect at a time.
	 */
	public void DustEVTInit(int curHoleIdx, int X, int Y) {
		if(cMemory.cDust[curHoleIdx].MakeEVENT(X, Y, 0) == true) {
			cMemory.cDust[curHoleIdx].EVT.Attrib = 7;
		}
	}
	
	/**
	 * Queues the pair for CHKSelectResult. Only the second stone gets PairIdx 0, so one event per
	 * pair triggers the response. The result is judged at once from the icon types under the two
	 * holes.
	 */
	public void GetUserSelect() {
		cMemory.cPair[cMemory.mSelectPairCount].ID1 = cMemory.mSelectID[0];
		cMemory.cPair[cMemory.mSelectPairCount++].ID2 = cMemory.mSelectID[1];
		cMemory.cStone[cMemory.mSelectID[0]].SetPairIdx(-1);
		cMemory.cStone[cMemory.mSelectID[1]].SetPairIdx(0);
		
		if(cMemory.cHeadIcon[cMemory.mSelectID[0]].GetHeadIconType() != cMemory.cHeadIcon[cMemory.mSelectID[1]].GetHeadIconType()) {
			// After the decrement, mWrongSelect indexes the rightmost remaining chance marker,
			// which blinks. Touch stays off until MSG_WRONGSTONEALL.
			cMemory.mWrongSelect--;
			cMemory.cUserChange[cMemory.mWrongSelect].SetEVTCtrl(C_UserChange.BLINK, 0);
			cMemory.cMediaManager.PlayLoseChanceSound();
			cLib.getInput().SetTouchEn(false);
			cMemory.mOperEn = false;
		}
		else {
			cMemory.mSelectRightCount += 2;
			cLib.getInput().SetTouchEn(true);
			cMemory.mOperEn = true;
		}
	}
	
	/**
	 * Resolves the oldest queued pair at index 0. A wrong pair turns its stones back, and a
	 * matching pair makes both icons blink.
	 */
	public void CHKSelectResult() {
		int i = 0, Idx1 = 0, Idx2 = 0;
		
		if(cMemory.mSelectPairCount > 0) {
			Idx1 = cMemory.cPair[0].ID1;
			Idx2 = cMemory.cPair[0].ID2;
			if(cMemory.cHeadIcon[Idx1].GetHeadIconType() != cMemory.cHeadIcon[Idx2].GetHeadIconType()) {
				cMemory.cStone[Idx1].SetEVTCtrl(C_Stone.TRUNWRONG, 0);
				cMemory.cStone[Idx2].SetEVTCtrl(C_Stone.TRUNWRONG, 0);
			}
			else {
				cMemory.cMediaManager.PlayFindSameSound();
				cMemory.cHeadIcon[Idx1].SetEVTCtrl(C_HeadIcon.BLINK, 0);
				cMemory.cHeadIcon[Idx2].SetEVTCtrl(C_HeadIcon.BLINK, 0);
			}
			
			// Shifts the queue down one place. It reads slot mSelectPairCount, so cPair needs one
			// more entry than the most pairs ever queued.
			for(i = 0; i <= cMemory.mSelectPairCount - 1; i++) {
				cMemory.cPair[i].ID1 = cMemory.cPair[i + 1].ID1;
				cMemory.cPair[i].ID2 = cMemory.cPair[i + 1].ID2;
			}
			
			cMemory.mSelectPairCount--;
		}
	}
	
	public void RightStoneFall(int curHoleIdx) {
		cMemory.cHeadIcon[curHoleIdx].SetEVTCtrl(C_HeadIcon.HIGHLIGHT, 0);
		cMemory.cStone[curHoleIdx].SetEVTCtrl(C_Stone.TRUNRIGHT, 0);
	}
	

	
	//////////////////////////////////////////////////////////
	//event method run.
	//////////////////////////////////////////////////////////
	public void GameRunIsEnd() {
		boolean GameRunEnd = false;
		
		// A loss needs no chances left and no matched stones still finishing. Stones resting in
		// holes are destroyed, and the loss is declared only once no stone slot is valid.
		if(cMemory.mWrongSelect == 0 && cMemory.mSelectRightCount == 0) {
			//game over.
			for(int i = 0; i < cMemory.mHeadIconNum; i++) {
				if(cMemory.cStone[i].EVT.Valid == true) {
					GameRunEnd = true;
					if(cMemory.cStone[i].EVT.Ctrl == C_Stone.HOLEONGROUND) {
						cMemory.cStone[i].SetEVTCtrl(C_Stone.DESTORY, 0);
						cMemory.cStone[i].SetPairIdx(-1);
					}
				}
			}

			if(GameRunEnd == false) {
				// Stage 0 has no stars to take away, so the fail screen waits for MSG_OPENMASK.
				// Other stages run the losing star animation first.
				if(cMemory.mGameStage == 0) {
					SetGameCtrl(C_CrazyMatchMainData.WAITGAMEFAIL);
				}
				else {
					//game stage is end the star is change.
					cMemory.mNextCtrl = C_CrazyMatchMainData.WAITGAMEFAIL;
					ResetStarEVT(0);
					SetGameCtrl(C_CrazyMatchMainData.GAMESTAGECHANGE);
				}
				
				cMemory.cMediaManager.PlayGameFailSound();
				OpenMask();				
			}
			
			cLib.getInput().SetTouchEn(false);
			cMemory.mOperEn = false;
		}
		else {
			// A win needs every icon matched. The loop returns early while any valid stone is not
			// resting in its hole, and destroys the resting ones as it goes.
			if(cMemory.mHeadIconTotal == 0) {
				//game end.
				for(int i = 0; i < cMemory.mHeadIconNum; i++) {
					if(cMemory.cStone[i].EVT.Valid == true) {
						if(cMemory.cStone[i].EVT.Ctrl != C_Stone.HOLEONGROUND) {
							return;
						}
						cMemory.cStone[i].SetEVTCtrl(C_Stone.DESTORY, 0);
					}
				}

				OpenMask();
				// Stage 19 skips the star animation and, like stage 0, waits for MSG_OPENMASK.
				if(cMemory.mGameStage < 19) {
					ResetStarEVT(1);
					SetGameCtrl(C_CrazyMatchMainData.GAMESTAGECHANGE);
					cMemory.mNextCtrl = C_CrazyMatchMainData.WAITGAMEPASS;
				}
				else {
					SetGameCtrl(C_CrazyMatchMainData.WAITGAMEPASS);
				}
				
				cMemory.cMediaManager.PlayGamePassSound();
				
				cLib.getInput().SetTouchEn(false);
				cMemory.mOperEn = false;
			}
		}
	}

	/**
	 * Called when a star animation ends, and picks the screen from mNextCtrl, which GameRunIsEnd
	 * set.
	 */
	private void GetGameStageChange() {
		if(cMemory.mNextCtrl == C_CrazyMatchMainData.WAITGAMEPASS) {//SUCCESS STAR
			cMemory.cGamePass.Initialize();
			SetGameCtrl(C_CrazyMatchMainData.GAMEPASS);
		}
		else {
			cMemory.cGameFail.Initialize();
			SetGameCtrl(C_CrazyMatchMainData.GAMEFAIL);
		}
	}
	
	/**
	 * From stage 5 the paid tip (state 9) replaces advancing.
	 */
	private void CHKPaid() {
	
		if(cMemory.mGameStage >= 5) {
				SetGameCtrl(9);
				cMemory.cPaidTip.Initialize();
		}
	}

	//////////////////////////////////////////////////////////
	//Other method.
	//////////////////////////////////////////////////////////
	public void SetBackgroundXY(int X, int Y) {
		// Moves text layer 0, the background. SenceOnDraw reads the same offsets, so the scenery
		// sprites shake with it.
		cLib.getGameCanvas().SetTextXVal(0, X);
		cLib.getGameCanvas().SetTextYVal(0, Y);
	}
	
	//////////////////////////////////////////////////////////
	//On draw method.
	//////////////////////////////////////////////////////////
	private void GameUIOnDraw() {
		GameStageOnDraw();
		
		SenceOnDraw();
		
		UserSelChanceOnDraw();
	}
	
	/**
	 * Draws five scenery sprites offset by the background position, with depths 1 to 5 in table
	 * order.
	 */
	private void SenceOnDraw() {
		int i = 0, Attrib = 1, BackX, BackY;
		
		BackX = cLib.getGameCanvas().GetTextXVal(0);
		BackY = cLib.getGameCanvas().GetTextYVal(0);

		for(i = 0; i < 5; i++) {
			cLib.getGameCanvas().WriteSprite(C_CrazyMatchMainData.SenceResID[i], BackX, C_CrazyMatchMainData.SenceYVal[i] + BackY, Attrib++);
		}
	}
	
	private void UserSelChanceOnDraw() {
		// Chance panel at a fixed position, depth 6.
		cLib.getGameCanvas().WriteSprite(R.drawable.act_cmui040d, 20, 412, 6);		
	}

	private void GameStageOnDraw() {
		// Stage panel at a fixed position, depth 5.
		cLib.getGameCanvas().WriteSprite(R.drawable.act_cmui0300, 88, 27, 5);
	}
}
