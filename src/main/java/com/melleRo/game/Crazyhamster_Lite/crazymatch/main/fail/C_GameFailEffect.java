package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.fail;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

/**
 * Fail-screen effect with two states: 0 plays the entrance once, 1 holds its last frame. Message 0
 * goes out once, when the entrance ends.
 */
public class C_GameFailEffect extends GameEvent {

	public static final int MSG_EFFECT_END = 0;

	private C_Lib cLib;

	public C_GameFailEffect(C_Lib clib) {
		cLib = clib;
		EVT.ACTPtr = GameFailEffectACT;
		EVT.EVTPtr = GameFailEffectEVT;
	}

	private static final int[][] GameFailEffectEVT = { { 0, 0, 0, 0, 0, 0, 2, 18 },
			{ 0, 0, 0, 0, 0, 0, 255, 1 },
	};

	private static final int[] GameFailEffect00ACT = {
			R.drawable.act_cmui0700, R.drawable.act_cmui0701,
			R.drawable.act_cmui0702, R.drawable.act_cmui0703,
			R.drawable.act_cmui0704, R.drawable.act_cmui0705,
			R.drawable.act_cmui0706, R.drawable.act_cmui0707,
			R.drawable.act_cmui0708, R.drawable.act_cmui0709,
			R.drawable.act_cmui070a, R.drawable.act_cmui070b,
			R.drawable.act_cmui070c, R.drawable.act_cmui070d,
			R.drawable.act_cmui070e, R.drawable.act_cmui070f,
			R.drawable.act_cmui0710, R.drawable.act_cmui0711 };
	private static final int[] GameFailEffect01ACT = { R.drawable.act_cmui0711 };

	private static final int[][] GameFailEffectACT = { GameFailEffect00ACT,
			GameFailEffect01ACT };

	@Override
	public void EVTRUN() {
		switch (EVT.Ctrl) {
		case 0:
			GameFailEffect00EXE();
			break;
		}
	}

	private void GameFailEffect00EXE() {
		// The state changes before the send, so the message goes out only once.
		if (CHKEVTACTEnd()) {
			SetEVTCtrl(1, 0);
			cLib.getMessageMgr().SendMessage(0, MSG_EFFECT_END, 0);
		}
	}

}
