/*
 * Holds the settings screen's shared state: stage, menu variant, last selection, event arrays,
 * touch unlock flag and save record.
 */
package com.melleRo.game.Crazyhamster_Lite.gamesetting;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;

public class C_GameSettingMemory {

	public int nMenuCtrl=C_GameSettingData.MENUINIT;
	public int nMenuType=0;
	public int nMenuSelect=0;
	
	public C_MenuIco[] MenuIcoEVT=null;
	public C_SettingBTN[] SettingEVT=null;

	/**
	 * Stays false until icon 2 reaches its target.
	 */
	public boolean bUserOper_En=false;
	
	public C_SystemRecord cSystemRecord;
}
