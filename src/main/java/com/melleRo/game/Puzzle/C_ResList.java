/*
 * Holds the integer codes that the puzzle game shares between classes: mode and state ids, message
 * ids, draw layers, jewel cell codes, button and alignment ids, free-version stage limits,
 * drawable tables and the puzzle stage layouts. Mode codes go into C_GameData.g_GameMode and
 * message codes are compared with C_MSG values, as C_Puzzle does with MODE_INIT, MODE_PUZZLE,
 * MODE_EXIT and MSG_EXIT. ScenePuzzleStageTBL keeps each stage as 49 cells in row order, so cell =
 * row * 7 + column; for example, cell 44 is row 6, column 2, and cell 28 is row 4, column 0. It
 * has 12 layouts, indices 0 to 11, followed by a one-element row holding STAGECOMPLETED, so a
 * reader must check element 0 of a row before reading 49 cells.
 */
package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.R;

/**
 * Has only static constants and no instance state.
 */
public class C_ResList {

		// //////////////////////////////////////////
		// game mode
		// //////////////////////////////////////////
		public static final int MODE_INIT       =	1;
		/**
		 * Counting MODE_INIT above, mode ids run 1 to 14 with no gaps or repeats, so a switch on
		 * g_GameMode can tell every mode apart.
		 */
		public static final int MODE_LOGO       =	2;
		public static final int MODE_INITAGAIN  =	3;
		public static final int MODE_MENU       =	4;
		public static final int MODE_ENDLESS    =	5;
		public static final int MODE_CLASSIC    =	6;
		public static final int MODE_PUZZLESEL  =	7;
		public static final int MODE_PUZZLE     =	8;
		public static final int MODE_TASK       =	9;
		public static final int MODE_HELP       =	10;
		public static final int MODE_OPTION     =	11;
		public static final int MODE_BANK       =	12;
		public static final int MODE_PICTURE    =	13;
		public static final int MODE_EXIT       =	14;
		// //////////////////////////////////////////
		// game state
		// //////////////////////////////////////////
		public static final int STATE_INIT      =	1;
		/**
		 * State ids run 1 to 17 and reuse the same numbers as the modes (STATE_INIT and MODE_INIT
		 * are both 1), so a state value only has meaning in a field that holds states.
		 */
		public static final int STATE_LOADACT   =	2;
		public static final int STATE_VIEW      =	3;
		public static final int STATE_UI        =	4;
		public static final int STATE_INITAGAIN =	5;
		public static final int STATE_MAKE		=	6;
		public static final int STATE_RESET     =	7;
		public static final int STATE_RUNNING   =	8;
		public static final int STATE_MENUSEL   =	9;
		public static final int STATE_NOCLR     =	10;
		public static final int STATE_PASS      =	11;
		public static final int STATE_FAIL      =	12;
		public static final int STATE_EXIT      =	13;
		public static final int STATE_FADEIN    =	14;
		public static final int STATE_FADEOUT   =	15;
		public static final int STATE_COMPLETE  =	16;
		public static final int STATE_PAID      =	17;
		// //////////////////////////////////////////
		// message
		// //////////////////////////////////////////
		// menu
		public static final int MSG_MENU        =	1;
		/**
		 * Each menu message id is 3 below the mode of the same name: MSG_MENU 1 and MODE_MENU 4,
		 * MSG_PUZZLE 5 and MODE_PUZZLE 8, MSG_EXIT 11 and MODE_EXIT 14. C_Puzzle maps MSG_EXIT to
		 * MODE_EXIT by name, not by this offset.
		 */
		public static final int MSG_ENDLESS     =	2;
		public static final int MSG_CLASSIC     =	3;
		public static final int MSG_PUZZLESEL   =	4;
		public static final int MSG_PUZZLE      =	5;
		public static final int MSG_TASK        =	6;

		public static final int MSG_HELP        =	7;
		public static final int MSG_OPTION      =	8;

		public static final int MSG_BANK        =	9;
		public static final int MSG_PICTURE     =	10;

		public static final int MSG_EXIT        =	11;

