/*
 * Runs the whole app as a state machine over the C_GameData states. MainLoop calls the handler for
 * cMemory.mGameCtrl, and each handler blocks in that screen's own loop and then writes the next
 * state. The order is mobile logo, company logo, then the menu, whose selection picks one of three
 * games or exit, and every game leads back to the menu. Logo and game screens are built anew on
 * each visit, while the menu object and the mouse play count live in cMemory across visits. The
 * key and touch methods run on the UI side and only feed cLib's input, which the screen loops
 * read.
 */
package com.melleRo.game.Crazyhamster_Lite;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MainMenu;
import com.melleRo.game.Crazyhamster_Lite.companylogo.C_CompanyLogo;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.C_CrazyMatch;
import com.melleRo.game.Crazyhamster_Lite.crazymaze.C_CrazyMaze;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.C_CrazyMouse;
import com.melleRo.game.Crazyhamster_Lite.mobilelogo.C_MobileLogo;

import oms.GameEngine.C_Lib;

public class C_Crazyhamster
{
	private C_Memory cMemory;				// The game memory
	private C_Lib cLib;
	
	public C_Crazyhamster(C_Lib lib)
	{
		cLib = lib;
		
		cMemory = new C_Memory();
		// Built once and reused on every GAMEMENU visit, so its icon array and menu memory survive
		// between menu runs.
		cMemory.cMainMenu = new C_MainMenu(cLib);
	}
	
	// The main loop
	public void MainLoop()
	{
		// Forcing GAMEINIT means every MainLoop run starts with the two logo screens before the
		// menu.
		cMemory.mGameCtrl = C_GameData.GAMEINIT;
		
		do
		{
			switch(cMemory.mGameCtrl)
			{
			case C_GameData.GAMEINIT:
				GameInit();
				break;
			case C_GameData.MOBILELOGO:
				MobileLogo();
				break;
			case C_GameData.COMPANYLOGO:
				CompanyLogo();
				break;
			case C_GameData.GAMEMENU:
				GameMenu();
				break;
			case C_GameData.CRAZTMOUSE:
				CrazyMouse();
				break;
			case C_GameData.CRAZTMATCH:
				CrazyMatch();
				break;
			case C_GameData.CRAZTMAZE:
				CrazyMaze();
				break;
			default:
				break;
			}
			
		}while(cMemory.mGameCtrl != C_GameData.GAMEEXIT);
		
		cLib.ViewDark(12);
		
		// Ends the process right here, so code placed after MainLoop in the caller does not run on
		// this path.
		System.exit(0);
	}
	
	private void GameInit()
	{
		cMemory.mGameCtrl = C_GameData.MOBILELOGO;
	}
	
	private void MobileLogo()
	{
		C_MobileLogo cMobileLogo = new C_MobileLogo(cLib);
		cMobileLogo.MainLoop();
		cMemory.mGameCtrl = C_GameData.COMPANYLOGO;
	}
	
	private void CompanyLogo()
	{
		C_CompanyLogo cCompanyLogo = new C_CompanyLogo(cLib);
		cCompanyLogo.MainLoop();
		
		cMemory.mGameCtrl = C_GameData.GAMEMENU;
	}
	
	private void GameMenu()
	{
		cMemory.cMainMenu.MainLoop();
		
		// Menu selections reuse the game state values. Any other value, such as the 0 that
		// MenuInit leaves when nothing was chosen, keeps GAMEMENU and reruns the menu.
		switch(cMemory.cMainMenu.getMenuSelect())
		{
		case C_GameData.CRAZTMOUSE:
			cMemory.mGameCtrl = C_GameData.CRAZTMOUSE;
			break;
		case C_GameData.CRAZTMATCH:
			cMemory.mGameCtrl = C_GameData.CRAZTMATCH;
			break;
		case C_GameData.CRAZTMAZE:
			cMemory.mGameCtrl = C_GameData.CRAZTMAZE;
			break;
		case C_GameData.GAMEEXIT:
			cMemory.mGameCtrl = C_GameData.GAMEEXIT;
			break;
		default:
			break;
		}
	}
	
	private void CrazyMouse()
	{
		C_CrazyMouse cCrazyMouse = new C_CrazyMouse(cLib);
		// The count is passed in and read back because C_CrazyMouse is rebuilt on each visit, and
		// cMemory is the only place it outlives the game object.
		cCrazyMouse.MainLoop(cMemory.mCrazyMousePlayCount);
		cMemory.mCrazyMousePlayCount = cCrazyMouse.GetPlayedCount();
		cMemory.mGameCtrl = C_GameData.GAMEMENU;
	}
	
	private void CrazyMatch()
	{
		C_CrazyMatch cCrazyMatch = new C_CrazyMatch(cLib);
		cCrazyMatch.MainLoop();
		cMemory.mGameCtrl = C_GameData.GAMEMENU;
	}
	
	private void CrazyMaze()
	{
		C_CrazyMaze cCrazyMaze = new C_CrazyMaze(cLib);
		cCrazyMaze.MainLoop();
		cMemory.mGameCtrl = C_GameData.GAMEMENU;
	}

	// on Touch Event
	public boolean onTouchEvent(MotionEvent event, int X, int Y)
	{
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			cLib.getInput().SetTouchDown(X, Y);
			break;
		case MotionEvent.ACTION_UP:
			cLib.getInput().SetTouchUp(X, Y);
			break;
		case MotionEvent.ACTION_MOVE:
			cLib.getInput().SetTouchMove(X,  Y);
			break;
		default:
			break;
		}
		// Every touch is reported as consumed, whatever the action; unlisted actions are simply
		// not forwarded.
		return true;
	}

	// keyboard event
	public boolean onKeyDown(int keyCode)
	{
		boolean Ret = true;
		
		// System keys return false so the platform still handles them. The volume keys call
		// SetSystemVolume with 0 for up and 1 for down and are consumed. All other keys go to
		// cLib's input, where screens poll them (the menu checks BACK with CHKUpKey).
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_CAMERA:
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_MENU:
			Ret = false;
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			cLib.getMediaManager().SetSystemVolume(0);
			Ret = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			cLib.getMediaManager().SetSystemVolume(1);
			Ret = true;
			break;
		default:
			cLib.getInput().onKeyDown(keyCode);
			break;
		}
		
		return Ret;
	}

	public boolean onKeyUp(int keyCode)
	{
		boolean Ret = true;
		
		// Unlike onKeyDown, the volume keys return false here, and neither system nor volume key
		// releases reach cLib's input.
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_CAMERA:
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
			Ret = false;
			break;
		default:
			cLib.getInput().onKeyUp(keyCode);
			break;
		}
		return Ret;
	}
}
