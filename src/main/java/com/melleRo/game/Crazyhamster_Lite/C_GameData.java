package com.melleRo.game.Crazyhamster_Lite;

/**
 * States must stay consecutive from 0 to 7, because C_Crazyhamster.GameMenu compares menu
 * selections with the literals 4 to 7.
 */
public class C_GameData
{
	public static final int GAMEINIT = 0;
	public static final int MOBILELOGO = GAMEINIT + 1;
	public static final int COMPANYLOGO = MOBILELOGO + 1;
	public static final int GAMEMENU = COMPANYLOGO + 1;
	public static final int CRAZTMOUSE = GAMEMENU + 1;
	public static final int CRAZTMATCH = CRAZTMOUSE + 1;
	public static final int CRAZTMAZE = CRAZTMATCH + 1;
	public static final int GAMEEXIT = CRAZTMAZE + 1;
}
