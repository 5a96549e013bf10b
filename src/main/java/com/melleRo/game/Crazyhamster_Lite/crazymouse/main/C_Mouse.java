package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

/**
 * A mouse in one hole: it rises RISEHEIGHT px from the hole line, stays its dwell time, sinks back
 * and clears itself. A tap on it while touch is enabled sends message 1 (mouse type, hole index)
 * once and plays the hit frames.
 */
public class C_Mouse extends GameEvent
{
	public static final int RISE	= 0;
	public static final int STAY	= 1;
	public static final int BACK	= 2;
	public static final int HIT		= 3;
	
	//老鼠升出洞口的高度
	private static final int RISEHEIGHT = 40;
	
	private C_Lib cLib;
	private int mYInc;
	private int mHoleYVal;
	private int mEVTIdx;
	private int mFrameCNT;
	private int mMouseType;
	
	//普通老鼠
	private static final int Mouse0000ACT[] = {R.drawable.act_mousesp0000};
	private static final int Mouse0001ACT[] = {R.drawable.act_mousesp0000,R.drawable.act_mousesp0001};
	private static final int Mouse0003ACT[] = {R.drawable.act_mousesp0002,R.drawable.act_mousesp0003,
		                                       R.drawable.act_mousesp0004,R.drawable.act_mousesp0005};
	private static final int Mouse00ACT[][] = {Mouse0000ACT,Mouse0001ACT,Mouse0000ACT,Mouse0003ACT};
	
	//红色老鼠，击中动画的最后一帧重复一次
	private static final int Mouse0100ACT[] = {R.drawable.act_mousesp0100};
	private static final int Mouse0101ACT[] = {R.drawable.act_mousesp0100,R.drawable.act_mousesp0101};
	private static final int Mouse0103ACT[] = {R.drawable.act_mousesp0102,R.drawable.act_mousesp0103,
		                                       R.drawable.act_mousesp0104,R.drawable.act_mousesp0104};
	private static final int Mouse01ACT[][] = {Mouse0100ACT,Mouse0101ACT,Mouse0100ACT,Mouse0103ACT};
	
	/**
	 * One row per state. The speeds come from the caller (SetYInc), so every row is still.
	 */
	private static final int MouseEVT[][] = {{0,0,0,0,0,0,3,1},
		                                     {0,0,0,0,0,0,6,2},
		                                     {0,0,0,0,0,0,3,1},
		                                     {0,0,0,0,0,0,3,4}};
	
	public C_Mouse(C_Lib clib)
	{
		cLib = clib;
		
		EVT.ACTPtr = Mouse00ACT;
		EVT.EVTPtr = MouseEVT;
	}
	
	/**
	 * 16.16, negative: the rising speed; the mouse sinks back at the same speed.
	 */
	public void SetYInc(int YInc)
	{
		mYInc = YInc;
	}
	/**
	 * Whole pixels: the line the mouse rises from and is cleared at.
	 */
	public void SetHoleYVal(int YVal)
	{
		mHoleYVal = YVal;
	}
	public void SetEVTIdx(int idx)
	{
		mEVTIdx = idx;
	}
	/**
	 * Ticks the mouse stays up.
	 */
	public void SetFrameCNT(int cnt)
	{
		mFrameCNT = cnt;
	}
	/**
	 * 0 normal, 1 red. Call after MakeEVENT.
	 */
	public void setMouseType(int Type)
	{
		mMouseType = Type;
		
		if (Type == 1)
			EVT.ACTPtr = Mouse01ACT;
		else
			EVT.ACTPtr = Mouse00ACT;
	}
	
	@Override
	public void EVTRUN()
	{
		// A mouse can be hit until it is back in its hole; a hit one cannot be hit again.
		if (EVT.Ctrl != HIT && CHKTouch())
			return;
		
		switch (EVT.Ctrl)
		{
			case RISE:
				Mouse00EXE();
				break;
			case STAY:
				Mouse01EXE();
				break;
			case BACK:
				Mouse02EXE();
				break;
			case HIT:
				Mouse03EXE();
				break;
		}
	}
	private void Mouse00EXE()//Rise
	{
		int DYVal = mHoleYVal - RISEHEIGHT;
		
		if ((EVT.YVal >> 16) <= DYVal)
		{
			EVT.YVal = DYVal << 16;
			EVT.DispY = DYVal;
			SetEVTCtrl(STAY,0);
		}
	}
	private void Mouse01EXE()//Stay
	{
		if (--mFrameCNT <= 0)
		{
			SetEVTCtrl(BACK,0);
			EVT.YInc = -mYInc;
		}
	}
	private void Mouse02EXE()//Back
	{
		if ((EVT.YVal >> 16) >= mHoleYVal)
		{
			EVTCLR();
		}
	}
	private void Mouse03EXE()//Hit
	{
		if (CHKEVTACTEnd())
		{
			EVTCLR();
		}
	}
	
	private boolean CHKTouch()
	{
		// Touch turns off after a hit, so one tap hits one mouse.
		if (cLib.getInput().GetTouchEn() && cLib.getInput().CHKTouchDown())
		{
			int TouchX = cLib.getInput().GetTouchDownX();
			int TouchY = cLib.getInput().GetTouchDownY();
			
			if (cLib.getGameCanvas().CHKACTTouch(TouchX,TouchY,8,8,8,8,EVT.ACTIdx,
					EVT.DispX,EVT.DispY))
			{
				SetEVTCtrl(HIT,0);
				cLib.getMessageMgr().SendMessage(mMouseType,1,mEVTIdx);
				cLib.getInput().SetTouchEn(false);
				return true;
			}
		}
		return false;
	}
}
