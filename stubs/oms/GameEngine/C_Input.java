/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * Touch and keys: the UI thread records events, the game thread latches them once per frame
 * (ReadTouch, ReadKeyBoard) and every object tests the same latch during that frame.
 */
package oms.GameEngine;

import java.util.HashSet;

public class C_Input
{
	private static final int DOWN = 0, UP = 1, MOVE = 2;

	private float mScale = 1, mOffX, mOffY;

	// pending: written on the UI thread; latched: read on the game thread
	private final boolean[] bPending = new boolean[3];
	private final int[] mPendingX = new int[3], mPendingY = new int[3];
	private final boolean[] bLatched = new boolean[3];
	private final int[] mX = new int[3], mY = new int[3];
	private boolean bTouchEn = true;

	private final HashSet<Integer> mPendingUpKeys = new HashSet<Integer>();
	private final HashSet<Integer> mUpKeys = new HashSet<Integer>();

	void SetScreen(float scale, float offX, float offY)
	{
		mScale = scale;
		mOffX = offX;
		mOffY = offY;
	}

	private synchronized void SetTouch(int kind, int x, int y)
	{
		bPending[kind] = true;
		mPendingX[kind] = (int) ((x - mOffX) / mScale);
		mPendingY[kind] = (int) ((y - mOffY) / mScale);
	}

	public void SetTouchDown(int x, int y)	{	SetTouch(DOWN, x, y);	}
	public void SetTouchUp(int x, int y)	{	SetTouch(UP, x, y);		}
	public void SetTouchMove(int x, int y)	{	SetTouch(MOVE, x, y);	}

	public synchronized void ReadTouch()
	{
		for (int i = 0; i < 3; i++)
		{
			bLatched[i] = bPending[i];
			if (bPending[i])
			{
				mX[i] = mPendingX[i];
				mY[i] = mPendingY[i];
			}
			bPending[i] = false;
		}
	}

	public boolean CHKTouchDown()	{	return bTouchEn && bLatched[DOWN];	}
	public boolean CHKTouchUp()		{	return bTouchEn && bLatched[UP];	}
	public boolean CHKTouchMove()	{	return bTouchEn && bLatched[MOVE];	}

	public int GetTouchDownX()		{	return mX[DOWN];	}
	public int GetTouchDownY()		{	return mY[DOWN];	}
	public int GetTouchUpX()		{	return mX[UP];		}
	public int GetTouchUpY()		{	return mY[UP];		}
	/** The move latched this frame, or 0 when there was none. */
	public int GetTouchMoveX()		{	return bLatched[MOVE] ? mX[MOVE] : 0;	}
	public int GetTouchMoveY()		{	return bLatched[MOVE] ? mY[MOVE] : 0;	}

	public void SetTouchEn(boolean en)	{	bTouchEn = en;		}
	public boolean GetTouchEn()			{	return bTouchEn;	}

	public void onKeyDown(int keyCode)
	{
	}

	public synchronized void onKeyUp(int keyCode)
	{
		mPendingUpKeys.add(keyCode);
	}

	public synchronized void ReadKeyBoard()
	{
		mUpKeys.clear();
		mUpKeys.addAll(mPendingUpKeys);
		mPendingUpKeys.clear();
	}

	public boolean CHKUpKey(int keyCode)	{	return mUpKeys.contains(keyCode);	}
}
