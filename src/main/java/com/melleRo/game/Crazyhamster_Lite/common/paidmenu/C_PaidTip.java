/*
 * Runs the three-icon paid tip screen. It builds a pool of C_PaidIco events once, and Initialize
 * places them. Each MainLoop frame advances and draws the icons, then handles the messages they
 * posted. Touch is turned on when the menu button reaches its spot. Buy opens a store search.
 * Menu, or Back, makes every icon fly out. When the menu button is cleared, mMenuCtrl becomes
 * MENUEXIT and mMenuSelect becomes 1; GetNextCtrl returns mMenuSelect.
 */
package com.melleRo.game.Crazyhamster_Lite.common.paidmenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_PaidTip {

	private C_Lib cLib;	
	private C_PaidTipMemory cMemory;
	public C_PaidTip(C_Lib _cLib){
		cLib = _cLib;
		cMemory = new C_PaidTipMemory();
		InitEVENT();
	}		
	
	public void release(){
		ExitEVENT();
	}
	
	/**
	 * The pool is created only once; later calls keep the existing icons.
	 */
	private void InitEVENT(){	
		if(cMemory.MenuIcoEVT == null){
			cMemory.MenuIcoEVT = new C_PaidIco[C_PaidTipData.MENUICOEVTMAX];
			for(int i = 0; i < C_PaidTipData.MENUICOEVTMAX ; i++){
				cMemory.MenuIcoEVT[i] = new C_PaidIco(cLib);
			}
		}				
	
	}
	
	private void ExitEVENT(){	
		if(cMemory.MenuIcoEVT != null){
			for(int i = 0; i < C_PaidTipData.MENUICOEVTMAX ; i++){
				cMemory.MenuIcoEVT[i].EVTCLR();
			}
		}	
	}
	
	private void ExecEVENT(){
		for(int i = 0; i < C_PaidTipData.MENUICOEVTMAX; i++ ){
			if(cMemory.MenuIcoEVT[i].EVT.Valid){
				cMemory.MenuIcoEVT[i].ExecEVT(cLib.getGameCanvas());
				cMemory.MenuIcoEVT[i].ExecRUN(cLib.getGameCanvas());
			}
		}
	}

	private void ShowEVENT(){
		for(int i = 0; i < C_PaidTipData.MENUICOEVTMAX; i++ ){
			if(cMemory.MenuIcoEVT[i].EVT.Valid){
				cMemory.MenuIcoEVT[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
	}
	
	private void MakeEVENT(){
		for(int i = 0; i < C_PaidTipData.MENUICOEVTMAX; i++ ){
			cMemory.MenuIcoEVT[i].EVTCLR();
			// Each icon starts 320 pixels left of its target x, and that target becomes DXVal. For
			// the menu button, it starts at 181-320 = -139.
			cMemory.MenuIcoEVT[i].MakeEVENT(C_PaidTipData.MenuIcoEVTVal[i<<1] - 320, C_PaidTipData.MenuIcoEVTVal[(i<<1) + 1], C_PaidIco.ICOBEGINFLYTOSENCE);
			cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_PaidTipData.MenuIcoEVTVal[i<<1]);			
			cMemory.MenuIcoEVT[i].SetMenuIcoType(C_PaidTipData.MenuIcoType[i]);
			cMemory.MenuIcoEVT[i].EVT.XInc = C_PaidTipData.MENUICOXINC;	
					
			cMemory.MenuIcoEVT[i].EVT.Status |= 0x2400;
					
			cMemory.MenuIcoEVT[i].EVT.Attrib = 2;
			
		}
		
	}	
	public void MainLoop(){		
		ExecEVENT();
		ShowEVENT();
		MsgLoop();
		if(cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK)){
			// Index 2 is the menu button. Back is honoured only while that button is waiting for
			// input, and it takes the same blink path as a tap, but with the cancel sound.
			if(cMemory.MenuIcoEVT[2].EVT.Ctrl == C_PaidIco.WAITUSEROPER){
				cLib.getInput().SetTouchEn(false);
				C_Media.PlayCancelSound();
				cMemory.MenuIcoEVT[2].SetEVTCtrl(C_PaidIco.BUTTONBLINK, 0);						
			}
		}
		
	}
	
	/**
	 * Clears every icon and resets the control code. Initialize must run again before the next
	 * MainLoop.
	 */
	public void Exit(){
		release();
		cMemory.mMenuCtrl = C_PaidTipData.MENUINIT;						
	}
	
	public void Initialize(){	
		cMemory.bUserOper_En = false;
		cMemory.bQuitEn = false;
		cMemory.mMenuSelect = 0;
		SetMenuCtrl(C_PaidTipData.MENUINIT);
		MakeEVENT();
	}	
	
	public	void SetMenuCtrl(int Ctrl){
		cMemory.mMenuCtrl = Ctrl;
	}
	
	public	int GetNextCtrl(){
		return cMemory.mMenuSelect;
	}	
	/**
	 * Handles every queued message, then empties the whole queue, so any message not matched here
	 * is dropped.
	 */
	private void MsgLoop(){
		int MSGCount = 	cLib.getMessageMgr().GetMessageQueueLength();	
		
		for(int i = 0; i < MSGCount; i++){
			C_MSG Msg = cLib.getMessageMgr().GetMessageQueue(i);			
			switch(Msg.GetMsgMessage()){
			case C_PaidIco.MSG_BUY :
				ActiveBuyMenu();				
				break;
						
			case C_PaidIco.MSG_MENU	 :				
				cMemory.bQuitEn = true;					
				break;
			case C_PaidIco.MSG_MENUICOREACHTARGET	:
				// MenuIcoType[ICOPMENUBTN] is ICOPMENUBTN, so only the menu button's arrival turns
				// input on.
				if(Msg.GetMsgHWnd() == C_PaidTipData.MenuIcoType[C_PaidIco.ICOPMENUBTN]){
					cLib.getInput().SetTouchEn(true);
					cMemory.bUserOper_En = true;					
					
				}
				break;	
				
			case C_PaidIco.MSG_MENUICOCLR 			:
				if(Msg.GetMsgHWnd() == C_PaidTipData.MenuIcoType[C_PaidIco.ICOPMENUBTN]){
					SetMenuCtrl(C_PaidTipData.MENUEXIT);
					// MSG_MENU is sent in an earlier frame than MSG_MENUICOCLR, so bQuitEn is
					// already set when this check runs.
					if(cMemory.bQuitEn)
						cMemory.mMenuSelect = 1;					
				}				
				break;
			case C_PaidIco.MSG_SELECTEDMENUICO 			:
				cLib.getInput().SetTouchEn(false);
				for(int k = 0; k < C_PaidTipData.MENUICOEVTMAX ; k++){
					cMemory.MenuIcoEVT[k].SetBitMenuIcoRemove();	
				}										
				break;
				
			default					: 
				
				break;
			}
		}
		cLib.getMessageMgr().RemoveAllMsgQueue();
	}
	
	private void ActiveBuyMenu(){	
		// Touch is turned back on because the buy press had turned it off.
		cLib.getInput().SetTouchEn(true);
		Uri uri = Uri.parse("market://search?q=examplestudio");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);		
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);		
		try {
			cLib.GetActivity().startActivity(it);	
		} catch (ActivityNotFoundException e) {
			// no app on the device opens the store link; the tip stays
		}
	}	
	
}
