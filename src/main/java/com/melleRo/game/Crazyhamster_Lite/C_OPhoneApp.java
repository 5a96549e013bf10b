package com.melleRo.game.Crazyhamster_Lite;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.concurrent.CancellationException;

import oms.GameEngine.C_Lib;

/**
 * Owns the engine and the game thread. The activity forwards lifecycle, key and touch events here.
 */
public class C_OPhoneApp
{
	private C_Lib				cLib;				// C_Lib class
	
	private C_Crazyhamster 	cCrazyhamster;
	private C_GameThread		cGameThread;

	public C_OPhoneApp(Context context)
	{
		cLib = new C_Lib(context, 3, 2048, 256);
		
		cCrazyhamster = new C_Crazyhamster(cLib);
		
		cLib.setFrameReflashTime(40);				// 40ms, 25fps(frames per second)
		
		// Initialize the Media Manager
		cLib.getMediaManager().Init(30, 2);

		// SetMaxLogicLayer sets the number of logic (sprite) layers of the GameCanvas
		cLib.getGameCanvas().SetMaxLogicLayer(10);
		
		cGameThread = null;
	}
	
	public C_Lib getCLib()			{	return cLib;			}
	
	public void onPause()		{	cLib.onPause();	}
	public void onResume()
	{
		// The game thread is started on the first resume and kept afterwards. Later resumes leave
		// it to cLib.onResume, which wakes it where the pause parked it.
		if (cGameThread == null)
		{
			cGameThread = new C_GameThread(cLib, cCrazyhamster);
			cGameThread.start();
		}
		
		cLib.onResume();
	}

	public void onDestory()
	{
		// Release all the media memories.
		cLib.getMediaManager().release();
		
		// Tells the game thread to stop (cLib ends its game at the next frame wait), then waits for
		// it to end. On interruption the interrupt flag is set again and the join is retried.
		cGameThread.interrupt();
		boolean retry = true;
		while(retry){
			try {
				cGameThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
				Thread.currentThread().interrupt();
			}
		}
		
		cGameThread = null;
	}

	// keyboard event
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return cCrazyhamster.onKeyDown(keyCode);
	}

	/**
	 * Consumes every multiple-key event without forwarding it.
	 */
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event)
	{
		return true;
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return cCrazyhamster.onKeyUp(keyCode);
	}
	
	// on Touch Event
	public boolean onTouchEvent(MotionEvent event)
	{
		return cCrazyhamster.onTouchEvent(event, ((int)event.getX()), ((int)event.getY()));
	}
	
	/**
	 * Runs the whole game on this thread, since MainLoop blocks until the player exits. It draws
	 * through the outer cLib.
	 */
	private class C_GameThread extends Thread
	{
		C_Crazyhamster cCrazyhamster;
		
		public C_GameThread(C_Lib lib, C_Crazyhamster crazyhamster)
		{
			cCrazyhamster = crazyhamster;
		}
		
		@Override
		public void run()
		{
			// The background is set before any game state runs.
			cLib.SetBackground(R.drawable.scr_grid);
			cLib.SetBackgroundTop(false);
			
			try
			{
				cCrazyhamster.MainLoop();
			}
			catch (CancellationException e)
			{
				// stopped by onDestory: the thread ends and leaves the process to the system
				return;
			}
			
			System.exit(0);
		}
	}
}
