package com.melleRo.game.Crazyhamster_Lite;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command, not a test: the activity under Robolectric, its game thread through the
 * mobile logo and the company logo to the main menu, and what the GameView shows saved to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp")
public class Start
{
	@Test
	public void app() throws Exception
	{
		GameHarness game = new GameHarness(Crazyhamster_Lite.class);
		game.waitRests(79, 352, 162, 48, 0xE57373);
		try (FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			game.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		game.stop();
	}
}
