package com.melleRo.game.Crazyhamster_Lite.crazymaze;

import android.view.KeyEvent;

import com.melleRo.game.Crazyhamster_Lite.GameHarness;
import com.melleRo.game.Crazyhamster_Lite.common.C_Media;
import com.melleRo.game.Puzzle.C_Jewel;
import com.melleRo.game.Puzzle.C_ResList;

import java.io.FileInputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Crazy Maze as C_Crazyhamster runs it: the maze menu, then the puzzle scene on the same thread.
 * Cell (r,c) is centred at (40+40c, 148+40r) and shows the jewel's idle colour, the black
 * selection box while selected, or the scene's background when empty.
 * Stage 1 (index 0), rows 1-6 of columns 1-4: .PR. / .PR. / .RP. / ROYW / ROYW / ORWY.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class C_CrazyMazeTest
{
	private static final int NEW_GAME = 0x9CCC65, QUIT = 0xE57373, BACKGROUND = 0x3A2E5C;
	private static final int BOX = 0x111111, RED = 0xE53935, PINK = 0xFF9EC8, ORANGE = 0xFF8C1A, YELLOW = 0xFFD93B;
	private GameHarness game;

	@Before
	public void startMaze()
	{
		game = new GameHarness();
		new C_Media(game.lib).Initialize();
		game.start(new C_CrazyMaze(game.lib)::MainLoop);
		waitMenu();
	}

	@After
	public void stop()
	{
		game.stop();
	}

	private void waitMenu()
	{
		game.waitRests(79, 181, 162, 48, NEW_GAME);
		game.waitRests(79, 295, 162, 48, QUIT);
	}

	private void newGame()
	{
		game.tap(160, 205);
		waitCell(1, 2, PINK);
	}

	private void waitCell(int r, int c, int rgb)
	{
		game.waitShows(40 + 40 * c, 148 + 40 * r, rgb);
	}

	private void waitEmpty(int[][] cells)
	{
		for (int[] rc : cells)
			waitCell(rc[0], rc[1], BACKGROUND);
	}

	/** Selects the jewel at (r1,c1), then taps the cell (r2,c2) to swap it with. */
	private void swap(int r1, int c1, int r2, int c2)
	{
		game.tap(40 + 40 * c1, 148 + 40 * r1);
		waitCell(r1, c1, BOX);
		game.tap(40 + 40 * c2, 148 + 40 * r2);
	}

	@Test
	public void aStageIsPlayedThroughAndContinueResumesTheNextAfterLeaving()
	{
		newGame();
		// not neighbours: both are let go at once and can be chosen again
		swap(6, 1, 4, 3);
		waitCell(6, 1, ORANGE);
		// no run: the pair goes back, both unselected, and (6,1) is used again below
		swap(6, 1, 5, 1);
		waitCell(6, 1, ORANGE);
		waitCell(5, 1, RED);
		swap(3, 2, 3, 3);
		waitEmpty(new int[][] { { 1, 2 }, { 2, 2 }, { 3, 2 }, { 1, 3 }, { 2, 3 }, { 3, 3 } });
		swap(6, 1, 6, 2);
		waitEmpty(new int[][] { { 4, 1 }, { 5, 1 }, { 6, 1 }, { 4, 2 }, { 5, 2 }, { 6, 2 } });
		swap(6, 3, 6, 4);
		// the board is clear: stage 2, whose row 1 starts with a red jewel
		waitCell(1, 0, RED);

		game.key(KeyEvent.KEYCODE_BACK);
		game.waitFor("stage index 1 saved", () -> savedStage() == 1);
		waitMenu();
		game.tap(160, 262);
		waitCell(1, 0, RED);
	}

	@Test
	public void restartRebuildsTheStageEachTime()
	{
		newGame();
		for (int i = 0; i < 2; i++)
		{
			// the red jewel moves into the empty cell beside it and makes a run of three
			swap(3, 2, 3, 1);
			waitEmpty(new int[][] { { 3, 1 }, { 4, 1 }, { 5, 1 } });
			game.tap(282, 452);
			waitCell(3, 2, RED);
			waitCell(4, 1, RED);
			waitCell(1, 2, PINK);
		}
	}

	/**
	 * A run of four made by a swap keeps the swapped jewel inside it as its cross jewel, whichever
	 * of the pair was picked first. Stage 1 is laid out for it: its table is read as the stage is
	 * built, and a run already standing is only cleared by the next swap or landing.
	 */
	@Test
	public void aRunOfFourMadeBySwapKeepsTheSwappedJewelInItAsItsCrossJewel()
	{
		int[] stage = C_ResList.ScenePuzzleStageTBL[0], saved = stage.clone();
		try
		{
			// row 6: . R Y R R R . ; Y is picked first, then R, which moves right into the run
			lay(stage, new int[][] { { 6, 1, C_Jewel.JEWELTYPE_R }, { 6, 2, C_Jewel.JEWELTYPE_Y },
					{ 6, 3, C_Jewel.JEWELTYPE_R }, { 6, 4, C_Jewel.JEWELTYPE_R }, { 6, 5, C_Jewel.JEWELTYPE_R } });
			game.tap(160, 205);
			waitCell(6, 2, YELLOW);
			swap(6, 2, 6, 1);
			waitEmpty(new int[][] { { 6, 3 }, { 6, 4 }, { 6, 5 } });
			waitBody(6, 2, RED);
			waitBody(6, 1, YELLOW);

			// column 3, rows 2-6: R Y R R R ; the restart lays it out, and R moves down into the run
			lay(stage, new int[][] { { 2, 3, C_Jewel.JEWELTYPE_R }, { 3, 3, C_Jewel.JEWELTYPE_Y },
					{ 4, 3, C_Jewel.JEWELTYPE_R }, { 5, 3, C_Jewel.JEWELTYPE_R }, { 6, 3, C_Jewel.JEWELTYPE_R } });
			game.tap(282, 452);
			waitCell(3, 3, YELLOW);
			swap(3, 3, 2, 3);
			// the cross jewel and the yellow one fall to the bottom once the other three are gone
			waitBody(5, 3, YELLOW);
			waitBody(6, 3, RED);
		}
		finally
		{
			System.arraycopy(saved, 0, stage, 0, stage.length);
		}
	}

	/** Empties the stage's table, then puts the jewels {row, column, type} in it. */
	private static void lay(int[] stage, int[][] jewels)
	{
		java.util.Arrays.fill(stage, C_Jewel.JEWEL_EMPTY);
		for (int[] j : jewels)
			stage[j[0] * 7 + j[1]] = j[2];
	}

	/** Beside the centre of cell (r,c), where a cross jewel's aura does not reach. */
	private void waitBody(int r, int c, int rgb)
	{
		game.waitShows(54 + 40 * c, 148 + 40 * r, rgb);
	}

	private int savedStage()
	{
		try (FileInputStream in = game.activity.openFileInput("MazeData.ini"))
		{
			byte[] b = new byte[4];
			return in.read(b) == 4 ? b[0] | b[1] << 8 | b[2] << 16 | b[3] << 24 : -1;
		}
		catch (IOException e)
		{
			return -1;
		}
	}
}
