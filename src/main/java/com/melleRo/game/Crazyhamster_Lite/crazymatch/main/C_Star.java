/*
 * Animates a star sprite through create, clear, resize, sideways move and large-image states, one
 * state per EVT.Ctrl value, and posts a message tagged with mEVTIdx when a transition finishes.
 * Create returns to NORMAL, clear removes the event, and the two moves snap X to mDXVal or mSXVal
 * and then return to NORMAL. The two resize states post their message without changing state.
 * EVTRUN resets Attrib to 6 on every tick, and the large-image handler then raises it to 7.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_Star extends GameEvent
{
	private int mSXVal;
	private int mDXVal;	
	private C_Lib cLib;
	/**
	 * Tag sent as the first argument of every message; it starts at 0 until SetEVTIdx is called.
	 */
	private int mEVTIdx;
	
	public static final int NORMAL     = 0;
	public static final int CREATE     = 1;
	public static final int CLEAR      = 2;
	public static final int SMALLTOBIG = 3;
	public static final int BIGTOSMALL = 4;
	public static final int MOVETOTARGET= 5;	
	public static final int MOVETOSOURCE= 6;
	public static final int BIGSTART= 7;
	
	private static final int Star00ACT[]  = {R.drawable.act_cmui0301};
	private static final int Star01ACT[]  = {R.drawable.act_cmui0301,R.drawable.act_cmui0302};
	private static final int Star02ACT[]  = {R.drawable.act_cmui0303,R.drawable.act_cmui0302};
	private static final int Star03ACT[]  = {R.drawable.act_cmui0304,R.drawable.act_cmui0305,
		                                     R.drawable.act_cmui0306};

	/**
	 * Indexed by state. CREATE uses Star02ACT and CLEAR uses Star01ACT, so the array suffix does
	 * not match the state number; BIGSTART gets the three-frame list.
	 */
	private static final int StarACT[][] = {Star00ACT,Star02ACT,Star01ACT,Star01ACT,Star02ACT,
		                                    Star00ACT,Star00ACT,Star03ACT};
	
	/**
	 * The MOVETOTARGET and MOVETOSOURCE rows differ only in the sign of their first entry, 12 in
	 * 16.16 fixed point, which matches the direction of the X checks in Star05EXE and Star06EXE.
	 */
	private static final int StarEVT[][]= {
		{0,0,0,0,0,0,2,1},   	//NORMAL
		{0,0,0,0,0,0,3,2},      
		{0,0,0,0,0,0,3,2},   
		{0,0,0,0,0,0,3,2},   
		{0,0,0,0,0,0,3,2},   	
		{12*0x00010000,0,0,0,0,0,6,1},
		{-12*0x00010000,0,0,0,0,0,6,1},  
		{0,0,0,0,0,0,6,1}
	};	              

	
	public C_Star(C_Lib lib)
	{
		cLib = lib;
		mEVTIdx = 0;
		
		EVT.ACTPtr = StarACT;
		EVT.EVTPtr = StarEVT;
	}
	public void SetSXVal(int XVal)
	{
		mSXVal = XVal;
	}
	public void SetDXVal(int XVal)
	{
		mDXVal = XVal;
	}	
	public void SetEVTIdx(int idx)
	{
		mEVTIdx = idx;
	}	
	@Override
	public void EVTRUN()
	{
        // Set before dispatch, so every state except the default branch ends the tick with Attrib
        // 6.
        EVT.Attrib = 6;
        
		// Any Ctrl above 6 or below 0 falls to the default case and runs the large-image handler.
		switch (EVT.Ctrl)
		{
			case NORMAL:
				Star00EXE();
				break;
			case CREATE:
				Star01EXE();
				break;
			case CLEAR:
				Star02EXE();
				break;
			case SMALLTOBIG:
				Star03EXE();
				break;	
			case BIGTOSMALL:
				Star04EXE();
				break;					
			case MOVETOTARGET:
				Star05EXE();
				break;	
			case MOVETOSOURCE:
				Star06EXE();
				break;		
			default:
				Star07EXE();
				break;
		}
	}
	private void Star00EXE()//Normal
	{
	}
	private void Star01EXE()//Create
	{
		if (CHKEVTACTEnd())
		{
			SetEVTCtrl(NORMAL,0);
			cLib.getMessageMgr().SendMessage(mEVTIdx,C_CrazyMatchMainData.MSG_CREATE,0);
		}		
	}
	private void Star02EXE()//Diminish
	{
		if (CHKEVTACTEnd())
		{
			EVTCLR();
			cLib.getMessageMgr().SendMessage(mEVTIdx,C_CrazyMatchMainData.MSG_CLEAR,0);
		}
	}	
	/**
	 * The state is not changed here, so the star stays in SMALLTOBIG after the message is posted.
	 */
	private void Star03EXE()//smalltobig
	{
		if (CHKEVTACTEnd())
		{			
			cLib.getMessageMgr().SendMessage(mEVTIdx,C_CrazyMatchMainData.MSG_SMALLTOBIG,0);	
		}
	}	
	private void Star04EXE()//bigtosmall
	{
		if (CHKEVTACTEnd())
		{			
			cLib.getMessageMgr().SendMessage(mEVTIdx,C_CrazyMatchMainData.MSG_BIGTOSMALL,0);			
		}
	}		
	private void Star05EXE()//移动至目标
	{
		int X = EVT.XVal >> 16;
		
		// The test is strict >, so with mDXVal 200 the move ends once X reaches 201. Only XVal is
		// snapped; DispX is not set here.
		if (X > mDXVal)
		{
			EVT.XVal = mDXVal << 16;
			SetEVTCtrl(NORMAL,0);
			cLib.getMessageMgr().SendMessage(mEVTIdx,C_CrazyMatchMainData.MSG_SPREADSTART,0);
		}
	}
	private void Star06EXE()//移动至源点
	{
		int X = EVT.XVal >> 16;
		
		// The test is strict <, so with mSXVal 40 the move ends once X drops to 39, and X is then
		// snapped back to 40.
		if (X < mSXVal)
		{
			EVT.XVal = mSXVal << 16;
			SetEVTCtrl(NORMAL,0);
			cLib.getMessageMgr().SendMessage(mEVTIdx,C_CrazyMatchMainData.MSG_COLLECTSTART,0);		
		}
	}	
	private void Star07EXE()//大图模式
	{
		EVT.Status |= 0x80;
		EVT.Attrib = 7;		
	}
}
