/*
 * Drives one menu icon or button through a five-step life: fly in, settle on a target point, wait
 * for a touch, blink, and fly out. Callers choose the piece with SetMenuIcoType, give the target
 * with SetMenuIcoDXVal or SetMenuIcoDYVal and the axis with SetMoveDir, then call EVTRUN once per
 * frame, which picks the handler from EVT.Ctrl. Positions in EVT are compared after a right shift
 * by 16, while the targets are kept in whole pixels. Progress goes out through the message
 * manager, tagged with EVTType: MSG_MENUICOREACHTARGET when settled, the button's own message
 * followed by MSG_SELECTEDMENUICO after a blink, and MSG_MENUICOCLR once removed.
 * SetBitMenuIcoRemove starts the exit.
 */
package com.melleRo.game.Crazyhamster_Lite.Menu;

import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

/**
 * BitMenuIcoEVT is installed as EVT.EVTPtr by the constructor; its five rows match the five
 * control-state values 0 to 4 below, so adding a state means adding a row there as well.
 */
public class C_MenuIco extends GameEvent{
	//各控制状态的事件参数
	public final static int[][] BitMenuIcoEVT ={
		{        0, 0, 0,       0, 0, 0, 16, 1 },
		{        0, 0, 0, -163840, 0, 0, 16, 1 },
		{        0, 0, 0,       0, 0, 0, 16, 1 },
		{        0, 0, 0,       0, 0, 0,  2, 6 },
		{  2031616, 0, 0,       0, 0, 0, 16, 1 }
	};
	
	//角色编号
	public final static int ICOCRAZYMOUSE      = 0;
	public final static int ICOHITMOUSE        = 1;
	public final static int ICOCRAZYMATCH      = 2;
	public final static int ICOECRAZYMOUSE     = 3;
	public final static int ICOEHITMOUSE       = 4;
	public final static int ICOECRAZYMATCH     = 5;
	public final static int ICOGAMESETTING     = 6;
	public final static int ICOGAMESCORELIST   = 7;
	public final static int ICOCRAZYMAZE       = 8;
	/**
	 * Values 9 and up are touchable buttons: MenuIco02EXE ignores touch for any lower type, so
	 * values 0 to 8 only fly in and out.
	 */
	public final static int ICOHITMOUSEBTN     = 9;
	public final static int ICOCRAZYMATCHBTN   = 10;
	public final static int ICOSCORELISTBTN    = 11;
	public final static int ICOGAMESETTINGBTN  = 12;
	public final static int ICONEWGAMEBTN      = 13;
	public final static int ICOCONTINUEBTN     = 14;
	public final static int ICOGAMEQUITBTN     = 15;
	public final static int ICOGAMESTARTBTN    = 16;
	public final static int ICOGAMESETCONFIRM  = 17;
	public final static int ICOGAMESETRESET    = 18;
	public final static int ICOSCORELISTOKBTN  = 19;
	public final static int ICOSCORELISTQUITBTN= 20;
	public final static int ICOCRAZYMAZEBTN    = 21;
	public final static int ICOMOREGAMESBTN    = 22;
	public final static int ICOTELLAFRIENDBTN  = 23;
	//游戏的状态
	public final static int ICOBEGINFLYTOSENCE = 0; // 开始飞向场景中
	public final static int ICOADJUSTPOSTION   = 1; // 调整位置
	public final static int WAITUSEROPER       = 2;       // 等待用户的操作
	/**
	 * Index 3 is also the slot where every button frame table keeps its blink sequence.
	 */
	public final static int BUTTONBLINK        = 3; // 按钮闪烁
	public final static int ICOFLYOUTSENCE     = 4;    // 飞出场景中
	
