package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.pass;

public class C_GamePassData {

	/**
	 * Values of C_GamePass.mGameCtrl, which goes GAMEINIT, GAMERUN, GAMEEXIT.
	 */
	public static final int GAMEINIT = 0;
	public static final int GAMERUN = 1;
	public static final int GAMEEXIT = 2;

	/**
	 * The one outcome: the next stage. Main only tests GetNextCtrl for non-zero.
	 */
	public static final int NEXTSTAGE = 1;

}
