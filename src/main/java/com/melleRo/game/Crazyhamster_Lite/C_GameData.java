package com.melleRo.game.Crazyhamster_Lite;

/**
 * The states CRAZTMOUSE to GAMEEXIT are also the main menu's selection values (C_MainMenu.MsgLoop,
 * read by C_Crazyhamster.GameMenu).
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
