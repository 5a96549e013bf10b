/*
 * Defines the control codes for C_CrazyMouse's loop, in which GAMEEXIT ends the loop; GAMEMENU and
 * GAMEEXIT are also passed as ACT slot numbers.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse;

public class C_CrazyMouseData 
{
	public static final int GAMEINIT			= 0;
	public static final int GAMEMENU			= 1;
	public static final int GAMESETTING			= 2;
	public static final int GAMESCORELIST		= 3;
	public static final int GAMERUN				= 4;
	public static final int GAMEEXIT			= 5;
}
