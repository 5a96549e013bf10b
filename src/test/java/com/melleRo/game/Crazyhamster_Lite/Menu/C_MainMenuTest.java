package com.melleRo.game.Crazyhamster_Lite.Menu;

import static org.junit.Assert.assertEquals;

import com.melleRo.game.Crazyhamster_Lite.C_GameData;
import com.melleRo.game.Crazyhamster_Lite.GameHarness;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class C_MainMenuTest
{
	private static final int CRAZY_MATCH_BUTTON = 0x4DD0E1, QUIT_BUTTON = 0xE57373;
	private GameHarness game;
	private C_MainMenu menu;

	@Before
	public void startMenu()
	{
		game = new GameHarness();
		new C_Media(game.lib).Initialize();
		menu = new C_MainMenu(game.lib);
		game.start(menu::MainLoop);
		// the buttons fly in; touch is on once the last one, Quit, rests at (79,352)
		game.waitRests(79, 238, 162, 48, CRAZY_MATCH_BUTTON);
		game.waitRests(79, 352, 162, 48, QUIT_BUTTON);
	}

	@After
	public void stop()
	{
		game.stop();
	}

	@Test
	public void pressReleasedOutsideTheButtonSelectsNothing()
	{
		game.press(160, 262, 160, 150);
		// Crazy Maze, at (79,181), can still be chosen: the press on Crazy Match did not count
		game.tap(160, 205);
		game.join();
		assertEquals(C_GameData.CRAZTMAZE, menu.getMenuSelect());
	}
}
