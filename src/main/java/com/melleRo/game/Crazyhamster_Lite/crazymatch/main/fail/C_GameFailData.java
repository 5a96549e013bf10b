/*
 * Constants for the game-over screen: the GAMEINIT, GAMERUN and GAMEEXIT states used by
 * C_GameFail's MainLoop, the next-step codes returned by GetNextCtrl, and the number of buttons.
 */
package com.melleRo.game.Crazyhamster_Lite.crazymatch.main.fail;

public class C_GameFailData {

	public static final float FPS                        =       1.000f;
	
	

    public static final int VIEWSPEED         =       12 ;
    public static final int GAMEEXIT	           =       2 ;
    public static final int GAMEINIT              =       0 ;
    public static final int GAMERUN	   =       1 ;
    
    public static final int NEXTCONTINE = 2 ;
    public static final int NEXTQUIT = 3 ;
    /**
     * Button 0 is continue and button 1 is quit, as C_GameFail sets their types.
     */
    public static final int GAMEFAILBTNMAX =2;

}
