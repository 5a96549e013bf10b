/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * One queued message: sender, code and argument.
 */
package oms.GameEngine;

public class C_MSG
{
	private final int mHWnd, mMessage, mWParam;

	C_MSG(int hWnd, int message, int wParam)
	{
		mHWnd = hWnd;
		mMessage = message;
		mWParam = wParam;
	}

	public int GetMsgHWnd()		{	return mHWnd;		}
	public int GetMsgMessage()	{	return mMessage;	}
	public int GetwParam()		{	return mWParam;		}
}