	//当前对象MSG消息
	public static final int MSG_GAMESTART           = 0;
	public static final int MSG_SCORELIST           = 1;
	public static final int MSG_GAMESETTING         = 2;
	public static final int MSG_HITMOUSE            = 3;
	public static final int MSG_CRAZYMATCH          = 4;
	public static final int MSG_GAMEQUIT            = 5;
	public static final int MSG_NEWGAME             = 6;
	public static final int MSG_CONTINUEGAME        = 7;
	/**
	 * Messages 8 to 10 report the icon's own progress rather than a menu choice;
	 * MSG_SELECTEDMENUICO always follows the choice message from MenuIco03EXE.
	 */
	public static final int MSG_MENUICOREACHTARGET  = 8;
	public static final int MSG_MENUICOCLR          = 9;
	public static final int MSG_SELECTEDMENUICO     = 10;
	public static final int MSG_GAMESETCONFIRM      = 11;
	public static final int MSG_GAMESETRESET        = 12;
	public static final int MSG_SCORELISTOK         = 13;
	public static final int MSG_SCORELISTQUIT       = 14;
	public static final int MSG_CRAZYMAZE           = 15;
	public static final int MSG_MOREGAMES           = 16;
	public static final int MSG_TELLAFRIEND         = 17;
	
	/**
	 * Current piece type, 0 until SetMenuIcoType changes it; it picks the frame table, the click
	 * sound and the choice message, and is passed as the first argument of every SendMessage here.
	 */
	private int EVTType;
	/**
	 * Target position in whole pixels, compared against EVT.XVal and EVT.YVal shifted right by 16;
	 * both stay 0 unless set.
	 */
	private int DXVal, DYVal;
	/**
	 * Set when a touch-down or drag lands on this button; a release triggers the button only if it
	 * is set, and every release clears it.
	 */
	private boolean isTouch;
	private C_Lib cLib;
	/**
	 * True moves the piece along X toward DXVal; false moves it along Y toward DYVal.
	 */
	private boolean moveDir;
	//===================正常图片===================================
	private final static int[] MenuIco0000 = {R.drawable.act_menusp0100};                                  //CrazyMouse
	private final static int[] MenuIco0100 = {R.drawable.act_menusp0000};                                  //HitMouse
	private final static int[] MenuIco0200 = {R.drawable.act_menusp0200};                                  //CrazyMatch
	private final static int[] MenuIco0300 = new int[1];
	private final static int[] MenuIco0400 = new int[1];
	private final static int[] MenuIco0500 = new int[1];
	/**
	 * Names ending in 00 hold the still frame and those ending in 01 the blink sequence; the
	 * leading hex digits match the MenuIcoXX table that uses them.
	 */
	private final static int[] MenuIco0600 = {R.drawable.act_menusp0102};                                  //HitMouseBtn
	private final static int[] MenuIco0700 = {R.drawable.act_menusp0103};                                  //CrazyMatchBtn
	private final static int[] MenuIco0800 = {R.drawable.act_menusp0003};                                  //ScoreList
	private final static int[] MenuIco0900 = {R.drawable.act_menusp0004};                                  //GameSetting
	private final static int[] MenuIco0A00 = {R.drawable.act_menusp0202};                                  //NewGame
	private final static int[] MenuIco0B00 = {R.drawable.act_menusp0203};                                  //ContinueGame
	private final static int[] MenuIco0C00 = {R.drawable.act_menusp0104};                                  //GameExit
	private final static int[] MenuIco0D00 = {R.drawable.act_menusp0002};                                  //GameStartBtn
	private final static int[] MenuIco0E00 = {R.drawable.act_menusp0400};                                  //GameSettingPage	
	private final static int[] MenuIco0F00 = {R.drawable.act_menusp0403};                                  //SettingOK
	private final static int[] MenuIco1000 = {R.drawable.act_menusp0402};                                  //SettingReset
	private final static int[] MenuIco1100 = {R.drawable.act_menusp0300};                                  //GameScoreList
	private final static int[] MenuIco1200 = {R.drawable.act_menusp030b};                                  //ScorelistOK
	private final static int[] MenuIco1300 = {R.drawable.act_menusp030d};                                  //ScorelistQuit
	private final static int[] MenuIco1400 = {R.drawable.act_menusp0107};									//CrazyMaze
	private final static int[] MenuIco1500 = {R.drawable.act_menusp0106};                                  //CrazyMazeBtn
	private final static int[] MenuIco1600 = {R.drawable.act_menusp0109};                                  //MoreGames
	private final static int[] MenuIco1700 = {R.drawable.act_menusp0108};                                  //TellaFriend
	//===================闪烁图片===================================
	private final static int[] MenuIco0601 = {R.drawable.act_menusp0102,R.drawable.act_menusp0105,
											  R.drawable.act_menusp0102,R.drawable.act_menusp0105,
											  R.drawable.act_menusp0102,R.drawable.act_menusp0105,
											  R.drawable.act_menusp0102,R.drawable.act_menusp0105,
											  R.drawable.act_menusp0102,R.drawable.act_menusp0105};   
	/**
	 * Each blink array, like MenuIco0601 above, holds ten frames: the button's own image
	 * alternating five times with a second image, so a longer or shorter blink means editing the
	 * array.
	 */
	private final static int[] MenuIco0701 = {R.drawable.act_menusp0103,R.drawable.act_menusp0105,
											  R.drawable.act_menusp0103,R.drawable.act_menusp0105,
											  R.drawable.act_menusp0103,R.drawable.act_menusp0105,
											  R.drawable.act_menusp0103,R.drawable.act_menusp0105,
											  R.drawable.act_menusp0103,R.drawable.act_menusp0105};   
	private final static int[] MenuIco0801 = {R.drawable.act_menusp0003,R.drawable.act_menusp0005,
											  R.drawable.act_menusp0003,R.drawable.act_menusp0005,
											  R.drawable.act_menusp0003,R.drawable.act_menusp0005,
											  R.drawable.act_menusp0003,R.drawable.act_menusp0005,
											  R.drawable.act_menusp0003,R.drawable.act_menusp0005};   
	private final static int[] MenuIco0901 = {R.drawable.act_menusp0004,R.drawable.act_menusp0005,
											  R.drawable.act_menusp0004,R.drawable.act_menusp0005,
											  R.drawable.act_menusp0004,R.drawable.act_menusp0005,
											  R.drawable.act_menusp0004,R.drawable.act_menusp0005,
											  R.drawable.act_menusp0004,R.drawable.act_menusp0005};   
	private final static int[] MenuIco0A01 = {R.drawable.act_menusp0202,R.drawable.act_menusp0205,
											  R.drawable.act_menusp0202,R.drawable.act_menusp0205,
											  R.drawable.act_menusp0202,R.drawable.act_menusp0205,
											  R.drawable.act_menusp0202,R.drawable.act_menusp0205,
											  R.drawable.act_menusp0202,R.drawable.act_menusp0205};   
	private final static int[] MenuIco0B01 = {R.drawable.act_menusp0203,R.drawable.act_menusp0205,
										      R.drawable.act_menusp0203,R.drawable.act_menusp0205,
										      R.drawable.act_menusp0203,R.drawable.act_menusp0205,
										      R.drawable.act_menusp0203,R.drawable.act_menusp0205,
										      R.drawable.act_menusp0203,R.drawable.act_menusp0205};   
	private final static int[] MenuIco0C01 = {R.drawable.act_menusp0104,R.drawable.act_menusp0105,
										      R.drawable.act_menusp0104,R.drawable.act_menusp0105,
										      R.drawable.act_menusp0104,R.drawable.act_menusp0105,
										      R.drawable.act_menusp0104,R.drawable.act_menusp0105,
										      R.drawable.act_menusp0104,R.drawable.act_menusp0105};   
	private final static int[] MenuIco0D01 = {R.drawable.act_menusp0002,R.drawable.act_menusp0005,
										      R.drawable.act_menusp0002,R.drawable.act_menusp0005,
										      R.drawable.act_menusp0002,R.drawable.act_menusp0005,
										      R.drawable.act_menusp0002,R.drawable.act_menusp0005,
										      R.drawable.act_menusp0002,R.drawable.act_menusp0005};   
	private final static int[] MenuIco0F01 = {R.drawable.act_menusp0403,R.drawable.act_menusp0404,
										      R.drawable.act_menusp0403,R.drawable.act_menusp0404,
										      R.drawable.act_menusp0403,R.drawable.act_menusp0404,
										      R.drawable.act_menusp0403,R.drawable.act_menusp0404,
										      R.drawable.act_menusp0403,R.drawable.act_menusp0404};   
	private final static int[] MenuIco1001 = {R.drawable.act_menusp0402,R.drawable.act_menusp0404,
										      R.drawable.act_menusp0402,R.drawable.act_menusp0404,
										      R.drawable.act_menusp0402,R.drawable.act_menusp0404,
										      R.drawable.act_menusp0402,R.drawable.act_menusp0404,
										      R.drawable.act_menusp0402,R.drawable.act_menusp0404};   
	private final static int[] MenuIco1201 = {R.drawable.act_menusp030b,R.drawable.act_menusp030c,
										      R.drawable.act_menusp030b,R.drawable.act_menusp030c,
										      R.drawable.act_menusp030b,R.drawable.act_menusp030c,
										      R.drawable.act_menusp030b,R.drawable.act_menusp030c,
										      R.drawable.act_menusp030b,R.drawable.act_menusp030c};   
	private final static int[] MenuIco1301 = {R.drawable.act_menusp030d,R.drawable.act_menusp030e,
										      R.drawable.act_menusp030d,R.drawable.act_menusp030e,
										      R.drawable.act_menusp030d,R.drawable.act_menusp030e,
										      R.drawable.act_menusp030d,R.drawable.act_menusp030e,
										      R.drawable.act_menusp030d,R.drawable.act_menusp030e};  
	private final static int[] MenuIco1501 = {R.drawable.act_menusp0106,R.drawable.act_menusp0105,
										      R.drawable.act_menusp0106,R.drawable.act_menusp0105,
										      R.drawable.act_menusp0106,R.drawable.act_menusp0105,
										      R.drawable.act_menusp0106,R.drawable.act_menusp0105,
										      R.drawable.act_menusp0106,R.drawable.act_menusp0105};  
	private final static int[] MenuIco1601 = {R.drawable.act_menusp0109,R.drawable.act_menusp010a,
										      R.drawable.act_menusp0109,R.drawable.act_menusp010a,
										      R.drawable.act_menusp0109,R.drawable.act_menusp010a,
										      R.drawable.act_menusp0109,R.drawable.act_menusp010a,
										      R.drawable.act_menusp0109,R.drawable.act_menusp010a};   
	private final static int[] MenuIco1701 = {R.drawable.act_menusp0108,R.drawable.act_menusp010a,
										      R.drawable.act_menusp0108,R.drawable.act_menusp010a,
										      R.drawable.act_menusp0108,R.drawable.act_menusp010a,
										      R.drawable.act_menusp0108,R.drawable.act_menusp010a,
										      R.drawable.act_menusp0108,R.drawable.act_menusp010a}; 
	
	
	//ICO图片CellInfo设置
	private final static int[][] MenuIco00 = {MenuIco0000, MenuIco0000, MenuIco0000, MenuIco0000, MenuIco0000};
	/**
	 * Each table holds five frame lists, as many as there are control states; only the fourth, at
	 * BUTTONBLINK's index 3, differs for buttons, holding their blink sequence.
	 */
	private final static int[][] MenuIco01 = {MenuIco0100, MenuIco0100, MenuIco0100, MenuIco0100, MenuIco0100};
	private final static int[][] MenuIco02 = {MenuIco0200, MenuIco0200, MenuIco0200, MenuIco0200, MenuIco0200};
	private final static int[][] MenuIco03 = {MenuIco0300, MenuIco0300, MenuIco0300, MenuIco0300, MenuIco0300};
	private final static int[][] MenuIco04 = {MenuIco0400, MenuIco0400, MenuIco0400, MenuIco0400, MenuIco0400};
	private final static int[][] MenuIco05 = {MenuIco0500, MenuIco0500, MenuIco0500, MenuIco0500, MenuIco0500};
	private final static int[][] MenuIco06 = {MenuIco0600, MenuIco0600, MenuIco0600, MenuIco0601, MenuIco0600};
	private final static int[][] MenuIco07 = {MenuIco0700, MenuIco0700, MenuIco0700, MenuIco0701, MenuIco0700};
	private final static int[][] MenuIco08 = {MenuIco0800, MenuIco0800, MenuIco0800, MenuIco0801, MenuIco0800};
	private final static int[][] MenuIco09 = {MenuIco0900, MenuIco0900, MenuIco0900, MenuIco0901, MenuIco0900};
	private final static int[][] MenuIco0A = {MenuIco0A00, MenuIco0A00, MenuIco0A00, MenuIco0A01, MenuIco0A00};
	private final static int[][] MenuIco0B = {MenuIco0B00, MenuIco0B00, MenuIco0B00, MenuIco0B01, MenuIco0B00};
	private final static int[][] MenuIco0C = {MenuIco0C00, MenuIco0C00, MenuIco0C00, MenuIco0C01, MenuIco0C00};
	private final static int[][] MenuIco0D = {MenuIco0D00, MenuIco0D00, MenuIco0D00, MenuIco0D01, MenuIco0D00};
	/**
	 * MenuIco0E and MenuIco11 repeat the still frame in all five slots; they back types 6 and 7,
	 * which touch can never move into the blink state.
	 */
	private final static int[][] MenuIco0E = {MenuIco0E00, MenuIco0E00, MenuIco0E00, MenuIco0E00, MenuIco0E00};	
	private final static int[][] MenuIco0F = {MenuIco0F00, MenuIco0F00, MenuIco0F00, MenuIco0F01, MenuIco0F00};	
	private final static int[][] MenuIco10 = {MenuIco1000, MenuIco1000, MenuIco1000, MenuIco1001, MenuIco1000};	
	private final static int[][] MenuIco11 = {MenuIco1100, MenuIco1100, MenuIco1100, MenuIco1100, MenuIco1100};	
	private final static int[][] MenuIco12 = {MenuIco1200, MenuIco1200, MenuIco1200, MenuIco1201, MenuIco1200};	
	private final static int[][] MenuIco13 = {MenuIco1300, MenuIco1300, MenuIco1300, MenuIco1301, MenuIco1300};
	private final static int[][] MenuIco14 = {MenuIco1400, MenuIco1400, MenuIco1400, MenuIco0601, MenuIco1400};
	private final static int[][] MenuIco15 = {MenuIco1500, MenuIco1500, MenuIco1500, MenuIco1501, MenuIco1500};
	private final static int[][] MenuIco16 = {MenuIco1600, MenuIco1600, MenuIco1600, MenuIco1601, MenuIco1600};
	private final static int[][] MenuIco17 = {MenuIco1700, MenuIco1700, MenuIco1700, MenuIco1701, MenuIco1700};
	//===================================================================================	
	
