/*
 * Runs the main menu screen as a frame loop. Each MainLoop frame clears actions, polls touch and
 * keys, then dispatches on mMenuCtrl to load the screen (MENUINIT), run the loading step (LOADACT)
 * or run the menu (MENURUN). It then checks BACK, launches the store or share intents flagged this
 * frame, shows the ad and waits for the frame. The C_MenuIco objects, created once, fly into place
 * and post messages, and MsgLoop turns these into mMenuSelect, the intent flags, touch enabling,
 * or MENUEXIT. After MainLoop returns, the caller reads getMenuSelect.
 */
package com.melleRo.game.Crazyhamster_Lite.Menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.C_GameData;
import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Ad;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_MainMenu
{
	private C_Lib cLib;
	private C_MainMenuMemory cMemory;
	private C_Ad cAd;
	
	public C_MainMenu(C_Lib lib)
	{
		cLib = lib;
		
		// Menu state sits in a separate memory object kept for this instance's life, so values
		// such as mMenuSelect outlast MainLoop and Exit.
		cMemory = new C_MainMenuMemory(cLib);
		cAd = new C_Ad(cLib);
		
		InitEVENT();
	}
	
	public void release()
	{
		ExitEVENT();
	}
	
	// for Init and Exit Event
	private void InitEVENT()
	{
		// The array is created only once, so later calls keep the same icon objects.
		if (cMemory.MenuIcoEVT == null)
		{
			cMemory.MenuIcoEVT = new C_MenuIco[C_MainMenuData.MENUICOEVTMAX];
			for (int i=0;i<C_MainMenuData.MENUICOEVTMAX;i++)
				cMemory.MenuIcoEVT[i] = new C_MenuIco(cLib);
		}
	}
	
	private void ExitEVENT()
	{
		// Clears each icon's event but keeps the array, so InitEVENT's null check will not rebuild
		// it.
		if (cMemory.MenuIcoEVT != null)
		{
			for (int i=0;i<C_MainMenuData.MENUICOEVTMAX;i++)
				cMemory.MenuIcoEVT[i].EVTCLR();
		}
	}
	
	private void ExecEVENT()
	{
		// Only icons with a valid event run, each doing ExecEVT and then ExecRUN on the shared
		// game canvas.
		for (int i=0;i<C_MainMenuData.MENUICOEVTMAX;i++)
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
		for (int i=0;i<C_MainMenuData.MENUICOEVTMAX;i++)
		{
			if (cMemory.MenuIcoEVT[i].EVT.Valid)
				cMemory.MenuIcoEVT[i].ShowEVENT(cLib.getGameCanvas());
		}
	}
	
	public void MainLoop()
	{
		// Once set, further BACK presses are ignored for the rest of this MainLoop run.
		boolean back = false;
		
		// Resets the flags and returns mMenuCtrl to MENUINIT, so every call reloads the title and
		// rebuilds the icons.
		Initialize();
		
		do
		{					
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
			
			// MENUEXIT has no case; the loop condition ends the loop on the same frame MsgLoop
			// sets it.
			switch (cMemory.mMenuCtrl)
			{
			case C_MainMenuData.MENUINIT:
				//LOADING
				MenuInit();
				break;
			case C_MainMenuData.LOADACT:
				 //LOAD ACTION
				 LoadACT();
				 break;
			case C_MainMenuData.MENURUN:
				 //LOOP
				 MenuRun();
				 break;
			}
			
			if (!back)
			{
				if (cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK))
				{
					// This is for checking back key to exit the game
					if (cMemory.MenuIcoEVT[7].EVT.Ctrl == C_MenuIco.WAITUSEROPER)
					{
						// BACK counts only while icon 7 waits for input, the same state MenuRun
						// uses to allow touch. It then disables touch, plays the cancel sound and
						// makes icon 7 blink.
						cLib.getInput().SetTouchEn(false);
						C_Media.PlayCancelSound();
						cMemory.MenuIcoEVT[7].SetEVTCtrl(C_MenuIco.BUTTONBLINK, 0);
						back = true;
					}
				}
			}
			
			// This is for ViewMoreGames call
			ViewMoreGames();
			
		    // for Tell a friend
			TellAFriend();
						
			// The ad is shown every frame, after the intents are handled and before the frame
			// wait.
			cAd.ShowADFun();
			
			cLib.WaitBLK();
			
		 } while ((cMemory.mMenuCtrl != C_MainMenuData.MENUEXIT));
		
		 // Resets the control state and loading counters but not mMenuSelect, which GameMenu reads
		 // after MainLoop returns.
		 Exit();
	}
	
	public void Exit()
	{
		cMemory.mMenuCtrl = C_MainMenuData.MENUINIT;
		cMemory.mDataWidth = 0;
		cMemory.mDataHeight = 0;
		cMemory.mLoadingCount = 0;
		cMemory.mLoadingInc = 0;
	}
	
	public void Initialize()
	{
		cMemory.bUserOper_En = false;
		cMemory.bViewMoreGames = false;
		cMemory.bTellafriend = false;
		SetMenuCtrl(C_MainMenuData.MENUINIT);
	}
	
	public void SetMenuCtrl(int Ctrl)
	{
		cMemory.mMenuCtrl = Ctrl;
	}
	
	// for make Title Event
	private void MakeTitleEVT()
	{
		// Only icons 0 and 1 are title icons; MakeButtonEVT builds icons 2 up to MENUICOEVTMAX.
		for (int i=0;i<2;i++)
		{
			// Title icons start left of their target x, at target - 320 - i*80, which is 400 px
			// left for i=1. The target is stored as DX.
			cMemory.MenuIcoEVT[i].MakeEVENT(C_MainMenuData.MenuIcoEVTVal[i*2]-320-(i*80), C_MainMenuData.MenuIcoEVTVal[i*2+1], C_MenuIco.ICOBEGINFLYTOSENCE);
			cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_MainMenuData.MenuIcoEVTVal[(i*2)]);
			cMemory.MenuIcoEVT[i].SetMenuIcoType(C_MainMenuData.MenuIcoType[i]);
			cMemory.MenuIcoEVT[i].EVT.XInc = C_MainMenuData.MENUICOXINC;
			cMemory.MenuIcoEVT[i].EVT.Status |= 0x2400;
			cMemory.MenuIcoEVT[i].EVT.Attrib = 2;
		}
	}
	private void MakeButtonEVT()
	{
		for (int i=2;i<C_MainMenuData.MENUICOEVTMAX;i++)
		{
			// Icons 5 and 6, the ones MsgLoop puts back to waiting for tell-a-friend and more
			// games, start 800 px below their target y and move vertically, with the target stored
			// as DY. The rest start to the left by 320 + i*80 (880 px for icon 7), with the target
			// stored as DX.
			if (i >= 5 && i <= 6)
			{
				cMemory.MenuIcoEVT[i].MakeEVENT(C_MainMenuData.MenuIcoEVTVal[i*2], C_MainMenuData.MenuIcoEVTVal[i*2+1]+320+480, C_MenuIco.ICOBEGINFLYTOSENCE);
				cMemory.MenuIcoEVT[i].SetMenuIcoDYVal(C_MainMenuData.MenuIcoEVTVal[i*2+1]);
				cMemory.MenuIcoEVT[i].SetMenuIcoType(C_MainMenuData.MenuIcoType[i]);
				cMemory.MenuIcoEVT[i].EVT.YInc = -2031616;
				cMemory.MenuIcoEVT[i].EVT.XInc = 0;
				cMemory.MenuIcoEVT[i].EVT.Status |= 0x2400;
				cMemory.MenuIcoEVT[i].EVT.Attrib = 2;
				cMemory.MenuIcoEVT[i].SetMoveDir(false);
			}
			else
			{
				cMemory.MenuIcoEVT[i].MakeEVENT(C_MainMenuData.MenuIcoEVTVal[i*2]-320-(i*80), C_MainMenuData.MenuIcoEVTVal[i*2+1], C_MenuIco.ICOBEGINFLYTOSENCE);
				cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_MainMenuData.MenuIcoEVTVal[i*2]);
				cMemory.MenuIcoEVT[i].SetMenuIcoType(C_MainMenuData.MenuIcoType[i]);
				cMemory.MenuIcoEVT[i].EVT.XInc = C_MainMenuData.MENUICOXINC;
				cMemory.MenuIcoEVT[i].EVT.Status |= 0x2400;
				cMemory.MenuIcoEVT[i].EVT.Attrib = 2;
			}
		}
	}
	
	// for Loading
	private void MenuInit()
	{
		// Zeroing mMenuSelect keeps a selection from an earlier visit from being returned again.
		cMemory.mMenuCtrl = C_MainMenuData.MENUINIT;
		cMemory.mDataWidth = 0;
		cMemory.mDataHeight = 0;
		cMemory.mLoadingCount = 0;
		cMemory.mLoadingInc = 0;
		cMemory.mMenuSelect = 0;
		cLib.getInput().SetTouchEn(false);             // 先將摸螢使能false禁止使用者使用.
		cLib.getGameCanvas().LoadText(R.drawable.scr_gametitle, 0, 0);
		cLib.ViewOpen(C_MainMenuData.VIEWSPEED);
		
										
		// With mIsLoadACT true, the buttons are built right away by MakeButtonEVT.
		cMemory.mIsLoadACT = true;
		if (!cMemory.mIsLoadACT)
		{
			 //LOADING	
			 cLib.getGameCanvas().LoadText(R.drawable.scr_loading00, 1, 0);
			 cMemory.mDataWidth = cLib.getGameCanvas().GetTextWidth(1);
			 cMemory.mDataHeight = cLib.getGameCanvas().GetTextHeight(1);
			 
			 int Count = cMemory.mDataWidth*cMemory.mDataHeight;
			 
			 if (cMemory.mDestData == null)
				 cMemory.mDestData = new int[Count];
			 else
			 {
				 for (int i=0;i<Count;i++)
					 cMemory.mDestData[i] = 0;
			 }
			 
			 if (cMemory.mSrcData == null)
				 cMemory.mSrcData = new int[Count];
			 
			 cLib.getGameCanvas().getTextPixels(1, cMemory.mSrcData);
			 cLib.getGameCanvas().CloseText(1);
			 
			 cLib.getGameCanvas().LoadText(cMemory.mDataWidth, cMemory.mDataHeight, 1, 2);
			 cLib.getGameCanvas().SetTextYVal(1, 240);
			 // Centers the bar within a width of 320 px: a 200 px image gets x = 60.
			 cLib.getGameCanvas().SetTextXVal(1, (320-cMemory.mDataWidth) >> 1);
			 cMemory.mLoadingCount = 0;
			 Count = cLib.getGameCanvas().GetACTCount(1, R.raw.opeapp);
			 // Splits the bar width over the action count: a 200 px bar with 50 actions grows 4 px
			 // a step.
			 cMemory.mLoadingInc = cMemory.mDataWidth / Count;							
		}
		else
			MakeButtonEVT();
					
		// The state is set to MENURUN before the title icons are made; WaitBLK then closes this
		// loading frame.
		SetMenuCtrl(C_MainMenuData.MENURUN);     //Initial OK.
	    MakeTitleEVT();
	    cLib.WaitBLK();
	}
	
	// for Load Action
	private void LoadACT()						//ACTION
	{	
		ExecEVENT();	 //Action
		ShowEVENT();	 
		SetMenuCtrl(C_MainMenuData.MENURUN); //Loop
		// Sets the step to the remaining width so UpdateLoading copies the rest in one go: width
		// 200 with count 120 gives 80.
		cMemory.mLoadingInc = cMemory.mDataWidth - cMemory.mLoadingCount;
		cLib.getGameCanvas().CloseText(1);
		cLib.getGameCanvas().CloseText(2);
		 MakeButtonEVT();
		 cMemory.mIsLoadACT = true;
		 UpdateLoading();
	}
	
	private void UpdateLoading()
	{
		// Copies columns from the old count up to the new one on every row, clamped to the width,
		// then pushes the buffer to text 1. For width 200, count 180 and step 40, the count
		// becomes 220, CopyWidth becomes 20, and columns 180 to 199 are copied.
		int Count = cMemory.mLoadingCount;
		int CopyWidth;
				
		cMemory.mLoadingCount += cMemory.mLoadingInc;
		
		if (cMemory.mLoadingCount < cMemory.mDataWidth)
			CopyWidth = cMemory.mLoadingInc;
		else
			CopyWidth = cMemory.mDataWidth - Count;
		
		CopyWidth += Count;
		
		for (int i=0;i<cMemory.mDataHeight;i++)
			for (int j=Count;j<CopyWidth;j++)
				cMemory.mDestData[i*cMemory.mDataWidth+j] = cMemory.mSrcData[i*cMemory.mDataWidth+j];
		
		cLib.getGameCanvas().setTextPixels(1, cMemory.mDestData);
	}
	
	// for Loop 起始選單畫面
	private void MenuRun()		// Menu
	{
		ExecEVENT();
		MsgLoop();
		ShowEVENT();
		
		// bUserOper_En is set by MsgLoop when an icon reaches its target; from then on touch
		// tracks icon 7's state every frame.
		if ((cMemory.bUserOper_En))
		{
			if (cMemory.MenuIcoEVT[7].EVT.Ctrl == C_MenuIco.WAITUSEROPER)
				cLib.getInput().SetTouchEn(true);    // enable touch only while the quit icon (icon 7) is in place
			else
				cLib.getInput().SetTouchEn(false);
		}
	}
	
	private void MsgLoop()
	{
		// The length is read once, and the queue is emptied after the loop, so each message is
		// handled in exactly one frame.
		int MSGCount = cLib.getMessageMgr().GetMessageQueueLength();
		for(int i=0; i< MSGCount; i++)
		{
			C_MSG Msg = cLib.getMessageMgr().GetMessageQueue(i);
			
			switch(Msg.GetMsgMessage())
			{
			case C_MenuIco.MSG_HITMOUSE:
				 // Selections only record the choice; the loop ends later, when MSG_MENUICOCLR
				 // arrives from the MenuIcoType[4] icon.
				 cMemory.mMenuSelect = C_GameData.CRAZTMOUSE;
				 break;
			case C_MenuIco.MSG_CRAZYMATCH:
				 cMemory.mMenuSelect = C_GameData.CRAZTMATCH;
				 break;
			case C_MenuIco.MSG_GAMEQUIT:
				 cMemory.mMenuSelect = C_GameData.GAMEEXIT;
				 break;
			case C_MenuIco.MSG_MENUICOREACHTARGET:
				 // Before loading is done, title icon MenuIcoType[1] reaching its target switches
				 // to LOADACT and loads the second loading image. Once loading is done, only the
				 // MenuIcoType[4] icon's arrival enables touch and user input.
				 if (!cMemory.mIsLoadACT)
				 {
					 if (Msg.GetMsgHWnd() == C_MainMenuData.MenuIcoType[1])
					 {
						 SetMenuCtrl(C_MainMenuData.LOADACT);										//LOAD GFX //過場畫面
						 cLib.getGameCanvas().LoadText(R.drawable.scr_loading01, 2, 1);
						 cLib.getGameCanvas().SetTextYVal(2, 240);     //Loading Image Position Set
						 cLib.getGameCanvas().SetTextXVal(2, (320-cMemory.mDataWidth) >> 1);
					 }
					 else if (Msg.GetMsgHWnd() == C_MainMenuData.MenuIcoType[4])
						 cLib.getInput().SetTouchEn(true);
					 cMemory.bUserOper_En = true;
				 }
				 else
				 {
					 if (Msg.GetMsgHWnd() == C_MainMenuData.MenuIcoType[4])
					 {
						 cLib.getInput().SetTouchEn(true);	
						 cMemory.bUserOper_En = true;
					 }
				 }
				 break;
			case C_MenuIco.MSG_MENUICOCLR:
				 // Message 9 from icon 4 (type MenuIcoType[4]) ends MainLoop.
				 if (Msg.GetMsgHWnd() == C_MainMenuData.MenuIcoType[4])
					 SetMenuCtrl(C_MainMenuData.MENUEXIT);
				 break;
			case C_MenuIco.MSG_SELECTEDMENUICO:
				 // A plain selection disables touch and marks every icon for removal, which leads
				 // to MSG_MENUICOCLR and exit. If a more-games or tell-a-friend flag is pending,
				 // icon 6 or 5 goes back to waiting and the menu stays.
				 if (!cMemory.bViewMoreGames && !cMemory.bTellafriend)
				 {
					 cLib.getInput().SetTouchEn(false);
					 for (int j=0;j<C_MainMenuData.MENUICOEVTMAX;j++)
						 cMemory.MenuIcoEVT[j].SetBitMenuIcoRemove();
				 }
				 else
				 {
					 if (cMemory.bViewMoreGames)
						 cMemory.MenuIcoEVT[6].SetEVTCtrl(C_MenuIco.WAITUSEROPER, 0);
					 else if (cMemory.bTellafriend)
						 cMemory.MenuIcoEVT[5].SetEVTCtrl(C_MenuIco.WAITUSEROPER, 0);
				 }
				 break;
			case C_MenuIco.MSG_CRAZYMAZE:
				 cMemory.mMenuSelect = C_GameData.CRAZTMAZE;
	        	 break;
			case C_MenuIco.MSG_MOREGAMES:
				 cMemory.bViewMoreGames = true;
				 break;
			case C_MenuIco.MSG_TELLAFRIEND:
				 cMemory.bTellafriend = true;
				 break;
            default:	
				 break;
			}
		}
		cLib.getMessageMgr().RemoveAllMsgQueue();
	}
	
	public int getMenuSelect()
	{
		return cMemory.mMenuSelect;
	}
	
	// for View More Games
	private void ViewMoreGames()
	{
		if (cMemory.bViewMoreGames)
		{
			// The flag is cleared before launching, so one press opens the store once; if no app
			// handles the link, the exception is caught and the menu goes on.
			cMemory.bViewMoreGames = false;
			Uri    uri = Uri.parse("market://search?q=ExampleStudio"); 
			Intent it  = new Intent(Intent.ACTION_VIEW,uri);
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Solve "Calling startActivity() from outside of an Activity ..."
			try
			{
				cLib.GetActivity().startActivity(it);	
			}
			catch (ActivityNotFoundException e)
			{
				// no app on the device opens the store link; the menu goes on
			}
		}
	}
	
	// for Tell a friend
	private void TellAFriend()
	{
		if (cMemory.bTellafriend)
	    {
	        // Cleared first so the share chooser opens once per press; the recipient and CC lists
	        // hold one empty address each.
	        cMemory.bTellafriend = false;
	    	Intent it = new Intent(Intent.ACTION_SEND); 
		    String[] tos = {""};
		    String[] ccs = {""};
		  				    
		    it.putExtra(Intent.EXTRA_EMAIL, tos); 
		    it.putExtra(Intent.EXTRA_CC, ccs);
		    it.putExtra(Intent.EXTRA_TEXT, "In the Android Market found a great game, recommend you download this game. \n \n" 
		    		                     + "Can search for \"ExampleStudio\" find \"CrazyParty\".  \n \n" 
		    		                     + "Sent from my Android Phone.  \n \n ");       
		    it.putExtra(Intent.EXTRA_SUBJECT, "\"CrazyParty\" for Android Phone"); 
		    // The message/rfc822 type limits the chooser to apps that handle email.
		    it.setType("message/rfc822");
		            	
		   	cLib.GetActivity().startActivity(Intent.createChooser(it, "Choose Email Client"));
	    }					    
	}
}
