/*
 * Holds the state codes that C_CrazyMatch.MainLoop switches on, with GAMEEXIT as the code that
 * ends that loop.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch;

//游戏主流程变量结构体
public class C_CrazyMatchData
{
	public static final int GAMEINIT = 0; // 初始化
	public static final int GAMEMENU = 1; // 游戏主菜单
	public static final int GAMESETTING = 2; // 游戏主菜单--设置菜单
	public static final int GAMERUN = 3; // 游戏主流程--开始游戏
	public static final int GAMECONTINUE = 4; // 游戏主流程--继续游戏
	public static final int GAMEEXIT = 5; // 游戏退出
}