	public C_MenuIco(C_Lib clib){
		cLib = clib;
		EVTType = 0;
		// Same table SetMenuIcoType(ICOCRAZYMOUSE) would pick, so the default type 0 and the
		// frames agree.
		EVT.ACTPtr = MenuIco00;
		EVT.EVTPtr = BitMenuIcoEVT;
		isTouch = false;
		// Horizontal movement is the default until SetMoveDir(false).
		moveDir = true; 
	}

	/**
	 * Stores the type and points EVT.ACTPtr at its frame table. The mapping does not follow the
	 * numbering: types 6 to 8 use MenuIco0E, MenuIco11 and MenuIco14, while types 9 to 12 use
	 * MenuIco06 to MenuIco09. An unknown value keeps the previous table but is still stored, so
	 * later messages carry it.
	 */
	public void SetMenuIcoType(int Type){
		EVTType = Type;
		switch(EVTType){
			case ICOCRAZYMOUSE:
				EVT.ACTPtr = MenuIco00;
				break;
			case ICOHITMOUSE:
				EVT.ACTPtr = MenuIco01;
				break;
			case ICOCRAZYMATCH:		
				EVT.ACTPtr = MenuIco02;
				break;
			case ICOECRAZYMOUSE:
				EVT.ACTPtr = MenuIco03;
				break;
			case ICOEHITMOUSE:
				EVT.ACTPtr = MenuIco04;
				break;
			case ICOECRAZYMATCH:
				EVT.ACTPtr = MenuIco05;
				break;
			case ICOGAMESETTING:
				EVT.ACTPtr = MenuIco0E;
				break;
			case ICOGAMESCORELIST:
				EVT.ACTPtr = MenuIco11;
				break;	
			case ICOCRAZYMAZE:
				EVT.ACTPtr = MenuIco14;
				break;	
			case ICOHITMOUSEBTN:
				EVT.ACTPtr = MenuIco06;
				break;
			case ICOCRAZYMATCHBTN:
				EVT.ACTPtr = MenuIco07;
				break;
			case ICOSCORELISTBTN:
				EVT.ACTPtr = MenuIco08;
				break;
			case ICOGAMESETTINGBTN:
				EVT.ACTPtr = MenuIco09;
				break;
			case ICONEWGAMEBTN:
				EVT.ACTPtr = MenuIco0A;
				break;
			case ICOCONTINUEBTN:
				EVT.ACTPtr = MenuIco0B;
				break;
			case ICOGAMEQUITBTN:
				EVT.ACTPtr = MenuIco0C;
				break;
			case ICOGAMESTARTBTN:
				EVT.ACTPtr = MenuIco0D;
				break;
			case ICOGAMESETCONFIRM:
				EVT.ACTPtr = MenuIco0F;
				break;
			case ICOGAMESETRESET:
				EVT.ACTPtr = MenuIco10;
				break;
			case ICOSCORELISTOKBTN:
				EVT.ACTPtr = MenuIco12;
				break;
			case ICOSCORELISTQUITBTN:
				EVT.ACTPtr = MenuIco13;
				break;
			case ICOCRAZYMAZEBTN:
				EVT.ACTPtr = MenuIco15;
				break;
			case ICOMOREGAMESBTN:
				EVT.ACTPtr = MenuIco16;
				break;
			case ICOTELLAFRIENDBTN:
				EVT.ACTPtr = MenuIco17;
				break;
			default:
				break;		
		}
	}
	
