/*
 * The game stage is saved as one 4-byte little-endian integer in a file, MatchData.ini by default.
 * LoadRecord reads the file back into mGameStage, or creates the file from the current value when
 * the file cannot be opened. UpdataRecord sets the stage and saves it at once.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main;

import oms.GameEngine.C_Lib;
import oms.GameEngine.DataAccess;

public class C_UserRecordData  {
	
	private C_Lib cLib;
	 final private String  FILENAME;
	 
	public int mGameStage;
	

	
	public C_UserRecordData(C_Lib clib) {
		this(clib, "MatchData.ini");
	}
	/**
	 * The same record kept in another file.
	 */
	protected C_UserRecordData(C_Lib clib, String fileName) {
		cLib = clib;
		FILENAME = fileName;
		ResetRecord();
	}
	public void ResetRecord()
	{
         mGameStage = 0;

	}			
	public void LoadRecord()
	{	
		 int i;
		int Data=0,temp;
		 DataAccess userData = new DataAccess();
		 
		 if(userData.OpenInputFile(cLib.getMContext(), FILENAME))
		 {
			 // The buffer takes the whole file, but only its first four bytes are read, so the
			 // file must hold at least four bytes.
			 byte[] buffer = new byte[userData.inputFileLen];
			 userData.read(buffer);
			 for(i=0;i<4;i++)
			 {
				 temp = buffer[i];
				 // Masking undoes the sign extension of the byte, for example byte 0xC8 becomes
				 // 200 rather than -56.
				 temp &= 0x000000FF;
				 temp <<=(i*8);
				 // Bytes are added lowest first, for example 02 01 00 00 gives 2 + 256 = 258.
				 Data += temp;
			 }
			 mGameStage = Data;
			 userData.CloseInputFile();
		 }else
		 {
			 // A missing file is created from the current mGameStage, which is 0 right after
			 // construction.
			 SaveRecord();
			
		 }
	}
	public void SaveRecord()
	{
		 int i;
		 DataAccess userData = new DataAccess();
		 byte[] buffer = new byte[4];
		 long  temp = 0xFF;
		 for(i=0;i<4;i++)
		 {
			 // Takes byte i of the stage, for example 258 is written as 02 01 00 00, the layout
			 // LoadRecord reads.
			 buffer[i] = (byte) ((mGameStage&temp)>>(i*8));
			 temp<<=8;
		 }
		 if(userData.OpenOutFile(cLib.getMContext(),FILENAME))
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
