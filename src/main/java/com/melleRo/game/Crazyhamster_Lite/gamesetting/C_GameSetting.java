/*
 * Runs the sound settings screen as a frame loop: MainLoop calls MenuInit, which places five menu
 * icons and two volume sliders, then each frame reads touch, runs, draws and handles engine
 * messages until a message sets the exit state. All stage and event data lives in one
 * C_GameSettingMemory object, which every method reads and writes. Touch input is turned on or off
 * by the messages and by the state of icon 2. Confirming applies the slider positions to the
 * engine volumes and saves them through C_SystemRecord; resetting restores 0.6 for both volumes.
 */
package com.melleRo.game.Crazyhamster_Lite.gamesetting;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_GameSetting {

	private C_Lib cLib;
	private C_GameSettingMemory cMemory;
	
	public C_GameSetting(C_Lib clib){
		cLib = clib;
		cMemory =new C_GameSettingMemory();
		cMemory.cSystemRecord=new C_SystemRecord(cLib);
		InitEVENT();
	}
	
	public void release(){
		ExitEVENT();
	}
	
	/**
	 * Builds the icon and slider arrays only once; the null checks make a second call a no-op, so
	 * MakeEVENT can reuse the same objects.
	 */
	private void InitEVENT(){
		if(cMemory.MenuIcoEVT==null){
			cMemory.MenuIcoEVT=new C_MenuIco[C_GameSettingData.MENUICOEVTMAX];
			for(int i=0;i<C_GameSettingData.MENUICOEVTMAX;i++){
				cMemory.MenuIcoEVT[i]=new C_MenuIco(cLib);
			}
		}
		if(cMemory.SettingEVT==null){
			cMemory.SettingEVT=new C_SettingBTN[C_GameSettingData.SETTINGBTNEVTMAX];
			for(int i=0;i<C_GameSettingData.SETTINGBTNEVTMAX;i++){
				cMemory.SettingEVT[i]=new C_SettingBTN(cLib);
			}
		}
	}
	
	private void ExitEVENT(){
		if(cMemory.MenuIcoEVT!=null){
			for(int i=0;i<C_GameSettingData.MENUICOEVTMAX;i++){
				cMemory.MenuIcoEVT[i].EVTCLR();
			}
		}
		if(cMemory.SettingEVT!=null){
			for(int i=0;i<C_GameSettingData.SETTINGBTNEVTMAX;i++){
				cMemory.SettingEVT[i].EVTCLR();
			}
		}
	}
	
	/**
	 * Icons run only while their event is valid, but sliders run every frame, so cleared sliders
	 * rely on their own state handling.
	 */
	private void ExecEVENT(){
		if(cMemory.MenuIcoEVT!=null){
			for(int i=0;i<C_GameSettingData.MENUICOEVTMAX;i++){
				if(cMemory.MenuIcoEVT[i].EVT.Valid){
					cMemory.MenuIcoEVT[i].ExecEVT(cLib.getGameCanvas());
					cMemory.MenuIcoEVT[i].ExecRUN(cLib.getGameCanvas());
				}
			}
		}
		if(cMemory.SettingEVT!=null){
			for(int i=0;i<C_GameSettingData.SETTINGBTNEVTMAX;i++){
				cMemory.SettingEVT[i].ExecEVT(cLib.getGameCanvas());
				cMemory.SettingEVT[i].ExecRUN(cLib.getGameCanvas());
			}
		}
	}
	
	private void ShowEVENT(){
		for(int i=0;i<C_GameSettingData.MENUICOEVTMAX;i++){
			if(cMemory.MenuIcoEVT[i].EVT.Valid){
				cMemory.MenuIcoEVT[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
		if(cMemory.SettingEVT!=null){
			for(int i=0;i<C_GameSettingData.SETTINGBTNEVTMAX;i++){
				cMemory.SettingEVT[i].ShowEVENT(cLib.getGameCanvas());
			}
		}
	}
	
	/**
	 * Icons 0 to 2 start 320 pixels left of their target x and slide in; icons 3 and 4 are placed
	 * at their target at once and wait for input. With nMenuType nonzero, Offset 2 shifts icons 3
	 * and 4 to table pairs 5 and 6, so icon 3 uses (27,95) and type 1.
	 */
	private void MakeEVENT(){
		int Offset=0;
		
		for(int i=0;i<3;i++){
			cMemory.MenuIcoEVT[i].MakeEVENT(
					C_GameSettingData.MenuIcoEVTVal[i*2]-320,
					C_GameSettingData.MenuIcoEVTVal[i*2+1], 0);
			cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_GameSettingData.MenuIcoEVTVal[i*2]);
			cMemory.MenuIcoEVT[i].SetMenuIcoType(C_GameSettingData.MenuIcoType[i]);
			cMemory.MenuIcoEVT[i].EVT.XInc=C_GameSettingData.MENUICOXINC;				
			cMemory.MenuIcoEVT[i].EVT.Status|=0x2400;
			cMemory.MenuIcoEVT[i].EVT.Attrib=2;
		}
		if(cMemory.nMenuType!=0){
			Offset=2;
		}
		for(int i=3;i<5;i++){
			cMemory.MenuIcoEVT[i].MakeEVENT(
					C_GameSettingData.MenuIcoEVTVal[(i+Offset)*2],
					C_GameSettingData.MenuIcoEVTVal[(i+Offset)*2+1], 0);
			cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_GameSettingData.MenuIcoEVTVal[(i+Offset)*2]);
			cMemory.MenuIcoEVT[i].SetMenuIcoType(C_GameSettingData.MenuIcoType[i+Offset]);
			cMemory.MenuIcoEVT[i].EVT.XInc= C_GameSettingData.MENUICOXINC;	
			cMemory.MenuIcoEVT[i].SetEVTCtrl(C_MenuIco.WAITUSEROPER, 0);
			cMemory.MenuIcoEVT[i].EVT.Status= 0x2400;
			cMemory.MenuIcoEVT[i].EVT.Attrib=2;
		}
		for(int i=0;i<C_GameSettingData.SETTINGBTNEVTMAX;i++){
			cMemory.SettingEVT[i].MakeEVENT(
					C_GameSettingData.SettingEVTVal[i*2]-320,
					C_GameSettingData.SettingEVTVal[i*2+1], 0);
			cMemory.SettingEVT[i].SetBTNType(i);
			cMemory.SettingEVT[i].SetBTNMoveRange(C_GameSettingData.SettingEVTXRange[0], C_GameSettingData.SettingEVTXRange[1]);
			cMemory.SettingEVT[i].SetBTNDXVal(113);
			
			// The slider starts 320 pixels left of the position that matches the current volume.
			// The value is stored in 16.16 form, as everywhere XVal is used here.
			cMemory.SettingEVT[i].EVT.XVal=(cMemory.SettingEVT[i].GetBTNXVal()-320)<<16;
			cMemory.SettingEVT[i].EVT.XInc= C_GameSettingData.SETTINGBTNXINC;
			
			cMemory.SettingEVT[i].EVT.Status|=0x2400;
			cMemory.SettingEVT[i].EVT.Attrib=2;
		}
	}
	
	public void MainLoop(){
		MenuInit();
		// One pass per frame; WaitBLK paces the loop, and the exit check comes after it so the
		// last frame still completes.
		while(true){
			cLib.ClearACT();
			cLib.getInput().ReadTouch();
				
			switch(cMemory.nMenuCtrl){
				case C_GameSettingData.MENURUN:
					MenuRun();
					
				default:break;	
			}
			
			cLib.WaitBLK();
			if(cMemory.nMenuCtrl==C_GameSettingData.MENUEXIT){
				break;
			}
		}
		Exit();
	}
	
	/**
	 * Resets the stage to MENUINIT so a later MainLoop starts cleanly, then clears every event.
	 */
	public void Exit(){
		cMemory.nMenuCtrl=C_GameSettingData.MENUINIT;
		release();
	}
	
	public void SetMenuCtrl(int Ctrl){
		cMemory.nMenuCtrl=Ctrl;
	}
	
	public void SetMenuType(int Type){
		cMemory.nMenuType=Type;
	}
	
	private void MenuInit(){
		cMemory.nMenuSelect=0;
		cMemory.bUserOper_En=false;
		cLib.getInput().SetTouchEn(false);
		MakeEVENT();
		SetMenuCtrl(C_GameSettingData.MENURUN);
	}
	
	/**
	 * Touch follows icon 2 only after it has reached its target: it is on while that icon waits
	 * for the user and off during its other states.
	 */
	private void MenuRun(){
		 ExecEVENT();
		 MsgLoop();
		 ShowEVENT();
		 if(cMemory.bUserOper_En){
			 if(cMemory.MenuIcoEVT[2].EVT.Ctrl==C_MenuIco.WAITUSEROPER){
				 cLib.getInput().SetTouchEn(true);
			 }else{
				 cLib.getInput().SetTouchEn(false);
			 }
		 }
	}
	
	
	
	/**
	 * Handles every queued message, then empties the queue so no message is handled again next
	 * frame.
	 */
	private void MsgLoop(){
		int MSGCount= cLib.getMessageMgr().GetMessageQueueLength();
		for(int i=0;i<MSGCount;i++){
			C_MSG Msg =cLib.getMessageMgr().GetMessageQueue(i);
			
			switch(Msg.GetMsgMessage()){
				case C_MenuIco.MSG_MENUICOREACHTARGET:
					// Only the icon whose type equals MenuIcoType[2] (18) unlocks touch and user
					// input.
					if(Msg.GetMsgHWnd()==C_GameSettingData.MenuIcoType[2]){
						cLib.getInput().SetTouchEn(true);
						cMemory.bUserOper_En=true;
					}
					break;
					
				case C_MenuIco.MSG_MENUICOCLR:
					
					if(Msg.GetMsgHWnd()==C_GameSettingData.MenuIcoType[2]){
						SetMenuCtrl(C_GameSettingData.MENUEXIT);
					}
					
					break;
					
				case C_MenuIco.MSG_SELECTEDMENUICO:
				
					// The selection holds the id of the last GAMESETCONFIRM or GAMESETRESET
					// message, and 0 after MenuInit. Any selection other than reset flies out
					// icons 0 to 2 and both sliders, copies the slider volumes into the engine and
					// saves them.
					if(cMemory.nMenuSelect!=C_MenuIco.MSG_GAMESETRESET){
						for(int j=0;j<3;j++){
							cMemory.MenuIcoEVT[j].SetBitMenuIcoRemove();
						}
						for(int j=0;j<C_GameSettingData.SETTINGBTNEVTMAX;j++){
							cMemory.SettingEVT[j].SetBitMenuIcoRemove();
						}
						cLib.getInput().SetTouchEn(false);
						
						float Volume=cMemory.SettingEVT[0].OutVolume();
						cLib.getMediaManager().setAllMediaVolume(Volume);
						Volume=cMemory.SettingEVT[1].OutVolume();
						cLib.getMediaManager().setAllSoundVolume(Volume);
						
						cMemory.cSystemRecord.SaveRecord();
					}else{
						// Reset keeps the screen open: it sets both volumes to 0.6, puts icon 2
						// back to waiting, and snaps each slider to its 0.6 position, with no 320
						// offset because it is already on screen.
						cLib.getInput().SetTouchEn(true);
						cMemory.MenuIcoEVT[2].SetEVTCtrl(C_MenuIco.WAITUSEROPER, 0);
					
						cLib.getMediaManager().setAllMediaVolume(0.6f);
						cLib.getMediaManager().setAllSoundVolume(0.6f);
						for(int j=0;j<C_GameSettingData.SETTINGBTNEVTMAX;j++){
							cMemory.SettingEVT[j].EVT.XVal=cMemory.SettingEVT[j].GetBTNXVal()<<16;
						}
						cMemory.cSystemRecord.SaveRecord();
					}
					
					break;
					
				case C_MenuIco.MSG_GAMESETCONFIRM:
					cMemory.nMenuSelect=C_MenuIco.MSG_GAMESETCONFIRM;
					break;
					
				case C_MenuIco.MSG_GAMESETRESET:
					cMemory.nMenuSelect=C_MenuIco.MSG_GAMESETRESET;
					break;
					
				default:break;
			}
		}
		cLib.getMessageMgr().RemoveAllMsgQueue();
	}
	
}