	/**
	 * Whole pixels; MenuIco01EXE shifts it left by 16 to snap EVT.XVal, so values outside -32768
	 * to 32767 would overflow that shift.
	 */
	public void SetMenuIcoDXVal(int xval){
		DXVal = xval;
	}
	
	/**
	 * Whole pixels, shifted left by 16 when snapping EVT.YVal, with the same range limit as DXVal.
	 */
	public void SetMenuIcoDYVal(int yval){
		DYVal = yval;
	}
	
	/**
	 * Read on every frame of the fly-in, settle and fly-out states, so changing it mid-flight
	 * switches the axis at once.
	 */
	public void SetMoveDir(boolean dir){
		moveDir = dir;
	}
	
	/**
	 * super.EVTRUN runs first, then exactly one handler chosen by EVT.Ctrl; any Ctrl value outside
	 * 0 to 4 does nothing further here.
	 */
	public void EVTRUN(){
		super.EVTRUN();
		switch(EVT.Ctrl){
			case ICOBEGINFLYTOSENCE:  //开始飞入场景中
				MenuIco00EXE();
				break;
			case ICOADJUSTPOSTION:   //调整位置 
				MenuIco01EXE();
				break;
			case WAITUSEROPER:       //等待用户的操作
				MenuIco02EXE();
				break;
			case BUTTONBLINK:        //按钮闪烁
				MenuIco03EXE();
				break;
			case ICOFLYOUTSENCE:     //飞出场景中
				MenuIco04EXE();
				break;
			default:
				break;
		}			
	}
	
