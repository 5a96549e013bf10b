/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * The view the activity shows: it draws the last frame that C_Lib.WaitBLK composed.
 */
package oms.GameEngine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class GameView extends View
{
	private C_Lib cLib;

	public GameView(Context context)
	{
		super(context);
	}

	public void SetDraw(C_Lib lib)
	{
		cLib = lib;
		lib.SetView(this);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (cLib != null)
			cLib.DrawFrame(canvas);
	}

	public void onPause()
	{
	}

	public void onResume()
	{
		postInvalidate();
	}

	public void onDestory()
	{
		if (cLib != null)
			cLib.SetView(null);
	}
}
