/*
 * Runs the game's title menu as a blocking frame loop that ends when its state becomes MENUEXIT.
 * Each frame clears actions, reads touch and keys, then either animates the icons or loads action
 * data. All state lives in one C_CrazyMatchMenuMemory. On the first run only the first two icons
 * are built, and a loading bar grows as action data loads into slots 2 and 3; when loading ends,
 * the other icons are built. Queued messages move the menu between states, and clearing the last
 * icon ends the loop.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.menu;

import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;
import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_CrazyMatchMenu
{
	//////////////////////////////////////////////////////////////////////////////////
	//程式視窗變數
	 	//Crazy Match Menu的記憶體變數
	private C_CrazyMatchMenuMemory      cMemory;
		//相關執行物件
	private C_Lib						cLib;
	
	//////////////////////////////////////////////////////////////////////////////////
	//建構子
	public C_CrazyMatchMenu(C_Lib clib)
	{
		cLib = clib;
		// The memory object must exist before InitEVENT, which stores the icon array in it.
		cMemory = new C_CrazyMatchMenuMemory();
		InitEVENT();
	}
	//////////////////////////////////////////////////////////////////////////////////
	//反建構子
	public void release()
	{
		// Only clears each icon's event; the array itself is kept.
		ExitEVENT();
	}
	//////////////////////////////////////////////////////////////////////////////////
	//函數
	private void InitEVENT()
	{
		// The null check lets this run again without rebuilding the icons.
		if (cMemory.MenuIcoEVT==null)
		{
			cMemory.MenuIcoEVT = new C_MenuIco[C_CrazyMatchMenuData.MENUICOEVTMAX];
			for (int i=0;i<C_CrazyMatchMenuData.MENUICOEVTMAX;i++)
				cMemory.MenuIcoEVT[i] = new C_MenuIco(cLib);
		}
	}
	
	private void ExitEVENT()
	{
		if (cMemory.MenuIcoEVT!=null)
		{
			for (int i=0;i<C_CrazyMatchMenuData.MENUICOEVTMAX;i++)
				cMemory.MenuIcoEVT[i].EVTCLR();
		}
	}
	
	/**
	 * Each valid icon runs ExecEVT before ExecRUN, on the same canvas.
	 */
	private void ExecEVENT()
	{
		for (int i=0;i<C_CrazyMatchMenuData.MENUICOEVTMAX;i++)
		{
			if (cMemory.MenuIcoEVT[i].EVT.Valid)
			{
				cMemory.MenuIcoEVT[i].ExecEVT(cLib.getGameCanvas());
				cMemory.MenuIcoEVT[i].ExecRUN(cLib.getGameCanvas());
			}
		}
	}
	
	private void ShowEVENT()
	{
		for (int i=0;i<C_CrazyMatchMenuData.MENUICOEVTMAX;i++)
		{
			if (cMemory.MenuIcoEVT[i].EVT.Valid)
				cMemory.MenuIcoEVT[i].ShowEVENT(cLib.getGameCanvas());
		}
	}
	
	/**
	 * Passing true makes the next MenuInit build every icon at once and skip the loading bar. The
	 * load step is reset so any load starts again from slot 2.
	 */
	public void SetLoadACTEn(boolean enable)
	{
		cMemory.mIsLoadACT = enable;
		cMemory.mMenuLoadType = false;
	}
	
	public void MainLoop()
	{
		// Set after the first accepted back press, so later presses are ignored.
		boolean bBack = false;
		MenuInit();
		do
		{
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
			
			switch(cMemory.mMenuCtrl)
			{
			case C_CrazyMatchMenuData.MENURUN:
				MenuRun();
				break;				
			case C_CrazyMatchMenuData.LOADACT:
				LoadACT();
				break;
			}
			cLib.WaitBLK();
			// Back only acts while the last icon waits for the user; it then disables touch and
			// makes that icon blink.
			if (!bBack && cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK))
			{
				if (cMemory.MenuIcoEVT[C_CrazyMatchMenuData.MENUICOEVTMAX-1].EVT.Ctrl == C_MenuIco.WAITUSEROPER){
					C_Media.PlayCancelSound();
					cLib.getInput().SetTouchEn(false);
					cMemory.MenuIcoEVT[C_CrazyMatchMenuData.MENUICOEVTMAX-1].SetEVTCtrl(C_MenuIco.BUTTONBLINK,0);
					bBack = true;
				}
			}
		}while(cMemory.mMenuCtrl!=C_CrazyMatchMenuData.MENUEXIT);
		Exit();
	}
	
	public void Exit()
	{
		// The state goes back to MENUINIT so a later MainLoop starts over; the view darkens except
		// after the settings or quit selection.
		cMemory.mMenuCtrl = C_CrazyMatchMenuData.MENUINIT;
		if (cMemory.mMenuSelect!=C_MenuIco.MSG_GAMESETTING &&  
			cMemory.mMenuSelect!=C_MenuIco.MSG_GAMEQUIT)//選項2與5以外才讓畫面變暗
			cLib.ViewDark(C_CrazyMatchMenuData.VIEWSPEED);
	}
	
	public void SetMenuCtrl(int Ctrl)
	{
		cMemory.mMenuCtrl = Ctrl;
	}
	
	private void MakeEVENT()
	{
		for (int i=0;i<C_CrazyMatchMenuData.MENUICOEVTMAX;i++)
		{
			if (!cMemory.MenuIcoEVT[i].EVT.Valid)
			{
				// Each icon starts to the left of its target, which gets further away for higher
				// indices. For example, icon 0 starts at 35-320-0 = -285 with target 35, and icon
				// 5 starts at 79-320-400 = -641 with target 79.
				cMemory.MenuIcoEVT[i].MakeEVENT(C_CrazyMatchMenuData.MenuIcoEVTVal[i*2]-320-(i*80),C_CrazyMatchMenuData.MenuIcoEVTVal[i*2+1],0);
				cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_CrazyMatchMenuData.MenuIcoEVTVal[i*2]);
				cMemory.MenuIcoEVT[i].SetMenuIcoType(C_CrazyMatchMenuData.MenuIcoType[i]);
				cMemory.MenuIcoEVT[i].EVT.XInc = C_CrazyMatchMenuData.MENUICOXINC;
				cMemory.MenuIcoEVT[i].EVT.Status = cMemory.MenuIcoEVT[i].EVT.Status | 0x2400;
				cMemory.MenuIcoEVT[i].EVT.Attrib=2;
			}
		}
	}
	
	/**
	 * Same setup as MakeEVENT(), limited to indices Beg up to but not including End; slots that
	 * are already valid are skipped.
	 */
	private void MakeEVENT(int Beg, int End)
	{
		for (int i=Beg;i<End;i++)
		{
			if (!cMemory.MenuIcoEVT[i].EVT.Valid)
			{
				cMemory.MenuIcoEVT[i].MakeEVENT(C_CrazyMatchMenuData.MenuIcoEVTVal[i*2]-320-(i*80),C_CrazyMatchMenuData.MenuIcoEVTVal[i*2+1],0);
				cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_CrazyMatchMenuData.MenuIcoEVTVal[i*2]);
				cMemory.MenuIcoEVT[i].SetMenuIcoType(C_CrazyMatchMenuData.MenuIcoType[i]);
				cMemory.MenuIcoEVT[i].EVT.XInc = C_CrazyMatchMenuData.MENUICOXINC;
				cMemory.MenuIcoEVT[i].EVT.Status = cMemory.MenuIcoEVT[i].EVT.Status | 0x2400;
				cMemory.MenuIcoEVT[i].EVT.Attrib=2;
			}
		}
	}
	
	private void MenuInit()
	{
		cMemory.mMenuCtrl = C_CrazyMatchMenuData.MENUINIT;
		cMemory.bUserOper_En = false;
		// Touch stays off until the last icon reaches its target (see MsgLoop).
		cLib.getInput().SetTouchEn(false);
		InitACT();
		cLib.getGameCanvas().LoadText(R.drawable.scr_gametitle,0,0); 
		cLib.ViewOpen(C_CrazyMatchMenuData.VIEWSPEED);
		SetMenuCtrl(C_CrazyMatchMenuData.MENURUN);
	}
	
	private void InitACT()
	{//INIT ACT
		if (cMemory.mIsLoadACT)
		{
			MakeEVENT();
		}
		else
		{
			// The loading image goes into slot 1 only to read its size and pixels. Slot 1 is then
			// closed and reloaded at the same size to hold the bar as it is revealed.
			cLib.getGameCanvas().LoadText(R.drawable.scr_loading00,1,0); 
			cMemory.mDataWidth = cLib.getGameCanvas().GetTextWidth(1);
			cMemory.mDataHeight = cLib.getGameCanvas().GetTextHeight(1);
			int Count = (cMemory.mDataWidth*cMemory.mDataHeight);
			// Reused destination pixels are zeroed, so the bar starts empty each time.
			if (cMemory.mDestData==null)
				cMemory.mDestData = new int[Count];
			else
				for (int i=0;i<Count;i++)
					cMemory.mDestData[i] = 0;
			if (cMemory.mSrcData==null)
				cMemory.mSrcData = new int[Count];
			cLib.getGameCanvas().getTextPixels(1,cMemory.mSrcData);
			cLib.getGameCanvas().CloseText(1);
			cLib.getGameCanvas().LoadText(cMemory.mDataWidth,cMemory.mDataHeight,1,2); 
			cLib.getGameCanvas().SetTextYVal(1,240);
			// Centres the bar in a 320-wide view; a 200-pixel image gets X = (320-200)>>1 = 60.
			cLib.getGameCanvas().SetTextXVal(1,(320-cMemory.mDataWidth)>>1);
			cMemory.mLoadingCount = 0;
			Count = cLib.getGameCanvas().GetACTCount(2,R.raw.opeapp);
			Count = Count + cLib.getGameCanvas().GetACTCount(3,R.raw.opeapp);
			// Pixels revealed per load step, rounded down. For example, width 200 and 30+20 = 50
			// steps gives 4.
			cMemory.mLoadingInc = cMemory.mDataWidth/Count;
			MakeEVENT(0,2);
		}
	}
	
	private void MenuRun()
	{
		// Messages are handled between the icon update and drawing, so state changes take effect
		// this frame.
		ExecEVENT();
		MsgLoop();
		ShowEVENT();
		if (cMemory.bUserOper_En)
		{
			if (cMemory.MenuIcoEVT[C_CrazyMatchMenuData.MENUICOEVTMAX-1].EVT.Ctrl==C_MenuIco.WAITUSEROPER)
				cLib.getInput().SetTouchEn(true);
			else
				cLib.getInput().SetTouchEn(false);
		}
	}
	
	private void LoadACT()
	{
		ExecEVENT();
		ShowEVENT();
		// FPS is the float 1, so this runs once and each frame performs one load step.
		for (int i=0;i<C_CrazyMatchMenuData.FPS;i++)
		{
			if (!cMemory.mMenuLoadType)
			{
				// LoadACT returning true means slot 2 is complete, and loading moves on to slot 3.
				if (cLib.getGameCanvas().LoadACT(2,R.raw.opeapp))
					cMemory.mMenuLoadType = true;
			}
			else
			{
				if (cLib.getGameCanvas().LoadACT(3,R.raw.opeapp))
				{
					SetMenuCtrl(C_CrazyMatchMenuData.MENURUN);
					// Any pixels left by the rounded-down step are added to the last step, so the
					// final UpdateLoading reaches the full width.
					cMemory.mLoadingInc = cMemory.mDataWidth - cMemory.mLoadingCount;
					cLib.getGameCanvas().CloseText(1);
					cLib.getGameCanvas().CloseText(2);
					// Icons 2 to 5 only appear once loading has finished.
					MakeEVENT(2,C_CrazyMatchMenuData.MENUICOEVTMAX);
					cMemory.mIsLoadACT = true;
					break;	
				}
			}
		}
		UpdateLoading();		
	}
	
	/**
	 * Copies the next band of columns of every row from the source to the destination, then
	 * uploads it to slot 1. With width 200, step 4 and count 196, the count becomes 200, which is
	 * not below the width. The band is then 200-196 = 4 columns, from 196 to 199, so the copy
	 * never passes the right edge.
	 */
	private void UpdateLoading()
	{
		int i,j;
		int Count=0,CopyWidth=0;
		Count = cMemory.mLoadingCount;
		cMemory.mLoadingCount+=cMemory.mLoadingInc;
		if (cMemory.mLoadingCount<cMemory.mDataWidth)
			CopyWidth = cMemory.mLoadingInc ;
		else
			CopyWidth = (cMemory.mDataWidth-Count);	
		CopyWidth += Count;
		for (i=0;i<cMemory.mDataHeight;i++)
		{
			for (j=Count;j<CopyWidth;j++)
			{
				cMemory.mDestData[(i*cMemory.mDataWidth)+j] = cMemory.mSrcData[(i*cMemory.mDataWidth)+j];
			}
		}
		cLib.getGameCanvas().setTextPixels(1,cMemory.mDestData);
	}
	
	private void MsgLoop()
	{
		// The queue is read by index and then emptied at the end, so each message is handled in
		// one frame only.
		int MSGCount = cLib.getMessageMgr().GetMessageQueueLength();
		for (int i=0;i<MSGCount;i++)
		{
			C_MSG Msg = cLib.getMessageMgr().GetMessageQueue(i);		
			// Messages 2, 5, 6 and 7 only record the selection; cases 8 and 9 compare the
			// message's hWnd with MenuIcoType.
			switch(Msg.GetMsgMessage())
			{
			case C_MenuIco.MSG_GAMESETTING:
				cMemory.mMenuSelect = C_MenuIco.MSG_GAMESETTING;
				break;
			case C_MenuIco.MSG_GAMEQUIT:
				cMemory.mMenuSelect = C_MenuIco.MSG_GAMEQUIT;				
				break;
			case C_MenuIco.MSG_NEWGAME:
				cMemory.mMenuSelect = C_MenuIco.MSG_NEWGAME;				
				break;
			case C_MenuIco.MSG_CONTINUEGAME:
				cMemory.mMenuSelect = C_MenuIco.MSG_CONTINUEGAME;				
				break;
			case C_MenuIco.MSG_MENUICOREACHTARGET:
				// When the first icon reaches its target before loading is done, the menu switches
				// to LOADACT. The second loading image goes into slot 2 at the bar's position.
				if (Msg.GetMsgHWnd()==C_CrazyMatchMenuData.MenuIcoType[0])
				{
					if (!cMemory.mIsLoadACT)
					{
						SetMenuCtrl(C_CrazyMatchMenuData.LOADACT);
						cLib.getGameCanvas().LoadText(R.drawable.scr_loading01,2,1); 		
						cLib.getGameCanvas().SetTextYVal(2,240);
						cLib.getGameCanvas().SetTextXVal(2,(320-cMemory.mDataWidth)>>1);
					}
				}
				// The last icon reaching its target means the menu is ready for input.
				if (Msg.GetMsgHWnd()==C_CrazyMatchMenuData.MenuIcoType[(C_CrazyMatchMenuData.MENUICOEVTMAX-1)])
				{
					cLib.getInput().SetTouchEn(true);
					cMemory.bUserOper_En = true;
				}
				break;
			case C_MenuIco.MSG_MENUICOCLR:
				// Clearing the last icon ends MainLoop.
				if (Msg.GetMsgHWnd()==C_CrazyMatchMenuData.MenuIcoType[(C_CrazyMatchMenuData.MENUICOEVTMAX-1)])
				{
					SetMenuCtrl(C_CrazyMatchMenuData.MENUEXIT);
				}
				break;
			case C_MenuIco.MSG_SELECTEDMENUICO:
				cLib.getInput().SetTouchEn(false);
				// With the settings selection, icons 0 and 1 stay on screen and only icons 2 to 5
				// are removed; any other selection removes all icons.
				if (cMemory.mMenuSelect!=C_MenuIco.MSG_GAMESETTING)
				{
					for(int j=0;j<C_CrazyMatchMenuData.MENUICOEVTMAX;j++)
						cMemory.MenuIcoEVT[j].SetBitMenuIcoRemove();
				}
				else
				{
					for(int j=2;j<C_CrazyMatchMenuData.MENUICOEVTMAX;j++)
						cMemory.MenuIcoEVT[j].SetBitMenuIcoRemove();
				}
				break;
			}		
		}
		cLib.getMessageMgr().RemoveAllMsgQueue();
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	//Get Set函數
	public int getMenuSelect()
	{
		// Last selection recorded by MsgLoop; 0 until a selection message arrives.
		return cMemory.mMenuSelect;
	}
}
