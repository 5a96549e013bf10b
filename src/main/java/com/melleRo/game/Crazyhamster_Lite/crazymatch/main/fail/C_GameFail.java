/*
 * Runs the game-over screen. Initialize sets the GAMEINIT state, and MainLoop is then called once
 * per frame. Each frame it runs the current state, moves and draws the effect and two buttons,
 * handles all queued messages, and releases itself on GAMEEXIT. The screen unfolds through
 * messages: the effect's end spawns button 0, the end of button 0's entry animation spawns button
 * 1, and the end of button 1's animation turns touch on. A pressed button sets mNextCtrl to
 * continue or quit, which the caller reads through GetNextCtrl.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.fail;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;


public class C_GameFail {

	private C_Lib cLib;

	private C_GameFailMemory cMemory;

	public C_GameFail(C_Lib clib) {
		cLib = clib;
		cMemory = new C_GameFailMemory();
		InitEVENT();
	}

	public void release() {

		ExitEVENT();

	}

	private void InitEVENT() {
		if (cMemory.cFailBTN == null) {
			cMemory.cFailBTN = new C_GameFailBTN[C_GameFailData.GAMEFAILBTNMAX];
			for (int i = 0; i < C_GameFailData.GAMEFAILBTNMAX; i++) {
				cMemory.cFailBTN[i] = new C_GameFailBTN(
						 cLib);
			}

		}
		if (cMemory.cFailEffect == null) {
			cMemory.cFailEffect = new C_GameFailEffect(cLib);
		}
	}

	private void ExitEVENT() {
		if (cMemory.cFailBTN != null) {

			for (int i = 0; i < C_GameFailData.GAMEFAILBTNMAX; i++) {
				cMemory.cFailBTN[i].EVTCLR();
			}
		}
		if (cMemory.cFailEffect != null) {
			cMemory.cFailEffect.EVTCLR();
		}
	}

	/**
	 * Each event is first moved with ExecEVT and then has its state logic run with ExecRUN.
	 */
	private void ExecEVENT() {

		if (cMemory.cFailBTN != null) {
			for (int i = 0; i < C_GameFailData.GAMEFAILBTNMAX; i++) {
				cMemory.cFailBTN[i].ExecEVT(cLib.getGameCanvas());
				cMemory.cFailBTN[i].ExecRUN(cLib.getGameCanvas());
			}

		}

		if (cMemory.cFailEffect != null) {
			cMemory.cFailEffect.ExecEVT(cLib.getGameCanvas());
			cMemory.cFailEffect.ExecRUN(cLib.getGameCanvas());
		}

	}

	private void ShowEVENT() {

		if (cMemory.cFailBTN != null) {
			for (int i = 0; i < C_GameFailData.GAMEFAILBTNMAX; i++) {
				cMemory.cFailBTN[i].ShowEVENT(cLib.getGameCanvas());
			}

		}

		if (cMemory.cFailEffect != null) {
			cMemory.cFailEffect.ShowEVENT(cLib.getGameCanvas());
		}
	}

	public void MainLoop() {
		switch (cMemory.mGameCtrl) {
		case C_GameFailData.GAMEINIT:
			GameInit();
			break;
		case C_GameFailData.GAMERUN:
			GameRun();
			break;

		}
		// Events run before MsgLoop, so messages they send this frame are handled in the same
		// frame.
		ExecEVENT();

		ShowEVENT();
		MsgLoop();

		// Exit comes after the message loop, so a button press releases the screen in the frame
		// the press is handled.
		if (cMemory.mGameCtrl == C_GameFailData.GAMEEXIT)
			Exit();

	}

	public void Exit() {
		release();

	}

	public void Initialize() {
		cMemory.mNextCtrl = 0;
		SetGameCtrl(C_GameFailData.GAMEINIT);

	}

	private void GameInit() {
		MakeEVENT();
		
		// Touch stays off until both buttons have finished their entry animations.
		cLib.getInput().SetTouchEn(false);
		SetGameCtrl(C_GameFailData.GAMERUN);
	}

	private void GameRun() {

	}

	public void SetGameCtrl(int Ctrl) {
		cMemory.mGameCtrl = Ctrl;
	}

	/**
	 * The message manager's queue is shared, and this loop empties all of it after each pass,
	 * including messages it does not handle.
	 */
	private void MsgLoop() {
		int MSGCount = cLib.getMessageMgr().GetMessageQueueLength();

		for (int i = 0; i < MSGCount; i++) {
			C_MSG Msg = cLib.getMessageMgr().GetMessageQueue(i);
			switch (Msg.GetMsgMessage()) {
			case C_GameFailEffect.MSG_EFFECT_END:
				cMemory.cFailBTN[0].MakeEVENT(114, 220, 0);
				cMemory.cFailBTN[0].SetBTNType(0);
				cMemory.cFailBTN[0].EVT.Attrib = 7;
				break;
			case C_GameFailBTN.MSG_ANIMATION_END:
				// The window handle is the sender's BTNType, so 0 means the continue button
				// finished, and any other value means the quit button did.
				if(Msg.GetMsgHWnd()==0){
				cMemory.cFailBTN[1].MakeEVENT(214, 220, 0);
				cMemory.cFailBTN[1].SetBTNType(1);
				cMemory.cFailBTN[1].EVT.Attrib = 7;
				}else
				{
					cLib.getInput().SetTouchEn(true);
				}
				break;
			case C_GameFailBTN.MSG_CONTINUE:
				cMemory.mNextCtrl = C_GameFailData.NEXTCONTINE;
				SetGameCtrl(C_GameFailData.GAMEEXIT);
				break;
			case C_GameFailBTN.MSG_QUIT:
				cMemory.mNextCtrl = C_GameFailData.NEXTQUIT;
				SetGameCtrl(C_GameFailData.GAMEEXIT);
				break;

			}
		}
		// Clearing the queue keeps a message from being handled again in the next frame.
		cLib.getMessageMgr().RemoveAllMsgQueue();

	}

	private void MakeEVENT() {
		cMemory.cFailEffect.MakeEVENT(160, 178, 0);
		cMemory.cFailEffect.EVT.Attrib = 7;
	}

	public int GetNextCtrl() {
		return cMemory.mNextCtrl;
	}

}