	/**
	 * Fly-in: on the horizontal path it waits until X passes 30 pixels beyond the target, for
	 * example past 130 when DXVal is 100, and hands over to MenuIco01EXE, which then waits for X
	 * to come back down to DXVal.
	 */
	public void MenuIco00EXE(){
		if(moveDir){
			int CurXVal = EVT.XVal >> 16;
			if(CurXVal > DXVal+30){
				SetEVTCtrl(ICOADJUSTPOSTION, 0x0000);
			}
		}else{
			// XInc and the 0x2000 status bit are rewritten on every frame of this state, not only
			// once.
			EVT.XInc=0;
			int CurYVal = EVT.YVal >> 16;		
			EVT.Status |= 0x2000;
			// Vertical fly-in moves upward: with DYVal 200, once Y drops below 190 it is pinned at
			// 190, YInc is zeroed and the settle state begins, where Y must climb back to 200.
			if(CurYVal < DYVal-10){
				EVT.YVal = (DYVal-10) << 16;
				SetEVTCtrl(ICOADJUSTPOSTION, 0x0600);
				EVT.YInc=0;
			}
		}
	}
	
	/**
	 * Settle: waits for the position to reach the target from the overshoot side, then snaps to
	 * it, enters WAITUSEROPER and reports arrival.
	 */
	public void MenuIco01EXE(){
		if(moveDir){
			int CurXVal = EVT.XVal >> 16;
			if(CurXVal <= DXVal){
				// Snapping clears both the overshoot and the low 16 bits, so the piece rests
				// exactly on DXVal.
				EVT.XVal = DXVal << 16;
				SetEVTCtrl(WAITUSEROPER, 0x0000);
				// Sent once, since the state changes to WAITUSEROPER on the same frame.
				cLib.getMessageMgr().SendMessage(EVTType, MSG_MENUICOREACHTARGET , 0);
			}
		}else{
			// XAdc and YAdc are set again on each frame of this state; the positive YAdc goes with
			// the test below, which waits for Y to rise to DYVal.
			EVT.XAdc = 0;
			EVT.YAdc = 0x00028000;
			int CurYVal = EVT.YVal >> 16;
			if(CurYVal >= DYVal){
				EVT.YVal = DYVal << 16;
				SetEVTCtrl(WAITUSEROPER, 0x0000);
				cLib.getMessageMgr().SendMessage(EVTType, MSG_MENUICOREACHTARGET , 0);
			}
		}
	}
	
