/*
 * Runs the title menu as a blocking loop: MainLoop sets up, then each frame clears actions, reads
 * touch and keys, runs the current mMenuCtrl state, checks the back key and waits for the frame,
 * until the state becomes MENUEXIT. Six C_MenuIco objects are built to the left of their targets,
 * and their queued messages drive the state in MsgLoop. Icon type 1 reaching its target starts
 * loading the opeapp actions behind a progress bar (first time only), and icon type 15 reaching
 * its target enables touch. Selection messages record the choice and remove icons, and clearing
 * icon type 15 ends the loop. All state lives in C_CrazyMouseMenuMemory, so mIsLoadACT and the
 * selection persist into the next MainLoop run.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.menu;

import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;
import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

/**
 * Title menu of six sliding icons, driven by mMenuCtrl: MENUINIT, MENURUN, LOADACT and MENUEXIT.
 */
public class C_CrazyMouseMenu 
{

	private C_Lib cLib;
	private C_CrazyMouseMenuMemory cMemory;

	public C_CrazyMouseMenu(C_Lib cLib)
	{
		this.cLib = cLib;
		cMemory = new C_CrazyMouseMenuMemory();
		// The icon objects are allocated once, here; later runs reuse them.
		InitEVENT();
	}
	
	public void release()
	{
		// Clears the icon events but keeps the icon objects.
		ExitEVENT();
	}
	
	/** 菜单图标初始化*/
	private void InitEVENT()
	{
		///初始化菜单图标
		if(cMemory.MenuIcoEVT == null)
		{
			cMemory.MenuIcoEVT = new C_MenuIco[C_CrazyMouseMenuData.MENUICOEVTMAX];
			
			for(int loop = 0;loop < C_CrazyMouseMenuData.MENUICOEVTMAX;loop++)
			{
				cMemory.MenuIcoEVT[loop] = new C_MenuIco(cLib);
			}
		}
	}
	
	/** Exit菜单图标*/
	private void ExitEVENT()
	{
		//退出所有菜单图标
		if(cMemory.MenuIcoEVT != null)
		{
			for(int loop = 0;loop < C_CrazyMouseMenuData.MENUICOEVTMAX;loop++)
			{
				// Requires MenuIcoEVT to be allocated, which the constructor ensures.
				cMemory.MenuIcoEVT[loop].EVTCLR();
			}
		}
	}
	
	/** 菜单图标Event*/
	private void ExecEVENT()
	{
		//菜单图标动画
		for(int loop = 0;loop < C_CrazyMouseMenuData.MENUICOEVTMAX;loop++)
		{
			// Only valid icons run, first ExecEVT and then ExecRUN, on the game canvas.
			if(cMemory.MenuIcoEVT[loop].EVT.Valid)
			{   
				cMemory.MenuIcoEVT[loop].ExecEVT(cLib.getGameCanvas());
				cMemory.MenuIcoEVT[loop].ExecRUN(cLib.getGameCanvas());
			}
		}
	}
	
	/** 菜单图标Show*/
	private void ShowEVENT()
	{
		//菜单图标动画
		for(int loop = 0;loop < C_CrazyMouseMenuData.MENUICOEVTMAX;loop++)
		{
			if(cMemory.MenuIcoEVT[loop].EVT.Valid)
			{
				cMemory.MenuIcoEVT[loop].ShowEVENT(cLib.getGameCanvas());
			}
		}
	}

	/** 设置加载动画使能*/
	public void SetLoadACTEn(boolean bEn)
	{
		// Lets the caller choose InitACT's path: true builds all six icons at once, and false
		// starts the loading bar.
		cMemory.mIsLoadACT=bEn;
	}
	
