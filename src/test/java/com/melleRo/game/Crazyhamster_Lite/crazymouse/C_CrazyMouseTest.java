package com.melleRo.game.Crazyhamster_Lite.crazymouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.GameHarness;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.main.C_CrazyMouseMainData;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.main.C_UserRecordData;
import com.melleRo.game.Crazyhamster_Lite.crazymouse.scorelist.C_ScoreListData;

import java.io.IOException;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Crazy Mouse as C_Crazyhamster runs it: new C_CrazyMouse(lib).MainLoop(playCount), from its menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class C_CrazyMouseTest
{
	// placeholder colours
	private static final int QUIT = 0xE57373, COUNTDOWN = 0xFF7043, SECONDS = 0xFFF8E1, LAST_SECONDS = 0xFF5252;
	private static final int MOUSE = 0xB0BEC5, RED_MOUSE = 0xC62828;
	private static final int LIST_OK = 0x4CAF50, LIST_QUIT = 0xEF5350, PAID_MENU = 0x1E88E5;
	private static final int SETTING_OK = 0x81C784, SETTING_RESET = 0xFFA726;

	private GameHarness game;
	private C_CrazyMouse crazyMouse;

	@Before
	public void setUp()
	{
		game = new GameHarness();
		new C_Media(game.lib).Initialize();
		store(0, 0, 0, 0, 0);
	}

	@After
	public void stop()
	{
		game.stop();
	}

	@Test
	public void aRoundScoresTheTappedMiceAndTheScoreListShowsAndStoresIt()
	{
		enter(0);
		game.tap(160, 205);
		waitNear(140, 240, COUNTDOWN);
		int score = hit(MOUSE, 0, 1);
		score = hit(RED_MOUSE, score, 0);
		score = hit(MOUSE, score, 4);
		score = hit(RED_MOUSE, score, 1);
		waitNear(160, 45, LAST_SECONDS);
		// the score list: the round's score as the sixth row, and it heads the stored five
		Bitmap[] digits = digits(C_ScoreListData.GameScoreACT);
		game.waitFor("the round's score in the list", () -> number(game.screen(), 221, 341, 12, digits) == 1);
		assertArrayEquals(new int[] {1, 0, 0, 0, 0}, new C_UserRecordData(game.lib).mUserScore);

		game.waitRests(89, 375, 52, 32, LIST_OK);
		game.waitRests(179, 375, 52, 32, LIST_QUIT);
		game.tap(115, 391);
		waitNear(140, 240, COUNTDOWN);
		game.key(KeyEvent.KEYCODE_BACK);
		game.waitRests(79, 352, 162, 48, QUIT);
		game.tap(160, 376);
		game.join();
		assertEquals(1, crazyMouse.GetPlayedCount());
	}

	@Test
	public void afterTwoFinishedRoundsTheThirdEndsUnsavedInThePaidTipAndStartGoesStraightThere() throws IOException
	{
		byte[] records = records();
		enter(2);
		game.tap(160, 205);
		waitNear(140, 240, COUNTDOWN);
		// the round: mice, then a one-digit timer, its last seconds in red (each wait stays under 30 s)
		game.waitFor("a mouse", () -> mouse(game.screen(), MOUSE) >= 0);
		waitNear(160, 45, SECONDS);
		waitNear(160, 45, LAST_SECONDS);
		game.waitRests(181, 289, 70, 40, PAID_MENU);
		assertArrayEquals(records, records());
		game.tap(216, 309);
		game.waitRests(79, 352, 162, 48, QUIT);
		// a round would take more than the 30 s the wait allows
		game.tap(160, 205);
		game.waitRests(181, 289, 70, 40, PAID_MENU);
	}

	@Test
	public void theMenuOpensTheScoreListWithTheStoredScoresAndTheSettings()
	{
		int[] stored = {93, 81, 47, 12, 5};
		store(stored);
		enter(0);
		game.tap(160, 262);
		Bitmap[] digits = digits(C_ScoreListData.GameScoreID);
		for (int i = 0; i < 5; i++)
		{
			int row = i;
			game.waitFor("score " + row, () -> number(game.screen(), 221, 261 + 24 * row, 12, digits) == stored[row]);
		}
		game.waitRests(139, 415, 52, 32, LIST_OK);
		game.tap(165, 431);
		game.waitRests(79, 352, 162, 48, QUIT);
		// the settings button, between Score List and Quit
		game.tap(160, 319);
		game.waitRests(112, 361, 60, 32, SETTING_OK);
		game.waitRests(181, 361, 60, 32, SETTING_RESET);
		game.tap(142, 377);
		game.waitRests(79, 352, 162, 48, QUIT);
		game.tap(160, 376);
		game.join();
	}

	/** Runs Crazy Mouse and waits until its menu takes touches (Quit, the last icon, rests). */
	private void enter(int playCount)
	{
		crazyMouse = new C_CrazyMouse(game.lib);
		game.start(() -> crazyMouse.MainLoop(playCount));
		game.waitRests(79, 352, 162, 48, QUIT);
	}

	/** MouseData.ini with these scores under names no rank has by default. */
	private void store(int... scores)
	{
		C_UserRecordData records = new C_UserRecordData(game.lib);
		records.mUserName = new String[] {"p", "q", "r", "s", "t"};
		records.mUserScore = scores;
		records.SaveRecord();
	}

	private byte[] records() throws IOException
	{
		try (InputStream in = game.activity.openFileInput("MouseData.ini"))
		{
			return in.readAllBytes();
		}
	}

	/**
	 * Taps mice of one colour until the score reaches target. Each change of the score must be the
	 * one that kind of mouse gives: +1, or -3 but not below 0.
	 */
	private int hit(int colour, int score, int target)
	{
		Bitmap[] digits = digits(C_CrazyMouseMainData.GameScoreACT);
		int[] hole = new int[1], shown = new int[1];
		while (score != target)
		{
			game.waitFor("a mouse #" + Integer.toHexString(colour), () -> (hole[0] = mouse(game.screen(), colour)) >= 0);
			// a point only this hole's mouse can cover: the mice of the rows above and below stay clear of it
			int x = C_CrazyMouseMainData.MouseXVal[hole[0]] + 23, y = C_CrazyMouseMainData.MouseYVal[hole[0]] - 24;
			int before = score;
			game.tap(x, y);
			// a hit shows in the score; a miss, once the mouse has gone
			game.waitFor("the tap's outcome", () -> {
				Bitmap screen = game.screen();
				shown[0] = number(screen, 100, 448, 11, digits);
				return shown[0] >= 0 && (shown[0] != before || !near(screen.getPixel(x, y), colour));
			});
			if (shown[0] != score)
				assertEquals(colour == MOUSE ? score + 1 : Math.max(0, score - 3), shown[0]);
			score = shown[0];
		}
		return score;
	}

	private static int mouse(Bitmap screen, int colour)
	{
		for (int h = 0; h < 20; h++)
			if (near(screen.getPixel(C_CrazyMouseMainData.MouseXVal[h] + 23, C_CrazyMouseMainData.MouseYVal[h] - 24), colour))
				return h;
		return -1;
	}

	/** Frames after the first of a family are shaded a little toward white. */
	private static boolean near(int pixel, int rgb)
	{
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs((pixel >> shift & 0xff) - (rgb >> shift & 0xff)) > 40)
				return false;
		return true;
	}

	private void waitNear(int x, int y, int rgb)
	{
		game.waitFor(String.format("#%06X near (%d,%d)", rgb, x, y), () -> near(game.screen().getPixel(x, y), rgb));
	}

	private Bitmap[] digits(int[] ids)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		Bitmap[] digits = new Bitmap[10];
		for (int d = 0; d < 10; d++)
			digits[d] = BitmapFactory.decodeResource(game.activity.getResources(), ids[d], options);
		return digits;
	}

	/** The number drawn right to left from the digit centred at (x,y), or -1 if none is there. */
	private static int number(Bitmap screen, int x, int y, int step, Bitmap[] digits)
	{
		int value = -1;
		for (int place = 1; ; place *= 10, x -= step)
		{
			int d = 0;
			while (d < 10 && !drawnAt(screen, x, y, digits[d]))
				d++;
			if (d == 10)
				return value;
			value = Math.max(value, 0) + d * place;
		}
	}

	private static boolean drawnAt(Bitmap screen, int x, int y, Bitmap digit)
	{
		int left = x - digit.getWidth() / 2, top = y - digit.getHeight() / 2;
		for (int i = 0; i < digit.getWidth(); i++)
			for (int j = 0; j < digit.getHeight(); j++)
				if (screen.getPixel(left + i, top + j) != digit.getPixel(i, j))
					return false;
		return true;
	}
}
