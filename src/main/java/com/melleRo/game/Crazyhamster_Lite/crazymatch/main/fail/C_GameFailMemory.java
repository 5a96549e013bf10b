package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.fail;

public class C_GameFailMemory {

	public C_GameFailMemory() {

	}

	/**
	 * Both start null; C_GameFail.InitEVENT builds them once.
	 */
	public C_GameFailBTN[] cFailBTN = null;
	public C_GameFailEffect cFailEffect = null;

	public int mGameCtrl = C_GameFailData.GAMEINIT;
	/**
	 * 0 until a button is chosen, then NEXTCONTINE or NEXTQUIT.
	 */
	public int mNextCtrl = 0;
}
