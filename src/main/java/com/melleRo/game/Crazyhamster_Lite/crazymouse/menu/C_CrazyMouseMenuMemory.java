/*
 * Mutable state read and written by C_CrazyMouseMenu: control state, last selection, loading-bar
 * pixel buffers and progress, and the six icon objects.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymouse.menu;

import com.melleRo.game.Crazyhamster_Lite.Menu.C_MenuIco;

public class C_CrazyMouseMenuMemory 
{
   //ACT loaded flag
   public boolean mIsLoadACT = false;
	
   //菜单控制
   public int mMenuCtrl = C_CrazyMouseMenuData.MENUINIT;                     

   //菜单选择
   public int mMenuSelect = 0; 
   
   /**
    * Full loading-bitmap pixels, row-major, mDataWidth times mDataHeight.
    */
   public int[] mSrcData = null;
   
   /**
    * Displayed bar pixels; columns are copied in from mSrcData as loading advances.
    */
   public int[] mDestData = null;
   
   public int mDataWidth = 0;
   
   public int mDataHeight = 0;
   
   /**
    * Columns revealed so far; mLoadingInc is the number added per LoadACT frame.
    */
   public int mLoadingCount = 0;
   
   public int mLoadingInc = 0;
   
   //Close Bitmap Flag
   public boolean mCloseText = false;
   
   //User Oper Enable   
   public boolean bUserOper_En = false;

   //菜单图标Event
   public  C_MenuIco[] MenuIcoEVT = null;
}
