/*
 * Moves a mask up or down between a start line, SYVal, and a target line, DYVal, as a state
 * machine that runs once per tick, and reports each finished move by message. Closing runs
 * FROMUPTODOWN or FROMDOWNTOUP until Y passes DYVal, then pins the mask there in STIRLESS and
 * posts MSG_CLOSEMASK. Opening runs OPENMASKUP or OPENMASKDOWN until Y reaches SYVal, then clears
 * the event and posts MSG_OPENMASK. The first message argument is 0 for FROMUPTODOWN and
 * OPENMASKUP, and 1 for the other two moving states.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_Mask extends GameEvent
{
	private int DYVal;
	private int SYVal;
	private C_Lib cLib;
	
	public static final int FROMUPTODOWN   = 0;
	public static final int FROMDOWNTOUP   = 1;
	public static final int STIRLESS       = 2;
	public static final int OPENMASKUP     = 3;
	public static final int OPENMASKDOWN   = 4;
	
	private static final int Mask00ACT[]   = new int[2];
	
	private static final int MaskACT[][]   = {Mask00ACT,Mask00ACT,Mask00ACT,Mask00ACT,Mask00ACT};

	/**
	 * One row per state. OPENMASKUP reuses the FROMDOWNTOUP row and OPENMASKDOWN reuses the
	 * FROMUPTODOWN row, while the STIRLESS row has no nonzero movement entries.
	 */
	private static final int MaskEVT[][]   = {{0,0x00080000,0,0,0x00008000,0,2,1},
		                                      {0,-0x00080000,0,0,-0x00008000,0,2,1},
		                                      {0,0,0,0,0,0,2,1},   
		                                      {0,-0x00080000,0,0,-0x00008000,0,2,1},
		                                      {0,0x00080000,0,0,0x00008000,0,2,1}};	                                           
	
	public C_Mask(C_Lib lib)
	{
		cLib = lib;
		
		EVT.ACTPtr = MaskACT;
		EVT.EVTPtr = MaskEVT;
	}
	public void SetDYVal(int Y)
	{
		DYVal = Y;
	}
	public int GetDYVal()
	{
		return DYVal;
	}
	public void SetSYVal(int Y)
	{
		SYVal = Y;
	}
	public int GetSYVal()
	{
		return SYVal;
	}	
	@Override
	public void EVTRUN()
	{
		// These status bits are set again on every tick, before any state runs.
		EVT.Status |= 0x2080;
		
		switch (EVT.Ctrl)
		{
			case FROMUPTODOWN:
				Mask00EXE();
				break;
			case FROMDOWNTOUP:
				EVT.Attrib = 6; 
				EVT.CurFRM = 1;
				Mask01EXE();
				break;
			case STIRLESS:
				Mask02EXE();
				break;
			case OPENMASKUP:
				Mask03EXE();
				break;
			case OPENMASKDOWN:
				EVT.CurFRM = 1;
				Mask04EXE();
				break;								
		}
	}
	private void Mask00EXE()
	{
		int Y = EVT.YVal >> 16;
		
		// The test is strict >, so landing exactly on DYVal does not yet close the mask; with
		// DYVal 200, Y must reach 201.
		if (Y > DYVal)
		{
			EVT.YVal = DYVal << 16;
			EVT.DispY = DYVal;
			
			SetEVTCtrl(STIRLESS,128);

			// Passes the low 32 bits of the millisecond clock and the last touch-down point as
			// extra arguments, which the bottom-up close does not send.
			cLib.getMessageMgr().SendMessage(0,
					    C_CrazyMatchMainData.MSG_CLOSEMASK,0,(int)System.currentTimeMillis(),cLib.getInput().GetTouchDownX(),
					    cLib.getInput().GetTouchDownY());
		}
	}
	private void Mask01EXE()
	{
		int Y = EVT.YVal >> 16;

		if ( Y < DYVal)
		{
			EVT.YVal = DYVal << 16;
			EVT.DispY = DYVal;
			
			SetEVTCtrl(STIRLESS,128);
			cLib.getMessageMgr().SendMessage(1,C_CrazyMatchMainData.MSG_CLOSEMASK,0);
		}
	}
	private void Mask02EXE()
	{
		// Re-pins the mask at DYVal on every tick for as long as the state is STIRLESS.
		EVT.YVal = DYVal << 16;
		EVT.DispY = DYVal;		
	}
	private void Mask03EXE()
	{
		int Y = EVT.YVal >> 16;
		
		if (Y <= SYVal)
		{
			EVTCLR();
			
			cLib.getMessageMgr().SendMessage(0,C_CrazyMatchMainData.MSG_OPENMASK,0);
		}			
	}
	private void Mask04EXE()
	{
		int Y = EVT.YVal >> 16;
		
		if (Y >= SYVal)
		{
			EVTCLR();
			
			cLib.getMessageMgr().SendMessage(1,C_CrazyMatchMainData.MSG_OPENMASK,0);
		}			
	}	
}
