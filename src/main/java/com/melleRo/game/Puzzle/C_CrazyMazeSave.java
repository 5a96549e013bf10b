package com.melleRo.game.Puzzle;

import oms.GameEngine.C_Lib;
import oms.GameEngine.DataAccess;

/**
 * The stage (0-based) the player left the maze on: 4 bytes, lowest byte first. It is written when
 * the scene ends and read by Continue.
 */
public class C_CrazyMazeSave {

	private C_Lib cLib;
	final private String FILENAME = "MazeData.ini";

	public int mGameStage;

	public C_CrazyMazeSave(C_Lib clib) {
		cLib = clib;
		mGameStage = 0;
	}

	// Without a file, the current stage (0) is written, so Continue starts at the first stage.
	public void LoadRecord()
	{
		DataAccess userData = new DataAccess();
		if(userData.OpenInputFile(cLib.getMContext(), FILENAME))
		{
			byte[] buffer = new byte[userData.inputFileLen];
			userData.read(buffer);
			mGameStage = (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8
					   | (buffer[2] & 0xFF) << 16 | (buffer[3] & 0xFF) << 24;
			userData.CloseInputFile();
		}
		else
		{
			SaveRecord();
		}
	}

	private void SaveRecord()
	{
		DataAccess userData = new DataAccess();
		byte[] buffer = { (byte) mGameStage, (byte) (mGameStage >> 8),
						  (byte) (mGameStage >> 16), (byte) (mGameStage >> 24) };
		if(userData.OpenOutFile(cLib.getMContext(), FILENAME))
		{
			userData.write(buffer);
			userData.CloseOutputFile();
		}
	}

	public void UpdataRecord(int stage)
	{
		mGameStage = stage;
		SaveRecord();
	}
}