		/**
		 * MSG_RETURN and MSG_TASKFINISH take 33 and 34, right after MSG_TIMEOFFSET (32) further
		 * down. All message ids in this class are distinct, in the blocks 1 to 11, 20 to 24, 30 to
		 * 34, 40 to 46, 50 to 51 and 60 to 65.
		 */
		public static final int MSG_RETURN      =	33;
		public static final int MSG_TASKFINISH  =	34;
		// game
		public static final int MSG_PASS        =	40;
		/**
		 * With MSG_PASS above, the game result messages fill 40 to 46.
		 */
		public static final int MSG_FAIL        =	41;
		public static final int MSG_COMPLETE    =	42;
		public static final int MSG_LEVEL       =	43;
		public static final int MSG_NOCLR       =	44;
		public static final int MSG_TIMEOVER    =	45;
		public static final int MSG_TIMEFULL    =	46;
		/**
		 * Listed among the game messages but numbered 30 to 32, in the same block as MSG_RETURN
		 * and MSG_TASKFINISH, so file order and value order differ here.
		 */
		public static final int MSG_JEWELCLR    =	30;
		public static final int MSG_JEWELSCORE  =	31;
		public static final int MSG_TIMEOFFSET  =	32;
		public static final int MSG_STATE       =	50;
		public static final int MSG_BLINKCLR    =	51;
		/**
		 * Button messages use 20 to 24, between the menu block and the 30 block.
		 */
		public static final int MSG_BTNSEL      =	20;
		public static final int MSG_BTNMOVE     =	21;
		public static final int MSG_BTNSTOP     =	22;
		public static final int MSG_BTNEXEC     =	23;
		public static final int MSG_BTNPUZZLE   =	24;
			
		/**
		 * Messages 60 to 65 follow MSG_STATE and MSG_BLINKCLR at 50 and 51 without overlap.
		 */
		public static final int MSG_CREATE      =	60;
		public static final int MSG_CLEAR		=	61;
		public static final int MSG_SMALLTOBIG  =  62;
		public static final int MSG_BIGTOSMALL  =  63;
		public static final int MSG_SPREADSTART =  64;
		public static final int MSG_COLLECTSTART=  65;

		/**
		 * Both are negative, while every cell code in the stage table is positive, so neither can
		 * be mistaken for a cell. STAGECOMPLETED is the only element of the table's end row.
		 */
		public static final int STAGEINVALID    =  -16;
		public static final int STAGECOMPLETED  =  -15;
		public static final int PUZZLESTAGE_MAX =  70;
		
		public static final boolean GAMEISBUY   =	false;	
		
 		//draw layers (EVT.Attrib)
		public static final int LAYER_JEWEL     =	2;	//jewels
		/**
		 * With LAYER_JEWEL at 2 above, the layers used are 2, 3, 5 and 7. LAYER_JEWELEFFECT,
		 * LAYER_SCORE, LAYER_TESTNUM, LAYER_SELBOX, LAYER_GAMEICON and LAYER_GameLOGO all share 3.
		 * LAYER_BLINK, LAYER_GAMESCORE, LAYER_ISBUY, LAYER_PROMPT, LAYER_GAMEINFO, LAYER_GameBNT
		 * and LAYER_HINTBTN all share 7.
		 */
		public static final int LAYER_BLINK     =	7;
		public static final int LAYER_JEWELEFFECT =	3;	//effect of a jewel clear
		public static final int LAYER_SCORE     =	3;	//test number and score
		public static final int LAYER_TESTNUM   =	3;	
		public static final int LAYER_TIMEBAR   =	5;
		public static final int LAYER_SELBOX    =	3;
		public static final int LAYER_GAMESCORE =	7;
		public static final int LAYER_ISBUY     =	7;
		public static final int LAYER_PROMPT    =	7;
		public static final int LAYER_GAMEINFO  =	7;

		public static final int LAYER_GAMEICON  =	3;
		public static final int LAYER_GameLOGO  =	3;
		public static final int LAYER_GameBNT   =	7;
		//bottom menu
		public static final int PULL_AREA      = 15;

		// //////////////////////////////////////////
		// effect type
		// //////////////////////////////////////////
		public static final int JEWEL_EMPTY     =	10;	//empty

