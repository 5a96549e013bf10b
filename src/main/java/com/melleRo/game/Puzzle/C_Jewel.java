/*
 * Drives each falling jewel on the puzzle board. Every C_Jewel is one sprite event in a shared
 * pool of JEWELEVT_MAX slots, and the pool is tied to a C_JewelMap grid that holds per-cell flags
 * and pool indices. InitJewelOBJ, called on one instance, copies the library, map, pool and
 * selection-box references into every pooled instance. Creation methods claim a free slot, place
 * the sprite, pick its type and flag the map cell. Each frame EVTRUN runs the handler for the
 * current control state, then jewelCHKCtrl reads the cell's map flags to choose the next state, so
 * the map drives the sprite. Falling moves a jewel's map entry down one row at a time as its 16.16
 * fixed-point Y passes each row's position, and touch input turns selections into turn requests on
 * the map.
 */
package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.R;

import java.util.Random;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_Jewel extends GameEvent
{
	//定数
	public final static int JEWELEVT_MAX = 72;	 //创建的宝石个数
	public final static int JEWELTYPEBEG = 1;	 //创建的种类开始
	public final static int JEWELMAXTYPE = 7;	 //创建的种类上限
	public final static int JEWEL_EMPTY  = 10;	 //空位置
	public final static int JEWELHIDDEN  = 11;	 //隐形宝石
	public final static int JEWELTYPE_T  = 12;	 //宝石:兰叶

	/**
	 * Mask for the low four bits, which hold the base jewel type; every base type from 1 to 12
	 * fits, and the special bits 0x4000 and 0x8000 lie above it.
	 */
	public final static int JEWELTYPE = 0xF;
	/**
	 * Special flags are added on top of a base type in stage data, so one int carries both the
	 * type and the flag.
	 */
	public final static int JEWELSPECIAL_A = 0x4000;
	public final static int JEWELSPECIAL_B = 0x8000;
	/**
	 * For example JEWELTYPEAY is 0x4000 + 1 = 0x4001; MakeJewel_Puzzle masks it with JEWELTYPE to
	 * get back 1 and tests the 0x4000 bit separately.
	 */
	public final static int JEWELTYPEAY = JEWELSPECIAL_A+C_Jewel.JEWELTYPE_Y;//黄叶
	public final static int JEWELTYPEAG = JEWELSPECIAL_A+C_Jewel.JEWELTYPE_G;//紫叶
	public final static int JEWELTYPEAR = JEWELSPECIAL_A+C_Jewel.JEWELTYPE_R;//莲实
	public final static int JEWELTYPEAB = JEWELSPECIAL_A+C_Jewel.JEWELTYPE_B;//须叶
	public final static int JEWELTYPEAO = JEWELSPECIAL_A+C_Jewel.JEWELTYPE_O;//鞠叶
	public final static int JEWELTYPEAW = JEWELSPECIAL_A+C_Jewel.JEWELTYPE_W;//灵根
	public final static int JEWELTYPEAL = JEWELSPECIAL_A+C_Jewel.JEWELTYPE_L;//青叶
	public final static int JEWELTYPEAP = JEWELSPECIAL_A+C_Jewel.JEWELTYPE_P;//桃叶

	public static final int SHAKEAREA = 1;//震动区
	//宝石类型
	public final static int JEWELTYPE_Y = 1;	//葵实:黄色
	public final static int JEWELTYPE_G = 2;	//苦实:紫色
	public final static int JEWELTYPE_R = 3;	//莲实:红色
	public final static int JEWELTYPE_B = 4;	//须叶:蓝色
	public final static int JEWELTYPE_O = 5;	//鞠叶:橙色
	public final static int JEWELTYPE_W = 6;	//灵根:白色
	public final static int JEWELTYPE_L = 7;	//青叶:绿色
	public final static int JEWELTYPE_P = 8;	//桃叶:粉色
	public final static int JEWELTYPE_S = 9;	//桃叶:玫红色

	//控制类型
	public final static int CTRLNORMAL = 0;
	/**
	 * Control states read by EVTRUN and set by jewelCHKCtrl from the cell's map flags.
	 */
	public final static int CTRLSEL	 = 1;
	public final static int CTRLTURN	 = 2;
	public final static int CTRLEFFECT = 3;
	/**
	 * Each direction is a single bit (1, 2, 4, 8); setJewelTurnSpeed switches on exactly these
	 * values.
	 */
	public final static int DDIR	 = 2;
	public final static int RDIR	 = 8;
	public final static int UDIR	 = 1;
	public final static int LDIR	 = 4;
    //对象
	private	C_Lib		 c_lib			  = null;
	private C_JewelMap	 c_jewelMap		  = null;
	/**
	 * The pool shared by all instances; a map cell's index value is a slot number in this array.
	 */
	private C_Jewel[]	 c_jewelEVT		  = null;
	private C_JewelSelBox c_jewelSelBox   = null;
	private C_JewelEffect c_jewelEffect   = null;
	//标志
	public	boolean 	m_isFallFlag	= true;
	
	//变量
	public	 int		m_col			= 0;
	/**
	 * Grid cell this jewel currently occupies; JewelFallCtrl moves it down as the sprite falls.
	 */
	public	 int		m_row			= 0;
	/**
	 * This jewel's own slot in c_jewelEVT, written into the map so other code can find it from a
	 * cell.
	 */
	public	 int		m_index			= 0;
	/**
	 * Base type from 1 to 12, without special bits.
	 */
	public	 int		m_type			= 0;
	/**
	 * Holds map flags that must move with the jewel when it drops one row; only JEWELSPECIAL_A is
	 * carried.
	 */
	public	 int		m_bakMapAttr	= 0;
	//静态对象
	public static final Random    m_random   = new Random();

	//***************************************绘图==============================================
	//*************************** 所有类型
	//*************************** 绘制图样
	//*************************** 绘制坐标
	//*************************** 绘制帧数
	private static final int[] JewelSprite_H_0 = {		//状态0=静止(冻结)
		0,0,0,0,0,0,0
	};
	/**
	 * Hidden jewels use all-zero frame ids in every state.
	 */
	private static final int[] JewelSprite_H_1 = {		//状态1=选择动画
		0,0,0,0,0,0,
	};
	private static final int[] JewelSprite_H_3 = {		//状态3=消除
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
	};
	//*************************** 所有类型
	//*************************** 绘制图样
	//*************************** 绘制坐标
	//*************************** 绘制帧数
	
	//黄叶
	private static final int[] JewelSprite_Y_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea00,R.drawable.act_puzzlea00,
		R.drawable.act_puzzlea00,R.drawable.act_puzzlea00,
		R.drawable.act_puzzlea00,R.drawable.act_puzzlea00,
		R.drawable.act_puzzlea00
	};
	/**
	 * Four selection frames, matching the 4 in the last column of rows 1 and 2 of JewelSpriteEVT.
	 */
	private static final int[] JewelSprite_Y_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled00,R.drawable.act_jewelseled01,
		R.drawable.act_jewelseled02,R.drawable.act_jewelseled03
	};
	/**
	 * Fifteen ids, the four selection frames followed by the shared explosion sequence; this
	 * matches the 15 in the last column of row 3 of JewelSpriteEVT.
	 */
	private static final int[] JewelSprite_Y_3 = {		//状态3=消除
		R.drawable.act_jewelseled00,R.drawable.act_jewelseled01,
		R.drawable.act_jewelseled02,R.drawable.act_jewelseled03,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//苦叶
	private static final int[] JewelSprite_G_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea01,R.drawable.act_puzzlea01,
		R.drawable.act_puzzlea01,R.drawable.act_puzzlea01,
		R.drawable.act_puzzlea01,R.drawable.act_puzzlea01,
		R.drawable.act_puzzlea01
	};
	private static final int[] JewelSprite_G_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled04,R.drawable.act_jewelseled05,
		R.drawable.act_jewelseled06,R.drawable.act_jewelseled07
	};
	private static final int[] JewelSprite_G_3 = {		//状态3=消除
		R.drawable.act_jewelseled04,R.drawable.act_jewelseled05,
		R.drawable.act_jewelseled06,R.drawable.act_jewelseled07,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//莲实
	private static final int[] JewelSprite_R_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea08,R.drawable.act_puzzlea08,
		R.drawable.act_puzzlea08,R.drawable.act_puzzlea08,
		R.drawable.act_puzzlea08,R.drawable.act_puzzlea08,
		R.drawable.act_puzzlea08
	};
	private static final int[] JewelSprite_R_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled20,R.drawable.act_jewelseled21,
		R.drawable.act_jewelseled22,R.drawable.act_jewelseled23
	};
	private static final int[] JewelSprite_R_3 = {		//状态3=消除
		R.drawable.act_jewelseled20,R.drawable.act_jewelseled21,
		R.drawable.act_jewelseled22,R.drawable.act_jewelseled23,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//须叶
	private static final int[] JewelSprite_B_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea03,R.drawable.act_puzzlea03,
		R.drawable.act_puzzlea03,R.drawable.act_puzzlea03,
		R.drawable.act_puzzlea03,R.drawable.act_puzzlea03,
		R.drawable.act_puzzlea03
	};
	private static final int[] JewelSprite_B_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled0c,R.drawable.act_jewelseled0d,
		R.drawable.act_jewelseled0e,R.drawable.act_jewelseled0f
	};
	private static final int[] JewelSprite_B_3 = {		//状态3=消除
		R.drawable.act_jewelseled0c,R.drawable.act_jewelseled0d,
		R.drawable.act_jewelseled0e,R.drawable.act_jewelseled0f,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//鞠叶
	private static final int[] JewelSprite_O_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea04,R.drawable.act_puzzlea04,
		R.drawable.act_puzzlea04,R.drawable.act_puzzlea04,
		R.drawable.act_puzzlea04,R.drawable.act_puzzlea04,
		R.drawable.act_puzzlea04
	};
	private static final int[] JewelSprite_O_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled10,R.drawable.act_jewelseled11,
		R.drawable.act_jewelseled12,R.drawable.act_jewelseled13
	};
	private static final int[] JewelSprite_O_3 = {		//状态3=消除
		R.drawable.act_jewelseled10,R.drawable.act_jewelseled11,
		R.drawable.act_jewelseled12,R.drawable.act_jewelseled13,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//灵根
	private static final int[] JewelSprite_W_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea05,R.drawable.act_puzzlea05,
		R.drawable.act_puzzlea05,R.drawable.act_puzzlea05,
		R.drawable.act_puzzlea05,R.drawable.act_puzzlea05,
		R.drawable.act_puzzlea05
	};
	private static final int[] JewelSprite_W_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled14,R.drawable.act_jewelseled15,
		R.drawable.act_jewelseled16,R.drawable.act_jewelseled17
	};
	private static final int[] JewelSprite_W_3 = {		//状态3=消除
		R.drawable.act_jewelseled14,R.drawable.act_jewelseled15,
		R.drawable.act_jewelseled16,R.drawable.act_jewelseled17,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//青叶
	private static final int[] JewelSprite_L_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea06,R.drawable.act_puzzlea06,
		R.drawable.act_puzzlea06,R.drawable.act_puzzlea06,
		R.drawable.act_puzzlea06,R.drawable.act_puzzlea06,
		R.drawable.act_puzzlea06
	};
	private static final int[] JewelSprite_L_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled18,R.drawable.act_jewelseled19,
		R.drawable.act_jewelseled1a,R.drawable.act_jewelseled1b
	};
	private static final int[] JewelSprite_L_3 = {		//状态3=消除
		R.drawable.act_jewelseled18,R.drawable.act_jewelseled19,
		R.drawable.act_jewelseled1a,R.drawable.act_jewelseled1b,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//桃叶
	private static final int[] JewelSprite_P_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea07,R.drawable.act_puzzlea07,
		R.drawable.act_puzzlea07,R.drawable.act_puzzlea07,
		R.drawable.act_puzzlea07,R.drawable.act_puzzlea07,
		R.drawable.act_puzzlea07
	};
	private static final int[] JewelSprite_P_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled1c,R.drawable.act_jewelseled1d,
		R.drawable.act_jewelseled1e,R.drawable.act_jewelseled1f
	};
	private static final int[] JewelSprite_P_3 = {		//状态3=消除
		R.drawable.act_jewelseled1c,R.drawable.act_jewelseled1d,
		R.drawable.act_jewelseled1e,R.drawable.act_jewelseled1f,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//桃叶
	private static final int[] JewelSprite_S_0 = {		//状态0=静止(冻结)
		R.drawable.act_puzzlea02,R.drawable.act_puzzlea02,
		R.drawable.act_puzzlea02,R.drawable.act_puzzlea02,
		R.drawable.act_puzzlea02,R.drawable.act_puzzlea02,
		R.drawable.act_puzzlea02
	};
	private static final int[] JewelSprite_S_1 = {		//状态1=选择动画
		R.drawable.act_jewelseled08,R.drawable.act_jewelseled09,
		R.drawable.act_jewelseled0a,R.drawable.act_jewelseled0b
	};
	private static final int[] JewelSprite_S_3 = {		//状态3=消除
		R.drawable.act_jewelseled08,R.drawable.act_jewelseled09,
		R.drawable.act_jewelseled0a,R.drawable.act_jewelseled0b,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//兰叶
	private static final int[] JewelSprite_T_0 = {		//状态0=静止(冻结)
		R.drawable.act_jewel_t01,R.drawable.act_jewel_t02,
		R.drawable.act_jewel_t03,R.drawable.act_jewel_t04,
		R.drawable.act_jewel_t05,R.drawable.act_jewel_t06
	};
	/**
	 * The T jewel uses the same six frames when resting and when selected.
	 */
	private static final int[] JewelSprite_T_1 = {		//状态1=选择动画
		R.drawable.act_jewel_t01,R.drawable.act_jewel_t02,
		R.drawable.act_jewel_t03,R.drawable.act_jewel_t04,
		R.drawable.act_jewel_t05,R.drawable.act_jewel_t06
	};
	/**
	 * Only the first four of the T frames play before the shared explosion sequence, keeping the
	 * total at 15.
	 */
	private static final int[] JewelSprite_T_3 = {		//状态3=消除
		R.drawable.act_jewel_t01,R.drawable.act_jewel_t02,
		R.drawable.act_jewel_t03,R.drawable.act_jewel_t04,
		R.drawable.act_explodea00,R.drawable.act_explodea01,
		R.drawable.act_explodea02,R.drawable.act_explodea03,
		R.drawable.act_explodea04,R.drawable.act_explodea05,
		R.drawable.act_explodea06,R.drawable.act_explodea07,
		R.drawable.act_explodea08,R.drawable.act_explodea09,
		R.drawable.act_explodea0a
	};

	//魔法
	private static final int[] JewelEffect_A_3 = {
		R.drawable.act_explodeb00,R.drawable.act_explodeb01,
		R.drawable.act_explodeb02,R.drawable.act_explodeb03,
		R.drawable.act_explodeb04,R.drawable.act_explodeb05,
		R.drawable.act_explodeb06,R.drawable.act_explodeb07,
		R.drawable.act_explodeb08,R.drawable.act_explodeb09,
		R.drawable.act_explodeb0a,R.drawable.act_explodeb0b,
		R.drawable.act_explodeb0c,R.drawable.act_explodeb0d,
		R.drawable.act_explodeb0d,R.drawable.act_explodeb0d,
	};
	//==============================================绘图==================================

	//************************************ACT===================================
	private static final int JewelSprite_HACT[][] = {
		JewelSprite_H_0,JewelSprite_H_1,
		JewelSprite_H_1,JewelSprite_H_3
	};
	/**
	 * Each ACT table has one row per control state 0 to 3; rows 1 and 2 point to the same
	 * selection frames, so selected and turning jewels look the same.
	 */
	private static final int JewelSprite_YACT[][] = {
		JewelSprite_Y_0,JewelSprite_Y_1,
		JewelSprite_Y_1,JewelSprite_Y_3
	};
	private static final int JewelSprite_GACT[][] = {
		JewelSprite_G_0,JewelSprite_G_1,
		JewelSprite_G_1,JewelSprite_G_3
	};
	private static final int JewelSprite_RACT[][] = {
		JewelSprite_R_0,JewelSprite_R_1,
		JewelSprite_R_1,JewelSprite_R_3
	};
	private static final int JewelSprite_BACT[][] = {
		JewelSprite_B_0,JewelSprite_B_1,
		JewelSprite_B_1,JewelSprite_B_3
	};
	private static final int JewelSprite_OACT[][] = {
		JewelSprite_O_0,JewelSprite_O_1,
		JewelSprite_O_1,JewelSprite_O_3
	};
	private static final int JewelSprite_WACT[][] = {
		JewelSprite_W_0,JewelSprite_W_1,
		JewelSprite_W_1,JewelSprite_W_3
	};
	private static final int JewelSprite_LACT[][] = {
		JewelSprite_L_0,JewelSprite_L_1,
		JewelSprite_L_1,JewelSprite_L_3
	};
	private static final int JewelSprite_PACT[][] = {
		JewelSprite_P_0,JewelSprite_P_1,
		JewelSprite_P_1,JewelSprite_P_3
	};
	private static final int JewelSprite_SACT[][] = {
		JewelSprite_S_0,JewelSprite_S_1,
		JewelSprite_S_1,JewelSprite_S_3
	};
	private static final int JewelSprite_TACT[][] = {
		JewelSprite_T_0,JewelSprite_T_1,
		JewelSprite_T_1,JewelSprite_T_3
	};
	/**
	 * All four rows share the one explosion, so a state change does not alter what a magic jewel
	 * shows.
	 */
	private static final int JewelEffect_AACT[][] = {
		JewelEffect_A_3,JewelEffect_A_3,
		JewelEffect_A_3,JewelEffect_A_3
	};
	//************************************EVT===================================
	public static final int JewelSpriteEVT[][] = {
		//状态1			状态2		图片个数	动画个数	正负限制	循环帧数1	循环帧数2
		{0,0,0,0,0,0,3,	6,          },		//状态0=静止(冻结)
		{0,0,0,0,0,0,3,	4,          },		//状态1=选择动画
		{0,0,0,0,0,0,3,	4,          },		//状态2=选择动画(组合)
		{0,0,0,0,0,0,1,	15,         }		//状态3=消除
	};
	
	//震动范围
	public static final int SHAKETBL[] = {-1,0,1};
	//==============================================宝石类型表============================
	private static final int JewelTypeTBL[] = {
		//下一个列表
		1,6,1,6,1,6,1,6,1,6,1,6,1,6,1,6,
		5,3,5,3,5,3,5,3,5,3,5,3,5,3,5,3,
		6,1,6,1,6,1,6,1,6,1,6,1,6,1,6,1,
		3,5,3,5,3,5,3,5,3,5,3,5,3,5,3,5,
		1,6,5,5,2,5,3,6,3,4,2,2,4,1,4,2,
		6,3,6,4,2,4,1,5,6,1,5,3,4,6,1,4,
		5,4,1,6,1,6,6,3,5,6,5,5,1,5,3,5,
		1,2,4,1,4,6,2,1,3,4,2,3,6,5,2,5
	};
	//==============================================方法==================================
	//初始化
	public C_Jewel()
	{
		// Gives a new instance a usable frame table before SetJewelType picks the real one.
		EVT.ACTPtr = JewelSprite_YACT;
		EVT.EVTPtr = JewelSpriteEVT;
	}
	//设定初始化数据
	public void InitJewelOBJ(C_Lib		clib,		 C_JewelMap	 jewelMap,
							 C_Jewel[] jewelEVT,	 C_JewelSelBox  jewelSelBox,
							 C_JewelEffect jewelEffect)
	{
		// The fifth reference, c_jewelEffect, is kept only on the instance this is called on.
		c_lib	   = clib;
		c_jewelMap	 = jewelMap;
		c_jewelEVT	 = jewelEVT;
		c_jewelSelBox   = jewelSelBox;
		c_jewelEffect	= jewelEffect;
		
		//初始化宝石事件
		for(int i = 0;i < JEWELEVT_MAX;i++)
		{
			// Needs an array of at least JEWELEVT_MAX non-null elements; a shorter array or a null
			// slot throws here.
			c_jewelEVT[i].c_lib  = c_lib;
			c_jewelEVT[i].c_jewelMap = c_jewelMap;
			c_jewelEVT[i].c_jewelEVT = c_jewelEVT;
			c_jewelEVT[i].c_jewelSelBox = c_jewelSelBox;
		}
	}
	//事件实行
	public void EVTRUN()
	{
		// The handler runs first and jewelCHKCtrl runs after it, so a state chosen from the map
		// flags takes effect on the next frame's dispatch.
		switch(EVT.Ctrl)
		{
			//一般
			case CTRLNORMAL: 
				// The normal and select states both fall and shake; the turn and effect states do
				// neither.
				JewelExe00(); 
				//震动
				JewelShake();
				break;	
			case CTRLSEL:
				JewelExe01();
				//震动
				JewelShake();
				break;
			// A turning jewel does not fall; its movement comes from the speeds set by
			// setJewelTurnSpeed.
			case CTRLTURN:
				JewelExe02(); 
				break;	
			case CTRLEFFECT:
				JewelExe03(); 
				break;
		}
	
		//检查控制
		jewelCHKCtrl();
    }
	//下落动作
	private void JewelExe00()
	{
		//下落控制
		JewelFallCtrl();
		//特殊控制
		JewelSpecialCtrl();
	}
	//震动
	private void JewelExe01()
	{
		//下落控制
		JewelFallCtrl();
		//特殊控制
		JewelSpecialCtrl();	
	}
	//转动
	private void JewelExe02()
	{
		// Clears the 0x800 bit that JewelShake sets, because this state skips JewelShake and would
		// otherwise keep the bit from the last shaken frame.
		EVT.Status &= ~0x800;		
		
		//特殊控制
		JewelSpecialCtrl();
	}
	//效果动画
	private void JewelExe03()
	{
		EVT.Status &= ~0x800;		
		//魔法
		if( c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELSPECIAL_A) 
		 && EVT.CurCNT == 0 && EVT.CurFRM == 0)
		{
			// The guard on CurCNT and CurFRM both zero limits this call to the frames where both
			// animation counters are at zero, so a magic jewel triggers its map effect once and
			// not again on later frames.
			c_jewelMap.setJewelSpecial_A(m_row,m_col);
		}

		// When the effect animation ends, the pixel position is sent with the type in a message,
		// the slot is freed, and the cell becomes JEWELNULL so jewels above can drop into it.
		if( CHKEVTACTEnd() )
		{
			// XVal and YVal are 16.16 fixed point; shifting right by 16 gives whole pixels, so
			// 300<<16 becomes 300.
			int XVal = EVT.XVal>>16;
			int YVal = EVT.YVal>>16;
			c_lib.getMessageMgr().SendMessage( 0, 30, m_type, 1, 
											   XVal, YVal);	
			EVTCLR();
			c_jewelMap.setJewelMapAttr(m_row,m_col,C_JewelMap.JEWELNULL);	
		}
	}
	//魔法宝石的动画
	public void setJewelSpecial_APtr(int row,int col)
	{
		// Swaps the frame table of whichever jewel sits at the cell. A type-T jewel gets its own
		// table back on its next JewelSpecialCtrl, which calls SetJewelType each frame.
		int Idx = c_jewelMap.getJewelMapIdx(row,col);
		c_jewelEVT[Idx].EVT.ACTPtr = JewelEffect_AACT;
	}
	//震动
	private void JewelShake()
	{
		// The shake is global: while the flag is set, every jewel in the normal or select state
		// jitters every frame.
		if(C_GameData.g_isJewelShake)
		{
			EVT.Status |= 0x800;		
			// nextInt(3) is already 0 to 2, so the %3 leaves it unchanged; SHAKETBL maps 0, 1, 2
			// to -1, 0, +1, giving a draw offset of at most one pixel on each axis from the true
			// position.
			EVT.DispX = (EVT.XVal >> 16)+SHAKETBL[m_random.nextInt(3)%3];
			EVT.DispY = (EVT.YVal >> 16)+SHAKETBL[m_random.nextInt(3)%3];
		}
		else
		{
			EVT.Status &= ~0x800;
		}
	}
	//检查控制
	private void jewelCHKCtrl()
	{
	  //根据地图标志切换控制状态
	  if( c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELEFFECT))//效果动画中
	  {
			// The map flags are checked in priority order: effect, then turn (JEWELTURN_A or
			// JEWELTURN_B), then select. A state is switched only on change, so its animation
			// is not restarted every frame.
			if( EVT.Ctrl != CTRLEFFECT )
			{
				SetEVTCtrl(CTRLEFFECT,0);
			}
	  }
	  else if( c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B))
	  {
		  if(EVT.Ctrl != CTRLTURN)
		  {
			  SetEVTCtrl(CTRLTURN,1024);
		  }
	  }
	  else if(c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELSEL))
	  {
		  if(EVT.Ctrl != CTRLSEL)
		  {
			  SetEVTCtrl(CTRLSEL,1024);
		  }
	  }
	  else 
	  if(!c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELEFFECT | C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B | C_JewelMap.JEWELSEL))
    {
    	// The mask is the three masks above combined.
    	if(EVT.Ctrl != CTRLNORMAL)
		{
			SetEVTCtrl(CTRLNORMAL,1024);
		}
    }
	}
	
	//取得地图动画的位置
	public void jewelUpdatePos(int Idx)
	{
		//取宝石列位置 类型
		int XVal = c_jewelEVT[Idx].EVT.XVal>>16;
		// Updates the jewel at Idx, not this instance, by mapping its pixel X and Y back to a
		// column and a row.
		c_jewelEVT[Idx].m_col  = c_jewelMap.getJewelMapPos_Col(XVal);

		//取宝石行位置 类型
		int YVal = c_jewelEVT[Idx].EVT.YVal>>16;
		c_jewelEVT[Idx].m_row  = c_jewelMap.getJewelMapPos_Row(YVal);
	}
	//==============================================下落===================================
	//下落控制==
	private void JewelFallCtrl()
	{
		// Reset every frame; it ends true only while the jewel is moving down or on the frame it
		// lands with speed.
		m_isFallFlag = false;
		//转动中或效果动画中不下落
		if( c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELTURN_A)//转动中
		|| c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELTURN_B)//转动中
		|| c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELEFFECT))//效果动画中	
		{
			// Turning and effect animations own the sprite's position, so falling waits until they
			// finish.
			return;
		}
		//判断位置与原位置比较
		int MID_Y = c_jewelMap.getJewelMapPos_Y(m_row);
		// The row's target Y is shifted into 16.16 so it can be compared directly with YVal.
		MID_Y <<= 16;
		if(EVT.YVal < MID_Y)
		{
			//纵向移动
			m_isFallFlag = true;
			// YVal is still above this row's target, so the jewel keeps falling, with at least the
			// base fall speed applied.
			setJewelFallStart(m_index);
			//下面有宝石的情况下,不能超过下面的宝石
			if(m_row+1 < C_JewelMap.JEWEL_R && !c_jewelMap.jewelMapIsFlag(m_row+1,m_col,C_JewelMap.JEWELNULL))
			{
				// Caps this jewel at one row height (40 pixels) above the jewel below it; if that
				// jewel is at 300<<16, this one stops at 260<<16 this frame.
				int Idx = c_jewelMap.getJewelMapIdx(m_row+1,m_col);
				int YVal = c_jewelEVT[Idx].EVT.YVal - (40<<16);
				if(EVT.YVal > YVal)
				{
					EVT.YVal = YVal;
				}
			}
		}
		else
		{
			//所在列再往下跳
			m_row++;
			// At or below this row's target, the code first tries the next row; if that cell is
			// inside the board and empty, the map entry moves down one row and the fall continues
			// toward the new row's target on later frames.
			if(m_row < 8 && c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELNULL) )
			{
				//下面是空的,下移一格			
				m_bakMapAttr = 0;
				// The magic flag belongs to the jewel, not the cell, so it is copied before the
				// old cell is wiped.
				if(c_jewelMap.jewelMapIsFlag(m_row-1,m_col,C_JewelMap.JEWELSPECIAL_A))
				{
					m_bakMapAttr |= C_JewelMap.JEWELSPECIAL_A;
				}
				//删除所设定的旧标志
				c_jewelMap.setJewelMapAttr(m_row-1,m_col,C_JewelMap.JEWELNULL);
				// A selection box left on the old cell would otherwise point at an empty space.
				c_jewelSelBox.clrJewelSelBox(m_row-1,m_col);	
				//再加上往下一行设定标志
				c_jewelMap.setJewelMapAttr(m_row,m_col,m_bakMapAttr);	
				// JEWELMOVE marks a cell entered mid-fall. Touch input refuses cells carrying it.
				c_jewelMap.setJewelMapAttr(m_row,m_col,C_JewelMap.JEWELMOVE);
				// Without the index, getJewelMapIdx on the new cell would not lead back to this
				// jewel.
				c_jewelMap.setJewelMapIdx(m_row,m_col,m_index);
			}
			else
			{
				//过了原位置了,规定位置
				m_row--;
				// The next row is blocked, so the jewel snaps exactly onto its own row's Y,
				// removing any overshoot from the last step.
				EVT.YVal = MID_Y;
				//下落结束标志
				c_jewelMap.setJewelMapAttr(m_row,m_col,C_JewelMap.JEWELPUT);	
				c_jewelMap.setJewelMapIdx(m_row,m_col,m_index);
				// Speed is non-zero only on the frame the jewel actually lands; a jewel already
				// resting takes this branch each frame with zero speed, so the sound and the map
				// flag fire once per landing.
				if(EVT.YAdc != 0 || EVT.YInc != 0)
				{
					m_isFallFlag = true;
					c_jewelMap.m_jewelFallFlag = true;
					//播放宝石落地音效
					C_Media.SetMediaCrl(4);
				}
				// Zeroing both speed and acceleration stops further movement until
				// setJewelFallStart runs again.
				setJewelFallStop(m_index);
			}
		}
	}
	//下落特殊控制==
	private void JewelSpecialCtrl()
	{
		// A T jewel that has settled marks its cell JEWELSPECIAL_B, and its T frames are set again
		// every frame in the normal, select and turn states.
		if(m_type == JEWELTYPE_T)
		{
			if( c_jewelMap.jewelMapIsFlag(m_row,m_col,C_JewelMap.JEWELPUT))
			{
				c_jewelMap.setJewelMapAttr(m_row,m_col,C_JewelMap.JEWELSPECIAL_B);
			}
			SetJewelType(JEWELTYPE_T);
		}
	}

	//设定宝石为开始下落
	public void setJewelFallStart(int Idx)
	{
		// Raises the speed only when it is at or below 0xB0000 (11 in 16.16), so a faster jewel
		// keeps its speed. For example, a YInc of 0 or a negative YInc left by an upward turn
		// becomes 0xB0000 with YAdc 0x8000 (0.5), while 0xC0000 is left alone.
		if(c_jewelEVT[Idx].EVT.YInc <= 0xB0000)
		{
			c_jewelEVT[Idx].EVT.YInc = 0xB0000;
			c_jewelEVT[Idx].EVT.YAdc = 0x8000;
		}
	}
	//设定宝石为下落结束
	public void setJewelFallStop(int Idx)
	{
		c_jewelEVT[Idx].EVT.YAdc = 0;
		c_jewelEVT[Idx].EVT.YInc = 0;
	}
	//==============================================反转===================================
	//设定转动速度
	public void setJewelTurnSpeed(int Idx,int dire)
	{
		// Sets only the axis of the given direction, to 6 pixels in 16.16, and leaves the other
		// axis as it was; any value other than the four direction bits changes nothing.
		switch(dire)
		{
			case UDIR:
				c_jewelEVT[Idx].EVT.YInc = -0x60000;
				break;
			case DDIR:
				c_jewelEVT[Idx].EVT.YInc =  0x60000;
				break;
			case LDIR:
				c_jewelEVT[Idx].EVT.XInc = -0x60000;
				break;
			case RDIR:
				c_jewelEVT[Idx].EVT.XInc =  0x60000;
				break;
		}
	}
	//==============================================游戏控制===================================
	//宝石控制==
	public void jewelTouchMain()
	{
		// Acts only on a touch-down, not while a touch is held.
		if(C_PUB.input_CHKTouchDown(c_lib))
		{
			//取得触屏所在行列
			C_GameData.g_Touch_R = c_jewelMap.getJewelMapPos_Row(C_GameData.g_Touch_Y);
			// The touch position in pixels is turned into a grid cell and also kept in the shared
			// game data.
			C_GameData.g_Touch_C = c_jewelMap.getJewelMapPos_Col(C_GameData.g_Touch_X);
			int TouchRow = C_GameData.g_Touch_R;
			int TouchCol = C_GameData.g_Touch_C;
			
			//设定选择框
			if(!c_jewelMap.chkJewelValid_row_Col(TouchRow,TouchCol))
			{
				// A touch outside the board cancels every selection.
				c_jewelSelBox.clrJewelSelBoxAll();
				return ;
			}
			
			// Touching a cell that already has a box does nothing, so the same cell is never boxed
			// twice.
			if(c_jewelSelBox.chkJewelSelBoxIsExist(TouchRow,TouchCol))
			{
				return ;			
			}
			
        	//带有这些标志的位置不能选择
    		if( c_jewelMap.jewelMapIsFlag(TouchRow,TouchCol,C_JewelMap.JEWELEFFECT | C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B | C_JewelMap.JEWELSEL | C_JewelMap.JEWELMOVE))
    		{
    			// Cells in effect, turning, selected or mid-fall cannot be picked.
    			return ;
    		}

		    //存在的地方不能新建 再添加新的标志
    		if( c_jewelMap.jewelMapIsFlag(TouchRow,TouchCol,C_JewelMap.JEWELNULL) )
    		{   
				//如果隐藏模式,控制一下,点在附近可新建宝石(只有3个下)
				if( C_GameData.g_GameMode == C_ResList.MODE_PUZZLE)
				{
					// In mode 8, an empty cell can be picked only next to a flagged neighbour and
					// only while fewer than three boxes exist. Picking it creates a hidden
					// jewel there. Otherwise empty cells are ignored.
					if( c_jewelSelBox.getJewelSelBoxNum() != 3 
					&& ( c_jewelMap.chkJewelMapFlag(TouchRow-1,TouchCol+0,C_JewelMap.JEWELPUT | C_JewelMap.JEWELSEL,
														    C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B)
					  || c_jewelMap.chkJewelMapFlag(TouchRow+1,TouchCol+0,C_JewelMap.JEWELPUT | C_JewelMap.JEWELSEL,
																  C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B)
					  || c_jewelMap.chkJewelMapFlag(TouchRow+0,TouchCol-1,C_JewelMap.JEWELPUT | C_JewelMap.JEWELSEL,
																	  C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B)
					  || c_jewelMap.chkJewelMapFlag(TouchRow+0,TouchCol+1,C_JewelMap.JEWELPUT | C_JewelMap.JEWELSEL,
																		  C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B)))
					{
						//新建隐形宝石
						MakeJewel_Hidden(TouchRow,TouchCol);
					}
					else
					{
						// In this mode an empty cell that fails the neighbour or box-count test is
						// ignored.
						return;
					}
				}
				else
				{
					// Outside this mode an empty cell can never be selected.
					return;
				}
    		}
			//新建选择框
			int Count = c_jewelSelBox.CreateJewelSelBox();
			//没有配额了
			if(Count == -1)	return;
			
			//两个宝石的时候
			Count = c_jewelSelBox.getJewelSelBoxNum();
			// CreateJewelSelBox returns the slot it used, or -1; the count is read with
			// getJewelSelBoxNum.
			if(Count == 1)
			{
				//播放mp3
				C_Media.PlaySound(2);
			}
			else if(Count == 2 && !c_jewelMap.m_isTurnFlag)
			{
				// With two boxes and no turn already running, the map turns the selected cells
				// into turn flags; a false result means the pair cannot swap, and every box is
				// dropped.
				boolean result = c_jewelMap.setJewelMapSelTurn(C_JewelMap.JEWELTURN_A,
															   C_JewelMap.JEWELSEL,
															   C_JewelMap.JEWELTURN_A | C_JewelMap.JEWELTURN_B);	
				if(!result)
				{
					//回到原地的情况
					//取消所有
					c_jewelSelBox.clrJewelSelBoxAll();
				}
			}
			else if(Count == 3)
			{
				// A third box only plays the sound; with two boxes while a turn is already
				// running, nothing further happens.
				C_Media.PlaySound(2);
			}
		}
	}
	//检查宝石是否存在可以消除的
	public void chkJewelNoClear()
	{
		// Returns early unless the board is fully settled: every cell filled and placed, and no
		// valid jewel of type T, turning, or in its effect animation.
		for(int row = 0;row < C_JewelMap.JEWEL_R;row++)
		{
			for(int col = 0;col < C_JewelMap.JEWEL_C;col++)
			{
				if( c_jewelMap.jewelMapIsFlag(row,col,C_JewelMap.JEWELNULL) )
				{
					//有地方是空的
					return ;					
				}
				if( !c_jewelMap.jewelMapIsFlag(row,col,C_JewelMap.JEWELPUT))
				{
					return ;
				}
				//是否是宝石
				int Idx = c_jewelMap.getJewelMapIdx(row,col);
				// A slot that is no longer valid is not checked for type or state.
				if(	c_jewelEVT[Idx].EVT.Valid )
				{
					if(	c_jewelEVT[Idx].m_type == JEWELTYPE_T
					|| 	c_jewelEVT[Idx].EVT.Ctrl == CTRLTURN
					|| 	c_jewelEVT[Idx].EVT.Ctrl == CTRLEFFECT)
					{
						return ;
					}
				}
			}
		}
		//游戏结束
		if( !c_jewelMap.m_jewelCHKClrFlag )
		{
			//判断消除
			c_jewelMap.jewelMapCHKIsClr();
			// A check is run only when none is already pending; if it finds nothing to clear, a
			// message is sent instead.
			if( !c_jewelMap.m_jewelIsClrFlag)
			{
				c_lib.getMessageMgr().SendMessage( 0, 50, 44);
			}
		}
	}
	//==============================================宝石创建==============================
	//宝石类型转换==
	public void SetJewelType(int Type)
	{
	  // Masking drops the special bits, so 0x4003 (JEWELTYPEAR) becomes 3 and gets the red frames.
	  // Values that match no case (0, 10, 13 to 15) leave ACTPtr unchanged.
	  int MID_Type = Type & JEWELTYPE;
	  switch(MID_Type)
	  {
		  case JEWELTYPE_Y://黄色
			  EVT.ACTPtr = JewelSprite_YACT;
			  break;
		  case JEWELTYPE_G://紫色
			  EVT.ACTPtr = JewelSprite_GACT;
			  break;
		  case JEWELTYPE_R://红色
			  EVT.ACTPtr = JewelSprite_RACT;
			  break;
		  case JEWELTYPE_B://蓝色
			  EVT.ACTPtr = JewelSprite_BACT;
			  break;
		  case JEWELTYPE_O://橙色
			  EVT.ACTPtr = JewelSprite_OACT;
			  break;
		  case JEWELTYPE_W://白色
			  EVT.ACTPtr = JewelSprite_WACT;
			  break;
		  case JEWELTYPE_L://绿色
			  EVT.ACTPtr = JewelSprite_LACT;
			  break;
		  case JEWELTYPE_P://粉色
			  EVT.ACTPtr = JewelSprite_PACT;
			  break;
		  case JEWELTYPE_S://玫红色
			  EVT.ACTPtr = JewelSprite_SACT;
			  break;
		  case JEWELHIDDEN:
			  EVT.ACTPtr = JewelSprite_HACT;
			  break;
		  case JEWELTYPE_T:
			  EVT.ACTPtr = JewelSprite_TACT;
			  break;
	  }
	}
	//清除所有请求清除的宝石(分为两步)
	public boolean clrAllJewelEVT_B()
	{
		// Flags every occupied cell JEWELEFFECT so its jewel switches to the effect state on its
		// next jewelCHKCtrl; returns true only when every cell was already empty.
		boolean result = true;
		for(int row = 0;row < C_JewelMap.JEWEL_R;row++)
		{
			for(int col = 0;col < C_JewelMap.JEWEL_C;col++)
			{
				if( !c_jewelMap.jewelMapIsFlag(row,col,C_JewelMap.JEWELNULL) )
				{
					c_jewelMap.setJewelMapAttr(row,col,C_JewelMap.JEWELEFFECT);
					result = false;
				}
			}
		}
		return result;
	}
	//清除消失结束
	public boolean clrAllJewelEVT_A()
	{
		boolean result = true;
		// Every valid jewel is pushed downward with sideways speed zeroed. A jewel is freed once
		// YVal reaches 480 pixels, so one at 479<<16 stays valid; the result is true only when no
		// slot is valid.
		for(int Idx = 0;Idx < JEWELEVT_MAX;Idx++)
		{
			//是需要清除的宝石
			if(c_jewelEVT[Idx].EVT.Valid)
			{
				//清除
				setJewelFallStart(Idx);
				c_jewelEVT[Idx].EVT.XInc = 0;
				//结束 落到底被消除
				if(c_jewelEVT[Idx].EVT.YVal >= (480<<16))
				{
					c_jewelEVT[Idx].EVT.Valid = false;
				}
				result = false;
			}
		}
		return result;
	}
	//取得一个没用的宝石
	private int getJewelEVTNullIdx()
	{
		// A linear scan returns the lowest free slot, or -1 when all JEWELEVT_MAX slots are in
		// use.
		int Idx = 0;
		for(Idx = 0;Idx < JEWELEVT_MAX;Idx++)
		{
			//没被使用的宝石
			if(c_jewelEVT[Idx].EVT.Valid == false)
			{
				break;
			}
		}
		if(Idx == JEWELEVT_MAX)
		{
			//没有空闲的宝石
			return -1;
		}
		return Idx;
	}
	//创建宝石
	public void CreateJewel()
	{
		// Spawns only in row 0, and only on cells whose raw map value is zero, each taking the
		// lowest free slot.
		int Idx;
		int MID_Type;
		int row = 0;
		
		//在第一行创建宝石
		for(int col = 0;col < C_JewelMap.JEWEL_C;col++)
		{
			//判断地图标志
			if( c_jewelMap.JewelMapBuf[row][col] == 0
			 && (Idx = getJewelEVTNullIdx()) != -1)
			{
				//创建宝石
				c_jewelEVT[Idx].MakeEVENT(col*40+40,
									      148-40+1,0);
				//下落标志
				c_jewelEVT[Idx].EVT.Attrib = C_ResList.LAYER_JEWEL;
				//地图位置
				c_jewelEVT[Idx].m_col = col;
				// The spawn point is x = col*40+40 and y = 148-40+1 = 109, one pixel below one row
				// height above row 0's y of 148; for column 2, x is 120. JewelFallCtrl then brings
				// the jewel down to row 0.
				c_jewelEVT[Idx].m_row = row;
				// Here the slot number can differ from row*7+col, because slots are taken from the
				// free list.
				c_jewelEVT[Idx].m_index  = Idx;
				c_jewelEVT[Idx].m_bakMapAttr = 0;
				//创建宝石类型
				MID_Type = CreateJewel_Sub(row,col);
				c_jewelEVT[Idx].m_type = MID_Type;
				c_jewelEVT[Idx].SetJewelType(c_jewelEVT[Idx].m_type);
				//设定地图信息,防止宝石重叠创建
				c_jewelMap.setJewelMapAttr(row,col,C_JewelMap.JEWELMOVE);
				c_jewelMap.setJewelMapIdx(row,col,c_jewelEVT[Idx].m_index);
			}
		}
	}
	//设定创建宝石的类型
	private int CreateJewel_Sub(int row,int col)
	{
		//随机设定
		int Type = 0;
		// Redraws until the type does not make three in a row with the two cells to the left or
		// the two cells below. With 5 or 7 choices, each check rules out at most one type, so at
		// least three types always pass and the loop ends.
		int Type_L;
		int Type_U;

		//获得宝石种类
		while(true)
		{	
			if(C_GameData.g_GameMode == C_ResList.MODE_CLASSIC)
			{
				// Classic mode draws from 1 to 5 (nextInt(5)+1); other modes draw from 1 to 7. The
				// % is a no-op on both.
				Type = m_random.nextInt(JEWELMAXTYPE-2)%(JEWELMAXTYPE-2)+1;
			}
			else
			{
				Type = m_random.nextInt(JEWELMAXTYPE)%JEWELMAXTYPE+1;
			}
      
			//超过64个后,不限制
			if( C_GameData.g_MakeJewelIdx > 64)
			{
				// Past 64 counted jewels the first draw is returned unchecked, and the counter is
				// not increased again.
				return Type;
			}

			//3分类(行)
			Type_L = c_jewelMap.getJewelMapType(row,col-1);
			Type_U = c_jewelMap.getJewelMapType(row,col-2);
			// A draw is rejected only when it equals both neighbours; for type 3, left cells 3 and
			// 3 force a redraw, while 3 and 4 pass.
			if( Type != Type_L || Type != Type_U)
			{
				//横向全不相同
				Type_L = c_jewelMap.getJewelMapType(row+1,col);
				Type_U = c_jewelMap.getJewelMapType(row+2,col);
				if(Type != Type_L || Type != Type_U)
				{
					//纵向全不相同,OK
					break;				
				}
			}
		}
		// Only checked draws are counted, so the limit above applies to the early jewels.
		C_GameData.g_MakeJewelIdx++;
		return Type;
	}
	//创建宝石
	public void MakeJewel_Puzzle(int StageNum)
	{
		int row,col;
 		int Type;
 		int Idx;

		for(row = 0;row < C_JewelMap.JEWEL_R;row++)
		{
			for(col = 0;col < C_JewelMap.JEWEL_C;col++)
			{
				//判断地图标志
				if( c_jewelMap.JewelMapBuf[row][col] == 0 )
				{
					// Stage tables use seven entries per row, and the same number is used as the
					// pool slot; row 2, column 3 gives 17.
					Idx = (row)*7+(col);
					Type = C_ResList.ScenePuzzleStageTBL[StageNum][Idx];
					// JEWEL_EMPTY entries leave the cell with no jewel.
					if(Type != JEWEL_EMPTY)
					{
						//创建宝石
						c_jewelEVT[Idx].MakeEVENT(col*40+40,
											      row*40+148,0);
						//下落标志
						c_jewelEVT[Idx].EVT.Attrib = C_ResList.LAYER_JEWEL;
						//地图位置
						c_jewelEVT[Idx].m_col = col;
						c_jewelEVT[Idx].m_row = row;
						c_jewelEVT[Idx].m_index  = Idx;
						c_jewelEVT[Idx].m_bakMapAttr = 0;
						//创建宝石类型
						c_jewelEVT[Idx].m_type  = Type&JEWELTYPE;
						c_jewelEVT[Idx].SetJewelType(c_jewelEVT[Idx].m_type);
						//设定地图信息,防止宝石重叠创建
						c_jewelMap.setJewelMapAttr(row,col,C_JewelMap.JEWELPUT);
						c_jewelMap.setJewelMapIdx(row,col,c_jewelEVT[Idx].m_index);
						
						//魔法宝石效果
						if((Type&JEWELSPECIAL_A) == JEWELSPECIAL_A)
						{
				     		// A magic stage jewel also gets an effect object for its slot and the
				     		// magic flag on its cell.
				     		c_jewelEffect.CreateJewelEffect(Idx);
				     		//设定地图信息
							c_jewelMap.setJewelMapAttr(row,col,C_JewelMap.JEWELSPECIAL_A);
						}
					}
				}				
			}
		}
	}
	//创建宝石-隐藏模式
	public void MakeJewel_Hidden(int row,int col)
	{
		// If no slot is free, no hidden jewel is created and the map is left untouched.
		int Idx = getJewelEVTNullIdx();
		if(Idx != -1)
		{
			//创建宝石
			c_jewelEVT[Idx].MakeEVENT(	col*40+40,
											row*40+148,0);
			// ORs the 0x600 bits into the status of the new event after MakeEVENT.
			c_jewelEVT[Idx].EVT.Status |= 0x600;
			//下落标志
			c_jewelEVT[Idx].EVT.Attrib = C_ResList.LAYER_JEWEL;
			//地图位置
			c_jewelEVT[Idx].m_col = col;
			c_jewelEVT[Idx].m_row = row;
			c_jewelEVT[Idx].m_index  = Idx;
			c_jewelEVT[Idx].m_bakMapAttr = 0;
			//创建宝石类型
			c_jewelEVT[Idx].m_type  = JEWELHIDDEN;
			c_jewelEVT[Idx].SetJewelType(c_jewelEVT[Idx].m_type);
			//设定地图信息,防止宝石重叠创建
			c_jewelMap.setJewelMapAttr(row,col,C_JewelMap.JEWELPUT);
			// Placed directly as JEWELPUT at the touched cell, so the selection box created next
			// in jewelTouchMain finds a jewel there.
			c_jewelMap.setJewelMapIdx(row,col,c_jewelEVT[Idx].m_index);			
		}
	}
}
