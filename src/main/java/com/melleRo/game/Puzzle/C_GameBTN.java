package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

/**
 * On-screen buttons: one instance per button (6), plus one that creates them. A tap blinks the
 * button, then sends MSG_BTNEXEC with the button id, and the button waits for the next tap.
 */
public class C_GameBTN extends GameEvent
{
	public final static int GAMEBTN_MAX = 6;

	public final static int BTNWAIT  = 0;
	public final static int BTNBLINK = 1;

	private static final int[] GameBTN0700ACT = {
		R.drawable.act_puzzlebtn00
	};
	private static final int[] GameBTN0701ACT = {
		R.drawable.act_puzzlebtn01,R.drawable.act_puzzlebtn00,
		R.drawable.act_puzzlebtn01,R.drawable.act_puzzlebtn00,
		R.drawable.act_puzzlebtn01,R.drawable.act_puzzlebtn00
	};
	private static final int[] GameBTN2100ACT = {
		R.drawable.act_buy01
	};
	private static final int[] GameBTN2101ACT = {
		R.drawable.act_buy02,R.drawable.act_buy01,
		R.drawable.act_buy02,R.drawable.act_buy01,
		R.drawable.act_buy02,R.drawable.act_buy01
	};
	private static final int[] GameBTN2200ACT = {
		R.drawable.act_buy03
	};
	private static final int[] GameBTN2201ACT = {
		R.drawable.act_buy04,R.drawable.act_buy03,
		R.drawable.act_buy04,R.drawable.act_buy03,
		R.drawable.act_buy04,R.drawable.act_buy03
	};

	// rows by Ctrl: BTNWAIT, BTNBLINK
	private static final int[][] GameBTN07ACT = { GameBTN0700ACT, GameBTN0701ACT };
	private static final int[][] GameBTN21ACT = { GameBTN2100ACT, GameBTN2101ACT };
	private static final int[][] GameBTN22ACT = { GameBTN2200ACT, GameBTN2201ACT };

	private static final int[][] GameBTNEVT = {
		{ 0, 0, 0, 0, 0, 0, 16, 1 },	//BTNWAIT
		{ 0, 0, 0, 0, 0, 0, 2, 6 }		//BTNBLINK
	};

	private C_Lib		cLib		 = null;
	private C_GameBTN[]	c_GameBTNEVT = null;
	private boolean		isTouch		 = false;

	public	int			m_BTNType	 = 0;

	public C_GameBTN(C_Lib clib)
	{
		cLib = clib;
		EVT.ACTPtr = GameBTN07ACT;
		EVT.EVTPtr = GameBTNEVT;
	}

	public void InitGameBTNOBJ(C_GameBTN[] gameBTNEVT)
	{
		c_GameBTNEVT = gameBTNEVT;
		// The maze menu turns touch off when it hands over, and the board and the buttons take
		// touch from here on.
		cLib.getInput().SetTouchEn(true);
	}

	/**
	 * Takes the first free slot; ids other than 7, 21 and 22 get the restart images.
	 */
	public void CreateGameBTN(int BTNType,int x,int y)
	{
		for(int i = 0;i < GAMEBTN_MAX;i++)
		{
			if(!c_GameBTNEVT[i].EVT.Valid)
			{
				c_GameBTNEVT[i].m_BTNType = BTNType;
				switch(BTNType)
				{
					case C_ResList.BTN_PAID:
						c_GameBTNEVT[i].EVT.ACTPtr = GameBTN21ACT;
						break;
					case C_ResList.BTN_MAINMENU:
						c_GameBTNEVT[i].EVT.ACTPtr = GameBTN22ACT;
						break;
					default:
						c_GameBTNEVT[i].EVT.ACTPtr = GameBTN07ACT;
						break;
				}
				c_GameBTNEVT[i].MakeEVENT(x,y,BTNWAIT);
				// over the paid panel, which is written on layer 7 before the buttons are shown
				c_GameBTNEVT[i].EVT.Attrib = C_ResList.LAYER_GameBNT;
				c_GameBTNEVT[i].isTouch = false;
				return;
			}
		}
	}

	public void EVTRUN()
	{
		switch(EVT.Ctrl)
		{
			case BTNWAIT:
				GameBTN00EXE();
				break;
			case BTNBLINK:
				GameBTN01EXE();
				break;
		}
	}

	/**
	 * A press or a drag onto the button arms it; a release on it starts the blink.
	 */
	private void GameBTN00EXE()
	{
		if(cLib.getInput().CHKTouchDown()
		&& cLib.getGameCanvas().CHKACTTouch(cLib.getInput().GetTouchDownX(),cLib.getInput().GetTouchDownY(),
											4,4,4,4,EVT.ACTIdx,EVT.DispX,EVT.DispY))
		{
			isTouch = true;
		}
		if(cLib.getInput().CHKTouchMove()
		&& cLib.getGameCanvas().CHKACTTouch(cLib.getInput().GetTouchMoveX(),cLib.getInput().GetTouchMoveY(),
											4,4,4,4,EVT.ACTIdx,EVT.DispX,EVT.DispY))
		{
			isTouch = true;
		}
		if(cLib.getInput().CHKTouchUp())
		{
			if(isTouch
			&& cLib.getGameCanvas().CHKACTTouch(cLib.getInput().GetTouchUpX(),cLib.getInput().GetTouchUpY(),
												4,4,4,4,EVT.ACTIdx,EVT.DispX,EVT.DispY))
			{
				C_Media.PlaySound(1);
				SetEVTCtrl(BTNBLINK,0);
			}
			isTouch = false;
		}
	}

	// When the blink ends the id goes to the scene once, and the button can be pressed again.
	private void GameBTN01EXE()
	{
		if(CHKEVTACTEnd())
		{
			SetEVTCtrl(BTNWAIT,0);
			cLib.getMessageMgr().SendMessage(m_BTNType,C_ResList.MSG_BTNEXEC,m_BTNType);
		}
	}
}
