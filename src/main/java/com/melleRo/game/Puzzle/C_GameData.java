package com.melleRo.game.Puzzle;

/**
 * State shared by the puzzle classes. g_Touch_X/Y are pixels, g_Touch_R/C the grid cell of the
 * same touch.
 */
public class C_GameData {
	public static int		g_GameMode;
	public static int		g_GameState;
	public static int		g_GameStage		= 0;
	public static boolean	g_isJewelShake	= false;
	public static int		g_Touch_X		= 0;
	public static int		g_Touch_Y		= 0;
	public static int		g_Touch_R		= 0;
	public static int		g_Touch_C		= 0;
	public static int		g_MakeJewelIdx	= 0;
	public static int		g_CLRCount		= 0;
}