		/**
		 * Cell codes 1 to 9 are plain jewels, 10 is empty and 12 is the lightning jewel (T); no
		 * stage uses 11 (C_Jewel.JEWELHIDDEN, the hidden jewel). Stage layouts also hold effect
		 * codes directly: stage index 5 has JEWELTYPEAP at cell 44 and stage index 8 has
		 * JEWELTYPEAR at cell 28, so cell readers must accept those values as well.
		 */
		public static final int JEWELTYPE_Y     =	1;
		/**
		 * Plain codes run 1 to 9 without gaps. JEWELTYPE_S (9) is used by no stage in
		 * ScenePuzzleStageTBL, and JEWELTYPE_L (7) only by stage index 1.
		 */
		public static final int JEWELTYPE_G     =	2;
		public static final int JEWELTYPE_R     =	3;
		public static final int JEWELTYPE_B     =	4;
		public static final int JEWELTYPE_O     =	5;
		public static final int JEWELTYPE_W     =	6;

		public static final int JEWELTYPE_L     =	7;
		public static final int JEWELTYPE_P     =	8;
		public static final int JEWELTYPE_S     =	9;

		/**
		 * Each effect code is 0x4000 plus the plain code of the same letter; for example,
		 * JEWELTYPEAR 0x4003 pairs with JEWELTYPE_R 3. In decimal they start at 16385, far outside
		 * the 1 to 12 range of the plain, empty and lightning cells.
		 */
		public static final int JEWELTYPEAY     =	0x4001;//EFFECT 黄色
		public static final int JEWELTYPEAG     =	0x4002;//EFFECT 绿色
		public static final int JEWELTYPEAR     =	0x4003;//EFFECT 红色
		public static final int JEWELTYPEAB     =	0x4004;//EFFECT 蓝色
		public static final int JEWELTYPEAO     =	0x4005;//EFFECT 橘黄
		public static final int JEWELTYPEAW     =	0x4006;//EFFECT 白色

		/**
		 * AL and AP keep the same pairing, with L (7) and P (8); no effect code exists for
		 * JEWELTYPE_S.
		 */
		public static final int JEWELTYPEAL     =	0x4007;//EFFECT
		public static final int JEWELTYPEAP     =	0x4008;//EFFECT
				
		/**
		 * The lightning jewel (C_Jewel.JEWELTYPE_T), outside the plain range 1 to 9. Stage index 10
		 * has one, stage index 11 a row of six.
		 */
		public static final int JEWELTYPE_T     =	12;	//lightning
		/**
		 * Button ids run 0 to 11 here and go on from 12 to 22 at BTN_MENU below, with no repeats,
		 * so each button has its own id.
		 */
		public static final int BTN_EXIT        =	0;
		public static final int BTN_TIME        =	1;
		public static final int BTN_TASK        =	2;
		public static final int BTN_PUZZLE      =	3;
		public static final int BTN_HELP        =	4;
		public static final int BTN_OPTION      =	5;
		public static final int BTN_BANK        =	6;
		public static final int BTN_RESETA      =	7;
		public static final int BTN_RESETB      =	8;
		public static final int BTN_RETURN      =	9;
		public static final int BTN_OK          =	10;
		public static final int BTN_CANCEL      =	11;
		
		/**
		 * These are 12 to 14 in decimal, the same numbers as BTN_MENU, BTN_HINT and BTN_CONTINUE,
		 * so alignment and button values must stay in separate fields.
		 */
		public static final int ALIGN_LEFT      = 0xc;
		public static final int ALIGN_MID       = 0xd;
		public static final int ALIGN_RIGHT     = 0xe;

		/**
		 * Shares 7 with the other top-numbered layers listed above.
		 */
		public static final int LAYER_HINTBTN   = 7;
		public static final int BTN_MENU        = 12;
		public static final int BTN_HINT        = 13;
		public static final int BTN_CONTINUE    = 14;
		public static final int BTN_BACK        = 15;
		public static final int BTN_QUIT        = 16;
		public static final int BTN_PUZZLESEL   = 17;
		public static final int BTN_ARROW_L     = 18;
		public static final int BTN_ARROW_R     = 19;
		public static final int BTN_SLIP        = 20;
		public static final int BTN_PAID        = 21;
		public static final int BTN_MAINMENU    = 22;

		/**
		 * Fixed opposites; GAMEISBUY above holds false, the same value as VERSION_Free.
		 */
		public static final boolean VERSION_Free    = false;
		public static final boolean VERSION_Paid    = true;

