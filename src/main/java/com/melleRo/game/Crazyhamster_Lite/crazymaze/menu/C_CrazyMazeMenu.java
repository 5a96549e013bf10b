/*
 * Runs the title menu as a blocking frame loop. Each frame clears sprites, reads touch and keys,
 * runs the current menu state and waits for the next frame. On a first visit only icons 0 and 1
 * are built. When icon 0 reports reaching its target, the LOADACT state loads slot 5 and then slot
 * 4, one step per frame, while a loading bar is revealed. After that, icons 2 to 4 are built. Icon
 * messages set the selection the caller reads through getMenuSelect, and clearing the quit icon
 * ends the loop.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymaze.menu;

import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;
import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_CrazyMazeMenu {

	private C_Lib cLib = null;
	private C_CrazyMazeMenuMemory cMemory = null;
	
	public C_CrazyMazeMenu(C_Lib clib) {
		cLib = clib;
		cMemory = new C_CrazyMazeMenuMemory();

		InitEVENT();
	}
	
	public void release() {
		ExitEVENT();
	}
	
	// EVENT
	private void InitEVENT() {
		// The null check means the icon array is built once, in the constructor, and reused on
		// every later visit to the menu.
		if (cMemory.MenuIcoEVT == null) {
			cMemory.MenuIcoEVT = new C_MenuIco[C_CrazyMazeMenuData.MENUICOEVTMAX];
			
			for (int i = 0; i < C_CrazyMazeMenuData.MENUICOEVTMAX; i++) {
				cMemory.MenuIcoEVT[i] = new C_MenuIco(cLib);
			}
		}
	}

	private void ExitEVENT() {
		if (cMemory.MenuIcoEVT != null) {
			for (int i = 0; i < C_CrazyMazeMenuData.MENUICOEVTMAX; i++) {
				cMemory.MenuIcoEVT[i].EVTCLR();
			}
		}
	}
	
	/**
	 * For each valid icon, ExecEVT runs before ExecRUN on every frame.
	 */
	private void ExecEVENT() {
		for (int i = 0; i < C_CrazyMazeMenuData.MENUICOEVTMAX; i++) {
			if (cMemory.MenuIcoEVT[i].EVT.Valid) {
				cMemory.MenuIcoEVT[i].ExecEVT(cLib.getGameCanvas());
				cMemory.MenuIcoEVT[i].ExecRUN(cLib.getGameCanvas());
			}
		}
	}

	private void ShowEVENT() {
		for (int i = 0; i < C_CrazyMazeMenuData.MENUICOEVTMAX; i++) {
			if (cMemory.MenuIcoEVT[i].EVT.Valid) {
				cMemory.MenuIcoEVT[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
	}
	
	 public void SetLoadACTEn(boolean enable) {
		 cMemory.mIsLoadACT = enable;
	 }

	public void MainLoop() {
		boolean back = false;
		
		MenuInit();

		do {
			cLib.ClearACT();
	
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
	
			switch (cMemory.mMenuCtrl) {
			// MenuInit has already switched to MENURUN before the first frame, so this case does
			// nothing.
			case C_CrazyMazeMenuData.MENUINIT:
				break;
			case C_CrazyMazeMenuData.MENURUN:
				MenuRun();
				break;

			case C_CrazyMazeMenuData.LOADACT:
				LoadACT();
				break;
			}
			
			cLib.WaitBLK();
			
			// Back key while the quit icon is idle
			if (back == false) {
				// Key 4 only acts while the quit icon is idle (Ctrl 2). The back flag limits it to
				// once per MainLoop call, and touch is turned off so no tap races the exit.
				if (cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)) {
					if (cMemory.MenuIcoEVT[4].EVT.Ctrl == C_MenuIco.WAITUSEROPER) {
						C_Media.PlayCancelSound();
	
						cLib.getInput().SetTouchEn(false);
						cMemory.MenuIcoEVT[4].SetEVTCtrl(C_MenuIco.BUTTONBLINK, 0);
						back = true;
					}
				}
			}
	
		} while (cMemory.mMenuCtrl != C_CrazyMazeMenuData.MENUEXIT);

		Exit();
	}

	public void Exit() {
		cMemory.mMenuCtrl = C_CrazyMazeMenuData.MENUINIT;
		
		// The view fades out only when the selection is neither settings nor quit. This includes
		// new game, continue and the initial value 0.
		if (cMemory.mMenuSelect != C_MenuIco.MSG_GAMESETTING && cMemory.mMenuSelect != C_MenuIco.MSG_GAMEQUIT) {
			cLib.ViewDark(C_CrazyMazeMenuData.VIEWSPEED);
		}
	}

	public void SetMenuCtrl(int Ctrl) {
		cMemory.mMenuCtrl = Ctrl;
	}

	/**
	 * Builds every icon that is not yet valid. Each starts to the left of its target, at target x
	 * − 320 − i·80; for example, icon 1 starts at 87 − 320 − 80 = −313. SetMenuIcoDXVal stores its
	 * target x of 87, and each icon's y is the second value of its pair.
	 */
	private void MakeEVENT() {
		for (int i = 0; i < C_CrazyMazeMenuData.MENUICOEVTMAX; i++) {
			if (cMemory.MenuIcoEVT[i].EVT.Valid == false) {
				cMemory.MenuIcoEVT[i].MakeEVENT(
						C_CrazyMazeMenuData.MenuIcoEVTVal[(i * 2)] - 320 - (i * 80),
						C_CrazyMazeMenuData.MenuIcoEVTVal[(i * 2) + 1], 0);

				cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_CrazyMazeMenuData.MenuIcoEVTVal[(i * 2)]);
				cMemory.MenuIcoEVT[i].SetMenuIcoType(C_CrazyMazeMenuData.MenuIcoType[i]);
				cMemory.MenuIcoEVT[i].EVT.XInc = C_CrazyMazeMenuData.MENUICOXINC;
				cMemory.MenuIcoEVT[i].EVT.Status |= 0x2400;
				cMemory.MenuIcoEVT[i].EVT.Attrib = 2;
			}
		}
	}

	/**
	 * Does the same setup as MakeEVENT(), but only for indices Beg to End − 1. Icons that are
	 * already valid are left as they are.
	 */
	private void MakeEVENT(int Beg, int End) {
		for (int i = Beg; i < End; i++) {
			if (cMemory.MenuIcoEVT[i].EVT.Valid == false) {
				cMemory.MenuIcoEVT[i].MakeEVENT(
						C_CrazyMazeMenuData.MenuIcoEVTVal[(i * 2)] - 320 - (i * 80),
						C_CrazyMazeMenuData.MenuIcoEVTVal[(i * 2) + 1], 0);

				cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_CrazyMazeMenuData.MenuIcoEVTVal[(i * 2)]);
				cMemory.MenuIcoEVT[i].SetMenuIcoType(C_CrazyMazeMenuData.MenuIcoType[i]);
				cMemory.MenuIcoEVT[i].EVT.XInc = C_CrazyMazeMenuData.MENUICOXINC;
				cMemory.MenuIcoEVT[i].EVT.Status |= 0x2400;
				cMemory.MenuIcoEVT[i].EVT.Attrib = 2;
			}
		}
	}
	
	private void MenuInit() {
		cMemory.mMenuCtrl = C_CrazyMazeMenuData.MENUINIT;
		// User input stays off until the quit icon reports reaching its target in MsgLoop.
		cMemory.bUserOper_En = false;
		cLib.getInput().SetTouchEn(false);

		InitACT();
		cLib.getGameCanvas().LoadText(R.drawable.scr_gametitle, 0, 0);

		cLib.ViewOpen(C_CrazyMazeMenuData.VIEWSPEED);
		SetMenuCtrl(C_CrazyMazeMenuData.MENURUN);
	}
	
	private void InitACT() {
		// If the slots are loaded, all icons are made now. Otherwise the loading image's pixels
		// are captured into mSrcData, and mDestData, zeroed, becomes the empty bar that
		// UpdateLoading fills in.
		if (cMemory.mIsLoadACT == true) {
			MakeEVENT();
		} else {
			cLib.getGameCanvas().LoadText(R.drawable.scr_loading00, 1, 0);
			cMemory.mDataWidth = cLib.getGameCanvas().GetTextWidth(1);
			cMemory.mDataHeight = cLib.getGameCanvas().GetTextHeight(1);
	
			int Count = cMemory.mDataWidth * cMemory.mDataHeight;
			
			// Both buffers are sized only when first allocated, so later passes reuse them at that
			// size.
			if (cMemory.mDestData == null) {
				cMemory.mDestData = new int[Count];
			} else {
				for (int i = 0; i < Count; i++)
					cMemory.mDestData[i] = 0;
			}
			
			if (cMemory.mSrcData == null) {
				cMemory.mSrcData = new int[Count];
			}
			
			cLib.getGameCanvas().getTextPixels(1, cMemory.mSrcData);
			cLib.getGameCanvas().CloseText(1);
			cLib.getGameCanvas().LoadText(cMemory.mDataWidth, cMemory.mDataHeight, 1, 2);

			cLib.getGameCanvas().SetTextYVal(1, 240);
			// This centres the bar on a 320-wide screen; a width of 200 gives x = (320 − 200) >> 1
			// = 60.
			cLib.getGameCanvas().SetTextXVal(1, (320 - cMemory.mDataWidth) >> 1);

			cMemory.mLoadingCount = 0;
						
			Count  = cLib.getGameCanvas().GetACTCount(4, R.raw.opeapp);
			Count += cLib.getGameCanvas().GetACTCount(5, R.raw.opeapp);
			// Bar columns revealed per load step, using integer division. For example, a width of
			// 200 with 40 steps in total gives 5. The remainder is filled when loading ends.
			cMemory.mLoadingInc = cMemory.mDataWidth / Count;

			// Only icons 0 and 1 exist until loading finishes.
			MakeEVENT(0, 2);
		}
	}

	private void MenuRun() {
		ExecEVENT();
	
		MsgLoop();
		ShowEVENT();
	
		// Once user input is enabled, touch is on only while the quit icon is idle.
		if (cMemory.bUserOper_En == true) {
			if (cMemory.MenuIcoEVT[4].EVT.Ctrl == C_MenuIco.WAITUSEROPER)
				cLib.getInput().SetTouchEn(true);
			else
				cLib.getInput().SetTouchEn(false);
		}
	}

	private void LoadACT() {
		ExecEVENT();
		ShowEVENT();
	
		// One loading step per frame
		int LoadStep = 1;
	
		while (LoadStep-- != 0) {
	
			// Slot 5 loads first. Once its LoadACT returns true, later frames load slot 4.
			if (cMemory.mMenuLoadType == false) {
				if (cLib.getGameCanvas().LoadACT(5, R.raw.opeapp) == true) {
					cMemory.mMenuLoadType = true;
				}
	
			} else if (cLib.getGameCanvas().LoadACT(4, R.raw.opeapp) == true) {
				SetMenuCtrl(C_CrazyMazeMenuData.MENURUN);
				// The last increment is set to the remaining width, so this frame's UpdateLoading
				// fills the bar to the end.
				cMemory.mLoadingInc = cMemory.mDataWidth - cMemory.mLoadingCount;
	
				cLib.getGameCanvas().CloseText(1);
				cLib.getGameCanvas().CloseText(2);
	
				// The rest of the icons, including the quit icon, appear only now.
				MakeEVENT(2, 5);
	
				cMemory.mIsLoadACT = true;
				break;
			}
		}
	
		UpdateLoading();
	}
	
	/**
	 * Copies columns from the old count up to old count + increment, in every row, from mSrcData
	 * into mDestData, stopping at the width. For example, with width 200, count 195 and increment
	 * 10, the count becomes 205, so only columns 195–199 are copied.
	 */
	private void UpdateLoading() {
		int Count = cMemory.mLoadingCount;
		cMemory.mLoadingCount += cMemory.mLoadingInc;
	
		int CopyWidth;
		if (cMemory.mLoadingCount < cMemory.mDataWidth) {
			CopyWidth = cMemory.mLoadingInc;
		} else {
			CopyWidth = cMemory.mDataWidth - Count;
		}
		CopyWidth += Count;
	
		for (int i = 0; i < cMemory.mDataHeight; i++)
			for (int j = Count; j < CopyWidth; j++)
				cMemory.mDestData[cMemory.mDataWidth * i + j] = cMemory.mSrcData[cMemory.mDataWidth * i + j];
	
		cLib.getGameCanvas().setTextPixels(1, cMemory.mDestData);
	}

	// Message Queue Loop
	private void MsgLoop() {
		// Every queued message is handled in this frame, and the whole queue is then removed, so
		// none is seen twice.
		int MSGCount = cLib.getMessageMgr().GetMessageQueueLength();
	
		for (int i = 0; i < MSGCount; i++) {
			C_MSG Msg = cLib.getMessageMgr().GetMessageQueue(i);
	
			switch (Msg.GetMsgMessage()) {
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
				if (Msg.GetMsgHWnd() == C_CrazyMazeMenuData.MenuIcoType[0]) {
					// The title icon has arrived: start loading
					if (cMemory.mIsLoadACT == false) {
						SetMenuCtrl(C_CrazyMazeMenuData.LOADACT);
						// This second image sits at the same centred position as the bar in layer
						// 1.
						cLib.getGameCanvas().LoadText(R.drawable.scr_loading01, 2, 1);

						cLib.getGameCanvas().SetTextYVal(2, 240);
						cLib.getGameCanvas().SetTextXVal(2, (320 - cMemory.mDataWidth) >> 1);
					}
				}
	
				// The quit icon's arrival turns on touch and user input, which MenuRun then ties
				// to the quit icon being idle.
				if (Msg.GetMsgHWnd() == C_CrazyMazeMenuData.MenuIcoType[4]) {
					cLib.getInput().SetTouchEn(true);
					cMemory.bUserOper_En = true;
				}
	
				break;
	
			case C_MenuIco.MSG_MENUICOCLR:
				// The menu loop ends only when the quit icon has been cleared.
				if (Msg.GetMsgHWnd() == C_CrazyMazeMenuData.MenuIcoType[4]) {
					SetMenuCtrl(C_CrazyMazeMenuData.MENUEXIT);
				}
				break;
	
			case C_MenuIco.MSG_SELECTEDMENUICO:
				cLib.getInput().SetTouchEn(false);
	
				// The settings choice keeps icons 0 and 1 on screen. Any other choice removes all
				// five.
				if (cMemory.mMenuSelect != C_MenuIco.MSG_GAMESETTING) {
					for (int j = 0; j < C_CrazyMazeMenuData.MENUICOEVTMAX; j++) {
						cMemory.MenuIcoEVT[j].SetBitMenuIcoRemove();
					}
				} else {
					for (int j = 2; j < C_CrazyMazeMenuData.MENUICOEVTMAX; j++) {
						cMemory.MenuIcoEVT[j].SetBitMenuIcoRemove();
					}
				}
	
				break;
			}
		}
	
		cLib.getMessageMgr().RemoveAllMsgQueue();
	}

	public int getMenuSelect() {
		return cMemory.mMenuSelect;
	}
	
}
