/*
 * Plays the stage-passed animation with the fail effect's state logic. The parent constructor sets
 * the fail tables first, and this constructor then swaps in the pass tables. As a result, state 0
 * plays the 17 pass frames once, state 1 holds the last of them, and message 0 goes out when the
 * entrance ends.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.pass;

import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.fail.C_GameFailEffect;

import oms.GameEngine.C_Lib;

/**
 * Runs like the fail effect, with the pass images: message 0 at the end of the entrance ends the
 * pass screen.
 */
public class C_GamePassEffect extends C_GameFailEffect {

	public C_GamePassEffect(C_Lib clib) {
		super(clib);
		EVT.ACTPtr = GamePassEffectACT;
		EVT.EVTPtr = GamePassEffectEVT;
	}

	/**
	 * The last value, 17, equals the frame count of GamePassEffect00ACT, just as 18 matches the
	 * fail effect's list.
	 */
	private static final int[][] GamePassEffectEVT = { { 0, 0, 0, 0, 0, 0, 2, 17 },
			{ 0, 0, 0, 0, 0, 0, 255, 1 },
	};

	private static final int[] GamePassEffect00ACT = {
			R.drawable.act_cmui0600, R.drawable.act_cmui0601,
			R.drawable.act_cmui0602, R.drawable.act_cmui0603,
			R.drawable.act_cmui0604, R.drawable.act_cmui0605,
			R.drawable.act_cmui0606, R.drawable.act_cmui0607,
			R.drawable.act_cmui0608, R.drawable.act_cmui0609,
			R.drawable.act_cmui060a, R.drawable.act_cmui060b,
			R.drawable.act_cmui060c, R.drawable.act_cmui060d,
			R.drawable.act_cmui060e, R.drawable.act_cmui060f,
			R.drawable.act_cmui0610 };
	private static final int[] GamePassEffect01ACT = { R.drawable.act_cmui0610 };

	private static final int[][] GamePassEffectACT = { GamePassEffect00ACT,
			GamePassEffect01ACT };

}