	/** 主循环*/
	public void MainLoop() 
	{
		// Latches the exit key, so the cancel sound and the icon 5 state change happen once.
		boolean bExitMenu = false;
		
		MenuInit();
		
		while(true)
		{
		    // The per-frame order is clear actions, read touch, read keys, run the state, check
		    // the back key, then wait.
		    cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
			
			// MENUINIT and MENUEXIT do nothing here.
			switch(cMemory.mMenuCtrl)
			{
			case  C_CrazyMouseMenuData.MENURUN:
				MenuRun();
				break;
			case C_CrazyMouseMenuData.LOADACT:
				LoadACT();
				break;
			}
			
			// Key 4 exits only while icon 5 is in Ctrl state 2. Touch is then disabled and the
			// icon is moved to state 3.
			if(!bExitMenu 
				&& cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK) 
			    && cMemory.MenuIcoEVT[5].EVT.Ctrl == C_MenuIco.WAITUSEROPER)
			{
			    C_Media.PlayCancelSound();
				cLib.getInput().SetTouchEn(false);
				cMemory.MenuIcoEVT[5].SetEVTCtrl(C_MenuIco.BUTTONBLINK, 0);
				bExitMenu = true;
			}
			
			// MENUEXIT is tested after the frame wait, so a state set this frame ends the loop
			// before the next input read.
			cLib.WaitBLK();
			
			if(cMemory.mMenuCtrl==C_CrazyMouseMenuData.MENUEXIT)
			{
				break;
			}	
		}
		// Exit puts the state back to MENUINIT for the next run.
		Exit();
	}
	
	/** 菜单退出过程*/
	public  void Exit()
	{
		cMemory.mMenuCtrl = C_CrazyMouseMenuData.MENUINIT;
		
		ExitEVENT();
		// Only the Start selection sets mCloseText, so only Start fades the view dark on exit.
		if(cMemory.mCloseText)
		{
			cMemory.mCloseText = false;
			cLib.ViewDark(C_CrazyMouseMenuData.VIEWSPEED);
		}
	}
	
	/** 设置菜单控制*/
	public  void SetMenuCtrl(int Ctrl)
	{
		cMemory.mMenuCtrl = Ctrl;
	}
	
	/**
	*构造菜单图标事件
	*/
	private void MakeEVENT()
	{ 
		//构造菜单图标事件
		for(int loop = 0;loop < C_CrazyMouseMenuData.MENUICOEVTMAX;loop++)
		{
			if(!cMemory.MenuIcoEVT[loop].EVT.Valid)
			{
				// The start x is the target minus 320 minus 80 per index, so icon 2 with target 79
				// starts at 79 - 320 - 160 = -401, and later icons start further left.
				cMemory.MenuIcoEVT[loop].MakeEVENT(
						C_CrazyMouseMenuData.MenuIcoEVTVal[loop * 2] - 320 - loop*80,
						C_CrazyMouseMenuData.MenuIcoEVTVal[loop * 2 + 1], 0);

				cMemory.MenuIcoEVT[loop].SetMenuIcoDXVal(
						C_CrazyMouseMenuData.MenuIcoEVTVal[loop * 2]);
				cMemory.MenuIcoEVT[loop].SetMenuIcoType(
						C_CrazyMouseMenuData.MenuIcoType[loop]);

				cMemory.MenuIcoEVT[loop].EVT.XInc = C_CrazyMouseMenuData.MENUICOXINC;
				cMemory.MenuIcoEVT[loop].EVT.Status |= 0x2400;
				cMemory.MenuIcoEVT[loop].EVT.Attrib = 2;
			}
		}
	}
	
	/**
	*构造菜单图标事件
	*/
	private void MakeEVENT(int nStart, int nEnd)
	{    
		//构造菜单图标事件
		for(int loop = nStart; loop < nEnd; loop++)
		{
			if(!cMemory.MenuIcoEVT[loop].EVT.Valid)
			{
				// Same setup as MakeEVENT() but only for indices nStart to nEnd - 1, which lets
				// icon building be split around action loading.
				cMemory.MenuIcoEVT[loop].MakeEVENT(
						C_CrazyMouseMenuData.MenuIcoEVTVal[loop * 2] - 320 - loop*80,
						C_CrazyMouseMenuData.MenuIcoEVTVal[loop * 2 + 1], 0);

				cMemory.MenuIcoEVT[loop].SetMenuIcoDXVal(
						C_CrazyMouseMenuData.MenuIcoEVTVal[loop * 2]);
				cMemory.MenuIcoEVT[loop].SetMenuIcoType(
						C_CrazyMouseMenuData.MenuIcoType[loop]);

				cMemory.MenuIcoEVT[loop].EVT.XInc = C_CrazyMouseMenuData.MENUICOXINC;
				cMemory.MenuIcoEVT[loop].EVT.Status |= 0x2400;
				cMemory.MenuIcoEVT[loop].EVT.Attrib = 2;
			}					  
		}
	}
	
	/**
	* 菜单初始化过程
	*/
	private void MenuInit()
	{
		// These flags are reset on every run; mMenuSelect and mIsLoadACT are not.
		cMemory.mMenuCtrl = C_CrazyMouseMenuData.MENUINIT;
		cMemory.mCloseText = false;							  
		cMemory.bUserOper_En = false;
		
		// Touch stays off until icon type 15 reaches its target.
		cLib.getInput().SetTouchEn(false);
		
		//构造菜单图标
		InitACT();
		
		// When ViewOpen(1) on the canvas returns false, the title bitmap is loaded into slot 0 and
		// the view is opened at VIEWSPEED.
		if(!cLib.getGameCanvas().ViewOpen(1))
		{	
		    cLib.getGameCanvas().LoadText(R.drawable.scr_gametitle, 0, 0);
			cLib.ViewOpen(C_CrazyMouseMenuData.VIEWSPEED);
			
		}
		
		// Starts in MENURUN even when actions are unloaded; MsgLoop switches to LOADACT later.
		SetMenuCtrl(C_CrazyMouseMenuData.MENURUN);
	}

	/**
	* 加载动作菜单图标
	*/
	private void InitACT()
	{
		if(cMemory.mIsLoadACT)
		{
			MakeEVENT();
		}
		else
		{
			// The loading bitmap's pixels are copied to mSrcData, then slot 1 becomes a blank
			// image of the same size that UpdateLoading fills column by column.
			cLib.getGameCanvas().LoadText(R.drawable.scr_loading00, 1, 0);
			cMemory.mDataWidth = cLib.getGameCanvas().GetTextWidth(1);
			cMemory.mDataHeight = cLib.getGameCanvas().GetTextHeight(1);
			
			int Count = cMemory.mDataWidth*cMemory.mDataHeight;
			// The buffers are reused between runs, and mDestData is zeroed so the bar starts
			// empty.
			if(cMemory.mDestData == null)
			{
				cMemory.mDestData = new int[Count];
			}
			else
			{
				for(int loop = 0;loop < Count;loop++)
				{
					cMemory.mDestData[loop] = 0;
				}
			}
			if(cMemory.mSrcData == null)
			{
				cMemory.mSrcData = new int[Count];
			}
			cLib.getGameCanvas().getTextPixels(1, cMemory.mSrcData);
			cLib.getGameCanvas().CloseText(1);
			cLib.getGameCanvas().LoadText(cMemory.mDataWidth,cMemory.mDataHeight,
					1, 2);
			
			cLib.getGameCanvas().SetTextYVal(1, 240);			
			// Centred in a 320-wide screen: width 200 gives x = (320 - 200) >> 1 = 60.
			cLib.getGameCanvas().SetTextXVal(1, 
					(320-cMemory.mDataWidth)>>1);
			
			cMemory.mLoadingCount = 0;
			Count = cLib.getGameCanvas().GetACTCount(1, R.raw.opeapp);
			// One step per LoadACT frame: width 200 and 8 actions give 25 columns per frame.
			// GetACTCount must be positive here.
			cMemory.mLoadingInc = cMemory.mDataWidth/Count;
			
			// Only icons 0 and 1 are built before the actions load. Icons 2 to 5 follow in
			// LoadACT.
			MakeEVENT(0,2);
		}       
	}
	
	/**
	* 菜单运行过程
	*/
	private void MenuRun()
	{
		ExecEVENT();
		MsgLoop();
		ShowEVENT();
		
		// Touch stays on only while icon 5 rests in Ctrl state 2.
		if(cMemory.bUserOper_En)
		{
		    // Rechecked every frame, so touch follows icon 5's state.
		    if(cMemory.MenuIcoEVT[5].EVT.Ctrl == C_MenuIco.WAITUSEROPER)
			{
				cLib.getInput().SetTouchEn(true);
			}
		    else
		    {
		    	cLib.getInput().SetTouchEn(false);
		    }
		}
	}
	
	/**
	* 加载动作菜单过程
	*/
	private void LoadACT()
	{
		ExecEVENT();
		ShowEVENT();
		
		// Runs once per frame; when the canvas LoadACT call returns true, loading is finished.
		for(int loop = 0 ;loop < 1;loop++)
		{
		    if(cLib.getGameCanvas().LoadACT(1, R.raw.opeapp))
		    {
		    	SetMenuCtrl(C_CrazyMouseMenuData.MENURUN);
		    	// Sets the step to the columns still missing, so the UpdateLoading call below
		    	// fills the bar: width 200 with 150 done gives 50.
		    	cMemory.mLoadingInc = cMemory.mDataWidth - cMemory.mLoadingCount;
		    	cLib.getGameCanvas().CloseText(1);
		    	cLib.getGameCanvas().CloseText(2);
		    	MakeEVENT(2, C_CrazyMouseMenuData.MENUICOEVTMAX);
		    	// Set after the last icons are built, so MsgLoop will not start loading again and
		    	// the next InitACT builds all six icons.
		    	cMemory.mIsLoadACT = true;
		    	break;
		    }
		}
		
		UpdateLoading();
	}
	
	/**更新加载条*/
	private void UpdateLoading()
	{
		// Copies columns from the old count up to the new count in every row from mSrcData into
		// mDestData, clamped to the width. Width 200, count 190, step 25: the count becomes 215,
		// so Count = 200 - 190 + 190 = 200 and columns 190 to 199 are copied.
		int Count = cMemory.mLoadingCount;		
		cMemory.mLoadingCount += cMemory.mLoadingInc;
		
		if(cMemory.mLoadingCount < cMemory.mDataWidth)
			Count = cMemory.mLoadingInc;
		else 
			Count = cMemory.mDataWidth - Count;

		Count += cMemory.mLoadingCount - cMemory.mLoadingInc;		

		for(int loop = 0;loop < cMemory.mDataHeight;loop++)
		{
			for(int i = cMemory.mLoadingCount - cMemory.mLoadingInc;i < Count;i++)
			{
				cMemory.mDestData[cMemory.mDataWidth*loop+i]
				                  = cMemory.mSrcData[cMemory.mDataWidth*loop+i];
			}
		}
		cLib.getGameCanvas().setTextPixels(1,cMemory.mDestData);
	}
	
	/**菜单消息循环*/
	private void MsgLoop()
	{
		// Handles every queued message, then empties the queue at the end.
		int MSGCount = cLib.getMessageMgr().GetMessageQueueLength();
		
		for(int loop = 0;loop < MSGCount;loop++)
		{
			C_MSG Msg = cLib.getMessageMgr().GetMessageQueue(loop);
			switch (Msg.GetMsgMessage()) 
			{
			case C_MenuIco.MSG_GAMESTART:
				   cMemory.mMenuSelect = C_MenuIco.MSG_GAMESTART;
				   cMemory.mCloseText = true;
				   break;	
			case C_MenuIco.MSG_SCORELIST:
				   cMemory.mMenuSelect = C_MenuIco.MSG_SCORELIST;
				   break;
			case C_MenuIco.MSG_GAMESETTING:
				   cMemory.mMenuSelect = C_MenuIco.MSG_GAMESETTING;
				   break;   
			case C_MenuIco.MSG_GAMEQUIT:      
				   cMemory.mMenuSelect = C_MenuIco.MSG_GAMEQUIT;
				   cMemory.mCloseText = false;
				   break;	
			case C_MenuIco.MSG_MENUICOREACHTARGET:
				   // The message hWnd is compared with icon types; type 1 arriving before actions
				   // are loaded switches to LOADACT and places loading01 in slot 2 at the bar's
				   // position.
				   if((Msg.GetMsgHWnd() == C_CrazyMouseMenuData.MenuIcoType[0])&&(!cMemory.mIsLoadACT))
				   {
					   SetMenuCtrl(C_CrazyMouseMenuData.LOADACT);
					   cLib.getGameCanvas().LoadText(R.drawable.scr_loading01, 2, 1);	
					   cLib.getGameCanvas().SetTextYVal(2, 240);			
					   cLib.getGameCanvas().SetTextXVal(2, 
								(320 - cMemory.mDataWidth) >> 1);
				    }
				    // Type 15 arriving enables touch and sets bUserOper_En, which MenuRun needs
				    // before it manages touch.
				    if(Msg.GetMsgHWnd() == C_CrazyMouseMenuData.MenuIcoType[5])
				    {
					    cLib.getInput().SetTouchEn(true); 
					    cMemory.bUserOper_En = true;
				    }
					break;
			case C_MenuIco.MSG_MENUICOCLR:
				   // Only clearing icon type 15 ends the menu.
				   if(Msg.GetMsgHWnd() == C_CrazyMouseMenuData.MenuIcoType[5])
				   {
					   SetMenuCtrl(C_CrazyMouseMenuData.MENUEXIT);
					   
				   }
				   break;
			case C_MenuIco.MSG_SELECTEDMENUICO:
				  // The choice of branch reads mMenuSelect as set by the selection messages above.
				  cLib.getInput().SetTouchEn(false); 
			    // For the score list (1) or settings (2), icons 0 and 1 stay and 2 to 5 are removed.
			    // Start and Quit remove all icons.
			    if(cMemory.mMenuSelect == C_MenuIco.MSG_GAMESETTING
				   ||cMemory.mMenuSelect== C_MenuIco.MSG_SCORELIST)
			    {
				    for(int i = 2;i < C_CrazyMouseMenuData.MENUICOEVTMAX;i++)
				    {
					    cMemory.MenuIcoEVT[i].SetBitMenuIcoRemove();
				    }
				    // This break leaves the switch, not the message loop.
				    break;
			    }
			    else
			    {
				    for(int i = 0;i < C_CrazyMouseMenuData.MENUICOEVTMAX;i++)
				    {
					    cMemory.MenuIcoEVT[i].SetBitMenuIcoRemove();
				    }		
			    }
				  break;
			default:
				  break;		
			}
		}
		
		cLib.getMessageMgr().RemoveAllMsgQueue();
	}

	/**获取菜单选择结果*/
	public int getMenuSelect()
	{
		// Read it after MainLoop returns; MenuInit does not reset it, so it keeps the last
		// selection across runs.
		return cMemory.mMenuSelect;
	}
}
