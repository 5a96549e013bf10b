/*
 * Plays a dust animation as a GameEvent, using a single four-resource action list and a single
 * event script. While the first three frames play it sends MSG_SCREENSHAKE messages, and it sends
 * MSG_STOPSCREENSHAKE when the animation ends.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_Dust extends GameEvent
{
	//石头破碎时灰尘效果资源
	private static final int[] Dust00ACT =
		{R.drawable.act_cmstone0200, R.drawable.act_cmstone0201,
				R.drawable.act_cmstone0202, R.drawable.act_cmstone0203};
	
	private static final int[][] DustACT =
		{Dust00ACT};
	
	//建立灰石头破碎时事件脚本
	private static final int[][] DustEVT =
		{
			{//检测到石头破碎
				0, 0, 0, 0, 0, 0, 1, 4},
		};
	
	public C_Dust(C_Lib clib)
	{
		cLib = clib;
		EVT.ACTPtr = DustACT;
		EVT.EVTPtr = DustEVT;
	}
	
	@Override
	public void EVTRUN()
	{
		int Idx = 0;
		
		if (EVT.CurFRM < 3)
		{
			// For frames 0–2 this gives an even value from 0 to 10. For example, frame 1 with
			// CurCNT 5 gives (2 + 1) * 2 = 6.
			Idx = ((EVT.CurFRM * 2) + ((EVT.CurCNT > 3) ? 1 : 0)) * 2;
			cLib.getMessageMgr().SendMessage(Idx, C_CrazyMatchMainData.MSG_SCREENSHAKE, 0);
		}
		
		// 归零事件动画
		if (CHKEVTACTEnd())
		{
			// Idx is 0 here unless the shake branch ran on this call, so the stop message carries
			// either that index or 0.
			cLib.getMessageMgr().SendMessage(Idx, C_CrazyMatchMainData.MSG_STOPSCREENSHAKE, 0);
			EVTCLR();
		}
	}
	
	private C_Lib cLib;
}