	/**
	 * Waiting state: a button fires only when a press or drag lands on it and the release also
	 * lands on it; nothing happens while touch input is disabled.
	 */
	public void MenuIco02EXE(){
		int TouchX, TouchY;
		if(cLib.getInput().GetTouchEn()){
			// Types below ICOHITMOUSEBTN are display pieces and never react to touch.
			if(EVTType>=ICOHITMOUSEBTN){
				if(cLib.getInput().CHKTouchDown()){
					TouchX = cLib.getInput().GetTouchDownX();
					TouchY = cLib.getInput().GetTouchDownY();
					// The hit test uses the frame now shown (EVT.ACTIdx) at its display position,
					// with the same four 4 arguments in all three checks.
					if(cLib.getGameCanvas().CHKACTTouch(TouchX, TouchY, 4, 4, 4, 4, EVT.ACTIdx, EVT.DispX, EVT.DispY)){
						isTouch = true;				
					}
				}
				if(cLib.getInput().CHKTouchMove()){
					TouchX = cLib.getInput().GetTouchMoveX();
					TouchY = cLib.getInput().GetTouchMoveY();
					if(cLib.getGameCanvas().CHKACTTouch(TouchX, TouchY, 4, 4, 4, 4, EVT.ACTIdx, EVT.DispX, EVT.DispY)){
						isTouch = true;				
					}
				}
				// A drag that enters the button counts like a press on it, so sliding onto the
				// button and releasing there also fires it.
				if(cLib.getInput().CHKTouchUp()){
					if(isTouch){					
						TouchX = cLib.getInput().GetTouchUpX();
						TouchY = cLib.getInput().GetTouchUpY();
						if(cLib.getGameCanvas().CHKACTTouch(TouchX, TouchY, 4, 4, 4, 4, EVT.ACTIdx, EVT.DispX, EVT.DispY)){
							SetButtonBlink();
						}
						// Touch input is turned off after any release that follows a hit on this
						// button, whether the release landed on it or not.
						cLib.getInput().SetTouchEn(false);
					}
					isTouch = false;
				}					
			}
		}		
	}
	
