package com.melleRo.game.Crazyhamster_Lite.mobilelogo;

import com.melleRo.game.Crazyhamster_Lite.common.C_Media;
import com.melleRo.game.Crazyhamster_Lite.gamesetting.C_SystemRecord;

import oms.GameEngine.C_Lib;

public class C_MobileLogo
{
	public C_MobileLogo(C_Lib clib)
	{
		cLib = clib;
	}
	
	//////////////////////////////
	// 手机标志主函数
	// 返回值:无
	//////////////////////////////
	public void MainLoop()
	{
		int RunTime = 0;
		
		// Start-up runs first: the common sounds the menus play, the saved volumes, then the logo
		// sound at those volumes.
		new C_Media(cLib).Initialize();
		new C_SystemRecord(cLib).LoadRecord();
		C_Media.PlayLogoSound();
		
		// There is no image of its own, so the screen stays blank for 25 frames.
		cLib.ViewOpen(12);
		while (RunTime < 25)
		{
			cLib.ClearACT();
			RunTime++;
			cLib.WaitBLK();
		}
		cLib.ViewDark(12);
	}
	
	private C_Lib cLib;
}
