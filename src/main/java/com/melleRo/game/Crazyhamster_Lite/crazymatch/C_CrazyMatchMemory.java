/*
 * Holds the state shared by C_CrazyMatch's handlers: the current state code, the flag for a
 * completed menu pass, and the sub-screen objects that C_CrazyMatch's constructor fills in.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch;

import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.C_CrazyMatchMain;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.menu.C_CrazyMatchMenu;
import com.melleRo.game.Crazyhamster_Lite.gamesetting.C_GameSetting;

public class C_CrazyMatchMemory
{
	public C_CrazyMatchMemory()
	{
		
	}
	
	public int mGameCtrl = C_CrazyMatchData.GAMEINIT;
	/**
	 * False until GameMenu has run once, and reset to false by C_CrazyMatch.Exit.
	 */
	public boolean bIsLoadedACT = false;
	
	//主菜单
	public C_CrazyMatchMenu cMenu = null;
	//游戏设置界面
	public C_GameSetting cGameSetting = null;
	//游戏主循环
	public C_CrazyMatchMain cMain;
}
