package com.melleRo.game.Crazyhamster_Lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app as its users run it: from the activity, with touches and keys through the activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp")
public class Crazyhamster_LiteTest
{
	private static final int COMPANY_LOGO = 0x0D47A1, AD = 0xFF4081;
	private static final int CRAZY_MATCH = 0x4DD0E1, QUIT = 0xE57373;
	private GameHarness game;

	@After
	public void stop()
	{
		game.stop();
	}

	private void startToMainMenu() throws Exception
	{
		game = new GameHarness(Crazyhamster_Lite.class);
		waitMainMenu();
	}

	/** The main menu's buttons have flown in; touch is on once the last, Quit, rests. */
	private void waitMainMenu()
	{
		game.waitRests(79, 238, 162, 48, CRAZY_MATCH);
		game.waitRests(79, 352, 162, 48, QUIT);
	}

	private Intent waitStarted()
	{
		game.waitFor("an activity to be started", () -> shadowOf(game.activity).peekNextStartedActivity() != null);
		return shadowOf(game.activity).getNextStartedActivity();
	}

	@Test
	public void startRunsTheLogosWithSavedVolumesThenTheMainMenuAndItsAd() throws Exception
	{
		// System.ini as the settings screen saves it: sound 0.25, then music 1.0, times 1e6
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("System.ini", 0))
		{
			out.write(new byte[] { (byte) 0x90, (byte) 0xd0, 0x03, 0, 0x40, 0x42, 0x0f, 0 });
		}
		game = new GameHarness(Crazyhamster_Lite.class);
		game.waitShows(160, 240, COMPANY_LOGO);
		assertEquals(0.25f, game.lib.getMediaManager().getSoundVolume(), 1e-6f);
		assertEquals(1f, game.lib.getMediaManager().getMediaVolume(), 1e-6f);
		assertTrue(game.played(R.raw.cw_sound00));
		waitMainMenu();
		game.waitShows(160, 40, AD);
		// the menu's sounds are ready: a tap plays the select sound, not the cancel sound
		game.tap(160, 262);
		game.waitFor("the select sound", () -> game.played(R.raw.cw_select));
	}

	/** Taps a main-menu button, then waits for that game's menu: its title, and Quit at rest. */
	private void enter(int buttonY, int titleX, int titleY, int titleW, int titleH, int title, int quitY)
	{
		game.tap(160, buttonY);
		game.waitRests(titleX, titleY, titleW, titleH, title);
		game.waitRests(79, quitY, 162, 48, QUIT);
	}

	@Test
	public void eachGameIsEnteredAndLeftBackToTheMainMenu() throws Exception
	{
		startToMainMenu();
		// Crazy Mouse (Hit Mouse), left by its Quit button
		enter(319, 27, 95, 266, 44, 0x8BC34A, 352);
		game.tap(160, 376);
		waitMainMenu();
		// Crazy Match, left by the Back key
		enter(262, 35, 78, 250, 60, 0x26C6DA, 352);
		game.key(KeyEvent.KEYCODE_BACK);
		waitMainMenu();
		// Crazy Maze, left by its Quit button
		enter(205, 35, 78, 250, 60, 0xAB47BC, 295);
		game.tap(160, 319);
		waitMainMenu();
	}

	@Test
	public void quitButtonFadesOutAndEndsTheProcess() throws Exception
	{
		startToMainMenu();
		game.trapExit();
		game.tap(160, 376);
		game.waitFor("System.exit(0)", () -> game.exitStatus == 0);
		assertEquals(0, game.screen().getPixel(160, 262) & 0xffffff);
	}

	@Test
	public void backKeyFadesOutAndEndsTheProcess() throws Exception
	{
		startToMainMenu();
		game.trapExit();
		game.key(KeyEvent.KEYCODE_BACK);
		game.waitFor("System.exit(0)", () -> game.exitStatus == 0);
		assertEquals(0, game.screen().getPixel(160, 262) & 0xffffff);
	}

	@Test
	public void moreGamesTellAFriendAndTheAdStartTheirIntents() throws Exception
	{
		startToMainMenu();
		game.tap(290, 444);
		Intent more = waitStarted();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=ExampleStudio", more.getDataString());

		game.tap(32, 444);
		Intent chooser = waitStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());

		game.waitShows(160, 40, AD);
		game.tap(160, 40);
		Intent ad = waitStarted();
		assertEquals(Intent.ACTION_VIEW, ad.getAction());
		assertTrue(ad.getDataString().startsWith("market://details?id="));
	}

	@Test
	public void withNoStoreAppTheAdAndMoreGamesLeaveTheGameRunning() throws Exception
	{
		startToMainMenu();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		game.waitShows(160, 40, AD);
		game.tap(160, 40);
		game.tap(290, 444);
		// the game thread lives on: the menu still opens Crazy Match
		enter(262, 35, 78, 250, 60, 0x26C6DA, 352);
	}

	@Test
	public void destroyingTheActivityEndsItsGameThread() throws Exception
	{
		startToMainMenu();
		// the pause before a destroy parks the game thread; onDestroy waits for it to end
		game.stop();
		Thread destroy = new Thread(game.app::onDestory);
		destroy.start();
		game.waitFor("onDestory to return", () -> !destroy.isAlive());
	}

	@Test
	public void volumeKeysSetTheSystemVolume() throws Exception
	{
		game = new GameHarness(Crazyhamster_Lite.class);
		AudioManager audio = (AudioManager) game.activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		game.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		game.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		game.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
