package com.melleRo.game.Crazyhamster_Lite;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MainMenu;

/**
 * State kept across MainLoop iterations. The CrazyMouse play count starts at 0 and is updated
 * after each CrazyMouse run.
 */
public class C_Memory
{
	public int mGameCtrl;
	
	public C_MainMenu cMainMenu;
	
	public int mCrazyMousePlayCount;
	
	public C_Memory()
	{
		mGameCtrl = C_GameData.GAMEINIT;		// initialize the game control
		mCrazyMousePlayCount = 0;		// Initialize the CrazyMouse played count
	}
}
