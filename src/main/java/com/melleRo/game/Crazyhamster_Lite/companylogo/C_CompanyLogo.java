/*
 * Shows the splash screen: it draws one text image and opens the view, then retries LoadACT on
 * slot 0 each pass until it succeeds and more than 60 passes have run, then darkens the view.
 */
package com.melleRo.game.Crazyhamster_Lite.companylogo;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;

public class C_CompanyLogo
{
	public C_CompanyLogo(C_Lib clib)
	{
		cLib = clib;
	}
	
	//////////////////////////////
	// 公司标志主函数
	// 返回值:无
	//////////////////////////////
	public void MainLoop()
	{
		int RunTime = 0;
		boolean loadACT = false;
		
		cLib.getGameCanvas().LoadText(R.drawable.scr_itouch, 0, 0);
		cLib.ViewOpen(12);
		while (true)
		{
			cLib.ClearACT();
			if (!loadACT)
				loadACT = cLib.getGameCanvas().LoadACT(0, R.raw.opeapp);
			// RunTime is tested before it is incremented, so the earliest exit comes on the 62nd
			// check, after 61 WaitBLK calls.
			if (RunTime > 60 && loadACT)
				break;
			RunTime++;
			cLib.WaitBLK();
		}
		cLib.ViewDark(12);
	}
	
	private C_Lib cLib;
}
