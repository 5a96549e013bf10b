package com.melleRo.game.Crazyhamster_Lite;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameView;

/**
 * Runs one of the game's blocking loops on its own thread, as C_OPhoneApp's game thread does,
 * on an engine set up as C_OPhoneApp sets it up, and looks at what the GameView shows.
 * The screen is 320x480, so touches are given in the game's own coordinates.
 */
public class GameHarness
{
	public final Activity activity;
	public final C_Lib lib;
	public final GameView view;
	private Thread thread;
	private volatile Throwable failure;

	public GameHarness()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		lib = new C_Lib(activity, 3, 2048, 256);
		lib.setFrameReflashTime(40);
		lib.getMediaManager().Init(30, 2);
		lib.getGameCanvas().SetMaxLogicLayer(10);
		lib.SetReflashSize(320, 480, 1);
		lib.SetActivity(activity);
		view = new GameView(activity);
		view.SetDraw(lib);
	}

	public void start(Runnable loop)
	{
		thread = new Thread(() -> {
			try
			{
				loop.run();
			}
			catch (Throwable t)
			{
				failure = t;
			}
		});
		thread.start();
	}

	/** Waits until the loop given to start() has returned. */
	public void join()
	{
		waitFor("the loop to end", () -> !thread.isAlive());
	}

	/** Leaves the game thread parked in WaitBLK, as an activity pause does. */
	public void stop()
	{
		lib.onPause();
	}

	/** A press at (x,y) released at (upX,upY), then a user's pause of a few frames. */
	public void press(int x, int y, int upX, int upY)
	{
		lib.getInput().SetTouchDown(x, y);
		lib.getInput().SetTouchUp(upX, upY);
		sleep(150);
	}

	public void tap(int x, int y)
	{
		press(x, y, x, y);
	}

	public void key(int keyCode)
	{
		lib.getInput().onKeyDown(keyCode);
		lib.getInput().onKeyUp(keyCode);
	}

	public Bitmap screen()
	{
		Bitmap bmp = Bitmap.createBitmap(C_Lib.SCREEN_W, C_Lib.SCREEN_H, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bmp));
		return bmp;
	}

	/** True while the screen shows the colour (0xRRGGBB) at (x,y). */
	public boolean shows(int x, int y, int rgb)
	{
		return (screen().getPixel(x, y) & 0xffffff) == rgb;
	}

	private static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
	}

	public void waitShows(int x, int y, int rgb)
	{
		waitFor(String.format("#%06X at (%d,%d)", rgb, x, y), () -> shows(x, y, rgb));
	}

	/** Waits until a w x h sprite of that colour rests at (x,y): both its side edges show it. */
	public void waitRests(int x, int y, int w, int h, int rgb)
	{
		waitFor(String.format("#%06X resting at (%d,%d)", rgb, x, y), () -> {
			Bitmap bmp = screen();
			return (bmp.getPixel(x + 3, y + h / 2) & 0xffffff) == rgb
				&& (bmp.getPixel(x + w - 4, y + h / 2) & 0xffffff) == rgb;
		});
	}

	public void waitFor(String what, BooleanSupplier condition)
	{
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean())
		{
			if (failure != null)
				throw new AssertionError("game thread failed", failure);
			if (System.currentTimeMillis() > deadline)
				fail("timed out waiting for " + what);
			sleep(20);
		}
		if (failure != null)
			throw new AssertionError("game thread failed", failure);
	}

	/**
	 * Waits until a w x h sprite of that colour stands exactly at (x,y): its edges at mid-height
	 * are x and x+w-1. Unlike waitRests, not true while it overshoots by a few pixels.
	 */
	public void waitAt(int x, int y, int w, int h, int rgb)
	{
		waitFor(String.format("#%06X exactly at (%d,%d)", rgb, x, y), () -> {
			Bitmap s = screen();
			int m = y + h / 2;
			return (s.getPixel(x, m) & 0xffffff) == rgb && (s.getPixel(x + w - 1, m) & 0xffffff) == rgb
					&& (s.getPixel(x - 1, m) & 0xffffff) != rgb && (s.getPixel(x + w, m) & 0xffffff) != rgb;
		});
	}

	/** A finger put down at (x,y), moved to (toX,toY) and lifted there, a few frames apart. */
	public void drag(int x, int y, int toX, int toY)
	{
		lib.getInput().SetTouchDown(x, y);
		sleep(150);
		lib.getInput().SetTouchMove(toX, toY);
		sleep(150);
		lib.getInput().SetTouchUp(toX, toY);
		sleep(150);
	}

	/** True once the engine's SoundPool has played the sound with that raw id. */
	public boolean played(int rawId)
	{
		try
		{
			java.lang.reflect.Field pool = lib.getMediaManager().getClass().getDeclaredField("mSoundPool");
			pool.setAccessible(true);
			return org.robolectric.Shadows.shadowOf((android.media.SoundPool) pool.get(lib.getMediaManager()))
					.wasResourcePlayed(rawId);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** The colour (0xRRGGBB) at the centre of a drawable's placeholder. */
	public int colour(int drawableId)
	{
		android.graphics.BitmapFactory.Options opt = new android.graphics.BitmapFactory.Options();
		opt.inScaled = false;
		Bitmap bmp = android.graphics.BitmapFactory.decodeResource(activity.getResources(), drawableId, opt);
		return bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2) & 0xffffff;
	}
}
