package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.pass;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

/**
 * Stage-passed screen. MainLoop runs once per frame inside the main game's frame: state step,
 * effect update and draw, then messages, then an exit check. The main game has already played the
 * pass sound and turned touch off.
 */
public class C_GamePass {

	private C_Lib cLib;

	private C_GamePassMemory cMemory;

	public C_GamePass(C_Lib clib) {
		cLib = clib;
		cMemory = new C_GamePassMemory();
		cMemory.cPassEffect = new C_GamePassEffect(cLib);
	}

	public void release() {
		cMemory.cPassEffect.EVTCLR();
	}

	public void MainLoop() {
		switch (cMemory.mGameCtrl) {
		case C_GamePassData.GAMEINIT:
			GameInit();
			break;
		}
		cMemory.cPassEffect.ExecEVT(cLib.getGameCanvas());
		cMemory.cPassEffect.ExecRUN(cLib.getGameCanvas());

		cMemory.cPassEffect.ShowEVENT(cLib.getGameCanvas());
		MsgLoop();

		if (cMemory.mGameCtrl == C_GamePassData.GAMEEXIT)
			Exit();
	}

	public void Exit() {
		release();
	}

	/**
	 * A call while the screen runs starts it over.
	 */
	public void Initialize() {
		cMemory.mNextCtrl = 0;
		SetGameCtrl(C_GamePassData.GAMEINIT);
	}

	private void GameInit() {
		// The effect may be left over from a screen the back key abandoned.
		cMemory.cPassEffect.EVTCLR();
		cMemory.cPassEffect.MakeEVENT(160, 178, 0);
		cMemory.cPassEffect.EVT.Attrib = 7;
		SetGameCtrl(C_GamePassData.GAMERUN);
	}

	public void SetGameCtrl(int Ctrl) {
		cMemory.mGameCtrl = Ctrl;
	}

	/**
	 * Only the effect's message 0 is expected. The queue is emptied here, so the main game's
	 * message loop never sees it.
	 */
	private void MsgLoop() {
		int MSGCount = cLib.getMessageMgr().GetMessageQueueLength();

		for (int i = 0; i < MSGCount; i++) {
			C_MSG Msg = cLib.getMessageMgr().GetMessageQueue(i);
			switch (Msg.GetMsgMessage()) {
			case C_GamePassEffect.MSG_EFFECT_END:
				cMemory.mNextCtrl = C_GamePassData.NEXTSTAGE;
				SetGameCtrl(C_GamePassData.GAMEEXIT);
				break;
			}
		}
		cLib.getMessageMgr().RemoveAllMsgQueue();
	}

	public int GetNextCtrl() {
		return cMemory.mNextCtrl;
	}

}
