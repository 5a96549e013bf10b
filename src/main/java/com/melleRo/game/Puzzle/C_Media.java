package com.melleRo.game.Puzzle;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;

/**
 * The puzzle's sounds. The lib is static so the static Play methods work; C_Puzzle builds one
 * C_Media before any of them is called.
 */
public class C_Media {

	private static C_Lib cLib;
	// the SetMediaCrl bits still to be played by MediaContrl
	private static int m_MediaCrl = 0;

	// indices are the ids PlaySound is called with; 0xffff ends the list
	private static final int SoundResID[] = {
		R.raw.fix_explodea,		// 0 a run is cleared
		R.raw.fix_btn00,		// 1 Back key, button press
		R.raw.fix_select,		// 2 a jewel is selected
		R.raw.fix_fall,			// 3 a jewel lands
		R.raw.fix_explodeb,		// 4 a cross jewel blasts
		R.raw.fix_trans,		// 5 a lightning jewel fires
		R.raw.fix_turn,			// 6 not played in this mode
		R.raw.fix_noclr,		// 7 a swap without a run goes back
		R.raw.fix_move,			// 8 not played in this mode
		R.raw.fix_speicala,		// 9 a cross jewel is made
		R.raw.fix_speicalb,		// 10 a lightning jewel is made
		0xffff,
	};

	// SetMediaCrl bit, sound played for it
	private static final int MediaCrlTBL[][] = {
		{ 0x01, 0 },
		{ 0x04, 3 },
		{ 0x20, 4 },
	};

	public C_Media(C_Lib _cLib) {
		cLib = _cLib;
	}

	public void Initialize() {
		for(int i=0;SoundResID[i] != 0xffff;i++){
			cLib.getMediaManager().addSound(SoundResID[i]);
		}
	}

	public static void StopAllSound() {
		for(int i=0;SoundResID[i] != 0xffff;i++){
			cLib.getMediaManager().soundStop(SoundResID[i]);
		}
	}

	public void soundRelease() {
		for(int i=0;SoundResID[i] != 0xffff;i++){
			cLib.getMediaManager().removeSound(SoundResID[i]);
		}
	}

	public static void PlaySound(int Idx) {
		cLib.getMediaManager().soundPlay(SoundResID[Idx]);
	}

	/**
	 * Only marks the sound; the many jewels that call this in one frame give one sound, played by
	 * MediaContrl.
	 */
	public static void SetMediaCrl(int Bit) {
		m_MediaCrl |= Bit;
	}

	// once per frame
	public static void MediaContrl() {
		for(int i=0;i<MediaCrlTBL.length;i++){
			if((m_MediaCrl & MediaCrlTBL[i][0]) != 0)
				PlaySound(MediaCrlTBL[i][1]);
		}
		m_MediaCrl = 0;
	}
}
