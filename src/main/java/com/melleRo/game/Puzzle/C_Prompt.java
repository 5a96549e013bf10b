package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameCanvas;
import oms.GameEngine.GameEvent;

/**
 * Banners: "Level N" (MSG_LEVEL) slides in from the left and stays a moment; stage clear
 * (MSG_PASS) and all complete (MSG_COMPLETE) play in place. Each ends by itself, sends
 * (MSG_STATE, its type) once and frees its slot, so the scene can make the next one at once.
 */
public class C_Prompt extends GameEvent
{
	public final static int PROMPT_MAX = 1;

	public final static int PROMPTMOVE = 0;
	public final static int PROMPTSHOW = 1;
	public final static int PROMPTANIM = 2;

	// where the level prompt stops, and its number beside the label
	private final static int LEVEL_X	= 140;
	private final static int LEVELNUM_X	= 74;
	private final static int LEVELNUM_W	= 24;

	private static final int[] Prompt00ACT = {
		R.drawable.act_level00
	};
	private static final int[] Prompt01ACT = {
		R.drawable.act_complete00,R.drawable.act_complete01,
		R.drawable.act_complete02,R.drawable.act_complete03,
		R.drawable.act_complete04,R.drawable.act_complete05,
		R.drawable.act_complete06,R.drawable.act_complete07,
		R.drawable.act_complete08,R.drawable.act_complete09,
		R.drawable.act_complete0a,R.drawable.act_complete0b,
		R.drawable.act_complete0c,R.drawable.act_complete0d,
		R.drawable.act_complete0e,R.drawable.act_complete0f,
		R.drawable.act_complete10
	};
	private static final int[][] PromptACT = {
		Prompt00ACT,	//PROMPTMOVE
		Prompt00ACT,	//PROMPTSHOW
		Prompt01ACT		//PROMPTANIM
	};
	private static final int[][] PromptEVT = {
		{ 12 << 16, 0, 0, 0, 0, 0, 1, 1 },	//PROMPTMOVE
		{ 0, 0, 0, 0, 0, 0, 32, 1 },		//PROMPTSHOW
		{ 0, 0, 0, 0, 0, 0, 3, 17 }			//PROMPTANIM: once through
	};

	private C_Lib		cLib		= null;
	private C_Prompt[]	c_promptEVT	= null;
	private int			m_PromptType = 0;

	public C_Prompt(C_Lib clib)
	{
		cLib = clib;
		EVT.ACTPtr = PromptACT;
		EVT.EVTPtr = PromptEVT;
	}

	public void InitPromptBTNOBJ(C_Prompt[] promptEVT)
	{
		c_promptEVT = promptEVT;
	}

	public void CreatePrompt(int Type,int x,int y)
	{
		for(int i = 0;i < PROMPT_MAX;i++)
		{
			if(!c_promptEVT[i].EVT.Valid)
			{
				c_promptEVT[i].MakeEVENT(x,y,Type == C_ResList.MSG_LEVEL ? PROMPTMOVE : PROMPTANIM);
				c_promptEVT[i].EVT.Attrib = C_ResList.LAYER_PROMPT;
				c_promptEVT[i].m_PromptType = Type;
				return;
			}
		}
	}

	public void EVTRUN()
	{
		switch(EVT.Ctrl)
		{
			case PROMPTMOVE:
				if((EVT.XVal >> 16) >= LEVEL_X)
				{
					EVT.XVal = LEVEL_X << 16;
					SetEVTCtrl(PROMPTSHOW,0);
				}
				break;
			case PROMPTSHOW:
			case PROMPTANIM:
				if(CHKEVTACTEnd())
				{
					EVTCLR();
					cLib.getMessageMgr().SendMessage(0,C_ResList.MSG_STATE,m_PromptType);
				}
				break;
		}
	}

	/**
	 * The level prompt shows stage g_GameStage + 1, read now: the scene changes the stage after
	 * making the prompt on some paths and before it on others.
	 */
	@Override
	public void ShowEVENT(GameCanvas canvas)
	{
		super.ShowEVENT(canvas);
		if(!EVT.Valid || m_PromptType != C_ResList.MSG_LEVEL)
			return;
		int Num = C_GameData.g_GameStage + 1;
		int x = EVT.DispX + LEVELNUM_X + (Num >= 10 ? LEVELNUM_W : 0);
		// digits right to left
		do
		{
			canvas.WriteSprite(C_ResList.LevelNumTBL[Num % 10],x,EVT.DispY,EVT.Attrib);
			Num /= 10;
			x -= LEVELNUM_W;
		} while(Num > 0);
	}
}
