package com.melleRo.game.Crazyhamster_Lite;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.security.Permission;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameView;

/**
 * Runs one of the game's blocking loops on its own thread, as C_OPhoneApp's game thread does,
 * on an engine set up as C_OPhoneApp sets it up, or the whole app from its activity, and looks
 * at what the GameView shows. The screen is 320x480 (an app test's qualifiers say so), so
 * touches are given in the game's own coordinates.
 */
public class GameHarness
{
	public final Activity activity;
	public final C_OPhoneApp app;
	public final C_Lib lib;
	public final GameView view;
	private final boolean bApp;
	private Thread thread;
	private volatile Throwable failure;
	public volatile Integer exitStatus;

	/** Starts the app from its activity; touches and keys then go through the activity. */
	public GameHarness(Class<Crazyhamster_Lite> activityClass) throws ReflectiveOperationException
	{
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			if (!(e instanceof ThreadDeath))
				failure = e;
		});
		activity = Robolectric.buildActivity(activityClass).setup().get();
		Field field = activityClass.getDeclaredField("cOPhoneApp");
		field.setAccessible(true);
		this.app = (C_OPhoneApp) field.get(activity);
		lib = this.app.getCLib();
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		bApp = true;
	}

	public GameHarness()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		app = null;
		lib = new C_Lib(activity, 3, 2048, 256);
		lib.setFrameReflashTime(40);
		lib.getMediaManager().Init(30, 2);
		lib.getGameCanvas().SetMaxLogicLayer(10);
		lib.SetReflashSize(320, 480, 1);
		lib.SetActivity(activity);
		view = new GameView(activity);
		view.SetDraw(lib);
		bApp = false;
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
		if (exitStatus != null)
			System.setSecurityManager(null);
	}

	/** From now on System.exit only ends the thread that calls it, and leaves its status here. */
	@SuppressWarnings("removal")
	public void trapExit()
	{
		exitStatus = -1;
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm)
			{
			}

			@Override
			public void checkExit(int status)
			{
				exitStatus = status;
				throw new ThreadDeath();
			}
		});
	}

	private void touch(int action, int x, int y)
	{
		if (bApp)
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		else if (action == MotionEvent.ACTION_DOWN)
			lib.getInput().SetTouchDown(x, y);
		else if (action == MotionEvent.ACTION_MOVE)
			lib.getInput().SetTouchMove(x, y);
		else
			lib.getInput().SetTouchUp(x, y);
	}

	/** A press at (x,y) released at (upX,upY), then a user's pause of a few frames. */
	public void press(int x, int y, int upX, int upY)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, upX, upY);
		sleep(150);
	}

	public void tap(int x, int y)
	{
		press(x, y, x, y);
	}

	public void key(int keyCode)
	{
		if (bApp)
		{
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		}
		else
		{
			lib.getInput().onKeyDown(keyCode);
			lib.getInput().onKeyUp(keyCode);
		}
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

	/**
	 * Waits until a w x h sprite of that colour stands exactly at (x,y): at mid-height its edges
	 * are x and x+w-1, so not while it still overshoots by a few pixels.
	 */
	public void waitRests(int x, int y, int w, int h, int rgb)
	{
		waitFor(String.format("#%06X resting at (%d,%d)", rgb, x, y), () -> {
			Bitmap s = screen();
			int m = y + h / 2;
			return (s.getPixel(x, m) & 0xffffff) == rgb && (s.getPixel(x + w - 1, m) & 0xffffff) == rgb
					&& (s.getPixel(x - 1, m) & 0xffffff) != rgb && (s.getPixel(x + w, m) & 0xffffff) != rgb;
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

	/** A finger put down at (x,y), moved to (toX,toY) and lifted there, a few frames apart. */
	public void drag(int x, int y, int toX, int toY)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		sleep(150);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		sleep(150);
		touch(MotionEvent.ACTION_UP, toX, toY);
		sleep(150);
	}

	/** True once the engine's SoundPool has played the sound with that raw id. */
	public boolean played(int rawId)
	{
		try
		{
			Field pool = lib.getMediaManager().getClass().getDeclaredField("mSoundPool");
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
