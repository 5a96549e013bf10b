/*
 * Top-level control states that C_CrazyMaze.MainLoop switches on. Reaching GAMEEXIT ends that
 * loop.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymaze;

public class C_CrazyMazeData {

	// Game Status
	public final static int GAMEINIT = 0;
	public final static int GAMEMENU = 1;
	public final static int GAMESETTING = 2;
	public final static int GAMERUN = 3;
	public final static int GAMECONTINUE = 4;
	public final static int GAMEEXIT = 5;
	
}
