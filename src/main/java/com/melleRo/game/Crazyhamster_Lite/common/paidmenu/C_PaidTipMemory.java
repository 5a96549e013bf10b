/*
 * Mutable state for C_PaidTip: control code, selection result, quit and input flags, and the icon
 * pool.
 */
package com.melleRo.game.Crazyhamster_Lite.common.paidmenu;

public class C_PaidTipMemory {

	public int mMenuCtrl = C_PaidTipData.MENUINIT;
	public int   mMenuSelect = 0;
	
	public boolean bQuitEn = false;
	public boolean bUserOper_En = false;
	
	public C_PaidIco[] MenuIcoEVT = null;
}
