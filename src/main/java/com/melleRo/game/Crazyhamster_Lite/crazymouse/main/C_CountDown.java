/*
 * Plays a countdown animation followed by a start animation, using GameEvent's action sequencing.
 * The constructor points the base EVT at a frame table and a per-action parameter table. Each
 * EVTRUN call moves EVT.Ctrl on to the next action when the current one ends, adding to XVal at
 * one step. When the last action (Ctrl 5) ends, it sends a message carrying the current time and
 * the touch-down position, then clears itself. ShowEVENT draws an extra sprite during action 5
 * before the base class draws.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameCanvas;
import oms.GameEngine.GameEvent;

public class C_CountDown extends GameEvent
{
	private C_Lib   	cLib;

	private static final int C_FRMParam00	= R.drawable.act_mousecountdown05;
	private static final int C_FRMParam01	= R.drawable.act_mousecountdown04;
	private static final int C_FRMParam02	= R.drawable.act_mousecountdown03;
	private static final int C_FRMParam03	= R.drawable.act_mousecountdown02;
	private static final int C_FRMParam04	= R.drawable.act_mousecountdown01;
	private static final int C_FRMParam05	= R.drawable.act_mousecountdown00;
	private static final int C_FRMParam06	= R.drawable.act_mousecountdown00;
	private static final int C_FRMParam07	= R.drawable.act_mousecountdown00;
	private static final int C_FRMParam08	= R.drawable.act_mousecountdown0b;
	private static final int C_FRMParam09	= R.drawable.act_mousecountdown0a;
	private static final int C_FRMParam0A	= R.drawable.act_mousecountdown09;
	private static final int C_FRMParam0B	= R.drawable.act_mousecountdown08;
	private static final int C_FRMParam0C	= R.drawable.act_mousecountdown07;
	private static final int C_FRMParam0D	= R.drawable.act_mousecountdown06;
	private static final int C_FRMParam0E	= R.drawable.act_mousecountdown06;
	private static final int C_FRMParam0F	= R.drawable.act_mousecountdown06;
	private static final int C_FRMParam10	= R.drawable.act_mousecountdown11;
	private static final int C_FRMParam11	= R.drawable.act_mousecountdown10;
	private static final int C_FRMParam12	= R.drawable.act_mousecountdown0f;
	private static final int C_FRMParam13	= R.drawable.act_mousecountdown0e;
	private static final int C_FRMParam14	= R.drawable.act_mousecountdown0d;
	private static final int C_FRMParam15	= R.drawable.act_mousecountdown0c;
	private static final int C_FRMParam16	= R.drawable.act_mousecountdown0c;
	private static final int C_FRMParam17	= R.drawable.act_mousecountdown0c;
	private static final int C_Param18	    = R.drawable.act_mousestart00;
	private static final int C_Param19	    = R.drawable.act_mousestart01;
	private static final int C_Param1A	    = R.drawable.act_mousestart02;
	private static final int C_Param1B	    = R.drawable.act_mousestart03;
	private static final int C_Param1C	    = R.drawable.act_mousestart03;
	private static final int C_Param1D	    = R.drawable.act_mousestart03;
	private static final int C_Param1E	    = R.drawable.act_mousestart04;
	private static final int C_Param1F	    = R.drawable.act_mousestart05;
	private static final int C_Param20	    = R.drawable.act_mousestart06;
	private static final int C_Param21	    = R.drawable.act_mousestart07;
	
	/**
	 * Each countdown row holds eight drawables; its last image repeats so it fills three of the
	 * eight slots.
	 */
	private static final int CountDown00[] = new int[]{ C_FRMParam00,C_FRMParam01,C_FRMParam02,C_FRMParam03,
		                                                C_FRMParam04,C_FRMParam05,C_FRMParam06,C_FRMParam07};
	private static final int CountDown01[] = new int[]{ C_FRMParam08,C_FRMParam09,C_FRMParam0A,C_FRMParam0B,
		                                                C_FRMParam0C,C_FRMParam0D,C_FRMParam0E,C_FRMParam0F};
	private static final int CountDown02[] = new int[]{ C_FRMParam10,C_FRMParam11,C_FRMParam12,C_FRMParam13,
		                                                C_FRMParam14,C_FRMParam15,C_FRMParam16,C_FRMParam17};
	private static final int CountDown03[] = new int[]{ C_Param18,C_Param19,C_Param1A,C_Param1B,C_Param1C};
	private static final int CountDown04[] = new int[]{ C_Param1D,C_Param1D};
	private static final int CountDown05[] = new int[]{ C_Param1E,C_Param1F,C_Param20,C_Param21};

	
	/**
	 * Rows are indexed by EVT.Ctrl, so actions 0 to 5 use CountDown00 to CountDown05 in order.
	 */
	private static final int CountDown[][] =
	{
		CountDown00,
		CountDown01,
		CountDown02,
		CountDown03,
		CountDown04,
		CountDown05
	};
	
	/**
	 * There is one row per action, aligned by index with the CountDown rows.
	 */
	private static final int [][]CountDownEVT = new int[][]
    { {0,0,0,0,0,0,3,8},
	  {0,0,0,0,0,0,3,8},
	  {0,0,0,0,0,0,3,8},
	  {0,0,0,0,0,0,3,5},
      {0,0,0,0,0,0,15,1},
      {0,0,0,0,0,0,3,4}
    };
	
	public C_CountDown( C_Lib clib )
   	{
    	//Register Library
    	cLib = clib;
    	
    	// Both tables must be assigned here, before the base class sequences any action.
    	EVT.ACTPtr = CountDown;
    	EVT.EVTPtr = CountDownEVT;
   	}

	@Override
	public void EVTRUN()
	{
    	// The attribute is reset on every tick, and ShowEVENT passes it to WriteSprite.
    	EVT.Attrib = 6;
    	if (EVT.Ctrl!=5)
    	{
    		// Actions 0 to 4 each advance only once their animation reports its end, giving the
    		// sequence 0, 1, 2, 3, 4, 5.
    		if (CHKEVTACTEnd())
    		{
    			// Only the step from action 2 to action 3 shifts XVal, by 0x100*0x100*0x10 =
    			// 256*256*16 = 1,048,576.
    			if(EVT.Ctrl == 2)
    				EVT.XVal += 0x100*0x100*0x10;
    			SetEVTCtrl(EVT.Ctrl + 1, 0);
    		}
    	}
    	else if (CHKEVTACTEnd())
    	{
        	// END AND CLEAR ACTION
    		cLib.getMessageMgr().SendMessage(0, 0, 0, (int)System.currentTimeMillis(), cLib.getInput().GetTouchDownX(), cLib.getInput().GetTouchDownY());
        	// The event is cleared after the message is sent, so the message goes out once per run
        	// of the sequence.
        	EVTCLR();
    	}    	
	}	
	    
	       
	@Override
	public void ShowEVENT(GameCanvas canvas) 
	{
		// The extra sprite is drawn only while the event is valid and in action 5: CurFRM 0 draws
		// C_Param1E, CurFRM 1 draws C_Param21, and any other frame draws nothing extra.
		if ((EVT.Valid) && (EVT.Ctrl == 5))
	    {
	    	switch(EVT.CurFRM)
			{
			case 0 : canvas.WriteSprite( C_Param1E , EVT.DispX, EVT.DispY, EVT.Attrib);	break;
			case 1 : canvas.WriteSprite( C_Param21 , EVT.DispX, EVT.DispY, EVT.Attrib);	break;
			default:					   break;
			}
		}   
		// The base drawing still runs for every action, including action 5.
		super.ShowEVENT(canvas);
	}
}