	/**
	 * Blink state: once the frame sequence ends, the type is turned into its choice message and
	 * two messages are sent; the state is not changed here.
	 */
	public void MenuIco03EXE(){
		int Message;
		if(CHKEVTACTEnd()){
			switch(EVTType){
				case ICOHITMOUSEBTN:
					Message = MSG_HITMOUSE;      
					break;
				case ICOCRAZYMATCHBTN:
					Message = MSG_CRAZYMATCH;        
					break;
				case ICOSCORELISTBTN:
					Message = MSG_SCORELIST;         
					break;
				case ICOGAMESETTINGBTN:
					Message = MSG_GAMESETTING;
					break;
				case ICONEWGAMEBTN:
					Message = MSG_NEWGAME;
					break;
				case ICOCONTINUEBTN:
					Message = MSG_CONTINUEGAME;
					break;
				case ICOGAMEQUITBTN:
					Message = MSG_GAMEQUIT;
					break;
				case ICOGAMESTARTBTN:
					Message = MSG_GAMESTART;
					break;
				case ICOCRAZYMAZEBTN:
					Message = MSG_CRAZYMAZE;
					break;
				case ICOGAMESETCONFIRM:
					Message = MSG_GAMESETCONFIRM;
					break;
				case ICOGAMESETRESET:
					Message = MSG_GAMESETRESET;
					break;
				case ICOSCORELISTOKBTN:
					Message = MSG_SCORELISTOK;
					break;
				case ICOSCORELISTQUITBTN:
					Message = MSG_SCORELISTQUIT;
					break;
				case ICOMOREGAMESBTN:
					Message = MSG_MOREGAMES;
					break;
				case ICOTELLAFRIENDBTN:
					Message = MSG_TELLAFRIEND;
					break;
				// Types with no listed message, including all display types, fall back to
				// MSG_NEWGAME.
				default:
					Message = MSG_NEWGAME;
					break;
			}
			// The choice message goes out before MSG_SELECTEDMENUICO, so a listener sees which
			// button was picked before the generic notice.
			cLib.getMessageMgr().SendMessage(EVTType, Message, 0);
			cLib.getMessageMgr().SendMessage(EVTType, MSG_SELECTEDMENUICO, 0);
		}
	}
	
