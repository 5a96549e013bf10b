/*
 * Defines one button on the game-over screen, run as a state machine on EVT.Ctrl. State 0 plays
 * the entry animation and then reports MSG_ANIMATION_END. State 1 waits for a touch inside the hit
 * box. State 2 plays the press animation and then clears the button and sends MSG_CONTINUE for
 * type 0 or MSG_QUIT otherwise. BTNType picks the frame set and is also used as the message window
 * handle, which lets C_GameFail tell the two buttons apart. SetBTNType must be called after
 * construction for type 1, because the constructor always installs the type 0 frames.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.fail;

import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_GameFailBTN extends GameEvent {

	public static final int MSG_ANIMATION_END = 1;
	public static final int MSG_CONTINUE = 2;
	public static final int MSG_QUIT = 3;

	private C_Lib cLib;
	private int BTNType;


	public C_GameFailBTN(C_Lib clib) {
		cLib = clib;
		BTNType = 0;
		EVT.ACTPtr = GameFailBTN00ACT;
		EVT.EVTPtr = GameFailBTNEVT;
	}

	/**
	 * One row for each Ctrl state 0 to 2.
	 */
	private static final int[][] GameFailBTNEVT = { { 0, 0, 0, 0, 0, 0, 1, 6 },
			{ 0, 0, 0, 0, 0, 0, 18, 1 },
			{ 0, 0, 0, 0, 0, 0, 1, 8 },
	};

	private static final int[] GameFailBTN0000ACT = {
			R.drawable.act_cmui0800, R.drawable.act_cmui0801,
			R.drawable.act_cmui0802, R.drawable.act_cmui0803,
			R.drawable.act_cmui0804, R.drawable.act_cmui0805 };
	private static final int[] GameFailBTN0001ACT = { R.drawable.act_cmui0806 };
	private static final int[] GameFailBTN0002ACT = {
			R.drawable.act_cmui0807, R.drawable.act_cmui0808,
			R.drawable.act_cmui0807,R.drawable.act_cmui0808,R.drawable.act_cmui0807, R.drawable.act_cmui0808,
			R.drawable.act_cmui0807,R.drawable.act_cmui0808, };

	private static final int[][] GameFailBTN00ACT = { GameFailBTN0000ACT,
			GameFailBTN0001ACT, GameFailBTN0002ACT };

	private static final int[] GameFailBTN0100ACT = {
			R.drawable.act_cmui0809, R.drawable.act_cmui080a,
			R.drawable.act_cmui080b, R.drawable.act_cmui080c,
			R.drawable.act_cmui080d, R.drawable.act_cmui080e };
	private static final int[] GameFailBTN0101ACT = { R.drawable.act_cmui080f };
	private static final int[] GameFailBTN0102ACT = { R.drawable.act_cmui0810, R.drawable.act_cmui0811,
			R.drawable.act_cmui0810,R.drawable.act_cmui0811,R.drawable.act_cmui0810, R.drawable.act_cmui0811,
			R.drawable.act_cmui0810,R.drawable.act_cmui0811 };

	private static final int[][] GameFailBTN01ACT = { GameFailBTN0100ACT,
			GameFailBTN0101ACT, GameFailBTN0102ACT };


	/**
	 * Types other than 0 and 1 keep the current frames but still change BTNType, and with it the
	 * message sent on press.
	 */
	public void SetBTNType(int Type) {
		BTNType = Type;
		switch (BTNType) {
		case 0:
			EVT.ACTPtr = GameFailBTN00ACT;
			break;
		case 1:
			EVT.ACTPtr = GameFailBTN01ACT;
			break;

		}
	}

	@Override
	public void EVTRUN() {
		super.EVTRUN();
		switch (EVT.Ctrl) {
		case 0:
			GameFailBTN00EXE();
			break;
		case 1:
			GameFailBTN01EXE();
			break;
		case 2:
			GameFailBTN02EXE();
			break;
		}
	}

	private void GameFailBTN00EXE() {
		if (CHKEVTACTEnd()) {
			SetEVTCtrl(1, 0);
			// Sent only once, because the state moves to 1 in the same step.
			cLib.getMessageMgr()
					.SendMessage(BTNType, MSG_ANIMATION_END, 0);
		}
	}

	private void GameFailBTN01EXE() {

		if (cLib.getInput().CHKTouchDown() ) {
			int TouchX = cLib.getInput().GetTouchDownX();
			int TouchY = cLib.getInput().GetTouchDownY();

			// Inclusive hit box around the displayed position, using the event's own hit extents.
			if ((TouchX >= (EVT.DispX - EVT.XHitL))
					&& (TouchX <= (EVT.DispX + EVT.XHitR))
					&& (TouchY >= (EVT.DispY - EVT.YHitU))
					&& (TouchY <= (EVT.DispY + EVT.YHitD))) {

				// Touch is turned off before the press animation, so the screen receives no
				// further touches while its result is pending.
				cLib.getInput().SetTouchEn(false);


				SetEVTCtrl(2, 0);
				C_Media.PlaySelectSound();
			}
		}

	}

	private void GameFailBTN02EXE() {

		if (CHKEVTACTEnd()) {
			// BTNType is a field of this class, so it can still be read after EVTCLR to choose the
			// message.
			EVTCLR();
			int Msg;
			if (BTNType == 0) {
				Msg = C_GameFailBTN.MSG_CONTINUE;
			} else {
				Msg = C_GameFailBTN.MSG_QUIT;
			}
			cLib.getMessageMgr().SendMessage(BTNType, Msg, 0);

		}

	}

}
