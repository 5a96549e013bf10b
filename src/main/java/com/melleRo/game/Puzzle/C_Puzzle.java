/*
 * Runs the puzzle scene as a blocking loop: each pass reads touch input, acts on the shared mode
 * in C_GameData.g_GameMode, handles queued messages, then waits through WaitBLK. The mode goes
 * from MODE_INIT, which sets up media, to MODE_PUZZLE, where C_ScenePuzzle.GameMain runs one step
 * per pass. An MSG_EXIT message moves it to MODE_EXIT, which stops and releases sound and ends the
 * loop. The touch and key handlers are separate calls that store events in the C_Lib input object,
 * which the loop reads on its next pass.
 */
package com.melleRo.game.Puzzle;

import android.view.KeyEvent;
import android.view.MotionEvent;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_Puzzle {
	/**
	 * Cleared only in the MODE_EXIT case; GameMain sets it back to true on entry.
	 */
	private boolean m_isRun;
	private C_Lib c_lib;
	private C_ScenePuzzle c_ScenePuzzle;
	private C_Media c_Media;
	public C_Puzzle(C_Lib clib)
	{
		super();
		c_lib			= null;
		c_ScenePuzzle	= null;
		c_Media			= null;		
		m_isRun			= true;
		c_lib			= clib;
		setmGameMode(C_ResList.MODE_INIT);
		c_ScenePuzzle	= new C_ScenePuzzle(c_lib);
		c_Media			= new C_Media(c_lib);
	}

	/**
	 * The mode is read from the static C_GameData field and is not reset here, so a call starts in
	 * whatever mode that field already holds.
	 */
	public void GameMain(int Flag)
	{
		m_isRun						= true;
		c_ScenePuzzle.m_isReStar	= Flag;		
		while(m_isRun)
		{		
			c_lib.getInput().ReadTouch();		
			switch(C_GameData.g_GameMode){
			case C_ResList.MODE_INIT:
				c_Media.Initialize();
				setmGameMode(C_ResList.MODE_PUZZLE);
				break;
			case C_ResList.MODE_PUZZLE:
				c_ScenePuzzle.GameMain();					
				break;
			case C_ResList.MODE_EXIT:
				m_isRun=false;
				c_lib.ClearACT();
				c_lib.WaitBLK();
				C_Media.StopAllSound();		
				c_Media.soundRelease();
				break;
			}
			// Runs after the switch, so an MSG_EXIT posted during a pass changes the mode only for
			// the next pass.
			MsgLoop();
			c_lib.WaitBLK();
		}
	}

	private void MsgLoop()
	{
		C_MSG Msg;
		// Only MSG_EXIT is acted on; every queued message is removed afterwards, so all others are
		// dropped unhandled.
		int MSGCount=c_lib.getMessageMgr().GetMessageQueueLength();
		for (int i=0; i<MSGCount;i++)
		{
			Msg=c_lib.getMessageMgr().GetMessageQueue(i);
			switch(Msg.GetMsgMessage())
			{
				case C_ResList.MSG_EXIT:
					setmGameMode(C_ResList.MODE_EXIT);
					break;
				default:
					break;
			}				
		}
		c_lib.getMessageMgr().RemoveAllMsgQueue();	
	}
	private void setmGameMode(int mGameMode)
	{
		C_GameData.g_GameMode=mGameMode;
	}

	public void freeResouce()
	{
		c_lib.getGameCanvas().FreeAllACT();
		c_lib.getGameCanvas().ViewDark(16);		
	}
	public boolean onTouchEvent(MotionEvent evt,int X,int Y)
	{
		switch (evt.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			c_lib.getInput().SetTouchDown(X,Y);
			break;
		case MotionEvent.ACTION_MOVE:
			c_lib.getInput().SetTouchMove(X,Y);
			break;
		case MotionEvent.ACTION_UP:
			c_lib.getInput().SetTouchUp(X,Y);
			break;
		}
		return true;
	}
	/**
	 * System keys return false so the platform handles them; volume up and down call
	 * SetSystemVolume with 0 and 1; any other key goes to the engine input.
	 */
	public boolean onKeyDown(final int keyCode)
	{
	
			switch(keyCode)
			{
			case KeyEvent.KEYCODE_HOME:            //HOME
				return false;
			case KeyEvent.KEYCODE_CALL:             //call
				return false;
			case KeyEvent.KEYCODE_MENU:          	//menu
				return false;
			case KeyEvent.KEYCODE_ENDCALL:          //sleep
				return false;
			case KeyEvent.KEYCODE_CAMERA:			//camera
				return false;
			case KeyEvent.KEYCODE_VOLUME_UP:		//volume up
				c_lib.getMediaManager().SetSystemVolume(0);
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:		//volume down
				c_lib.getMediaManager().SetSystemVolume(1);
				return true;
			default:
				c_lib.getInput().onKeyDown(keyCode);
				break;
			}
			return true;	
	}
	/**
	 * Volume keys return false here, unlike in onKeyDown, and no volume change is made on release.
	 */
	public boolean onKeyUp(final int keyCode)
	{
		
			switch(keyCode)
			{
			case KeyEvent.KEYCODE_HOME:            //HOME
				return false;
			case KeyEvent.KEYCODE_CALL:             //call
				return false;
			case KeyEvent.KEYCODE_MENU:          	//menu
				return false;
			case KeyEvent.KEYCODE_ENDCALL:          //sleep
				return false;
			case KeyEvent.KEYCODE_CAMERA:			//camera
				return false;
			case KeyEvent.KEYCODE_VOLUME_UP:		//volume up
				return false;
			case KeyEvent.KEYCODE_VOLUME_DOWN:		//volume down
				return false;
			default:
				c_lib.getInput().onKeyUp(keyCode);
			}		
			return true;
	}
}
