/*
 * Runs the game's top-level state machine. MainLoop calls Initialize, then keeps dispatching on
 * the control code stored in C_CrazyMouseMemory until that code equals GAMEEXIT, and then calls
 * Exit. Each handler runs one sub-screen's own MainLoop and then writes the next control code,
 * which is the menu for every state except the menu itself. The player count comes in through
 * MainLoop, is passed to the game screen, is replaced by what that screen reports, and is read
 * back through GetPlayedCount.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;
import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;

public class C_CrazyMouse
{
	private C_Lib			cLib;
	private C_CrazyMouseMemory		cMemory;
	
	/* ==============================================================================
		Constructor
	============================================================================== */
	public C_CrazyMouse( C_Lib clib )
	{
		//Register Library
		cLib		= clib;
		
		//Create Object
		cMemory		= new C_CrazyMouseMemory( cLib );
	}
	
	/* ==============================================================================
		Main Loop
	============================================================================== */
	public void MainLoop(int PlayCount)
	{
		// Initialize must run before the loop because it stores the player count and clears the
		// load flag that GameMenu hands to the menu.
		Initialize( PlayCount );
	 
		// A do-while runs the body at least once, so a control code already equal to GAMEEXIT
		// matches no case and the loop ends after one pass.
		do
		{
		 	switch(cMemory.mGameCtrl)
		 	{
		 		case C_CrazyMouseData.GAMEINIT	:	GameInit();	       	break;
		 		case C_CrazyMouseData.GAMEMENU	:	GameMenu();			break;
		 		case C_CrazyMouseData.GAMESETTING		:	GameSetting();	    break;
		 		case C_CrazyMouseData.GAMESCORELIST:	GameScoreList();	break;
		 		case C_CrazyMouseData.GAMERUN	:	GameRun();			break;
			}
		}while(cMemory.mGameCtrl != C_CrazyMouseData.GAMEEXIT);
		
		Exit();
	}
	
	/* ==============================================================================
		Initialize & Exit
	============================================================================== */
	private void Initialize( int PlayCount )
	{
		cMemory.mPlayerCount	= PlayCount;
		
		cMemory.bIsLoadedACT	= false;
		
		//Load Operation Guide Image
		cLib.getGameCanvas().InitACT( C_CrazyMouseData.GAMEEXIT, R.raw.opeapp );
	}
	/**
	 * Exit puts the control code back to GAMEINIT because Initialize never resets it; without
	 * this, a second MainLoop call would start at GAMEEXIT and return at once.
	 */
	private void Exit()
	{
		//Set Game Control
		SetGameCtrl( C_CrazyMouseData.GAMEINIT );
		
		//Free ACT slot 1
		cLib.getGameCanvas().FreeACT( C_CrazyMouseData.GAMEMENU );
		
		//Free Operation Guide Image
		cLib.getGameCanvas().FreeACT( C_CrazyMouseData.GAMEEXIT );
		
		// Freeing the two ACT slots just before this call gives the collector the released image
		// data to reclaim.
		System.gc();
	}
	
	
	/* ==============================================================================
		Main Proc
	============================================================================== */
	public void SetGameCtrl( int Ctrl )	   { cMemory.mGameCtrl = Ctrl;  }
	
	/**
	 * The GAMEINIT state does nothing but move on to the menu, so each run reaches the menu on the
	 * second pass of the loop.
	 */
	private void GameInit()
	{
		//Set Game Menu
		SetGameCtrl( C_CrazyMouseData.GAMEMENU );
	}
	private void GameMenu()
	{
		//Set Previous Load Status
		cMemory.cMenu.SetLoadACTEn( cMemory.bIsLoadedACT );
		
		cMemory.cMenu.MainLoop();
		
		switch( cMemory.cMenu.getMenuSelect() )
		{
			case C_MenuIco.MSG_GAMESTART	:  SetGameCtrl( C_CrazyMouseData.GAMERUN );       break;
			// The score list runs directly inside this call rather than through a state change,
			// and GameScoreList itself sets the control code back to GAMEMENU.
			case C_MenuIco.MSG_SCORELIST	:  GameScoreList();                               break;
			case C_MenuIco.MSG_GAMESETTING	:  SetGameCtrl( C_CrazyMouseData.GAMESETTING );   break;
			case C_MenuIco.MSG_GAMEQUIT	:  SetGameCtrl( C_CrazyMouseData.GAMEEXIT );      break;
		}
		
		//Store ACT Loading Status
		cMemory.bIsLoadedACT	= true;
	}
	private void GameSetting()
	{
		//Set Menu Type
		cMemory.cGameSetting.SetMenuType( 1 );
		
		cMemory.cGameSetting.MainLoop();
		
		//Set Game Control
		SetGameCtrl( C_CrazyMouseData.GAMEMENU );
	}
	private void GameRun()
	{
		// The game screen is given the current count and blocks until play ends.
		cMemory.cMain.MainLoop(cMemory.mPlayerCount);
		
		//Copy Score Data
		cMemory.mPlayerCount			= cMemory.cMain.GetPlayerCount();

		//Set Game Control
		SetGameCtrl( C_CrazyMouseData.GAMEMENU );
	}
	private void GameScoreList()
	{
		cMemory.cScoreList.SetTitleType( 0 );
		cMemory.cScoreList.SetBTNNumber( 1 );
		cMemory.cScoreList.MainLoop();
		
		//Set Game Control
		SetGameCtrl( C_CrazyMouseData.GAMEMENU );
	}
	
	/**
	 * The count returned is the one set by the last GameRun, or the PlayCount passed to MainLoop
	 * if no game was played.
	 */
	public int  GetPlayedCount()                   	  { return cMemory.mPlayerCount; }
}
