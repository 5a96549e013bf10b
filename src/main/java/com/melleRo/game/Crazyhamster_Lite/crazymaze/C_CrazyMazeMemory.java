/*
 * Holds top-level state shared by C_CrazyMaze: the control state, the puzzle's game mode, the
 * slots-loaded flag and the menu instance.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymaze;

import com.melleRo.game.Crazyhamster_Lite.crazymaze.menu.C_CrazyMazeMenu;

public class C_CrazyMazeMemory {

	// Game Status
	public int mGameCtrl = C_CrazyMazeData.GAMEINIT;
	public int mGameMode = 0;
	public boolean bIsLoadedACT = false;
	
	// Class
	public C_CrazyMazeMenu cMenu = null;

}
