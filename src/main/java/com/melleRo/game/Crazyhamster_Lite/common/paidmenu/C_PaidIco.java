/*
 * A GameEvent that drives one icon of the paid tip. EVTRUN dispatches on EVT.Ctrl through five
 * states: fly in, settle on target, wait for a touch, blink, fly out. X positions are 16.16 fixed
 * point, so EVT.XVal >> 16 is the pixel x. An icon reports progress by posting messages through
 * the message manager, with EVTType as the handle, so the owner can tell icons apart.
 * BitMenuIcoEVT has one row per state, and MenuIco00..02 give each type's sprites per state.
 */
package com.melleRo.game.Crazyhamster_Lite.common.paidmenu;

import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_PaidIco extends GameEvent{
	
	public static final int ICOBEGINFLYTOSENCE 	= 0;
	public static final int ICOADJUSTPOSTION	= ICOBEGINFLYTOSENCE + 1;
	public static final int WAITUSEROPER		= ICOADJUSTPOSTION + 1;
	public static final int BUTTONBLINK			= WAITUSEROPER + 1;
	public static final int ICOFLYOUTSENCE		= BUTTONBLINK + 1;	
	
	public static final int ICOPAIDMENU		= 0;
	public static final int ICOPBUYBTN 		= 1;
	public static final int ICOPMENUBTN 	= 2;
	
	
	/**
	 * Message codes posted to C_PaidTip's MsgLoop. The handle is always this icon's EVTType.
	 */
	public static final int MSG_BUY	= 0;
	public static final int MSG_MENU		= 1;	
	public static final int MSG_MENUICOREACHTARGET = 2;
	public static final int MSG_MENUICOCLR = 3;
	public static final int MSG_SELECTEDMENUICO = 4;
	
	private static final int MenuIco0000[]={	
		R.drawable.act_buy00,
		
	};
	private static final int MenuIco0100[]={	
		R.drawable.act_buy01,		
	};
	
	private static final int MenuIco0101[]={
		R.drawable.act_buy01,
		R.drawable.act_buy02,
		R.drawable.act_buy01,
		R.drawable.act_buy02,
		R.drawable.act_buy01,
		R.drawable.act_buy02,
		R.drawable.act_buy01,
		R.drawable.act_buy02,
		
		
	};
	
	private static final int MenuIco0200[]={
		R.drawable.act_buy03,		
	};
	
	private static final int MenuIco0201[]={
		R.drawable.act_buy03,
		R.drawable.act_buy04,
		R.drawable.act_buy03,
		R.drawable.act_buy04,
		R.drawable.act_buy03,
		R.drawable.act_buy04,
		R.drawable.act_buy03,
		R.drawable.act_buy04,
		
		
	};
	
	private static final int MenuIco00[][]={			
		MenuIco0000,					
		MenuIco0000,
		MenuIco0000,	
		MenuIco0000,	
		MenuIco0000,	
						
	};
	
	
	/**
	 * Indexed by state. Only BUTTONBLINK (index 3) uses the eight-frame alternating sequence;
	 * MenuIco02 follows the same layout.
	 */
	private static final int MenuIco01[][]={			
		MenuIco0100,					
		MenuIco0100,
		MenuIco0100,	
		MenuIco0101,
		MenuIco0100,
						
	};
	
	private static final int MenuIco02[][]={			
			MenuIco0200,					
			MenuIco0200,
			MenuIco0200,	
			MenuIco0201,
			MenuIco0200,
							
		};
	
	private C_Lib cLib;
	private int DXVal;
	private boolean isTouch;
	private int EVTType;
	public C_PaidIco(C_Lib _cLib){
		cLib = _cLib;
		EVTType = 0;
		EVT.ACTPtr = MenuIco00;
		EVT.EVTPtr = BitMenuIcoEVT;
		isTouch	= false;
	}		
	/**
	 * An unknown type stores EVTType but leaves ACTPtr unchanged.
	 */
	public void SetMenuIcoType(int IcoType){
		EVTType = IcoType;
		switch(EVTType){
		case ICOPAIDMENU 	: EVT.ACTPtr = MenuIco00;break;
		case ICOPBUYBTN 		: EVT.ACTPtr = MenuIco01;break;	
		case ICOPMENUBTN 		: EVT.ACTPtr = MenuIco02;break;
		}
	}	
	
	public void SetMenuIcoDXVal(int xval){
		DXVal = xval;
	}
	
	@Override
	public void	EVTRUN(){ 
		// Attrib is set to 7 on every call, which overrides the 2 set in C_PaidTip.MakeEVENT.
		EVT.Attrib = 7;
		switch(EVT.Ctrl){
		case ICOBEGINFLYTOSENCE : MenuIco00EXE();break;		
		case ICOADJUSTPOSTION	: MenuIco01EXE();break;
		case WAITUSEROPER	: MenuIco02EXE();break;	
		case BUTTONBLINK : MenuIco03EXE();break;
		case ICOFLYOUTSENCE	: MenuIco04EXE();break;
		}			
	}	
	
	/**
	 * The icon moves right until its pixel x passes DXVal + 30, overshooting the target, then
	 * switches to the adjusting state. For example, the buy button starts at 69-320 = -251 and
	 * switches once x exceeds 99.
	 */
	public void MenuIco00EXE(){
		int CurXVal = EVT.XVal >> 16;	
		if(CurXVal > DXVal + 30)
			SetEVTCtrl(ICOADJUSTPOSTION, 0);
	}
	
	public void MenuIco01EXE(){
		int CurXVal = EVT.XVal >> 16;			
		// Once x is back at or left of DXVal, XVal is snapped exactly to DXVal << 16 so the icon
		// rests on its target. The icon then waits for input and announces that it has arrived.
		if(CurXVal <= DXVal){
			EVT.XVal = DXVal << 16;
			SetEVTCtrl(WAITUSEROPER, 0);		
			cLib.getMessageMgr().SendMessage(EVTType,MSG_MENUICOREACHTARGET, 0);
		}								
	}	
	
	public void MenuIco02EXE(){
		// Only buy and menu buttons react to touch; the ICOPAIDMENU icon never does. A press,
		// either a down or a move inside the sprite, sets isTouch, and a release inside the sprite
		// triggers the blink.
		if(cLib.getInput().GetTouchEn() && (EVTType >= ICOPBUYBTN )){
			if(cLib.getInput().CHKTouchDown()){
				int TouchX = cLib.getInput().GetTouchDownX();
				int TouchY = cLib.getInput().GetTouchDownY();
				if(cLib.getGameCanvas().CHKACTTouch(TouchX, TouchY, 4, 4, 4, 4, EVT.ACTIdx, EVT.DispX, EVT.DispY)){	
					isTouch = true;
				}
			}
			if(cLib.getInput().CHKTouchMove()){
				int TouchX = cLib.getInput().GetTouchMoveX();
				int TouchY = cLib.getInput().GetTouchMoveY();
				if(cLib.getGameCanvas().CHKACTTouch(TouchX, TouchY, 4, 4, 4, 4, EVT.ACTIdx , EVT.DispX, EVT.DispY)){
					isTouch = true;
				}
			}
			if(cLib.getInput().CHKTouchUp()){
				if(isTouch){
					int TouchX = cLib.getInput().GetTouchUpX();
					int TouchY = cLib.getInput().GetTouchUpY();
					if(cLib.getGameCanvas().CHKACTTouch(TouchX, TouchY, 4, 4, 4, 4, EVT.ACTIdx, EVT.DispX, EVT.DispY)){
						SetButtonBlink();
					}
					// Any release after a press turns global touch input off, so nothing else is
					// handled until C_PaidTip enables it again.
					cLib.getInput().SetTouchEn(false);
				}
				// Cleared on every release, so a press that ends outside the sprite is forgotten.
				isTouch = false;
			}					
			
		}
		
	}	
	
	public void MenuIco03EXE(){
		// Acts once the engine reports that the blink action has ended. The menu button asks for
		// exit and removal of all icons. The buy button asks for the store and goes back to
		// waiting so it can be pressed again. All sound and music is stopped in both cases.
		if(CHKEVTACTEnd()){			
			switch(EVTType){
			case ICOPMENUBTN 	:	
				cLib.getMessageMgr().SendMessage(EVTType, MSG_MENU, 0);
				cLib.getMessageMgr().SendMessage(EVTType,MSG_SELECTEDMENUICO, 0);
				break;
			case ICOPBUYBTN 	:
				cLib.getMessageMgr().SendMessage(EVTType, MSG_BUY, 0);
				SetEVTCtrl(WAITUSEROPER , 0);
				
				break;
			}	
			
			C_Media.StopAllSound();
			cLib.getMediaManager().mediaStopAll();
			cLib.getMediaManager().clearMediaMap();
		
		}
	}	
	
	/**
	 * Leaves once x reaches DXVal + 330, clears itself, and posts MSG_MENUICOCLR so the owner
	 * knows this icon has gone.
	 */
	public void MenuIco04EXE(){
		int CurXVal = EVT.XVal >> 16;
		
		if(CurXVal >= DXVal + 330){
			EVTCLR();				
			cLib.getMessageMgr().SendMessage(EVTType,MSG_MENUICOCLR, 0);
		}
	}	
	public void SetButtonBlink(){
		C_Media.PlaySelectSound();
		SetEVTCtrl(BUTTONBLINK, 0);
	}
	public void SetBitMenuIcoRemove(){
		SetEVTCtrl(ICOFLYOUTSENCE, 0);
	}
	
	
	/**
	 * Rows follow the state codes 0..4, which are the values of EVT.Ctrl.
	 */
	public static final int[][] BitMenuIcoEVT = {	
		
		//ICOBEGINFLYTOSENCE
		{						
		0, 0, 0, 0, 0, 0, 16, 1,
		},		
		//ICOADJUSTPOSTION
		{
		0, 0, 0, -163840, 0, 0, 16, 1,
		},
		//WAITUSEROPER
		{
		0, 0, 0, 0, 0, 0, 16, 1,
		},
		//BUTTONBLINK
		{
		0, 0, 0, 0, 0, 0, 2, 6,
		},
		//ICOFLYOUTSENCE
		{
		31 << 16, 0, 0, 0, 0, 0, 16, 1,
		},
			
	};	

}
