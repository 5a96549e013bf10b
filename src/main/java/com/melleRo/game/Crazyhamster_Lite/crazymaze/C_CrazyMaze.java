/*
 * Runs the maze game's top-level state loop. MainLoop switches on the control value held in
 * C_CrazyMazeMemory until it becomes GAMEEXIT. The menu's selection picks the next state and the
 * game mode. A run frees slots 0 and 1, loads slot 3, runs the puzzle in that mode, then restores
 * slot 0 and returns to the menu.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymaze;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;
import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;
import com.melleRo.game.Crazyhamster_Lite.crazymaze.menu.C_CrazyMazeMenu;
import com.melleRo.game.Puzzle.C_Puzzle;

import oms.GameEngine.C_Lib;

public class C_CrazyMaze {

	private C_Lib cLib = null;
	private C_CrazyMazeMemory cMemory = null;

	public C_CrazyMaze(C_Lib clib) {
		cLib = clib;
		cMemory = new C_CrazyMazeMemory();
		
		cMemory.cMenu = new C_CrazyMazeMenu(cLib);
	}

	public void MainLoop() {
		do {
			// Each handler sets the next state before it returns. Within this class, only the quit
			// selection in GameMenu sets GAMEEXIT.
			switch (cMemory.mGameCtrl) {
			case C_CrazyMazeData.GAMEINIT:
				GameInit();
				break;
			case C_CrazyMazeData.GAMEMENU:
				GameMenu();
				break;

			case C_CrazyMazeData.GAMESETTING:
				// no settings screen runs here: back to the menu
				SetGameCtrl(C_CrazyMazeData.GAMEMENU);
				break;

			case C_CrazyMazeData.GAMERUN:
			case C_CrazyMazeData.GAMECONTINUE:
				GameRun();
				break;
			}
			
		} while (cMemory.mGameCtrl != C_CrazyMazeData.GAMEEXIT);
			
		Exit();
	}
	
	private void Exit() {
		// Resetting to GAMEINIT, and the load flag with the slots freed below, lets a later
		// MainLoop call start again from the menu, which then loads slots 4 and 5 again.
		SetGameCtrl(C_CrazyMazeData.GAMEINIT);
		cMemory.bIsLoadedACT = false;
		cLib.getGameCanvas().FreeACT(4);
		cLib.getGameCanvas().FreeACT(5);
		System.gc();
	}

	public void SetGameCtrl(int Ctrl) {
		cMemory.mGameCtrl = Ctrl;
	}

	private void GameInit() {
		SetGameCtrl(C_CrazyMazeData.GAMEMENU);
	}

	private void GameMenu() {
		// Tells the menu whether slots 4 and 5 are already loaded, so on later visits it builds
		// all icons at once and skips its loading step.
		cMemory.cMenu.SetLoadACTEn(cMemory.bIsLoadedACT);
		cMemory.cMenu.MainLoop();
		
		switch (cMemory.cMenu.getMenuSelect()) {
		case C_MenuIco.MSG_GAMESETTING:
			SetGameCtrl(C_CrazyMazeData.GAMESETTING);
			break;
	
		case C_MenuIco.MSG_GAMEQUIT:
			SetGameCtrl(C_CrazyMazeData.GAMEEXIT);
			break;
	
		case C_MenuIco.MSG_NEWGAME:
			SetGameCtrl(C_CrazyMazeData.GAMERUN);
			// GameRun passes this mode to GameMain: 0 for a new game, 1 for continue.
			cMemory.mGameMode = 0;
			break;
	
		case C_MenuIco.MSG_CONTINUEGAME:
			SetGameCtrl(C_CrazyMazeData.GAMECONTINUE);
			cMemory.mGameMode = 1;
			break;
		}
	
		// This is set after any selection, because the quit icon that ends the menu loop is only
		// created once loading has finished.
		cMemory.bIsLoadedACT = true;
	}
	
	private void GameRun() {
		// Media is released for the puzzle and initialized again after it returns.
		C_Media cMedia = new C_Media(cLib);
		cMedia.release();
		cLib.getGameCanvas().FreeACT(0);
		cLib.getGameCanvas().FreeACT(1);
	
		cLib.getGameCanvas().InitACT(3, R.raw.opeapp);	
	
		C_Puzzle cPuzzle = new C_Puzzle(cLib);
		// The puzzle runs with frame time 30, and the menu is restored to 40 at the end.
		cLib.setFrameReflashTime(30);
		cPuzzle.GameMain(cMemory.mGameMode);
		
		cLib.getGameCanvas().FreeACT(3);
	
		SetGameCtrl(C_CrazyMazeData.GAMEMENU);
	
		cMedia.Initialize();
		cLib.getGameCanvas().InitACT(0, R.raw.opeapp);
		cLib.setFrameReflashTime(40);
	}

}
