/*
 * Keeps a five-entry high-score table of names and scores in memory and stores it in a binary file
 * through DataAccess. The constructor loads the file, and if the file cannot be opened it writes
 * the default table instead. The file starts with five pairs of 4-byte little-endian (offset,
 * length) values, then the records: name bytes followed by a 4-byte little-endian score, with the
 * length counting those 4 score bytes. UpdataRecord inserts a score in descending order, shifting
 * lower entries down, and saves the table after every call.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.main;

import oms.GameEngine.C_Lib;
import oms.GameEngine.DataAccess;

public class C_UserRecordData 
{
	//User Name Max Count
	public  static final int USERNAMECOUNT = 32;
	
	//User Record Max count
	public  static final int USERRECORDMAX = 5;
	
	//All Mouse Data File Name
	private final String FILENAME = "MouseData.ini";
	/**
	 * Defaults used by ResetRecord; UpdataRecord also takes the new entry's name from here by
	 * insert position, so a score placed at index 2 is named "cccc".
	 */
	private static final String[] DefaultUserName = new String[]
	                                                      {
														"aaaa","bbbb","cccc","dddd","eeee"};
	private static final int[] DefaultUserScore = new int[]{70,65,60,55,50};
	
	/**
	 * Parallel to mUserScore; index 0 holds the highest score, and UpdataRecord keeps the
	 * descending order.
	 */
	public String[] mUserName = new String[USERRECORDMAX];
	public int[] mUserScore = new int[USERRECORDMAX];
	
	/**
	 * Index of the entry set by the last UpdataRecord, or 0xffff after a reset or load; a score
	 * below every entry leaves it unchanged.
	 */
	public int mCurIdx;
	
	private C_Lib cLib;
	
	public C_UserRecordData(C_Lib mLib)
	{
		cLib = mLib;
		LoadRecord();
	}
	
	public void ResetRecord()
	{
		for(int loop = 0;loop < USERRECORDMAX;loop++)
		{
			mUserName[loop] = DefaultUserName[loop];
			mUserScore[loop] = DefaultUserScore[loop];
		}
		// 0xffff lies outside the 0 to 4 index range, so no entry counts as current.
		mCurIdx = 0xffff;
	}
	
	/**
	* 读取数据
	*/
	public void LoadRecord()
	{
		DataAccess cDataFile = new DataAccess();

		if(cDataFile.OpenInputFile(cLib.getMContext(), FILENAME))
	    {
			//读取内容
			byte[] DestData = new byte[cDataFile.inputFileLen];
			cDataFile.read(DestData);
			
	        int[] DataLN = new int[USERRECORDMAX];
			int[] DataBG = new int[USERRECORDMAX];
			
			for(int loop = 0;loop < USERRECORDMAX;loop++)
			{
				DataBG[loop] = 0;
			    DataLN[loop] = 0;
			}
			
			//读取每条记录的开始地址和长度
			int count = 0;
			for(int loop = 0;loop < USERRECORDMAX;loop++)
			{
				DataBG[loop] = 0;
				// Builds a 4-byte little-endian value: byte i is masked to 0..255 and shifted by
				// 8*i, so the bytes 28 00 00 00 give 40.
				for(int i = 0;i < 0x00000004;i++)
				{
				  int q = 0x000000ff & DestData[count+i];
				  q <<= 8 * i;
				  DataBG[loop] += q;
				}
				count += 4;

				DataLN[loop] = 0;
				for(int i = 0;i < 0x00000004;i++)
				{
				  int q = 0x000000ff & DestData[count+i];
				  q <<= 8 * i;
				  DataLN[loop] += q;
				}
				count += 4;
			}	
			
		    //读取数据
			for(int loop = 0;loop < USERRECORDMAX;loop++)
			{   
				
				mUserScore[loop] = 0;
				mUserName[loop]  = "";
				count = DataBG[loop];
				int i;
				// The name is the record length minus the 4 score bytes, and each byte becomes one
				// char directly.
				for(i = 0;i < DataLN[loop] - 0x00000004;i++)
				{

					mUserName[loop]  += (char)DestData[count+i];

				}
				// count now points at the record's 4 score bytes.
				count += i;
				
				
				mUserScore[loop] = 0;
				for(i = 0;i < 0x00000004;i++)
				{
				  int q = 0x000000ff & DestData[count+i];
				  q <<= 8 * i;
				  mUserScore[loop] += q;
				}
			}

			mCurIdx = 0xffff;
								
			cDataFile.CloseInputFile();
	    }
		else
		{  
			ResetRecord();
		    // Writing the defaults creates the file, so the next load takes the read path.
		    SaveRecord();
		}	  
	}
	
	/**
	* 保存数据
	*/
	public void SaveRecord()
	{
		DataAccess cDataFile =new DataAccess();
		int[] DataBG = new int[USERRECORDMAX];
		int[] DataLN = new int[USERRECORDMAX];

		for(int loop = 0;loop < USERRECORDMAX;loop++)
		{
			DataLN[loop] = 0;
			DataBG[loop] = 0;
		}

        for(int loop = 0;loop < USERRECORDMAX;loop++)
		{
		    // Record length is the name length plus 4 score bytes; the default names give 8.
		    DataLN[loop] = mUserName[loop].length() + 0x00000004;
		}

		//get data offsets
		for(int loop = 0;loop < USERRECORDMAX;loop++)
		{
			// The first record sits right after the header: 5 (offset, length) pairs × 8 bytes = 0x28.
			if(loop == 0)
				DataBG[loop] = 0x00000028;
			else
				DataBG[loop] = DataBG[loop-1] + DataLN[loop-1];
		}
		//get file memory space
		int SavedFileLen = DataBG[USERRECORDMAX-1] + DataLN[USERRECORDMAX-1];
		// With the default table, the offsets are 40, 48, 56, 64 and 72, so the file is 72 + 8 =
		// 80 bytes.
		byte[] DestData = new byte[SavedFileLen];

		int count = 0;
		//写入开始位置、长度
		for(int loop = 0;loop < USERRECORDMAX;loop++)
		{
			// The mask moves up one byte per step and the result is shifted back down, writing
			// little-endian to match LoadRecord.
			long q = 0x000000ff;
			for(int i = 0;i < 0x00000004;i++)
			{
				DestData[count++] = (byte)((DataBG[loop] & q) >> (i * 8));
				q <<= 8;
			}
			q = 0x000000ff;
			for(int i = 0;i < 0x00000004;i++)
			{  					
				DestData[count++] = (byte)((DataLN[loop] & q) >> (i * 8));
				q <<= 8;
			}  
		}
		//写入内容
		for(int loop = 0;loop < USERRECORDMAX;loop++)
		{
			long q = 0x000000ff;
			byte[] cName = mUserName[loop].getBytes();
			for(int i = 0;i < DataLN[loop] - 0x00000004;i++)
			{
                DestData[count++] = cName[i];
			}
			for(int i = 0;i < 0x00000004;i++)
			{	
				DestData[count++] = (byte)((mUserScore[loop]& q) >> (i * 8));
                q <<= 8;
			}
		}
		
		// If the output file cannot be opened, nothing is written and the in-memory table stays as
		// it is.
		if(cDataFile.OpenOutFile(cLib.getMContext(), FILENAME))
		{
			cDataFile.write(DestData);
			cDataFile.CloseOutputFile();
		}
	}
	
	/**
	* 更新记录
	*/
	public void UpdataRecord(int Score)
	{
		for(int loop = 0;loop < USERRECORDMAX;loop++)
		{
			// >= puts a new score above an equal one. With 70,65,60,55,50 and Score 60, the loop
			// stops at index 2, entries 2 and 3 move to 3 and 4, the old 50 drops off, and 60 goes
			// in at index 2.
			if(Score >= mUserScore[loop])
			{
				for(int i = USERRECORDMAX-1;i > loop;i--)
				{
					mUserScore[i] = mUserScore[i-1];
					mUserName[i]  = mUserName[i-1];
				}
				mCurIdx = loop;
				mUserScore[loop] = Score;
				mUserName[loop] = DefaultUserName[loop];
				break;
			}
		}
		// Runs whether or not the score made the table.
		SaveRecord();
	}
}
