/*
 * Holds the constant tables and codes for the in-game loop: hole coordinates, tables of 21 entries
 * that rise in steps of five, mask and scene offsets, event counts, game state codes and the
 * message codes sent through the message manager.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import com.melleRo.game.Crazyhamster_Lite.R;

public class C_CrazyMatchMainData
{
	//游戏帧数
	public static final float FPS = 1.0f;
	
	public static final int STAGEMAX = 20;
	public static final int PAIDMENU = 9;
	
	// 游戏场空洞坐标
	public static final int HoleXVal[] = {56, 126, 201, 266};
	/**
	 * Only the first 8 entries are nonzero, in two groups of four, which is the length of
	 * HoleXVal. HoleYVal01, 02 and 03 have 12, 16 and 20 nonzero entries: 01 adds a 340–342 group,
	 * 02 also adds a 172–174 group and 03 also adds 397–399.
	 */
	public static final int HoleYVal00[] =
	{227, 226, 228, 228, 283, 283, 285, 285, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0};
	public static final int HoleYVal01[] =
	{227, 226, 228, 228, 283, 283, 285, 285, 340, 340, 342, 342, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0};
	public static final int HoleYVal02[] =
	{
		172, 172, 174, 174, 227, 226, 228, 228, 283, 283, 285, 285, 340, 340,
				342, 342, 0, 0, 0, 0, 0};
	public static final int HoleYVal03[] =
	{
		172, 172, 174, 174, 227, 226, 228, 228, 283, 283, 285, 285, 340, 340,
				342, 342, 397, 397, 399, 399};
	
	//游戏随机石头数量变化循环
	public static final int HeadIconTypeNum[] =
	{
		4, 4, 4, 4, 4, 6, 6, 6, 6, 6, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10};
	/**
	 * Each entry is twice HeadIconTypeNum at the same index (4 gives 8, 10 gives 20), and the
	 * values 8, 12, 16 and 20 equal the nonzero counts of HoleYVal00 to HoleYVal03.
	 */
	public static final int HeadIconNumEverStage[] =
	{
		8, 8, 8, 8, 8, 12, 12, 12, 12, 12, 16, 16, 16, 16, 16, 20, 20, 20, 20,
				20, 20};
	
	//游戏逻辑处理深度计算偏移量
	public static final int OnDrawLogicDepth[] =
	{0, 1, 2, 3, 4, 5, 6, 7, 8};
	/**
	 * Rises by one every five entries from 3 to 6, and the last value repeats six times, for 21
	 * entries. HeadIconTypeNum, HeadIconNumEverStage and TipsDelayTime share this layout.
	 */
	public static final int UserChance[] =
	{3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6};
	/**
	 * Rises 15 per step of five entries, from 30 to 75.
	 */
	public static final int TipsDelayTime[] =
	{30, 30, 30, 30, 30, 45, 45, 45, 45, 45, 60, 60, 60, 60, 60, 75, 75, 75,
			75, 75, 75};
	
	// 石头开局掉落起始坐标位置
	public static final int STONEPOSHEIGHT = 420;
	/**
	 * Each of the four mask tables, like StoneLogicDepthOff, holds four entries, so they share the
	 * index range 0 to 3.
	 */
	public static final int UpMaskDYVal[] =
	{42, 42, -22, -22};
	public static final int UpMaskSYVal[] =
	{-124, -64, -128, -76};
	public static final int DownMaskSYVal[] =
	{600, 600, 600, 600};
	public static final int DownMaskDYVal[] =
	{420, 480, 480, 532};
	
	//场景更换循环
	public static final int SenceResID[] =
	{
		R.drawable.act_cmsence00, R.drawable.act_cmsence01,
				R.drawable.act_cmsence02, R.drawable.act_cmsence03,
				R.drawable.act_cmsence04};
	/**
	 * Parallel to SenceResID, with five entries each. The Y values are 56 apart, from 152 to 376.
	 */
	public static final int SenceYVal[] =
	{152, 208, 264, 320, 376};
	
	//石头出现时深度偏移值
	public static final int StoneLogicDepthOff[] =
	{1, 1, 0, 0};
	
	// 动画事件最大量
	public static final int MASKEVTMAX = 2;
	public static final int STONEEVTMAX = 20;
	public static final int DUSTEVTMAX = 20;
	public static final int STAREVTMAX = 5;
	public static final int RIGHTEFFECTEVTMAX = 20;
	public static final int HEADICONEVTMAX = 20;
	public static final int USERCHANGEEVTMAX = 6;
	// 最大等待时间
	public static final int WAITGAMEPASS = 5;
	public static final int WAITGAMEFAIL = 6;
	
	/**
	 * Has 18 entries, and only the first eight are nonzero, with each value appearing twice in a
	 * row.
	 */
	public static final int BackgroundShakeOffset[] =
	{-3, -3, -1, -1, 2, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	//游戏切换状态
	public static final int GAMEINIT = 0; // 游戏初始化
	public static final int GAMEREADY = 1; // 游戏准备
	public static final int GAMERUN = 2; // 游戏进行中
	public static final int GAMEPASS = 3; // 游戏过关
	public static final int GAMEFAIL = 4; // 游戏OVER
	/**
	 * 5 and 6 are WAITGAMEPASS and WAITGAMEFAIL above, 9 is PAIDMENU and GAMEEXIT is 10.
	 */
	public static final int GAMEEXIT = 10; // 游戏退出
	public static final int GAMESCORE = 7; // 游戏结算分数
	public static final int GAMESTAGECHANGE = 8; // 游戏关卡更换
	
	// 游戏速度控制
	public static final int VIEWSPEED = 12;
	
	// 游戏内事件宏定义
	public static final int MSG_LANDING = 0; // 石头掉落
	/**
	 * Message codes 0 to 17 are consecutive and distinct, so a new code must take a value that is
	 * not yet used.
	 */
	public static final int MSG_SELECT = 1; // 石头被选
	public static final int MSG_CLOSEMASK = 2; // 关闭锁
	public static final int MSG_OPENMASK = 3; // 打开锁
	public static final int MSG_HEADTIPS = 4; // HEAD图标
	/**
	 * C_Dust sends this with an even index from 0 to 10 as the first argument, and sends
	 * MSG_STOPSCREENSHAKE when its animation ends.
	 */
	public static final int MSG_SCREENSHAKE = 5; // 界面抖动
	public static final int MSG_STOPSCREENSHAKE = 6; // 停止抖动
	public static final int MSG_RESPONGSELECT = 7; // 重设选择方
	public static final int MSG_CREATEEFFECT = 8; // 大石头溅开
	public static final int MSG_RIGHTSTONEALL = 9; // 选对HEADICON
	public static final int MSG_WRONGSTONEALL = 10; // 错误选择HEADICON
	public static final int MSG_STONEDESTORY = 11;// 石头清除
	public static final int MSG_COLLECTSTART = 12;// 石头聚拢
	public static final int MSG_SPREADSTART = 13;// 石头扩散
	public static final int MSG_SMALLTOBIG = 14;// 小石头变大石头
	public static final int MSG_BIGTOSMALL = 15;// 大石头变小石头
	public static final int MSG_CREATE = 16;//石头掉落
	public static final int MSG_CLEAR = 17;//清除HeadIcon
	
	public static final int PLAYCOUNTMAX = 5; //音效播放限制
}
