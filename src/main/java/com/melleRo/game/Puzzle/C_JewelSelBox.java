package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.GameEvent;

/**
 * One instance per selection box (3), plus one that is handed to the map and the jewels and works
 * on the array. A box stays on its cell: the swap back reads the same two boxes' cells again.
 */
public class C_JewelSelBox extends GameEvent
{
	public final static int JEWELSELBOX_MAX = 3;

	private static final int[] JewelSelBox00ACT = {
		R.drawable.act_jewelsel00
	};
	private static final int[][] JewelSelBoxACT = {
		JewelSelBox00ACT
	};
	private static final int[][] JewelSelBoxEVT = {
		{ 0, 0, 0, 0, 0, 0, 16, 1 }
	};

	private C_JewelMap		c_jewelMap		 = null;
	private C_JewelSelBox[]	c_jewelSelBoxEVT = null;
	// the slot made last; it becomes the first of a swapping pair
	private int				m_LastIdx		 = 0;

	public	int				m_row			 = 0;
	public	int				m_col			 = 0;

	public C_JewelSelBox()
	{
		EVT.ACTPtr = JewelSelBoxACT;
		EVT.EVTPtr = JewelSelBoxEVT;
	}

	public void InitJewelSelBoxOBJ(C_JewelMap jewelMap, C_Jewel[] jewelEVT,
								   C_JewelSelBox[] jewelSelBoxEVT, C_JewelSelBox jewelSelBox)
	{
		c_jewelMap		 = jewelMap;
		c_jewelSelBoxEVT = jewelSelBoxEVT;
		for(int i = 0;i < JEWELSELBOX_MAX;i++)
		{
			c_jewelSelBoxEVT[i].c_jewelMap = c_jewelMap;
		}
	}

	public void EVTRUN()
	{
		// A box whose jewel lost its selection some other way (cleared by a run) goes with it,
		// but never during a swap, which still needs both boxes.
		if(!c_jewelMap.m_isTurnFlag && !c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELSEL))
		{
			EVTCLR();
		}
	}

	/**
	 * Puts a box on the touched cell (g_Touch_R, g_Touch_C) and marks that cell selected, which the
	 * jewel's select animation and the swap both need. -1 when all boxes are in use.
	 */
	public int CreateJewelSelBox()
	{
		for(int i = 0;i < JEWELSELBOX_MAX;i++)
		{
			if(!c_jewelSelBoxEVT[i].EVT.Valid)
			{
				int row = C_GameData.g_Touch_R;
				int col = C_GameData.g_Touch_C;
				c_jewelSelBoxEVT[i].MakeEVENT(c_jewelMap.getJewelMapPos_X(col),
											  c_jewelMap.getJewelMapPos_Y(row),0);
				c_jewelSelBoxEVT[i].EVT.Attrib = C_ResList.LAYER_SELBOX;
				c_jewelSelBoxEVT[i].m_row = row;
				c_jewelSelBoxEVT[i].m_col = col;
				c_jewelMap.setJewelMapAttr(row,col,C_JewelMap.JEWELSEL);
				m_LastIdx = i;
				return i;
			}
		}
		return -1;
	}

	public int getJewelSelBoxNum()
	{
		int Count = 0;
		for(int i = 0;i < JEWELSELBOX_MAX;i++)
		{
			if(c_jewelSelBoxEVT[i].EVT.Valid)
				Count++;
		}
		return Count;
	}

	public boolean chkJewelSelBoxIsExist(int row,int col)
	{
		for(int i = 0;i < JEWELSELBOX_MAX;i++)
		{
			if(c_jewelSelBoxEVT[i].EVT.Valid
			&& c_jewelSelBoxEVT[i].m_row == row && c_jewelSelBoxEVT[i].m_col == col)
				return true;
		}
		return false;
	}

	public void clrJewelSelBox(int row,int col)
	{
		for(int i = 0;i < JEWELSELBOX_MAX;i++)
		{
			if(c_jewelSelBoxEVT[i].m_row == row && c_jewelSelBoxEVT[i].m_col == col)
				c_jewelSelBoxEVT[i].EVTCLR();
		}
	}

	/**
	 * Drops every selection, on the map too. Boxes of a swap in progress stay until it ends.
	 */
	public void clrJewelSelBoxAll()
	{
		c_jewelMap.clrJewelMapSelAll();
		for(int i = 0;i < JEWELSELBOX_MAX;i++)
		{
			if(!c_jewelMap.jewelMapIsFlag(c_jewelSelBoxEVT[i].m_row,c_jewelSelBoxEVT[i].m_col,
										 C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B))
				c_jewelSelBoxEVT[i].EVTCLR();
		}
	}

	/**
	 * With exactly two boxes, hands their slots to the map as the swapping pair, the box made last
	 * first: the special jewel of a run of 4 or 5 is put on that pair's first cell, where the
	 * moved jewel lands.
	 */
	public boolean setTurnSelBoxIdx()
	{
		if(getJewelSelBoxNum() != 2)
			return false;
		c_jewelMap.m_TurnSelBoxIdx1 = m_LastIdx;
		for(int i = 0;i < JEWELSELBOX_MAX;i++)
		{
			if(i != m_LastIdx && c_jewelSelBoxEVT[i].EVT.Valid)
				c_jewelMap.m_TurnSelBoxIdx2 = i;
		}
		return true;
	}
}