		/**
		 * Classic and task share a free limit of 4; the puzzle limit of 10 is set separately.
		 */
		public static final int CLASSICMAXSTAGE_FREE = 4;
		public static final int TASKMAXSTAGE_FREE = 4;
		public static final int PUZZLEMAXSTAGE_FREE = 10;

		/**
		 * A resource id from the generated R class rather than a literal, so its value is set at
		 * build time.
		 */
		public static final int ISBUYACT        = R.drawable.act_buy00;
		public static final int ISBUYSHOW_X     = 47;	
		public static final int ISBUYSHOW_Y     = 152;

		/**
		 * Eleven entries, stepping down by 10 from 90 at index 0 to 10 at index 8, then 0 at
		 * indices 9 and 10; index 11 or more throws ArrayIndexOutOfBoundsException.
		 */
		public static final int []ClassicScoreBankTBL =
		{
			90,80,70,60,50,40,30,20,10,0,0,
		};
		/**
		 * Holds the same values as ClassicScoreBankTBL but is a separate array, so a change to one
		 * leaves the other as it is.
		 */
		public static final int []TaskScoreBankTBL =
		{
			90,80,70,60,50,40,30,20,10,0,0,
		};
		// digit images
		public static final int []NumTBL =
			{ R.drawable.act_num_t00,R.drawable.act_num_t01
			,R.drawable.act_num_t02,R.drawable.act_num_t03
			,R.drawable.act_num_t04,R.drawable.act_num_t05
			,R.drawable.act_num_t06,R.drawable.act_num_t07
			,R.drawable.act_num_t08,R.drawable.act_num_t09
			};
		/**
		 * Ten entries, like NumTBL, so the valid indices are 0 to 9.
		 */
		public static final int []LevelNumTBL =
			{ R.drawable.act_level0a, R.drawable.act_level01
			, R.drawable.act_level02, R.drawable.act_level03
			, R.drawable.act_level04, R.drawable.act_level05
			, R.drawable.act_level06, R.drawable.act_level07
			, R.drawable.act_level08, R.drawable.act_level09
			};
		/**
		 * Ten entries with valid indices 0 to 9; index 0 holds act_puzzle01 and index 8 holds
		 * act_puzzle09, so the image name runs one ahead of the index.
		 */
		public static final int []PuzzleNumTBL =
		{ R.drawable.act_puzzle01,R.drawable.act_puzzle02
		, R.drawable.act_puzzle03,R.drawable.act_puzzle04
		, R.drawable.act_puzzle05,R.drawable.act_puzzle06
		, R.drawable.act_puzzle07,R.drawable.act_puzzle08
		, R.drawable.act_puzzle09,R.drawable.act_puzzle0a
		};
		
