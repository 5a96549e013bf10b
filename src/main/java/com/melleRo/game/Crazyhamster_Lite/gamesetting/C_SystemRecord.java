/*
 * Stores the sound and media volumes in an 8-byte file. Each volume is scaled by 1,000,000 and
 * written as a little-endian int, sound first. If the file is missing or shorter than 8 bytes,
 * both volumes fall back to 0.6 and the file is rewritten.
 */
package com.melleRo.game.Crazyhamster_Lite.gamesetting;

import oms.GameEngine.C_Lib;
import oms.GameEngine.DataAccess;

public class C_SystemRecord {

	private static final  String FILENAME="System.ini"; 
	
	private C_Lib cLib;
	
	public C_SystemRecord(C_Lib clib){
		cLib=clib;
		
	}
	
	public void LoadRecord(){
		DataAccess userData=new DataAccess();
		int i;
		int Temp;
		int Data;
		
		if(userData.OpenInputFile(cLib.getMContext(), FILENAME)){
			if(userData.inputFileLen<8){
				cLib.getMediaManager().setAllMediaVolume(0.6f);
				cLib.getMediaManager().setAllSoundVolume(0.6f);
				userData.CloseInputFile();
				SaveRecord();
			}else{
				byte[] buffer; 
				buffer=new byte[userData.inputFileLen];
				userData.read(buffer);
					
				Data=0;
				
				// Rebuilds the int low byte first, masking with 0xFF so negative bytes do not
				// sign-extend.
				for(i=0;i<4;i++){						
					Temp=buffer[i]&0x000000FF;
					Temp=(Temp)<<(i*8);
					Data+=Temp;
				}
				cLib.getMediaManager().setAllSoundVolume(Data/(1000000.0f));
				
				Data=0;
				for(i=0;i<4;i++){	
					
					Temp=buffer[i+4]&0x000000FF;
					Temp=(Temp)<<(i*8);
					Data+=Temp;
				}
				cLib.getMediaManager().setAllMediaVolume(Data/(1000000.0f));
				userData.CloseInputFile();
			}
		}else{
			cLib.getMediaManager().setAllMediaVolume(0.6f);
			cLib.getMediaManager().setAllSoundVolume(0.6f);
			SaveRecord();
		}
	}
	
	public void SaveRecord(){
		
		DataAccess userData=new DataAccess();
		
		byte[] buffer;
		int i;
		int Data;
		long Temp=0xFF;	
		buffer=new byte[8];
			
		// Volume 0.6 becomes 600000, which is 0x000927C0 and is written as the bytes C0 27 09 00.
		Data=(int) (cLib.getMediaManager().getSoundVolume()*1000000.0f);
		
		for(i=0;i<4;i++){
			
			buffer[i]=(byte)((Data&Temp)>>(i*8));
			Temp<<=8;
		}
		
		Temp=0xFF;
		
		Data=(int) (cLib.getMediaManager().getMediaVolume()*1000000.0f);
		
		for(i=0;i<4;i++){
			
			buffer[i+4]=(byte)((Data&Temp)>>(i*8));
			Temp<<=8;
		}
		
		// If the file cannot be opened, nothing is written and no error is reported.
		if(userData.OpenOutFile(cLib.getMContext(), FILENAME)){
			userData.write(buffer);
			userData.CloseOutputFile();
		}
	}
	
	public void UpdataRecord(){
		SaveRecord();
	}
}
