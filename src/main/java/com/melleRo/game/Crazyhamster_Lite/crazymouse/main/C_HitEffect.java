/*
 * Plays an 11-frame hit flash once and clears itself, so a caller only has to create it.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.GameEvent;

/**
 * A flash where a mouse was hit: plays its frames once and clears itself.
 */
public class C_HitEffect extends GameEvent
{
	private static final int HitEffect00ACT[] = {R.drawable.act_cmhiteffect00,R.drawable.act_cmhiteffect01,
		                                         R.drawable.act_cmhiteffect02,R.drawable.act_cmhiteffect03,
		                                         R.drawable.act_cmhiteffect04,R.drawable.act_cmhiteffect05,
		                                         R.drawable.act_cmhiteffect06,R.drawable.act_cmhiteffect07,
		                                         R.drawable.act_cmhiteffect08,R.drawable.act_cmhiteffect09,
		                                         R.drawable.act_cmhiteffect0a};
	private static final int HitEffectACT[][] = {HitEffect00ACT};
	
	/**
	 * The last value, 11, equals the frame count of HitEffect00ACT.
	 */
	private static final int HitEffectEVT[][] = {{0,0,0,0,0,0,1,11}};
	
	public C_HitEffect()
	{
		EVT.ACTPtr = HitEffectACT;
		EVT.EVTPtr = HitEffectEVT;
	}
	
	@Override
	public void EVTRUN()
	{
		// The check runs every tick. Once the last frame has played, EVTCLR leaves the event
		// invalid, so the flash is not drawn again.
		if (CHKEVTACTEnd())
		{
			EVTCLR();
		}
	}
}
