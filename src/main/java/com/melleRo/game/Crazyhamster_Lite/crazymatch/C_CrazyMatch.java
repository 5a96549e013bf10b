/*
 * Runs the match mode as a state machine over the C_CrazyMatchData codes kept in the shared
 * C_CrazyMatchMemory. GameInit loads slot 5 and hands over to the menu. The menu's choice leads to
 * settings, a new game (MainLoop(0)) or a continued game (MainLoop(1)), and each of these goes
 * back to the menu when its own loop returns. The quit choice is the one path to GAMEEXIT, and
 * Exit then restores the initial state so the object can be run again.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;
import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.C_CrazyMatchMain;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.menu.C_CrazyMatchMenu;
import com.melleRo.game.Crazyhamster_Lite.gamesetting.C_GameSetting;

import oms.GameEngine.C_Lib;

public class C_CrazyMatch
{
	/**
	 * The menu, settings and game objects are built once here and reused on every later MainLoop
	 * call.
	 */
	public C_CrazyMatch(C_Lib c_Lib)
	{
		// 记录引擎指针
		cLib = c_Lib;
		
		cMemory = new C_CrazyMatchMemory();
		
		// 进入引擎时应该先生成必要地对象
		cMemory.cMenu = new C_CrazyMatchMenu(cLib);
		cMemory.cGameSetting = new C_GameSetting(cLib);
		cMemory.cMain = new C_CrazyMatchMain(cLib);
		
		return;
	}
	
	public void MainLoop()
	{
		// The loop ends only when a handler sets GAMEEXIT.
		do
		{
			switch (cMemory.mGameCtrl)
			{
				case C_CrazyMatchData.GAMEINIT:
				{
					GameInit();
					break;
				}
				case C_CrazyMatchData.GAMEMENU:
				{
					GameMenu();
					break;
				}
				case C_CrazyMatchData.GAMESETTING:
				{
					GameSetting();
					break;
				}
				case C_CrazyMatchData.GAMERUN:
				{
					GameRun();
					break;
				}
				case C_CrazyMatchData.GAMECONTINUE:
				{
					GameContinue();
					break;
				}
				default:
					break;
			}
		} while (cMemory.mGameCtrl != C_CrazyMatchData.GAMEEXIT);
		
		// 此处写结束代码
		Exit();
		return;
	}
	
	/**
	 * Resets the state to GAMEINIT and the load flag so a later MainLoop call starts over, and
	 * frees action slots 2, 3 and 5. Slot 5 is the one GameInit loads; the menu loads 2 and 3.
	 */
	private void Exit()
	{
		//恢复到初始状态
		SetGameCtrl(C_CrazyMatchData.GAMEINIT);
		cMemory.bIsLoadedACT = false;
		cLib.getGameCanvas().FreeACT(2);
		cLib.getGameCanvas().FreeACT(3);
		cLib.getGameCanvas().FreeACT(5);
		System.gc();
	}
	
	// ////////////////////////////
	// 功能：关卡控制
	// 1、在这里输入游戏的逻辑控制
	// 返回值：无
	// ////////////////////////////
	public void SetGameCtrl(int Ctrl)
	{
		cMemory.mGameCtrl = Ctrl;
	}
	
	private void GameInit()
	{
		//LOADING图片
		cLib.getGameCanvas().InitACT(5, R.raw.opeapp);
		//游戏主菜单
		SetGameCtrl(C_CrazyMatchData.GAMEMENU);
		
	}
	
	private void GameMenu()
	{
		// bIsLoadedACT is false on the first menu visit after construction or Exit and true after
		// that, so the menu learns whether an earlier visit has already happened.
		cMemory.cMenu.SetLoadACTEn(cMemory.bIsLoadedACT);
		cMemory.cMenu.MainLoop();
		
		// A selection that matches none of the four cases leaves mGameCtrl at GAMEMENU, so the
		// next pass of MainLoop shows the menu again.
		switch (cMemory.cMenu.getMenuSelect())
		{
			case C_MenuIco.MSG_GAMESETTING: // 游戏菜单一设置
			{
				SetGameCtrl(C_CrazyMatchData.GAMESETTING);
				break;
			}
			case C_MenuIco.MSG_GAMEQUIT: // 游戏菜单一退出
			{
				SetGameCtrl(C_CrazyMatchData.GAMEEXIT);
				break;
			}
			case C_MenuIco.MSG_NEWGAME: // 游戏菜单一开始新游戏
			{
				SetGameCtrl(C_CrazyMatchData.GAMERUN);
				break;
			}
			case C_MenuIco.MSG_CONTINUEGAME:
			{
				SetGameCtrl(C_CrazyMatchData.GAMECONTINUE);
				break;
			}
		}
		// This is set after the first menu pass whatever was chosen, and only Exit clears it.
		cMemory.bIsLoadedACT = true;
	}
	
	private void GameSetting()
	{
		//Set Menu Type
		cMemory.cGameSetting.SetMenuType(0);
		cMemory.cGameSetting.MainLoop();
		SetGameCtrl(C_CrazyMatchData.GAMEMENU);
	}
	
	private void GameRun()
	{
		// 开始新游戏
		cMemory.cMain.MainLoop(0);
		SetGameCtrl(C_CrazyMatchData.GAMEMENU);
	}
	
	private void GameContinue()
	{
		cMemory.cMain.MainLoop(1);
		SetGameCtrl(C_CrazyMatchData.GAMEMENU);
	}
	
	private C_Lib cLib;
	private C_CrazyMatchMemory cMemory;
}
