/*
 * Drives one animated head icon tied to a hole index as a small state machine that runs once per
 * tick. SetHeadIconType picks one of ten frame tables, each holding one frame list per state. The
 * constructor installs the per-state row table that all types share, and EVTRUN dispatches on
 * EVT.Ctrl each tick. RAISE runs until the icon's Y reaches DYVal, then snaps there, drops to
 * NORMAL and posts MSG_HEADTIPS. BLINK plays its frames, then moves to WAITEFFECT and posts
 * MSG_CREATEEFFECT, while HIGHLIGHT clears the event when its frames end. Both messages carry
 * CurHoleIdx, and CurHoleIdx and DYVal hold 0 until their setters are called.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_HeadIcon extends GameEvent
{
	/**
	 * Hole index passed as the first argument of every message this icon sends.
	 */
	private int CurHoleIdx;
	/**
	 * Raw value last given to SetHeadIconType. It is kept even when it lies outside 1 to 9 and the
	 * type 0 frames are shown.
	 */
	private int HeadIconType;
	/**
	 * Target Y in whole pixels for RAISE. It is compared against EVT.YVal after YVal's 16
	 * fractional bits are dropped.
	 */
	private int DYVal;

	/**
	 * Control states that EVTRUN dispatches on. HeadIconEVT and each HeadIconNNACT table list one
	 * entry per state in this same order, so adding a state means adding an entry to each of them.
	 */
	public static final int NORMAL    = 0;
	public static final int RAISE     = 1;
	public static final int BLINK     = 2;
	public static final int WAITEFFECT= 3;
	public static final int HIGHLIGHT = 4;

	private C_Lib cLib;

	/**
	 * Type 0 frames. NORMAL, RAISE and WAITEFFECT show the single base frame, BLINK alternates the
	 * base and alternate frames three times (six entries), and HIGHLIGHT shows only the alternate
	 * frame. Types 1 to 9 below follow the same pattern with their own frame pair.
	 */
	private static final int HeadIcon0000ACT[] = {R.drawable.act_cmheadicon00};
	private static final int HeadIcon0001ACT[] = {R.drawable.act_cmheadicon00,R.drawable.act_cmheadicon08,
		                                          R.drawable.act_cmheadicon00,R.drawable.act_cmheadicon08,
		                                          R.drawable.act_cmheadicon00,R.drawable.act_cmheadicon08};
	private static final int HeadIcon0003ACT[] = {R.drawable.act_cmheadicon08};	                                 
	/**
	 * Indexed by state: entries 0, 1 and 3 share the still list, entry 2 is the blink list and
	 * entry 4 is the highlight list.
	 */
	private static final int HeadIcon00ACT[][] = {HeadIcon0000ACT,HeadIcon0000ACT,HeadIcon0001ACT,HeadIcon0000ACT,
		                                          HeadIcon0003ACT};

	private static final int HeadIcon0100ACT[] = {R.drawable.act_cmheadicon01};
	private static final int HeadIcon0101ACT[] = {R.drawable.act_cmheadicon01,R.drawable.act_cmheadicon09,
		                                          R.drawable.act_cmheadicon01,R.drawable.act_cmheadicon09,
		                                          R.drawable.act_cmheadicon01,R.drawable.act_cmheadicon09};
	private static final int HeadIcon0102ACT[] = {R.drawable.act_cmheadicon09};
	private static final int HeadIcon01ACT[][] = {HeadIcon0100ACT,HeadIcon0100ACT,HeadIcon0101ACT,HeadIcon0100ACT,
		                                          HeadIcon0102ACT};	
		                                          
	private static final int HeadIcon0200ACT[] = {R.drawable.act_cmheadicon02};
	private static final int HeadIcon0201ACT[] = {R.drawable.act_cmheadicon02,R.drawable.act_cmheadicon0a,
		                                          R.drawable.act_cmheadicon02,R.drawable.act_cmheadicon0a,
                                                  R.drawable.act_cmheadicon02,R.drawable.act_cmheadicon0a};	                                       	                                       
    private static final int HeadIcon0202ACT[] = {R.drawable.act_cmheadicon0a};
	private static final int HeadIcon02ACT[][] = {HeadIcon0200ACT,HeadIcon0200ACT,HeadIcon0201ACT,HeadIcon0200ACT,
		                                          HeadIcon0202ACT};	
					
    private static final int HeadIcon0300ACT[] = {R.drawable.act_cmheadicon03};
    private static final int HeadIcon0301ACT[] = {R.drawable.act_cmheadicon03,R.drawable.act_cmheadicon0b,
                                                  R.drawable.act_cmheadicon03,R.drawable.act_cmheadicon0b,
		                                          R.drawable.act_cmheadicon03,R.drawable.act_cmheadicon0b};	
    private static final int HeadIcon0302ACT[] = {R.drawable.act_cmheadicon0b};
	private static final int HeadIcon03ACT[][] = {HeadIcon0300ACT,HeadIcon0300ACT,HeadIcon0301ACT,HeadIcon0300ACT,
		                                          HeadIcon0302ACT};			                                          			                                              		                                              		    	
    private static final int HeadIcon0400ACT[] = {R.drawable.act_cmheadicon04};
    private static final int HeadIcon0401ACT[] = {R.drawable.act_cmheadicon04,R.drawable.act_cmheadicon0c,
		                                          R.drawable.act_cmheadicon04,R.drawable.act_cmheadicon0c,
		                                          R.drawable.act_cmheadicon04,R.drawable.act_cmheadicon0c};		                                        	
    private static final int HeadIcon0402ACT[] = {R.drawable.act_cmheadicon0c};
	private static final int HeadIcon04ACT[][] = {HeadIcon0400ACT,HeadIcon0400ACT,HeadIcon0401ACT,HeadIcon0400ACT,
		                                          HeadIcon0402ACT};	
							                                          
    private static final int HeadIcon0500ACT[] = {R.drawable.act_cmheadicon05};		
   	private static final int HeadIcon0501ACT[] = {R.drawable.act_cmheadicon05,R.drawable.act_cmheadicon0d,
		                                          R.drawable.act_cmheadicon05,R.drawable.act_cmheadicon0d,
		                                          R.drawable.act_cmheadicon05,R.drawable.act_cmheadicon0d};		                                        		                                          
    private static final int HeadIcon0502ACT[] = {R.drawable.act_cmheadicon0d};													                                      	                                          			                                          
	private static final int HeadIcon05ACT[][] = {HeadIcon0500ACT,HeadIcon0500ACT,HeadIcon0501ACT,HeadIcon0500ACT,
		                                          HeadIcon0502ACT};	
													                                          
    private static final int HeadIcon0600ACT[] = {R.drawable.act_cmheadicon06};                                        			                                              		                                              		                                        		    	
  	private static final int HeadIcon0601ACT[] = {R.drawable.act_cmheadicon06,R.drawable.act_cmheadicon0e,
		                                          R.drawable.act_cmheadicon06,R.drawable.act_cmheadicon0e,
		                                          R.drawable.act_cmheadicon06,R.drawable.act_cmheadicon0e};		                                        		                                          
    private static final int HeadIcon0602ACT[] = {R.drawable.act_cmheadicon0e};
	private static final int HeadIcon06ACT[][] = {HeadIcon0600ACT,HeadIcon0600ACT,HeadIcon0601ACT,HeadIcon0600ACT,
		                                          HeadIcon0602ACT};	
                                              
    private static final int HeadIcon0700ACT[] = {R.drawable.act_cmheadicon07};                                          
	private static final int HeadIcon0701ACT[] = {R.drawable.act_cmheadicon07,R.drawable.act_cmheadicon0f,
		                                          R.drawable.act_cmheadicon07,R.drawable.act_cmheadicon0f,
		                                          R.drawable.act_cmheadicon07,R.drawable.act_cmheadicon0f};	                                        	
    private static final int HeadIcon0702ACT[] = {R.drawable.act_cmheadicon0f};
	private static final int HeadIcon07ACT[][] = {HeadIcon0700ACT,HeadIcon0700ACT,HeadIcon0701ACT,HeadIcon0700ACT,
		                                          HeadIcon0702ACT};	
						                                          
	private static final int HeadIcon0800ACT[] = {R.drawable.act_cmheadicon10};                                       
	private static final int HeadIcon0801ACT[] = {R.drawable.act_cmheadicon10,R.drawable.act_cmheadicon11,
		                                          R.drawable.act_cmheadicon10,R.drawable.act_cmheadicon11,
		                                          R.drawable.act_cmheadicon10,R.drawable.act_cmheadicon11}; 	                                           	                                          	                                      	
    private static final int HeadIcon0802ACT[] = {R.drawable.act_cmheadicon11};
	private static final int HeadIcon08ACT[][] = {HeadIcon0800ACT,HeadIcon0800ACT,HeadIcon0801ACT,HeadIcon0800ACT,
		                                          HeadIcon0802ACT};	
                                            
	private static final int HeadIcon0900ACT[] = {R.drawable.act_cmheadicon12};	
	private static final int HeadIcon0901ACT[] = {R.drawable.act_cmheadicon12,R.drawable.act_cmheadicon13,
		                                          R.drawable.act_cmheadicon12,R.drawable.act_cmheadicon13,
		                                          R.drawable.act_cmheadicon12,R.drawable.act_cmheadicon13}; 		                                           	                                          	                                      	
    private static final int HeadIcon0902ACT[] = {R.drawable.act_cmheadicon13};
	private static final int HeadIcon09ACT[][] = {HeadIcon0900ACT,HeadIcon0900ACT,HeadIcon0901ACT,HeadIcon0900ACT,
		                                          HeadIcon0902ACT};	
                                               			                                                              		                                              		                                        		    	
                                                		                                              	                                      	

	/**
	 * One row per state, in constant order. Only the RAISE row has a nonzero movement entry, -5 in
	 * the same 16.16 fixed-point form that YVal uses. Only the BLINK row ends in 6, matching the
	 * six-frame blink lists.
	 */
	private static final int HeadIconEVT[][]= {{0,0,0,0,0,0,3,1},   	//HeadIcon0000
		                                       {0,-5*0x00010000,0,0,0,0,3,1},
		                                              {0,0,0,0,0,0,2,6},   	//HeadIcon0001 
		                                        {0,0,0,0,0,0,3,1},
		                                        {0,0,0,0,0,0,5,1}};	            
	
	public C_HeadIcon(C_Lib lib)
	{
		cLib = lib;
		
		// The row table is shared by all types and set once here; only ACTPtr changes with the
		// type.
		EVT.EVTPtr = HeadIconEVT;
		
		// Installs the type 0 frames so that ACTPtr is set as soon as the object is constructed.
		SetHeadIconType(0);
	}
	public void SetCurHoleIdx(int idx)
	{
		CurHoleIdx = idx;
	}	
	/**
	 * Swaps the frame table only and does not touch EVT.Ctrl, so the current state carries on with
	 * the new frames.
	 */
	public void SetHeadIconType(int Type)
	{
		HeadIconType = Type;
		
		switch (HeadIconType)
		{
			case 1:
				EVT.ACTPtr = HeadIcon01ACT;
				break;
			case 2:
				EVT.ACTPtr = HeadIcon02ACT;
				break;				
			case 3:
				 EVT.ACTPtr = HeadIcon03ACT;
				 break;
			case 4:
				EVT.ACTPtr = HeadIcon04ACT;
				break;			 		 
			case 5:
				EVT.ACTPtr = HeadIcon05ACT;
				break;
			case 6:
				EVT.ACTPtr = HeadIcon06ACT;
				break;
			case 7:
				EVT.ACTPtr = HeadIcon07ACT;
				break;
			case 8:
				 EVT.ACTPtr = HeadIcon08ACT;
				 break;
			case 9:
				EVT.ACTPtr = HeadIcon09ACT;
				break;	
			// Type 0 and any value outside 1 to 9, negatives included, land here. For example,
			// SetHeadIconType(12) shows the type 0 frames, yet GetHeadIconType returns 12.
			default:
				EVT.ACTPtr = HeadIcon00ACT;	 
		}

	}
	public void SetDYVal(int YVal)
	{
		DYVal = YVal;
	}
	public int GetDYVal()
	{
		return DYVal;
	}

	@Override
	public void EVTRUN()
	{
		// Ctrl values outside 0 to 4 match no case, so the tick does nothing here.
		switch (EVT.Ctrl)
		{
			case NORMAL:
				HeadIcon00EXE();
				break;
			case RAISE:
				HeadIcon01EXE();
				break;		
		    case BLINK:
			   	HeadIcon02EXE();
			   	break;	
			case WAITEFFECT:
				HeadIcon03EXE();
			   	break;			   				
			case HIGHLIGHT:
				HeadIcon04EXE();
				break;
		}
	}
	/**
	 * Nothing in this class moves the icon out of NORMAL.
	 */
	private void HeadIcon00EXE()//Normal
	{}
	private void HeadIcon01EXE()//Raise
	{
		// YVal is 16.16 fixed point, so shifting right by 16 keeps whole pixels; for example,
		// 0x00640000 gives 100.
		int Y = EVT.YVal >> 16;
		
		// The test is <= so that a tick which jumps past DYVal still ends the raise; for example,
		// Y 98 against DYVal 100 is caught.
		if (Y <= DYVal)
		{
			// Snaps both the fixed-point position and the display Y to the target, so the icon
			// rests exactly at DYVal rather than wherever the last step left it.
			EVT.YVal = DYVal << 16;
			EVT.DispY = DYVal;
			
			// The state leaves RAISE before the message goes out, so this branch runs only once
			// per raise.
			SetEVTCtrl(NORMAL,0);

			// Tells the hole at CurHoleIdx that the head is fully up.
			cLib.getMessageMgr().SendMessage(CurHoleIdx,C_CrazyMatchMainData.MSG_HEADTIPS,0);
		}
	}
	private void HeadIcon02EXE()//Blink
	{
		// Waits for the six-frame blink list to finish.
		if (CHKEVTACTEnd())
		{
			// WAITEFFECT does nothing each tick, and nothing in this class leaves it, so the icon
			// holds there after the effect request is posted.
			SetEVTCtrl(WAITEFFECT,0);
			cLib.getMessageMgr().SendMessage(CurHoleIdx,C_CrazyMatchMainData.MSG_CREATEEFFECT,0);
		}
	}	
	private void HeadIcon03EXE()//WaitEffect
	{}	
	private void HeadIcon04EXE()//Highlight
	{
		// When the highlight frames end, the event is cleared rather than returned to a still
		// state.
		if (CHKEVTACTEnd())
		{
			EVTCLR();
		}
	}
	public int GetHeadIconType()
	{
		return HeadIconType;
	}
}
