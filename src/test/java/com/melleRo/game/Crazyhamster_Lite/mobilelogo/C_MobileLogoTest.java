package com.melleRo.game.Crazyhamster_Lite.mobilelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melleRo.game.Crazyhamster_Lite.GameHarness;
import com.melleRo.game.Crazyhamster_Lite.Menu.C_MainMenu;
import com.melleRo.game.Crazyhamster_Lite.R;

import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class C_MobileLogoTest
{
	private static final int QUIT_BUTTON = 0xE57373;
	private GameHarness game;

	@Before
	public void makeGame()
	{
		game = new GameHarness();
	}

	@After
	public void stop()
	{
		game.stop();
	}

	@Test
	public void startUpAppliesTheSavedVolumesAndReadiesTheMenuSounds() throws Exception
	{
		// System.ini as the settings screen saves it: sound 0.25, then music 1.0, times 1e6
		try (OutputStream out = game.activity.openFileOutput("System.ini", 0))
		{
			out.write(new byte[] {(byte) 0x90, (byte) 0xd0, 0x03, 0, 0x40, 0x42, 0x0f, 0});
		}
		// as C_Crazyhamster runs it: the logo first, then (after the company logo) the menu
		game.start(() -> {
			new C_MobileLogo(game.lib).MainLoop();
			new C_MainMenu(game.lib).MainLoop();
		});
		game.waitRests(79, 352, 162, 48, QUIT_BUTTON);
		assertEquals(0.25f, game.lib.getMediaManager().getSoundVolume(), 1e-6f);
		assertEquals(1f, game.lib.getMediaManager().getMediaVolume(), 1e-6f);
		assertTrue(game.played(R.raw.cw_sound00));

		// the first tap in the menu plays the select sound, not the cancel sound
		game.waitFor("touch on", game.lib.getInput()::GetTouchEn);
		game.tap(160, 262);
		game.join();
		assertTrue(game.played(R.raw.cw_select));
	}
}
