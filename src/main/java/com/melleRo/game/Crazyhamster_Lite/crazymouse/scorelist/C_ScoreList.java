/*
 * Runs a blocking score-list screen. MainLoop calls Initialize to load the stored record and build
 * the menu icons. Each frame it then reads input, moves a small MENUINIT to MENURUN state machine,
 * draws the title and five score rows, and waits for the frame. When the slot-1 icon reaches its
 * target, touch is enabled; when that icon is cleared, the state becomes MENUEXIT and Exit tears
 * the icons down. SetTitleType and SetBTNNumber must be called before MainLoop, because Initialize
 * lays out the icons from them, and GetNextCtrl reports the outcome afterwards.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.scorelist;

import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_ScoreList 
{
	private C_Lib cLib;
	private C_ScoreListMemory cMemory;
	
	
	/**
	 * Creates the shared memory and the icon array once; release only clears the icons and keeps
	 * the array, and Initialize rebuilds their events at the start of every MainLoop.
	 */
	public C_ScoreList(C_Lib clib)
	{
		this.cLib=clib;
		cMemory=new C_ScoreListMemory(cLib);
		InitEVENT();
	}
	public void release()
    {
    	ExitEVENT();
		
    	SetMenuCtrl(C_ScoreListData.MENUINIT);
    }
	private void InitEVENT()
    {    
		cMemory.MenuIcoEVT = new C_MenuIco[C_ScoreListData.MENUICOEVTMAX];
		
		for(int i = 0 ; i < C_ScoreListData.MENUICOEVTMAX ; i++)
			cMemory.MenuIcoEVT[i] = new C_MenuIco(cLib);
		
    }
	private void ExitEVENT()
	{
		for(int i = 0 ; i < C_ScoreListData.MENUICOEVTMAX ; i++)
			cMemory.MenuIcoEVT[i].EVTCLR();
		
    }
	private void ExecEVENT()
	{
		for(int i = 0 ; i < C_ScoreListData.MENUICOEVTMAX ; i++)
		{
			cMemory.MenuIcoEVT[i].ExecEVT(cLib.getGameCanvas());
    		cMemory.MenuIcoEVT[i].ExecRUN(cLib.getGameCanvas());
   		}
	}
	private void ShowEVENT()
	{
		for(int i = 0 ; i < C_ScoreListData.MENUICOEVTMAX ; i++)
		{
			cMemory.MenuIcoEVT[i].ShowEVENT(cLib.getGameCanvas()); 
    	}
	}
	/**
	 * Returns only once mGameCtrl reaches MENUEXIT, after calling Exit; every other frame ends in
	 * WaitBLK.
	 */
	public void MainLoop()
	{
		
		boolean back=false;
		Initialize();
		while(true)
		{
			cLib.ClearACT();
			
			cLib.getInput().ReadTouch();
			cLib.getInput().ReadKeyBoard();
			switch(cMemory.mGameCtrl)
			{
				case C_ScoreListData.MENUINIT:
					MenuInit();
					break;
				case C_ScoreListData.MENURUN:
					MenuRun();
					break;
			}
			// Checked after the dispatch, so the frame in which MsgLoop sets MENUEXIT leaves
			// without drawing the title or list again.
			if(cMemory.mGameCtrl==C_ScoreListData.MENUEXIT)
			{
				cLib.ClearACT();
				this.Exit();
				return;
			}
			ShowTitle();
			ShowScoreList();
			
			cLib.WaitBLK();
			// Back key 4 is handled once per screen, and only while the button icon is at Ctrl 2.
			// A press before that point does nothing and leaves later presses working.
			if(back==false&&cLib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK))	  
		    {
				//1按钮菜单，2按钮菜单
				int mBTNIdx=1;
				// With mBTNNum 2 the back key targets icon 2; any other count, including the
				// default 0, targets icon 1.
				if(cMemory.mBTNNum==2)
				{
					mBTNIdx++;
				}
				if(cMemory.MenuIcoEVT[mBTNIdx].EVT.Ctrl==C_MenuIco.WAITUSEROPER)
		    	{
		    		// Touch is disabled before the blink starts; MenuRun turns it back on only
		    		// while the button icon sits at WAITUSEROPER.
		    		cLib.getInput().SetTouchEn(false);
		    		C_Media.PlayCancelSound();
		    		cMemory.MenuIcoEVT[mBTNIdx].SetEVTCtrl(C_MenuIco.BUTTONBLINK, 0);
		    		back=true;
		    	}
		    	
		    }    					
		
		}
	}
	public void Exit()
	{
		release();
		cMemory.cUserRecordData.mCurIdx=0xFFFF;
	}
	/**
	 * Resets per-run state before the loop. mNextCtrl starts as CRAZYMOUSE, so leaving without an
	 * OK or QUIT message reports 0, and user operation stays off until the slot-1 icon reaches its
	 * target.
	 */
	public void Initialize()
    {
        cMemory.cUserRecordData.LoadRecord();
    	SetMenuCtrl(C_ScoreListData.MENUINIT);
    	cMemory.mRunTime = 0;
    	
    	cMemory.mNextCtrl = C_ScoreListData.CRAZYMOUSE;
    	
    	//暂时屏蔽游戏触摸功能
		cMemory.bUserOper_En = false;
		
		MakeScoreListEVT();
    }
	public void SetMenuCtrl(int Ctrl)
    {
    	cMemory.mGameCtrl = Ctrl;
    }
	public int GetNextCtrl()
	{
		return cMemory.mNextCtrl;
	}
	private void MakeScoreListEVT()
	{
		// When mTitleType is 0, every icon target is shifted 40 units down.
		int Offset=0;
		if(cMemory.mTitleType==0)
		{
			Offset=40;
		}
		//1按钮菜单，2按钮菜单
		if(cMemory.mBTNNum==1)
		{
			
			// One-button layout: icon 0 takes pair 0 and icon 1 takes pair 1 of MenuIcoEVTVal;
			// icon 2 gets no new event here.
			for(int i=0;i<2;i++)
			{
				// Each icon starts 320 units left of the target X passed to SetMenuIcoDXVal. For
				// example, icon 0 starts at 62-320 = -258 and is bound for 62.
				cMemory.MenuIcoEVT[i].MakeEVENT(C_ScoreListData.MenuIcoEVTVal[i*2] - 320, C_ScoreListData.MenuIcoEVTVal[i*2 + 1]+Offset, 0);
				cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_ScoreListData.MenuIcoEVTVal[i*2]);
				cMemory.MenuIcoEVT[i].SetMenuIcoType(C_ScoreListData.MenuIcoType[i]);

				cMemory.MenuIcoEVT[i].EVT.XInc = C_ScoreListData.MENUICOXINC;
		    	cMemory.MenuIcoEVT[i].EVT.Status |= 0x2400;
		    	cMemory.MenuIcoEVT[i].EVT.Attrib = 2;
			}
			return;
		}
		// Any other button count makes all three icons. Icons 1 and 2 skip pair 1 and take pairs 2
		// and 3, so icon 2 targets x 179, y 375 plus Offset.
		for(int i=0;i<C_ScoreListData.MENUICOEVTMAX;i++)
		{
			
			if(i==0)
			{
				cMemory.MenuIcoEVT[i].MakeEVENT(C_ScoreListData.MenuIcoEVTVal[i*2] - 320, C_ScoreListData.MenuIcoEVTVal[i*2 + 1]+Offset, 0);
				cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_ScoreListData.MenuIcoEVTVal[i*2]);
			}
			else
			{
				cMemory.MenuIcoEVT[i].MakeEVENT(C_ScoreListData.MenuIcoEVTVal[(i+1)*2] - 320, C_ScoreListData.MenuIcoEVTVal[(i+1)*2 + 1]+Offset, 0);
				cMemory.MenuIcoEVT[i].SetMenuIcoDXVal(C_ScoreListData.MenuIcoEVTVal[(i+1)*2]);
			}
			cMemory.MenuIcoEVT[i].SetMenuIcoType(C_ScoreListData.MenuIcoType[i]);

			cMemory.MenuIcoEVT[i].EVT.XInc = C_ScoreListData.MENUICOXINC;
	    	cMemory.MenuIcoEVT[i].EVT.Status |= 0x2400;
	    	cMemory.MenuIcoEVT[i].EVT.Attrib = 2;
		}
	}
	private void MenuInit()
    {
    	SetMenuCtrl(C_ScoreListData.MENURUN);
    }
    /**
     * MsgLoop runs between the icon step and the draw, so state changes from this frame's messages
     * apply before the icons are drawn.
     */
    private void MenuRun()
    {
    	ExecEVENT();
		MsgLoop();
		ShowEVENT();
		// Once the slot-1 icon has arrived, touch follows the button icon every frame. It is on
		// only while that icon waits at WAITUSEROPER.
		if(cMemory.bUserOper_En==true)
		{
			int BTNIdx;
			if(cMemory.mBTNNum==1)
			{
				BTNIdx=1;
			}
			else
			{
				BTNIdx=2;
			}
			if(cMemory.MenuIcoEVT[BTNIdx].EVT.Ctrl == C_MenuIco.WAITUSEROPER)
			{
				cLib.getInput().SetTouchEn(true);
			}
			else
			{
				cLib.getInput().SetTouchEn(false);
			}
		}
    }
	/**
	 * The queue length is read once and the whole queue is emptied at the end, so a message
	 * handled in this frame is not seen again.
	 */
	private void MsgLoop()
    {
    	
    	int MSGCount;
        C_MSG Msg;
    	                   
    	MSGCount = cLib.getMessageMgr().GetMessageQueueLength();
    	for(int i = 0 ; i < MSGCount ; i++)
        {
            Msg = cLib.getMessageMgr().GetMessageQueue(i);
            switch(Msg.GetMsgMessage())
            {
            	case C_MenuIco.MSG_MENUICOREACHTARGET:
            		// The handle is compared with icon type 19 (MenuIcoType[1]), so only the
            		// slot-1 icon's arrival unlocks input.
            		if(Msg.GetMsgHWnd()==C_ScoreListData.MenuIcoType[1])
        			{
            			cLib.getInput().SetTouchEn(true);
            			cMemory.bUserOper_En = true;
        			}
            		break;
            		
            	case C_MenuIco.MSG_MENUICOCLR:
            		if(Msg.GetMsgHWnd()==C_ScoreListData.MenuIcoType[1])
        			{
            			SetMenuCtrl(C_ScoreListData.MENUEXIT);
        			}
            		break;
            		
            	// A selection locks touch and flags all three icons for removal. The later
            	// MSG_MENUICOCLR from the slot-1 icon is what ends the screen.
            	case C_MenuIco.MSG_SELECTEDMENUICO:
            		cLib.getInput().SetTouchEn(false);
            		for (int j = 0; j < C_ScoreListData.MENUICOEVTMAX; j++)
                    {
                    cMemory.MenuIcoEVT[j].SetBitMenuIcoRemove();
                    }
            		break;
            		
            	
            	case C_MenuIco.MSG_SCORELISTOK:
            		cMemory.mNextCtrl = C_ScoreListData.CRAZYMOUSE;
            		break;

            	case C_MenuIco.MSG_SCORELISTQUIT:
            		// 1 is the value GetNextCtrl reports for quit; OK sets it back to CRAZYMOUSE,
            		// which is 0.
            		cMemory.mNextCtrl = 1;
            		break;
            }
        }
    	cLib.getMessageMgr().RemoveAllMsgQueue();
    }
	public void SetTitleType(int type)
	{
		cMemory.mTitleType=type;
	}
	
	//1按钮菜单，2按钮菜单
	public void SetBTNNumber(int num)
	{
		cMemory.mBTNNum=num;
	}
	private void ShowTitle()
	{

		if(cMemory.mTitleType==0)//菜单显示Title
		{
			for(int i=0;i<2;i++)
			{
				cLib.getGameCanvas().WriteSprite(C_ScoreListData.MenuTitle[i],C_ScoreListData.MenuTitleVal[i*2],
						C_ScoreListData.MenuTitleVal[i*2+1],C_ScoreListData.MenuTitleLogicLayer[i]);
			}
		}
		else//Title显示成绩单
		{
			for(int i=0;i<5;i++)
			{
				cLib.getGameCanvas().WriteSprite(C_ScoreListData.GameUIID[i],C_ScoreListData.GameUIXVal[i],
						C_ScoreListData.GameUIYVal[i],C_ScoreListData.GameUIAttr[i]);
			}
			CM_PaintNum(0, 160, 57, 24, 6,C_ScoreListData.GameTime01ACT);
			CM_PaintNum(cMemory.cUserRecordData.mUserScore[0], 253, 448, 11, 6,C_ScoreListData.GameScoreACT);
		
		}
	}
	public void SetCurHitNum(int num)
	{
		cMemory.mCurHitNum=num;
	}
	public void SetCurScoreIdx(int Idx)
	{
		cMemory.mCurScoreIdx=Idx;
	}
	/**
	 * Rows follow icon 0: its XVal and YVal are shifted right by 16 to whole units and offset by
	 * 159 and 99, with 24 units between rows, so the list slides in with that icon.
	 */
	private void ShowScoreList()
	{
		int X=(cMemory.MenuIcoEVT[0].EVT.XVal>>16)+159;
		int Y=(cMemory.MenuIcoEVT[0].EVT.YVal>>16)+99;
		int i;
		// The blink counter only advances while a row is selected and touch is on.
		if((cMemory.mCurScoreIdx!=0xFFFF)&&(cLib.getInput().GetTouchEn()==true))
		{
			cMemory.mRunTime += 1; 
		}
		for(i=0;i<5;i++)
		{
			if((cMemory.mCurScoreIdx==0xFFFF)||(cLib.getInput().GetTouchEn()==false))
			{
				// Digits are drawn on layer Attrib+1 of icon 0, which is 3 after MakeScoreListEVT
				// sets Attrib to 2.
				CM_PaintNum(cMemory.cUserRecordData.mUserScore[i], X, Y+i*24, 12,cMemory.MenuIcoEVT[0].EVT.Attrib+1,C_ScoreListData.GameScoreID);
			}					
			else
			{
				if(i!=cMemory.mCurScoreIdx)
				{
					CM_PaintNum(cMemory.cUserRecordData.mUserScore[i], X, Y+i*24, 12,cMemory.MenuIcoEVT[0].EVT.Attrib+1,C_ScoreListData.GameScoreID);
				}
				else if((cMemory.mRunTime&0xF)<10)
				{
					CM_PaintNum(cMemory.cUserRecordData.mUserScore[i], X, Y+i*24, 12,cMemory.MenuIcoEVT[0].EVT.Attrib+1,C_ScoreListData.GameScoreID);
				}
			}					
		}
		// i is 5 after the loop, so the current hit count is drawn as a sixth row at Y+120.
		if(cMemory.mTitleType==1)//Title显示成绩单，多显示个当前本次成绩
		{
			CM_PaintNum(cMemory.mCurHitNum, X, Y+i*24, 12, 6,C_ScoreListData.GameScoreACT);
		}
	}
	/**
	 * Counts decimal digits, capped at 8; 0 counts as one digit, so it still draws a single 0.
	 */
	private int CM_GetNumCount(long num)
	{
		
		if (num<10)
		{
			return 1;
		}		 
		else if (num < 100)			
		{
			return 2;
		}
		else if (num < 1000)
		{
			return 3;
		}
		else if (num < 10000)
		{
			return 4;
		}
		else if (num < 100000)		
		{
			return 5;
		}
		else if (num < 1000000)		
		{
			return 6;
		}
		else if (num < 10000000)	
		{
			return 7;
		}
		else
		{
			return 8;
		}
	}
	/**
	 * Draws right to left, with the ones digit at x and each higher digit NumWidth further left.
	 * For 305: 305%10/1 = 5 at x, 305%100/10 = 0 at x-NumWidth, 305%1000/100 = 3 at x-2*NumWidth.
	 * ACTPtr must hold sprites for digits 0 to 9, and a value longer than 8 digits shows only its
	 * low 8.
	 */
	public void CM_PaintNum(long num,int x,int y,int NumWidth,int Attrib,int[] ACTPtr)
	{
		int Count=CM_GetNumCount(num);
		int data;
		int i;
		int multip1=10,multip2=1;
		for(i=0;i<Count;i++)
		{
			data=(int)((num%multip1)/multip2);
			multip1=multip1*10;
			multip2=multip1/10;
			cLib.getGameCanvas().WriteSprite(ACTPtr[data],x,y,Attrib);
			x-=NumWidth;
		}
	}
}
