/*
 * A stone sprite falls to a ground line, waits there to be touched, and then rises; later it
 * either drops back to the ground or drops and plays a break animation. EVTRUN runs the handler
 * chosen by EVT.Ctrl each tick and then draws a shadow, except while the stone breaks. Every state
 * change that matters is reported to the hole object CurHoleIdx through the message manager, with
 * PairIdx as the argument. Positions in EVT are 16.16 fixed point, while DYVal and the shadow
 * maths use whole pixels. TURNEDSTONE and TRUNRIGHTDELAY have empty handlers, so nothing in this
 * class moves the stone out of them.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_Stone extends GameEvent{
	public static final int FALLDOWN				=	0 ;
	public static final int HOLEONGROUND			=	1 ;
	public static final int TURNSTONE         =	2 ;
	public static final int TURNEDSTONE			=	3 ;
	public static final int TRUNRIGHTDELAY              =   4 ;
	public static final int TRUNWRONG			=   5 ;
	public static final int TRUNRIGHT	=   6 ;
	public static final int DESTORY                =   7 ;

	
	/**
	 * Ground line in whole pixels: the stone lands here, rises to 420 above it, and its shadow is
	 * always drawn at this Y.
	 */
	private int DYVal;
	/**
	 * -1 means no pair; this class resets it to -1 after a wrong drop and after the break
	 * animation ends.
	 */
	private int PairIdx = -1;
	private int CurHoleIdx;
	
	private C_Lib cLib;


	
	public C_Stone(C_Lib clib) {
		EVT.ACTPtr = StoneACT;
		EVT.EVTPtr = StoneEVT;
		cLib = clib;
	}
     private static final int[] StoneEVT[] =
     {
    	{	0,		5<<16,		0,		0,		5<<16,		0,	    255,		1},
    	{	0,		0,			0,		0,		0,			0,	    2,		    1},
    	{	0,		-8<<16,		0,		0,		-8<<16,		0,	    2,		    1},
    	{	0,		0,			0,		0,		0,			0,	    65535,		1},
    	{	0,		0,			0,		0,		0,			0,	    2,		    1},
    	{	0,		8<<16,		0,		0,		8<<16,		0,	    255,		1},
    	{	0,		8<<16,		0,		0,		8<<16,		0,	    4,		    2},
    	{	0,		0,			0,		0,		0,			0,	    1,		    8},
    };
     private static final int[] Stone00ACT = {R.drawable.act_cmstone0000};
     private static final int[] Stone06ACT = {R.drawable.act_cmstone0000,R.drawable.act_cmstone0001};
     private static final int[] Stone07ACT = {R.drawable.act_cmstone0002,
  	  R.drawable.act_cmstone0002,R.drawable.act_cmstone0300,R.drawable.act_cmstone0301,
  	  R.drawable.act_cmstone0302,R.drawable.act_cmstone0303,
  	  R.drawable.act_cmstone0304,R.drawable.act_cmstone0305
    };
     private static final int[][] StoneACT = {
   	  Stone00ACT,
   	  Stone00ACT,
   	  Stone00ACT,
   	  Stone00ACT,
   	  Stone00ACT,
   	  Stone00ACT,
   	  Stone06ACT,
    	  Stone07ACT,
     };
    public void SetDestYVal(int Y) {
		   DYVal = Y;
	}
    public int GetDestYVal() {
 		   return DYVal;
 	}
    public void SetCurHoleIdx(int idx) {
 		   CurHoleIdx = idx;
 	}
    public void SetPairIdx(int PairIdx) {
		   this.PairIdx = PairIdx;
	}
	public int GetPairIdx() {
		   return PairIdx;
	}
	public void EVTRUN() {
		EVT.Status |= 0x2000;

		switch (EVT.Ctrl) {
		case FALLDOWN:
			Stone00EXE();
			break;
		case HOLEONGROUND:
			Stone01EXE();
			break;
		case TURNSTONE:
			Stone02EXE();
			break;
		case TURNEDSTONE:
			Stone03EXE();
			break;
		
		case TRUNRIGHTDELAY:
			Stone04EXE();
			break;
		case TRUNWRONG:
			Stone05EXE();
			break;
		case TRUNRIGHT:
			Stone06EXE();
			break;
		case DESTORY:
			Stone07EXE();
			break;
		
		}
	     // No shadow is drawn while the stone breaks apart.
	     if(EVT.Ctrl != DESTORY)
		    StoneShadowOnDraw();
	}
	
	private void Stone00EXE ()
	{
		// Converts fixed point to pixels, for example 0x00C80000 >> 16 gives 200.
		int YVal = (EVT.YVal>>16) ;
		if ( YVal >= DYVal) {
			// Snaps to the exact ground, because a fall step can move past DYVal in one tick.
			EVT.YVal = DYVal<<16;
			 SetEVTCtrl(HOLEONGROUND,0);
			 // The stone reports its landing with its pair, so the hole learns which pair has
			 // settled.
			 cLib.getMessageMgr().SendMessage(CurHoleIdx,C_CrazyMatchMainData.MSG_LANDING,PairIdx);
		}
	}
	private void Stone01EXE() {
		CHKTouch();
	}	
	
	private void Stone02EXE() {
	     int YVal = (EVT.YVal>>16) ;
	     // The rise stops 420 pixels above the ground, for example at Y 80 when DYVal is 500.
	     if (YVal < DYVal-420) {
	    	 SetEVTCtrl(TURNEDSTONE,0);
	    	 EVT.YVal = (DYVal-420)<<16;
	    	 cLib.getMessageMgr().SendMessage(CurHoleIdx,C_CrazyMatchMainData.MSG_RESPONGSELECT,PairIdx);
		}
     }
	
	private void Stone03EXE() {
	}
	private void Stone04EXE() {
	}
	private void Stone05EXE() {
		int YVal = (EVT.YVal>>16);
		if(YVal >= DYVal){			
			EVT.YVal = (DYVal<<16);
			// DispY is set together with YVal here, unlike in the first landing in Stone00EXE.
			EVT.DispY = DYVal;
			SetEVTCtrl(HOLEONGROUND,0);
			// The message is sent before PairIdx is cleared, so it still carries the old pair.
			cLib.getMessageMgr().SendMessage(CurHoleIdx,C_CrazyMatchMainData.MSG_WRONGSTONEALL,PairIdx);
			PairIdx = -1;
		}
	}
	private void Stone06EXE() {
		int YVal = (EVT.YVal>>16);
		if(YVal >= DYVal){			
			EVT.YVal = (DYVal<<16);
			EVT.DispY = DYVal;
			SetEVTCtrl(DESTORY,0);
		}
	}
	private void Stone07EXE() {
		// Frame 0 with count 0 marks the start of the break animation, so the hole hears of the
		// break at that point, not at every frame.
		if((EVT.CurFRM == 0)&&(EVT.CurCNT == 0))
			cLib.getMessageMgr().SendMessage(CurHoleIdx,C_CrazyMatchMainData.MSG_STONEDESTORY,PairIdx);
		if(CHKEVTACTEnd()){
			// The event is cleared only after the last animation frame, so the whole break plays
			// out.
			EVTCLR();
			PairIdx = -1;
		}
	}
	
    private void CHKTouch() {
		// Touch must be both enabled and freshly pressed.
		if(cLib.getInput().GetTouchEn() && cLib.getInput().CHKTouchDown())
		{
			int TouchX = cLib.getInput().GetTouchDownX();
			int TouchY = cLib.getInput().GetTouchDownY();
				
			// Hit test against the stone's sprite at its displayed position, with an 8-pixel
			// margin on each side.
			if (cLib.getGameCanvas().CHKACTTouch(TouchX,TouchY,8,8,8,8,EVT.ACTIdx,
					EVT.DispX,EVT.DispY))
			{
				SetEVTCtrl(TURNSTONE,0);
				cLib.getMessageMgr().SendMessage(CurHoleIdx,C_CrazyMatchMainData.MSG_SELECT,0);
				// Touch is disabled, so other stones that check GetTouchEn during the same tick
				// ignore this press.
				cLib.getInput().SetTouchEn(false);
			} 
		}
	}
    
    private static final int[] ShadowACT= {R.drawable.act_cmstone0102,R.drawable.act_cmstone0101,R.drawable.act_cmstone0100};
    public void StoneShadowOnDraw(){
        // The shadow sits 2 pixels to the right and always at the ground Y, whatever the stone's
        // height.
        int XVal = (EVT.XVal >> 16)+2;
        int YVal = (EVT.YVal >> 16);
        // Each 140 pixels of height picks a further shadow sprite, for example 300 pixels up gives
        // 300/140 = 2, and indices above 2 are clamped.
        int Idx = (DYVal - YVal)/(4*35);
        // Two below the stone's attribute.
        int Attrib = EVT.Attrib-2;
        if(Idx > 2)
            Idx = 2;
        cLib.getGameCanvas().WriteSprite(ShadowACT[Idx], XVal, DYVal,Attrib);
    }
	
}
