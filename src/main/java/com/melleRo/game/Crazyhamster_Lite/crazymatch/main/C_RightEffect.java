/*
 * Plays a one-shot, eleven-frame hit effect for one hole and removes itself once the frames run
 * out. Along the way it posts MSG_RIGHTSTONEALL with CurHoleIdx when the animation reaches frame
 * index 8.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_RightEffect extends GameEvent
{
	public static final int MSG_EFFECTCLR = 0;
	
	/**
	 * Hole index posted with MSG_RIGHTSTONEALL; it is 0 until SetCurHoleIdx is called.
	 */
	private int CurHoleIdx;
	private C_Lib cLib;
	
	private static final int RightEffect00ACT[] = {R.drawable.act_cmhiteffect00,R.drawable.act_cmhiteffect01,
		                                           R.drawable.act_cmhiteffect02,R.drawable.act_cmhiteffect03,
		                                           R.drawable.act_cmhiteffect04,R.drawable.act_cmhiteffect05,
		                                           R.drawable.act_cmhiteffect06,R.drawable.act_cmhiteffect07,
		                                           R.drawable.act_cmhiteffect08,R.drawable.act_cmhiteffect09,
		                                           R.drawable.act_cmhiteffect0a};	                                               																															                                           
	private static final int RightEffectACT[][] = {RightEffect00ACT};
	
	private static final int RightEffectEVT[][]= {{0,0,0,0,0,0,1,11}};	

	public C_RightEffect(C_Lib lib)
	{
		cLib = lib;
		
		EVT.ACTPtr = RightEffectACT;
		EVT.EVTPtr = RightEffectEVT;		
	}
	
	public void SetCurHoleIdx(int idx)
	{
		CurHoleIdx = idx;
	}  
	@Override
	public void EVTRUN()
	{
		// Frame index 8 is act_cmhiteffect08, the ninth of the eleven frames, and CurCNT must also
		// be 0. If the list is shortened below nine frames, this message is never sent.
		if ((EVT.CurCNT == 0) && (EVT.CurFRM == 8))
		{
            cLib.getMessageMgr().SendMessage(CurHoleIdx, C_CrazyMatchMainData.MSG_RIGHTSTONEALL,0);
		}
		switch (EVT.Ctrl)
		{
			case 0:	
			 break;
		}
		if (CHKEVTACTEnd())
        {
            EVTCLR();
        }
	}
}
