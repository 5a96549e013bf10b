package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.GameEvent;

/**
 * The aura of a cross (JEWELSPECIAL_A) jewel: one instance per aura (10), plus one that creates
 * them. An aura follows its jewel and goes when the jewel's clear animation has ended.
 */
public class C_JewelEffect extends GameEvent
{
	public final static int JEWELEFFECT_MAX = 10;

	private static final int[] JewelEffect00ACT = {
		R.drawable.act_effect00,R.drawable.act_effect01,
		R.drawable.act_effect02,R.drawable.act_effect03,
		R.drawable.act_effect04,R.drawable.act_effect05,
		R.drawable.act_effect06,R.drawable.act_effect07,
		R.drawable.act_effect08,R.drawable.act_effect09,
		R.drawable.act_effect0a,R.drawable.act_effect0b,
		R.drawable.act_effect0c,R.drawable.act_effect0d,
		R.drawable.act_effect0e,R.drawable.act_effect0f,
		R.drawable.act_effect10,R.drawable.act_effect11,
		R.drawable.act_effect12,R.drawable.act_effect13
	};
	private static final int[][] JewelEffectACT = {
		JewelEffect00ACT
	};
	// loops for as long as the jewel lives
	private static final int[][] JewelEffectEVT = {
		{ 0, 0, 0, 0, 0, 0, 2, 20 }
	};

	private C_Jewel[]		c_jewelEVT		 = null;
	private C_JewelEffect[]	c_jewelEffectEVT = null;
	private int				m_JewelIdx		 = 0;

	public C_JewelEffect()
	{
		EVT.ACTPtr = JewelEffectACT;
		EVT.EVTPtr = JewelEffectEVT;
	}

	public void InitJewelEffectOBJ(C_Jewel[] jewelEVT, C_JewelEffect[] jewelEffectEVT)
	{
		c_jewelEVT		 = jewelEVT;
		c_jewelEffectEVT = jewelEffectEVT;
		for(int i = 0;i < JEWELEFFECT_MAX;i++)
		{
			c_jewelEffectEVT[i].c_jewelEVT = c_jewelEVT;
		}
	}

	public void EVTRUN()
	{
		// Jewels run before effects, so this is the jewel's position of this frame.
		if(!c_jewelEVT[m_JewelIdx].EVT.Valid)
		{
			EVTCLR();
			return;
		}
		EVT.XVal = c_jewelEVT[m_JewelIdx].EVT.XVal;
		EVT.YVal = c_jewelEVT[m_JewelIdx].EVT.YVal;
	}

	/**
	 * JewelIdx is a jewel slot (0..71), not a cell. A jewel made a cross twice keeps one aura;
	 * nothing is made when all auras are in use.
	 */
	public void CreateJewelEffect(int JewelIdx)
	{
		int Idx = -1;
		for(int i = 0;i < JEWELEFFECT_MAX;i++)
		{
			if(c_jewelEffectEVT[i].EVT.Valid)
			{
				if(c_jewelEffectEVT[i].m_JewelIdx == JewelIdx)
					return;
			}
			else if(Idx == -1)
			{
				Idx = i;
			}
		}
		if(Idx == -1)
			return;
		c_jewelEffectEVT[Idx].MakeEVENT(c_jewelEVT[JewelIdx].EVT.XVal>>16,
										c_jewelEVT[JewelIdx].EVT.YVal>>16,0);
		c_jewelEffectEVT[Idx].EVT.Attrib = C_ResList.LAYER_JEWELEFFECT;
		c_jewelEffectEVT[Idx].m_JewelIdx = JewelIdx;
	}
}
