/*
 * Drives one star sprite as a game event: the constructor hands its frame and event tables to the
 * inherited EVT record, and EVTRUN, called per update, dispatches on EVT.Ctrl to a handler for
 * that state. Handlers wait for the animation to end, or for the X position to pass a bound set
 * through SetSXVal or SetDXVal. They then report through the library's message manager, tagging
 * each message with the index from SetEVTIdx.
 */
package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_Star extends GameEvent {

	public static final int STAREVTMAX = 5;
	public static final float FPS = 1.0f;

	public static final int NORMAL	= 0x00;
	public static final int CREATE	= 0x01;
	public static final int CLEAR	= 0x02;
	public static final int SMALLTOBIG	= 0x03;
	public static final int BIGTOSMALL	= 0x04;
	public static final int MOVETOTARGET= 0x05;
	public static final int MOVETOSOURCE= 0x06;
	public static final int BIGSTART = 0x07;
	
	private final static int[] Star00ACT = {
			R.drawable.act_cmui0301
	};

	private final static int[] Star01ACT = {
			R.drawable.act_cmui0301,
			R.drawable.act_cmui0302
	};
	
	private final static int[] Star02ACT = {
			R.drawable.act_cmui0303,
			R.drawable.act_cmui0302
	};
	
	private final static int[] Star03ACT = {
			R.drawable.act_puzzle00
	};
	
	/**
	 * Eight entries, matching the count of control constants; Star00ACT is reused for three
	 * entries and Star01ACT and Star02ACT for two each.
	 */
	private final static int[][] StarACT = {
		Star00ACT,
		Star02ACT,
		Star01ACT,
		Star01ACT,
		Star02ACT,
		Star00ACT,
		Star00ACT,
		Star03ACT				
	};
	
    private final static int[][] StarEVT = {
		{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x02, 0x01 },
		{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03, 0x02 },
		{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03, 0x02 },
		{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03, 0x02 },
		{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x03, 0x02 },
		{ ( 12 << 16), 0x00, 0x00, 0x00, 0x00, 0x00, 0x06, 0x01 },
		{ (-12 << 16), 0x00, 0x00, 0x00, 0x00, 0x00, 0x06, 0x01 },
		{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x06, 0x01 }
    };
		
    public C_Star( C_Lib Lib ) {
		cLib = Lib;
		mEVTIdx = 0;
		EVT.ACTPtr = StarACT;
		EVT.EVTPtr = StarEVT;
	}

    public void SetSXVal( int XVal ) { mSXVal = XVal; }
    public void SetDXVal( int XVal ) { mDXVal = XVal; }
    public void SetEVTIdx( int idx ) { mEVTIdx = idx; }
	
	@Override
	public void EVTRUN() {
		// Attrib is reset to 6 on every call; only the BIGSTART handler overrides it, to 7.
		EVT.Attrib = 6;
        switch( EVT.Ctrl )
        {
            case NORMAL :
            	Star00EXE();
                break;
            case CREATE:
                Star01EXE(); // CREATE
                break;
            case CLEAR:
                Star02EXE(); // CLEAR
                break;
            case SMALLTOBIG: 
            	Star03EXE(); // SMALLTOBIG
                break;
            case BIGTOSMALL: 
            	Star04EXE(); // BIGTOSMALL
            	break;
            case MOVETOTARGET: 
            	Star05EXE(); // MOVETOTARGET
            	break;
            case MOVETOSOURCE: 
            	Star06EXE(); // MOVETOSOURCE
            	break;
            // Any Ctrl outside 0 to 6 lands here, not only BIGSTART.
            default:
            	Star07EXE(); // BIGSTART
            	break;
        }
	}
	
    private void Star00EXE() { } // NORMAL

    private void Star01EXE()
    {
        if( CHKEVTACTEnd() )
        {
            // Returning to NORMAL before sending stops this handler from firing again on later
            // updates.
            SetEVTCtrl( NORMAL , 0 );
            cLib.getMessageMgr().SendMessage( mEVTIdx , C_ResList.MSG_CREATE , 0 );
        }
    }

    private void Star02EXE()
    {
        if( CHKEVTACTEnd() )
        {
            // Clearing the event first still leaves mEVTIdx intact, since it is a private field of
            // this class, so the message keeps its index.
            EVTCLR();
            cLib.getMessageMgr().SendMessage( mEVTIdx , C_ResList.MSG_CLEAR , 0 );
        }
    }

    private void Star03EXE()
    {
        // Ctrl is left unchanged here, so the state stays SMALLTOBIG until some caller switches
        // it.
        if( CHKEVTACTEnd() )
            cLib.getMessageMgr().SendMessage( mEVTIdx , C_ResList.MSG_SMALLTOBIG , 0 );
    }

    private void Star04EXE()
    {
        if( CHKEVTACTEnd() )
        	cLib.getMessageMgr().SendMessage( mEVTIdx , C_ResList.MSG_BIGTOSMALL , 0 );
    }

    private void Star05EXE() {
        // XVal keeps the whole position in its upper 16 bits; with mDXVal 200 and XVal 201<<16, X
        // is 201, which passes, so XVal snaps to 200<<16 and the event returns to NORMAL. At
        // exactly 200 the test fails.
        int X = EVT.XVal >> 16;
        if( X > mDXVal ) {
            EVT.XVal = mDXVal << 16;
            SetEVTCtrl( NORMAL , 0 );
            cLib.getMessageMgr().SendMessage( mEVTIdx , C_ResList.MSG_SPREADSTART , 0 );
        }

    }

    private void Star06EXE() {
        int X = EVT.XVal >> 16;
        // Mirror of the target check: the position snaps to mSXVal once its whole part drops below
        // it.
        if( X < mSXVal ) {
            EVT.XVal = mSXVal << 16;
            SetEVTCtrl( NORMAL , 0 );
            cLib.getMessageMgr().SendMessage( mEVTIdx , C_ResList.MSG_COLLECTSTART , 0 );
        }

    }

    private void Star07EXE()
    {
        // Clears bit 0x80 of Status and rewinds to the first frame on each update while in this
        // state.
        EVT.Status &= ~0x80;
        EVT.CurFRM = 0;
        EVT.Attrib = 7;
    }
    
    /**
     * mSXVal and mDXVal are whole-unit limits compared against XVal >> 16; mEVTIdx starts at 0
     * from the constructor.
     */
    private C_Lib	cLib;
    private int		mSXVal;
    private int		mDXVal;
    private int		mEVTIdx;
}
