package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.C_UserRecordData;

import oms.GameEngine.C_Lib;

/**
 * The stage (0-based) the player left the maze on, kept as Crazy Match keeps its stage, in a file
 * of its own. It is written when the scene ends and read by Continue.
 */
public class C_CrazyMazeSave extends C_UserRecordData {

	public C_CrazyMazeSave(C_Lib clib) {
		super(clib, "MazeData.ini");
	}
}
