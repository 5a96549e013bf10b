package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.pass;

public class C_GamePassMemory {

	public C_GamePassMemory() {

	}

	public C_GamePassEffect cPassEffect = null;

	public int mGameCtrl = C_GamePassData.GAMEINIT;
	/**
	 * 0 until the effect has ended, then NEXTSTAGE.
	 */
	public int mNextCtrl = 0;
}
