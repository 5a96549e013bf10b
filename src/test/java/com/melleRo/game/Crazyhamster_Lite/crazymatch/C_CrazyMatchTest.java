package com.melleRo.game.Crazyhamster_Lite.crazymatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.GameHarness;
import com.melleRo.game.Crazyhamster_Lite.R;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.C_CrazyMatchMain;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.C_CrazyMatchMainData;
import com.melleRo.game.Crazyhamster_Lite.crazymatch.main.C_CrazyMatchMainMemory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Crazy Match through its own entry, as C_Crazyhamster runs it, played by taps on the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class C_CrazyMatchTest
{
	private static final int NEW_GAME = 181, CONTINUE = 238, SETTINGS = 295;
	private static final int QUIT = 0xE57373, NEW_GAME_BUTTON = 0x9CCC65, STONE = 0x9E9E9E;
	private static final int CHANCE = 0xFF4D6D, STAR = 0xFFD600, FAIL_CONTINUE = 0x29B6F6;
	private static final int FAIL_QUIT = 0xF4511E, PAID_MENU = 0x1E88E5, KNOB = 0xFFEB3B, RESET = 0xFFA726;
	private GameHarness game;
	private C_CrazyMatch match;
	private int[] holeY;
	private HashSet<Integer> dust;

	@Before
	public void startUp()
	{
		game = new GameHarness();
		new C_Media(game.lib).Initialize();
		dust = colours(R.drawable.act_cmstone0200, 4);
	}

	@After
	public void stop()
	{
		game.stop();
	}

	@Test
	public void aWonLevelLeadsThroughThePassScreenToTheNextStageWhichContinueResumes() throws Exception
	{
		enter(NEW_GAME);
		int[] head = level(C_CrazyMatchMainData.HoleYVal00, 8);
		int other = firstOtherThan(head, 0);
		turn(0);
		turn(other);
		// the wrong pair falls back, and one chance (the rightmost icon) is gone
		game.waitFor("the wrong pair back down", () -> closed(0) && closed(other));
		matchAll(head);

		waitPassScreen();
		assertTrue(game.shows(44, 438, CHANCE) && game.shows(68, 438, CHANCE));
		assertFalse(game.shows(92, 438, CHANCE));
		game.waitFor("stage 1 saved", () -> savedInt("MatchData.ini", 0) == 1);

		game.key(KeyEvent.KEYCODE_BACK);
		choose(CONTINUE);
		// stage 1 shows one star; stage 0 shows none
		game.waitShows(108, 46, STAR);
	}

	@Test
	public void losingEveryChanceShowsTheFailScreenWhoseContinueGoesBackAStage() throws Exception
	{
		save("MatchData.ini", 1);
		enter(CONTINUE);
		int[] head = level(C_CrazyMatchMainData.HoleYVal00, 8);
		int other = firstOtherThan(head, 0);
		for (int chance = 3; chance > 0; chance--)
		{
			game.waitFor("the wrong pair back down", () -> closed(0) && closed(other));
			turn(0);
			turn(other);
		}
		// the effect comes first, then Continue, then Quit, and then touch turns on
		game.waitShows(214, 204, FAIL_QUIT);
		assertTrue(game.shows(114, 204, FAIL_CONTINUE));
		game.waitFor("touch on", game.lib.getInput()::GetTouchEn);
		game.tap(114, 220);
		game.waitFor("stage 0 saved", () -> savedInt("MatchData.ini", 0) == 0);
		level(C_CrazyMatchMainData.HoleYVal00, 8);
	}

	@Test
	public void settingsOkAppliesTheMovedMusicVolumeAndSavesIt()
	{
		enter(SETTINGS);
		game.waitShows(211, 364, RESET);
		// the music knob rests at 113 + 94 * 0.6; dragged to the end of its slider it means 1.0
		game.waitFor("the music knob moved", () -> {
			game.drag(169, 266, 207, 266);
			return game.shows(207, 266, KNOB);
		});
		game.tap(142, 377);
		game.waitFor("System.ini saved", () -> savedInt("System.ini", 4) == 1000000);
		assertEquals(1f, game.lib.getMediaManager().getMediaVolume(), 0f);
		// the screen closes on the Crazy Match menu
		game.waitRests(79, NEW_GAME, 162, 48, NEW_GAME_BUTTON);
	}

	@Test
	public void clearingStageSixShowsThePaidTipWhoseBuyOpensTheStore() throws Exception
	{
		save("MatchData.ini", 5);
		enter(CONTINUE);
		matchAll(level(C_CrazyMatchMainData.HoleYVal01, 12));
		game.waitShows(216, 293, PAID_MENU);
		game.waitFor("touch on", game.lib.getInput()::GetTouchEn);
		game.tap(104, 309);
		Intent[] started = new Intent[1];
		game.waitFor("the store", () -> (started[0] = shadowOf(game.activity).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		assertEquals("market", started[0].getData().getScheme());
		// the Lite limit: stage 6 was not passed, so the save still holds it
		assertEquals(5, savedInt("MatchData.ini", 0));
	}

	/** Starts Crazy Match and picks the menu button at (79,y). */
	private void enter(int y)
	{
		match = new C_CrazyMatch(game.lib);
		game.start(match::MainLoop);
		choose(y);
	}

	/** Taps the menu button at (79,y) once Quit, the last button, is in place and touch is on. */
	private void choose(int y)
	{
		game.waitRests(79, 352, 162, 48, QUIT);
		game.waitFor("touch on", game.lib.getInput()::GetTouchEn);
		game.tap(160, y + 24);
	}

	/**
	 * Waits until play starts, with a stone on every hole, then reads which head hides under
	 * each: the test plays as a player who remembers them all.
	 */
	private int[] level(int[] rowY, int count) throws ReflectiveOperationException
	{
		holeY = rowY;
		game.waitFor("a stone on every hole", () -> {
			for (int hole = 0; hole < count; hole++)
				if (!closed(hole))
					return false;
			return game.lib.getInput().GetTouchEn();
		});
		C_CrazyMatchMain main = ((C_CrazyMatchMemory) field(match, C_CrazyMatch.class)).cMain;
		C_CrazyMatchMainMemory memory = (C_CrazyMatchMainMemory) field(main, C_CrazyMatchMain.class);
		int[] head = new int[count];
		for (int i = 0; i < count; i++)
			head[i] = memory.cHeadIcon[i].GetHeadIconType();
		return head;
	}

	private static Object field(Object owner, Class<?> type) throws ReflectiveOperationException
	{
		Field field = type.getDeclaredField("cMemory");
		field.setAccessible(true);
		return field.get(owner);
	}

	private static int firstOtherThan(int[] head, int hole)
	{
		int other = 0;
		while (head[other] == head[hole])
			other++;
		return other;
	}

	private void matchAll(int[] head)
	{
		for (int i = 0; i < head.length; i++)
			for (int j = i + 1; j < head.length; j++)
				if (head[i] == head[j])
				{
					turn(i);
					turn(j);
				}
	}

	private boolean closed(int hole)
	{
		return game.shows(C_CrazyMatchMainData.HoleXVal[hole & 3], holeY[hole], STONE);
	}

	/** Taps the stone on a hole until it turns up and shows the head. */
	private void turn(int hole)
	{
		game.waitFor("stone " + hole + " turned", () -> {
			if (covered(hole))
				game.tap(C_CrazyMatchMainData.HoleXVal[hole & 3], holeY[hole]);
			return !covered(hole);
		});
	}

	/** A stone, or the dust of its landing. */
	private boolean covered(int hole)
	{
		int shown = game.screen().getPixel(C_CrazyMatchMainData.HoleXVal[hole & 3], holeY[hole]) & 0xffffff;
		return shown == STONE || dust.contains(shown);
	}

	/** The colours of a family of frames, whose ids follow one another in R. */
	private HashSet<Integer> colours(int first, int count)
	{
		HashSet<Integer> colours = new HashSet<Integer>();
		for (int frame = 0; frame < count; frame++)
			colours.add(game.colour(first + frame));
		return colours;
	}

	private void waitPassScreen()
	{
		HashSet<Integer> frames = colours(R.drawable.act_cmui0600, 17);
		game.waitFor("the pass screen", () -> frames.contains(game.screen().getPixel(160, 178) & 0xffffff));
	}

	private void save(String name, int value) throws IOException
	{
		try (OutputStream out = game.activity.openFileOutput(name, 0))
		{
			out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
		}
	}

	/** The little-endian int at that offset of a saved file, or -1 while there is none. */
	private int savedInt(String name, int offset)
	{
		try (InputStream in = game.activity.openFileInput(name))
		{
			byte[] data = in.readAllBytes();
			return data.length < offset + 4 ? -1
					: ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
		}
		catch (IOException e)
		{
			return -1;
		}
	}
}
