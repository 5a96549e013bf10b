/*
 * Holds the state that C_CrazyMouse's handlers share: the current control code, the player count,
 * the menu's load flag, and one instance of each sub-screen. The constructor builds all of these
 * once, and every pass through the loop reuses them, so each screen keeps its fields between
 * visits.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse;

import com.melleRo.game.Crazyhamster_Lite.crazymouse.main.C_CrazyMouseMain;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.menu.C_CrazyMouseMenu;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.scorelist.C_ScoreList;
import com.melleRo.game.Crazyhamster_Lite.gamesetting.C_GameSetting;

import oms.GameEngine.C_Lib;

public class C_CrazyMouseMemory
{
	public int     mGameCtrl;
	public int     mPlayerCount;
	/**
	 * This stays false until the menu has returned once, and C_CrazyMouse sets it back to false in
	 * Initialize.
	 */
	public boolean bIsLoadedACT;
	
	public C_CrazyMouseMenu	 cMenu;
	public C_CrazyMouseMain  cMain;
	public C_GameSetting	 cGameSetting;
	public C_ScoreList		 cScoreList;
	
	public C_CrazyMouseMemory( C_Lib clib )
	{
		mGameCtrl	    	= C_CrazyMouseData.GAMEINIT;
		mPlayerCount		= 0;
		cMenu			    = new C_CrazyMouseMenu( clib );
		cMain			    = new C_CrazyMouseMain( clib );
		cGameSetting		= new C_GameSetting( clib );
		cScoreList		  	= new C_ScoreList( clib );
		bIsLoadedACT 	    = false;
	}
}
