package com.melleRo.game.Puzzle;

import oms.GameEngine.C_Lib;

public class C_PUB {
	/**
	 * True on a touch-down this frame; its pixel position is then kept in C_GameData.g_Touch_X/Y.
	 */
	public static boolean input_CHKTouchDown(C_Lib lib)
	{
		if(!lib.getInput().CHKTouchDown())
			return false;
		C_GameData.g_Touch_X = lib.getInput().GetTouchDownX();
		C_GameData.g_Touch_Y = lib.getInput().GetTouchDownY();
		return true;
	}
}