	/**
	 * Fly-out: the piece is cleared and MSG_MENUICOCLR sent once it is 330 pixels past its target,
	 * for example at X 430 or more when DXVal is 100.
	 */
	public void MenuIco04EXE(){
		if(moveDir){
			int CurXVal = EVT.XVal >> 16;
			if(CurXVal >= DXVal+330){
				// EVTCLR runs before the message, so listeners get the notice after this event has
				// already been cleared.
				EVTCLR();
				cLib.getMessageMgr().SendMessage(EVTType, MSG_MENUICOCLR , 0);
			}			
		}else{
			// Vertical exit forces XInc to 0 and YInc to 0x1f0000 on every frame, and ends once Y
			// reaches DYVal plus 330.
			EVT.XInc=0;
			EVT.YInc=0x1f0000;
			int CurYVal = EVT.YVal >> 16;
			if(CurYVal >= DYVal+330){
				EVTCLR();	
				cLib.getMessageMgr().SendMessage(EVTType, MSG_MENUICOCLR , 0);
			}			
		}
	}
	
	/**
	 * Plays the cancel sound for quit, settings reset and score list quit, and the select sound
	 * for the other listed buttons; any other type is silent but still enters BUTTONBLINK.
	 */
	public void SetButtonBlink(){
		switch(EVTType){
			case ICOHITMOUSEBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOCRAZYMATCHBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOSCORELISTBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOGAMESETTINGBTN:
				C_Media.PlaySelectSound();
				break;
			case ICONEWGAMEBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOCONTINUEBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOGAMEQUITBTN:
				C_Media.PlayCancelSound();
				break;
			case ICOGAMESTARTBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOSCORELISTOKBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOCRAZYMAZEBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOGAMESETCONFIRM:
				C_Media.PlaySelectSound();
				break;
			case ICOGAMESETRESET:
				C_Media.PlayCancelSound();
				break;
			case ICOSCORELISTQUITBTN:
				C_Media.PlayCancelSound();
				break;
			case ICOMOREGAMESBTN:
				C_Media.PlaySelectSound();
				break;
			case ICOTELLAFRIENDBTN:
				C_Media.PlaySelectSound();
				break;
		}
		// The second argument is 0 here, as in the horizontal fly-in path.
		SetEVTCtrl(BUTTONBLINK, 0);
	}
	
	/**
	 * Starts the fly-out without checking the current state, so it also cuts short a fly-in or a
	 * blink; only the more games and tell a friend buttons pass 0x0400 to SetEVTCtrl, all others
	 * pass 0.
	 */
	public void SetBitMenuIcoRemove(){
		switch(EVTType){
			case ICOMOREGAMESBTN:
			case ICOTELLAFRIENDBTN:
				SetEVTCtrl(ICOFLYOUTSENCE, 0x0400);
				break;
			default:
				SetEVTCtrl(ICOFLYOUTSENCE, 0x0000); 
				break;
		}
	}
	
}
