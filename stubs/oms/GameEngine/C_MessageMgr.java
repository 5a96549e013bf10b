/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * One FIFO message queue, read whole and then emptied by each screen's message loop.
 */
package oms.GameEngine;

import java.util.ArrayList;

public class C_MessageMgr
{
	private final ArrayList<C_MSG> mQueue;

	C_MessageMgr(int capacity)
	{
		mQueue = new ArrayList<C_MSG>(capacity);
	}

	public void SendMessage(int hWnd, int message, int wParam)
	{
		mQueue.add(new C_MSG(hWnd, message, wParam));
	}

	/** The six-argument form; no reader asks for the time stamp or the position it carries. */
	public void SendMessage(int hWnd, int message, int wParam, int lParam, int x, int y)
	{
		SendMessage(hWnd, message, wParam);
	}

	public int GetMessageQueueLength()			{	return mQueue.size();		}
	public C_MSG GetMessageQueue(int index)		{	return mQueue.get(index);	}
	public void RemoveAllMsgQueue()				{	mQueue.clear();				}
}
