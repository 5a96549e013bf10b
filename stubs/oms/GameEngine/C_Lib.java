/*
 * Stand-in for the oms.GameEngine library, written from the project's calls.
 * The engine object: it holds the canvas, input, messages and media, presents frames to the
 * GameView and paces the game thread.
 */
package oms.GameEngine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.concurrent.CancellationException;

public class C_Lib
{
	public static final int SCREEN_W = 320;
	public static final int SCREEN_H = 480;

	private final Context mContext;
	private Activity mActivity;
	private final GameCanvas cCanvas;
	private final C_Input cInput;
	private final C_MessageMgr cMessageMgr;
	private final C_MediaMgr cMediaMgr;

	private final Bitmap mFrame = Bitmap.createBitmap(SCREEN_W, SCREEN_H, Bitmap.Config.ARGB_8888);
	private final Canvas mFrameCanvas = new Canvas(mFrame);
	private Bitmap mBackground;
	private boolean bBackgroundTop;
	private GameView cView;

	private int mFrameTime = 40;
	private long mLastFrame;
	private boolean bPaused;

	public C_Lib(Context context, int textSlots, int spriteMax, int messageMax)
	{
		mContext = context;
		cCanvas = new GameCanvas(context, textSlots, spriteMax);
		cInput = new C_Input();
		cMessageMgr = new C_MessageMgr(messageMax);
		cMediaMgr = new C_MediaMgr(context);
	}

	public GameCanvas getGameCanvas()	{	return cCanvas;		}
	public C_Input getInput()			{	return cInput;		}
	public C_MessageMgr getMessageMgr()	{	return cMessageMgr;	}
	public C_MediaMgr getMediaManager()	{	return cMediaMgr;	}
	public Context getMContext()		{	return mContext;	}

	public void SetActivity(Activity activity)	{	mActivity = activity;	}
	public Activity GetActivity()				{	return mActivity;		}

	public void setFrameReflashTime(int ms)		{	mFrameTime = ms;		}

	/** The logical 320x480 screen is scaled to fit the device and centred; touches map back. */
	public void SetReflashSize(int width, int height, float scaledDensity)
	{
		float scale = Math.min(width / (float) SCREEN_W, height / (float) SCREEN_H);
		cInput.SetScreen(scale, (width - SCREEN_W * scale) / 2, (height - SCREEN_H * scale) / 2);
	}

	public void SetBackground(int drawableId)
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inScaled = false;
		mBackground = BitmapFactory.decodeResource(mContext.getResources(), drawableId, opt);
	}

	public void SetBackgroundTop(boolean onTop)	{	bBackgroundTop = onTop;	}

	public void ClearACT()						{	cCanvas.ClearACT();		}

	/**
	 * Composes the frame, hands it to the view and waits out the rest of the frame time. An
	 * interrupt of the game thread stops the game: it throws CancellationException.
	 */
	public void WaitBLK()
	{
		synchronized (mFrame)
		{
			cCanvas.Compose(mFrameCanvas);
		}
		GameView view = cView;
		if (view != null)
			view.postInvalidate();

		long wait = mFrameTime - (System.nanoTime() - mLastFrame) / 1000000;
		try
		{
			if (wait > 0)
				Thread.sleep(wait);
			else if (Thread.interrupted())
				throw new InterruptedException();
			synchronized (this)
			{
				while (bPaused)
					wait();
			}
		}
		catch (InterruptedException e)
		{
			throw new CancellationException("game thread stopped");
		}
		mLastFrame = System.nanoTime();
	}

	/** Blocking fade-in: one step and one presented frame at a time. */
	public void ViewOpen(int speed)
	{
		while (!cCanvas.IsOpen())
		{
			cCanvas.ViewOpen(speed);
			WaitBLK();
		}
	}

	/** Blocking fade-out. */
	public void ViewDark(int speed)
	{
		while (!cCanvas.IsDark())
		{
			cCanvas.ViewDark(speed);
			WaitBLK();
		}
	}

	public synchronized void onPause()
	{
		bPaused = true;
		cMediaMgr.pause();
	}

	public synchronized void onResume()
	{
		bPaused = false;
		cMediaMgr.resume();
		notifyAll();
	}

	void SetView(GameView view)					{	cView = view;			}

	/** Draws the last composed frame into a device canvas: background, then the scaled frame. */
	void DrawFrame(Canvas canvas)
	{
		int w = canvas.getWidth(), h = canvas.getHeight();
		float scale = Math.min(w / (float) SCREEN_W, h / (float) SCREEN_H);
		if (mBackground != null && !bBackgroundTop)
			canvas.drawBitmap(mBackground, null, new android.graphics.Rect(0, 0, w, h), null);
		canvas.save();
		canvas.translate((w - SCREEN_W * scale) / 2, (h - SCREEN_H * scale) / 2);
		canvas.scale(scale, scale);
		synchronized (mFrame)
		{
			canvas.drawBitmap(mFrame, 0, 0, null);
		}
		canvas.restore();
		if (mBackground != null && bBackgroundTop)
			canvas.drawBitmap(mBackground, null, new android.graphics.Rect(0, 0, w, h), null);
	}
}