		// puzzle stages, 7x7 each; the last entry ends the list
		public static final int [][]ScenePuzzleStageTBL =
		{
			{   
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_P, JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_P, JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_P, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_W, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_W, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_O, JEWELTYPE_R, JEWELTYPE_W, JEWELTYPE_Y, JEWEL_EMPTY, JEWEL_EMPTY,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_R, JEWELTYPE_Y, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_Y,
				JEWELTYPE_R, JEWELTYPE_Y, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_Y,
				JEWELTYPE_B, JEWELTYPE_G, JEWELTYPE_P, JEWELTYPE_L, JEWELTYPE_P, JEWELTYPE_B, JEWELTYPE_G,
				JEWELTYPE_B, JEWELTYPE_G, JEWELTYPE_L, JEWELTYPE_P, JEWELTYPE_L, JEWELTYPE_B, JEWELTYPE_G,
				JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_W, JEWELTYPE_O, JEWELTYPE_W, JEWELTYPE_G, JEWELTYPE_B,
				JEWELTYPE_R, JEWELTYPE_Y, JEWELTYPE_O, JEWELTYPE_W, JEWELTYPE_O, JEWELTYPE_R, JEWELTYPE_Y,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_W, JEWELTYPE_B, JEWELTYPE_W, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_Y, JEWELTYPE_B, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_Y, JEWELTYPE_O, JEWELTYPE_Y, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_O, JEWELTYPE_P, JEWELTYPE_O, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_P, JEWELTYPE_R, JEWELTYPE_P, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_B, JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_W, JEWELTYPE_B, JEWEL_EMPTY, JEWEL_EMPTY,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_B, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_G, JEWELTYPE_W, JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_G, JEWELTYPE_B,
				JEWEL_EMPTY, JEWELTYPE_W, JEWELTYPE_Y, JEWELTYPE_W, JEWELTYPE_G, JEWELTYPE_W, JEWELTYPE_G,
				JEWEL_EMPTY, JEWELTYPE_Y, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_W, JEWELTYPE_Y, JEWELTYPE_W,
				JEWEL_EMPTY, JEWELTYPE_O, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_R, JEWELTYPE_Y,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_R, JEWELTYPE_R, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_W, JEWELTYPE_B, JEWELTYPE_G, JEWELTYPE_O, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_P, JEWELTYPE_R, JEWELTYPE_P, JEWELTYPE_P, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_B, JEWELTYPE_G, JEWELTYPE_O, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_W, JEWELTYPE_R, JEWELTYPE_W, JEWELTYPE_G, JEWELTYPE_O, JEWEL_EMPTY,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_P, JEWELTYPE_P, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_O, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_Y, JEWELTYPE_O, JEWELTYPE_Y, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_O, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_Y, JEWELTYPE_O, JEWELTYPE_Y, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_W, JEWELTYPE_W, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_O, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_W, JEWELTYPEAP, JEWELTYPE_Y, JEWELTYPE_O, JEWELTYPE_Y, JEWEL_EMPTY,
			},
			{
				JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_B, JEWELTYPE_B, JEWEL_EMPTY, JEWELTYPE_B, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_W, JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_P,
				JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_W, JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_P,
				JEWELTYPE_P, JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_W, JEWELTYPE_G, JEWELTYPE_B,
				JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_W, JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_P,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_W, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_G, JEWELTYPE_B, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_G, JEWELTYPE_B, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_Y, JEWELTYPE_B, JEWELTYPE_G, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_B, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_R, JEWELTYPE_B, JEWELTYPE_P, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_W, JEWELTYPE_W, JEWELTYPE_P, JEWEL_EMPTY, JEWEL_EMPTY,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_P, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_W, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_P, JEWELTYPE_W,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_P, JEWELTYPE_W, JEWELTYPE_O,
				JEWELTYPEAR, JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y, JEWELTYPE_B,
				JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y, JEWELTYPE_B, JEWELTYPE_R,
				JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y, JEWELTYPE_B, JEWELTYPE_R,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_B, JEWEL_EMPTY,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_Y, JEWELTYPE_B,
				JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_Y, JEWELTYPE_B,
				JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y, JEWELTYPE_B, JEWELTYPE_R,
				JEWELTYPE_R, JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y, JEWELTYPE_B,
				JEWELTYPE_B, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y, JEWELTYPE_B, JEWELTYPE_R,
			},
			{
				JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_T, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_W, JEWEL_EMPTY, JEWELTYPE_W, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_G, JEWELTYPE_W, JEWELTYPE_G, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_P, JEWELTYPE_G, JEWELTYPE_P, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_O, JEWELTYPE_P, JEWELTYPE_O, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_B, JEWELTYPE_O, JEWELTYPE_B, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY, JEWEL_EMPTY,
				JEWELTYPE_R, JEWELTYPE_B, JEWELTYPE_R, JEWELTYPE_R, JEWEL_EMPTY, JEWEL_EMPTY, JEWELTYPE_R,
			},
			{
				JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_R, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y,
				JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_R, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y,
				JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_P,
				JEWEL_EMPTY, JEWELTYPE_T, JEWELTYPE_T, JEWELTYPE_T, JEWELTYPE_T, JEWELTYPE_T, JEWELTYPE_T,
				JEWEL_EMPTY, JEWELTYPE_B, JEWELTYPE_R, JEWELTYPE_P, JEWELTYPE_O, JEWELTYPE_G, JEWELTYPE_Y,
				JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_P,
				JEWEL_EMPTY, JEWELTYPE_R, JEWELTYPE_O, JEWELTYPE_Y, JEWELTYPE_G, JEWELTYPE_B, JEWELTYPE_P,
			},
			{STAGECOMPLETED},
		};
}
