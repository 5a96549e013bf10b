/*
 * Draws an ad banner that slides in and out, and opens a store page when the banner is tapped.
 * ShowADFun is meant to be called once per frame. m_adStopTime drives the cycle: slide down, hold,
 * slide up, then stay hidden for 300 calls before starting again. While shown, the animation frame
 * counter cycles through 0..18, but only frames 0..12 are drawn.
 */
package com.melleRo.game.Crazyhamster_Lite.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.melleRo.game.Crazyhamster_Lite.R;

import oms.GameEngine.C_Lib;

public class C_Ad {
	
	private int m_adCoorX 		= 160;
	private int m_adCoorY 		= -40;
	private int m_adStopTime	= 1;
	private int m_adFrame		= 0;
	private int m_adFrameDly	= 0;
	private int m_adDisplayTime = 0;
	
	private final int C_ADACT[] ={
			R.drawable.act_ad_fx00,  
			R.drawable.act_ad_fx01, 
			R.drawable.act_ad_fx02, 
			R.drawable.act_ad_fx03, 
			R.drawable.act_ad_fx04, 
			R.drawable.act_ad_fx05, 
			R.drawable.act_ad_fx06, 
			R.drawable.act_ad_fx07, 
			R.drawable.act_ad_fx08, 
			R.drawable.act_ad_fx09, 
			R.drawable.act_ad_fx0a, 
			R.drawable.act_ad_fx0b, 
			R.drawable.act_ad_fx0c, 
	};
	
	private C_Lib cLib;
	
	public C_Ad(C_Lib _cLib){
		cLib = _cLib;
	}
	
	public void ShowADFun(){
		if(m_adStopTime != 0 ){
			m_adStopTime++;
			// From -40, the banner moves 12 per call and hits the 28 cap on the sixth call
			// (-40+72=32 is clamped to 28). It holds there until the counter passes 400, then
			// climbs back to -40 in the same number of steps.
			if(m_adStopTime< 50 ){
				m_adCoorY += 12;
				if(m_adCoorY >= 28)
					m_adCoorY = 28;
			}
			if(m_adStopTime > 400){
				m_adCoorY -= 12;
				if(m_adCoorY <= -40){
					m_adCoorY = -40;
					m_adStopTime = 0;
				}
			}
			if(++m_adFrameDly > 2 ){
				m_adFrameDly = 0;
				// The frame advances every third call. Frames 13..18 draw no effect sprite, which
				// gives a pause before the animation repeats.
				if(++m_adFrame == 19 )
					m_adFrame = 0;
			}
			if(m_adFrame < 13 ){
				cLib.getGameCanvas().WriteSprite(C_ADACT[m_adFrame], m_adCoorX - 22, m_adCoorY+24, 5);
			}
			cLib.getGameCanvas().WriteSprite(R.drawable.act_ad_title00,	m_adCoorX, m_adCoorY, 4);
		}else{
			m_adDisplayTime++;
			if(m_adDisplayTime >= 300){
				m_adDisplayTime = 0;
				m_adStopTime = 1;
			}
		}
		if(cLib.getInput().CHKTouchUp()){
			int TouchX = cLib.getInput().GetTouchUpX();
			int TouchY = cLib.getInput().GetTouchUpY();
			if(cLib.getGameCanvas().CHKACTTouch(TouchX, TouchY, 1, 1, 1, 1, R.drawable.act_ad_title00, m_adCoorX, m_adCoorY)){
				Uri uri = Uri.parse("market://details?id=com.example.game.LostTreasure_Lite");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);		
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);		
				try {
					cLib.GetActivity().startActivity(it);	
				} catch (ActivityNotFoundException e) {
					// no app on the device opens the store link; the game goes on
				}
			}
		}
	}

}
