/*
 * A draggable volume slider driven by a five-state machine that the engine calls through EVTRUN.
 * The slider flies in, settles at the x that matches the current volume, waits for a touch,
 * follows horizontal drags clamped to [MinX,MaxX], and flies out when removed. GetBTNXVal and
 * OutVolume convert between volume and x in opposite directions. EVTType 0 uses the media volume
 * and any other type uses the sound volume.
 */
package com.melleRo.game.Crazyhamster_Lite.gamesetting;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_SettingBTN extends GameEvent {

	private C_Lib cLib;
	
	private int MinX;
	private int MaxX;
	
	private int EVTType;
	public static final int ICOBEGINFLYTOSENCE=0;
	public static final int ICOADJUSTPOSTION=1;
	public static final int WAITUSEROPER=2;
	public static final int ADJUSTVOLUME=3;
	public static final int ICOFLYOUTSENCE=4;
	
	private int DXVal;
	
	private static final int[] SettingBTN00={
		R.drawable.act_menusp0401
	};
	
	
	
	private static final int[][] SettingBTN={
			SettingBTN00,SettingBTN00,SettingBTN00,SettingBTN00,SettingBTN00
	};
	
	
	private static final int[][] SettingBTNEVT={
		//0
		{
			0,
			0,
			0,0,
			0,0,
			16,
			1
		},
		//1
		{
			0,
			0,
			0,-163840,
			0,0,
			16,
			1
		},
		//2
		{
			0,
			0,
			0,0,
			0,0,
			16,
			1
		},
		//3
		{
			0,
			0,
			0,0,
			0,0,
			4,
			1
		},
		//4
		{
			31*16*4096,
			0,
			0,0,
			0,0,
			16,
			1
		}
	};
	
	
	public C_SettingBTN(C_Lib clib) {
		cLib = clib;
		EVT.ACTPtr=SettingBTN;
		EVT.EVTPtr=SettingBTNEVT;
		
		EVTType=0;
	}
	
	
	public void SetBTNDXVal(int xval){
		// The argument is ignored; the target is taken from the current volume, so the move range
		// must be set before this call.
		DXVal=GetBTNXVal();
	}
	
	public void SetBTNType(int type){
		EVTType=type;
	}
	
	public void SetBTNMoveRange(int Beg,int End){
		MinX=Beg;
		MaxX=End;
	}
	
	/**
	 * Linear map from volume to x. With range 113 to 207 and volume 0.6: 113 + 94 × 0.6 = 169.4,
	 * which truncates to 169.
	 */
	public int GetBTNXVal(){
		
		int X;
		float volume;
		
		
		volume=cLib.getMediaManager().getMediaVolume();
		if(EVTType==0){
			X=(int)(MinX+(MaxX-MinX)*volume);
		}else{
			X=(int)(MinX+(MaxX-MinX)*cLib.getMediaManager().getSoundVolume());
		}
				
		return X;
	}
	
	/**
	 * Inverse of GetBTNXVal. An x of 160 gives (160 − 113) / 94 = 0.5. The range must not be
	 * empty, or the division is by zero.
	 */
	public float OutVolume(){
		float volume=(EVT.XVal>>16)-MinX;

		return volume/(MaxX-MinX);
	}
	
	@Override
	public void EVTRUN() {
		switch (EVT.Ctrl) {
		case ICOBEGINFLYTOSENCE:// 形象进入
			SettingBTN00EXE();
			break;

		case ICOADJUSTPOSTION:
			SettingBTN01EXE();
			break;

		case WAITUSEROPER:
			SettingBTN02EXE();
			break;

		case ADJUSTVOLUME:
			SettingBTN03EXE();
			break;

		case ICOFLYOUTSENCE:
			SettingBTN04EXE();
			break;
			
		default:
			break;
		}
	}
	
	public void SettingBTN00EXE(){
		int CurXVal;
		CurXVal=EVT.XVal>>16;
		// Switches to the adjust state once the slider is more than 30 pixels right of its target.
		if(CurXVal>DXVal+30)SetEVTCtrl(ICOADJUSTPOSTION, 0);
	}
	
	public void SettingBTN01EXE(){
		int CurXVal;
		CurXVal=EVT.XVal>>16;
		// Snaps exactly to the target so the volume read back matches the stored volume.
		if(CurXVal<=DXVal){
			EVT.XVal=DXVal<<16;
			SetEVTCtrl(WAITUSEROPER, 0);
		}
	}
	
	public void SettingBTN02EXE(){
		int TouchX,TouchY;
		if(cLib.getInput().CHKTouchDown()){
			TouchX=cLib.getInput().GetTouchDownX();
			TouchY=cLib.getInput().GetTouchDownY();
			// Starts a drag only if the touch hits the slider's sprite, tested with a 16-pixel
			// margin on each side.
			if(cLib.getGameCanvas().CHKACTTouch(TouchX, TouchY, 16, 16, 16, 16, EVT.ACTIdx, EVT.DispX, EVT.DispY)){
				SetEVTCtrl(ADJUSTVOLUME, 0);
			}
		}
	}
	
	public void SettingBTN03EXE(){
		int CurXVal;
		
		if(cLib.getInput().CHKTouchUp()){
			SetEVTCtrl(WAITUSEROPER, 0);
		}else{
			CurXVal=cLib.getInput().GetTouchMoveX();
			// A move x of 0 is treated as no movement, so the slider keeps its position.
			if(CurXVal!=0){
				if(CurXVal<MinX)CurXVal=MinX;
				else
				if(CurXVal>MaxX)CurXVal=MaxX;
				EVT.XVal=CurXVal<<16;
			}
		}
	}
	
	
	public void SettingBTN04EXE(){
		int CurXVal;
		CurXVal=EVT.XVal>>16;
		// Clears the event once the slider is 330 pixels right of its target, which takes it off
		// screen.
		if(CurXVal>=DXVal+330){
			EVTCLR();
		}
	}


	public void SetBitMenuIcoRemove() {
		SetEVTCtrl(ICOFLYOUTSENCE, 0);
	}

}
