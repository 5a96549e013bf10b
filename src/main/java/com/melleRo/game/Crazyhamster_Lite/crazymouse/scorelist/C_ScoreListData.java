/*
 * Holds the constant layout of the score-list screen: state codes, icon targets and types, and the
 * sprite IDs, positions and layers that C_ScoreList draws.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.scorelist;

import com.melleRo.game.Crazyhamster_Lite.R;

public class C_ScoreListData 
{    
	/**
	 * Both are 0. CRAZYMOUSE is the default next-control value, and MsgLoop uses 1 for quit.
	 */
	public static final int CRAZYMATCH        		                   =0;
	public static final int CRAZYMOUSE        		                   =0;

	public static final float FPS = 1;
	public static final int VIEWSPEED = 12;
    
    /**
     * States of mGameCtrl: MainLoop moves MENUINIT to MENURUN on the first frame and returns once
     * MsgLoop sets MENUEXIT.
     */
    public static final int MENUINIT = 0;
    public static final int MENURUN  = 1;
    public static final int MENUEXIT = 2;
    /**
     * Must match the length of MenuIcoType and the size of the MenuIcoEVT array.
     */
    public static final int MENUICOEVTMAX = 3;
    /**
     * Used as each icon's EVT.XInc. Its upper 16 bits are 0x001A (26), matching the 16.16 layout
     * that ShowScoreList assumes when it shifts XVal right by 16.
     */
    public static final int MENUICOXINC                      =0x001A0000;
    
    /**
     * Four target (x, y) pairs for at most three icons. The one-button layout uses pairs 0 and 1;
     * the three-icon layout uses pairs 0, 2 and 3.
     */
    public static final int MenuIcoEVTVal[] = 
    {
    	//XVal,YVal
    	62,122,
    	139,375,
    	89,375,
    	179,375,
    };
    /**
     * Icon type per slot. Type 19 also serves as the message handle that MsgLoop matches for the
     * slot-1 icon.
     */
    public static final int MenuIcoType[] = 
    {
    	//MenuIcoType
    	7,
    	19,
    	20,
    };
    public static final int MenuTitleVal[] = 
    {
    	//Tilte1,2

    	27,95,//MenuTitle[0]
    	56,144,//MenuTitle[1]
    };
    public static final int MenuTitle[] =
    {
    	    R.drawable.act_menusp0000,
    	    R.drawable.act_menusp0001,
    };
    public static final int MenuTitleLogicLayer[]=
    {
    	5,
    	5,
    };
    /**
     * Positions, layers and sprites of the header drawn when mTitleType is 1. Each table has six
     * entries, and ShowTitle draws the first five.
     */
    public static final int GameUIXVal[]   = 
    {	     
	    267,
	    8,
	    125,
	    24,
	    16,
	    19,
    };
    public static final int GameUIYVal[]   = 
    {
    	430,
	    430,
	    8,
	    25,
	    434,
	    21,
    };  
    public static final int GameUIAttr[]   = 
    {
    	6,
	    6,
	    6,
	    5,
	    5,
	    6,
    };
    public static final int GameUIID[]   = 
    {
    	R.drawable.act_cmui0000,
	    R.drawable.act_cmui0001,
	    R.drawable.act_cmui0002,
	    R.drawable.act_cmui0003,
	    R.drawable.act_cmui0004,
	    R.drawable.act_cmui0005,
    };
    /**
     * Score-row digit sprites, indexed by digit value 0 to 9 through CM_PaintNum.
     */
    public static final int GameScoreID[]   = 
    {
    	R.drawable.act_menusp0301,
    	R.drawable.act_menusp0302,
    	R.drawable.act_menusp0303,
    	R.drawable.act_menusp0304,
    	R.drawable.act_menusp0305,
    	R.drawable.act_menusp0306,
    	R.drawable.act_menusp0307,
    	R.drawable.act_menusp0308,
    	R.drawable.act_menusp0309,
    	R.drawable.act_menusp030a,
    };
    public static final int GameScoreACT[]   = 
    {
    	R.drawable.act_cmscorenum00,//0
    	R.drawable.act_cmscorenum01,//1
    	R.drawable.act_cmscorenum02,//2
    	R.drawable.act_cmscorenum03,//3
    	R.drawable.act_cmscorenum04,//4
    	R.drawable.act_cmscorenum05,//5
    	R.drawable.act_cmscorenum06,//6
    	R.drawable.act_cmscorenum07,//7
    	R.drawable.act_cmscorenum08,//8
    	R.drawable.act_cmscorenum09,//9

    };
    /**
     * ShowTitle paints the number 0 with this table, so only entry 0 is drawn.
     */
    public static final int GameTime01ACT[]   = 
    {
    	R.drawable.act_cmtimenum0d,
    	R.drawable.act_cmtimenum0c,
    	R.drawable.act_cmtimenum0b,
    	R.drawable.act_cmtimenum0a,
    };
}
