/*
 * A UI sprite travels right until its X reaches the target set by SetDXVal, snaps there and idles
 * in NORMAL. Once Ctrl becomes BLINK, it plays the blink frames, then plays a sound and moves off
 * until X passes 340, where it clears itself. SetDXVal must be called before the MOVETOTARGET
 * state runs, because that state compares against mDXVal.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.media.C_MediaManager;

import oms.GameEngine.GameEvent;

/**
 * Sprite that slides right into place, idles, blinks, then leaves. Each Ctrl value selects the
 * matching rows of UserChangeACT and UserChangeEVT.
 */
public class C_UserChange extends GameEvent{
	public static final int MOVETOTARGET	=	0;
	public static final int NORMAL	=	1;
	public static final int BLINK	=	2;
	public static final int OUTTOSCREEN  =	3;
	

	
	/**
	 * Target X in whole pixels; EVT.XVal is compared after shifting out its 16 fraction bits.
	 */
	private int mDXVal;
		
	
	public void SetDXVal(int XVal) { mDXVal=XVal; }

	
	private final int[] UserChange00ACT=
	{
		R.drawable.act_cmui0400
	};
	/**
	 * Entries alternate between the sprite and 0.
	 */
	private final int[] UserChange01ACT=
	{
		R.drawable.act_cmui0400,0,R.drawable.act_cmui0400,0,R.drawable.act_cmui0400,0,R.drawable.act_cmui0400,0,R.drawable.act_cmui0400,0
	};


	private final int[][] UserChangeACT =
	{
		UserChange00ACT,
		UserChange00ACT,
		UserChange01ACT,
		UserChange00ACT

	};
	public C_UserChange(){
		EVT.ACTPtr = UserChangeACT;
		EVT.EVTPtr = UserChangeEVT;
		
	}
	
	private final int[][] UserChangeEVT=
	{
		{	8<<16,	0,	0,	0,			0,	0,	1,		1},
		{	0,		0,	0,	0,			0,	0,	1,		1},
		{	0,		0,	0,	0,			0,	0,	3,		5},
		{	16<<16,	0,	0,	14<<12,		0,	0,	1,		1},
	};	
	
	
	
	public void EVTRUN()
	{
		switch (EVT.Ctrl)
		{
		case MOVETOTARGET:
			UserChange00EXE();
			break;
		case NORMAL:
			UserChange01EXE();
			break;
		case BLINK:
			UserChange02EXE();
			break;
		case OUTTOSCREEN:
			UserChange03EXE();
			break;
		}
	}

	private void UserChange00EXE()
	{

		int X = (EVT.XVal>>16) ;
		// Snaps to the target, since a movement step can pass it within one tick.
		if(X >= mDXVal){			
			EVT.XVal = mDXVal<<16 ;
			SetEVTCtrl(NORMAL,0);	
		}
	}
	/**
	 * Idle: the sprite stays here until something outside this class changes Ctrl.
	 */
	private void UserChange01EXE()
	{
		

	}
	private void UserChange02EXE()
	{
		// The sound and exit start only after the last blink frame.
		if (CHKEVTACTEnd())
		{
			C_MediaManager.PlayChanceDisappearSound();
			SetEVTCtrl(OUTTOSCREEN,	0);
		}

	}
	private void UserChange03EXE()
	{

		// Cleared once the X position passes 340 pixels.
		if((EVT.XVal>>16) > 340)
			EVTCLR();
	}
}
