package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.GameEvent;

/**
 * The game title: slides right into the top-left UI slot (GameUIXVal[5]) and rests there until
 * the game is left.
 */
public class C_GameTitle extends GameEvent
{
	public static final int MOVETOTARGET	= 0;
	public static final int NORMAL			= 1;
	
	private static final int GameTitle00ACT[] = {R.drawable.act_cmui0005};
	private static final int GameTitleACT[][] = {GameTitle00ACT,GameTitle00ACT};
	
	private static final int GameTitleEVT[][] = {{4<<16,0,0,0,0,0,1,1},
		                                         {0,0,0,0,0,0,1,1}};
	
	public C_GameTitle()
	{
		EVT.ACTPtr = GameTitleACT;
		EVT.EVTPtr = GameTitleEVT;
	}
	
	@Override
	public void EVTRUN()
	{
		// No caller sets the layer: the title's UI layer, over the plate under it.
		EVT.Attrib = C_CrazyMouseMainData.GameUIAttr[5];
		
		switch (EVT.Ctrl)
		{
			case MOVETOTARGET:
				GameTitle00EXE();
				break;
		}
	}
	private void GameTitle00EXE()
	{
		int DXVal = C_CrazyMouseMainData.GameUIXVal[5];
		
		if ((EVT.XVal >> 16) >= DXVal)
		{
			EVT.XVal = DXVal << 16;
			EVT.DispX = DXVal;
			SetEVTCtrl(NORMAL,0);
		}
	}
}
