package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

/**
 * The "+1" or "-3" pop-up over a hit mouse. The caller gives its speed and pull; the "+1" flies up
 * and falls back, the "-3" sinks and comes back up, and each clears itself when it passes YVal on
 * the way back.
 */
public class C_MouseScore extends GameEvent
{
	/**
	 * Whole pixels, not 16.16: the line where the pop-up vanishes.
	 */
	public int YVal;
	
	private int mScoreType;
	
	private static final int MouseScore0000ACT[] = {R.drawable.act_cmmousescore00,R.drawable.act_cmmousescore01,
		                                            R.drawable.act_cmmousescore02,R.drawable.act_cmmousescore03,
		                                            R.drawable.act_cmmousescore04,R.drawable.act_cmmousescore05,
		                                            R.drawable.act_cmmousescore06,R.drawable.act_cmmousescore07};
	private static final int MouseScore0100ACT[] = {R.drawable.act_cmmousescore08,R.drawable.act_cmmousescore09,
		                                            R.drawable.act_cmmousescore0a,R.drawable.act_cmmousescore0b,
		                                            R.drawable.act_cmmousescore0c,R.drawable.act_cmmousescore0d,
		                                            R.drawable.act_cmmousescore0e,R.drawable.act_cmmousescore0f};
	private static final int MouseScore00ACT[][] = {MouseScore0000ACT};
	private static final int MouseScore01ACT[][] = {MouseScore0100ACT};
	
	private static final int MouseScoreEVT[][] = {{0,0,0,0,0,0,2,8}};
	
	/**
	 * The library is not needed: the pop-up neither reads input nor sends messages.
	 */
	public C_MouseScore(C_Lib clib)
	{
		EVT.ACTPtr = MouseScore00ACT;
		EVT.EVTPtr = MouseScoreEVT;
	}
	
	/**
	 * 0 "+1" (a normal mouse), 1 "-3" (a red mouse).
	 */
	public void SetScoreType(int Type)
	{
		mScoreType = Type;
		
		if (Type == 1)
			EVT.ACTPtr = MouseScore01ACT;
		else
			EVT.ACTPtr = MouseScore00ACT;
	}
	
	@Override
	public void EVTRUN()
	{
		int Y = EVT.YVal >> 16;
		
		switch (mScoreType)
		{
			case 0://+1: falling back through YVal
				if (EVT.YInc > 0 && Y >= YVal)
					EVTCLR();
				break;
			case 1://-3: rising back through YVal
				if (EVT.YInc < 0 && Y <= YVal)
					EVTCLR();
				break;
		}
	}
}
