package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.scorelist.C_ScoreListData;

public class C_CrazyMouseMainData
{
	/**
	 * Indexed by the elapsed second 0..29. A batch is made when the frame counter passes the
	 * value, so the interval is value+1 frames (25 = 1 s).
	 */
	public static final int CreateMouseTime[] =
	{24, 24, 24, 24, 24, 19, 19, 19, 19, 19, 14, 14, 14, 14, 14, 12, 12, 12, 12, 12,
			11, 11, 11, 11, 11, 9, 9, 9, 9, 9};
	//每批普通老鼠数量
	public static final int CreateMouseNum[] =
	{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
			2, 2, 2, 2};
	//红色老鼠，间隔3秒，后期2秒
	public static final int CreateRedMouseTime[] =
	{74, 74, 74, 74, 74, 74, 74, 74, 74, 74, 62, 62, 62, 62, 62, 62, 62, 62, 62, 62,
			49, 49, 49, 49, 49, 49, 49, 49, 49, 49};
	/**
	 * No red mice in the first five seconds.
	 */
	public static final int CreateRedMouseNum[] =
	{0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1};
	
	/**
	 * 20 holes, 5 rows of 4, row-major (row = index>>2). The mouse is made at (X+23, Y), the
	 * centre of the hole column, and Y is the line it rises from and sinks back to.
	 */
	public static final int MouseXVal[] =
	{33, 103, 178, 243, 33, 103, 178, 243, 33, 103, 178, 243, 33, 103, 178, 243,
			33, 103, 178, 243};
	public static final int MouseYVal[] =
	{172, 172, 172, 172, 228, 228, 228, 228, 284, 284, 284, 284, 340, 340, 340, 340,
			396, 396, 396, 396};
	/**
	 * Layer per row, the layer of that row's scene strip, so rows in front cover rows behind.
	 */
	public static final int MouseAttrib[] =
	{1, 2, 3, 4, 5};
	/**
	 * 16.16 rising speed, negative is up; one entry per 3 seconds.
	 */
	public static final int MouseYInc[] =
	{-2 << 16, -2 << 16, -3 << 16, -3 << 16, -4 << 16, -4 << 16, -5 << 16, -5 << 16,
			-6 << 16, -8 << 16};
	//老鼠滞留时间(帧)，按秒
	public static final int MouseFrameCNT[] =
	{30, 30, 30, 28, 28, 28, 26, 26, 26, 24, 24, 24, 22, 22, 22, 20, 20, 20, 18, 18,
			18, 16, 16, 16, 14, 14, 14, 12, 12, 12};
	
	/**
	 * The score list redraws the game's last screen from its own tables, so the UI tables are
	 * the same ones.
	 */
	public static final int GameUIID[] = C_ScoreListData.GameUIID;
	public static final int GameUIXVal[] = C_ScoreListData.GameUIXVal;
	public static final int GameUIYVal[] = C_ScoreListData.GameUIYVal;
	public static final int GameUIAttr[] = C_ScoreListData.GameUIAttr;
	
	//场景层
	public static final int SenceResID[] =
	{
		R.drawable.act_mousesence00, R.drawable.act_mousesence01,
				R.drawable.act_mousesence02, R.drawable.act_mousesence03,
				R.drawable.act_mousesence04};
	/**
	 * Parallel to SenceResID; each strip lies 20 px above its row's hole line, so a risen mouse
	 * stands on it.
	 */
	public static final int SenceYVal[] =
	{152, 208, 264, 320, 376};
	
	/**
	 * Index equals the digit value.
	 */
	public static final int GameScoreACT[] = C_ScoreListData.GameScoreACT;
	public static final int GameTimeACT[] =
	{
		R.drawable.act_cmtimenum00, R.drawable.act_cmtimenum01,
				R.drawable.act_cmtimenum02, R.drawable.act_cmtimenum03,
				R.drawable.act_cmtimenum04, R.drawable.act_cmtimenum05,
				R.drawable.act_cmtimenum06, R.drawable.act_cmtimenum07,
				R.drawable.act_cmtimenum08, R.drawable.act_cmtimenum09};
	//最后三秒的数字 0..3
	public static final int GameTime01ACT[] = C_ScoreListData.GameTime01ACT;
}
