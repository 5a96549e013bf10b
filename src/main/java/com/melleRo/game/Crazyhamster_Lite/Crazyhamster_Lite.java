/*
 * Hosts the game in a fullscreen Android activity without a title bar. onCreate builds
 * C_OPhoneApp, hands cLib the display size and density and this activity, then shows a GameView
 * that draws from the same cLib. Lifecycle callbacks go to C_OPhoneApp first and to the view
 * second, and key and touch events are passed to C_OPhoneApp.
 */
package com.melleRo.game.Crazyhamster_Lite;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import oms.GameEngine.GameView;

public class Crazyhamster_Lite extends Activity
{
	private GameView cView = null;
	private C_OPhoneApp cOPhoneApp = null;
	
    @Override
	public void onCreate(Bundle savedInstanceState)		// Called when the activity is first created.
	{
		super.onCreate(savedInstanceState);
		
		// remove title bar
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		cOPhoneApp = new C_OPhoneApp(this);
		
		// for screen
		DisplayMetrics dm = new DisplayMetrics();  
		// The metrics are read after C_OPhoneApp exists because they configure its cLib, which the
		// view below also draws from.
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Set the reflash size
		cOPhoneApp.getCLib().SetReflashSize(dm.widthPixels, dm.heightPixels, dm.scaledDensity);

		// Set this activity.
		cOPhoneApp.getCLib().SetActivity(this);
		
		cView = new GameView(this);
		cView.SetDraw(cOPhoneApp.getCLib());
	    // The no-title request made above must come before this setContentView call, as Android
	    // requires.
	    setContentView(cView);
	}
	
	@Override
	protected void onPause()
	{
		cOPhoneApp.onPause();

		cView.onPause();

		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		// The first resume also starts the game thread inside C_OPhoneApp, before the view
		// resumes.
		cOPhoneApp.onResume();
		
		cView.onResume();
		
		super.onResume();
	}
	
	@Override
	protected void onDestroy()
	{
		// Stops and joins the game thread before the view is torn down.
		cOPhoneApp.onDestory();
		
		cView.onDestory();
		
		super.onDestroy();
	}

	// keyboard event
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return cOPhoneApp.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event)
	{
		// Repeated key events use the default Activity handling, not C_OPhoneApp.onKeyMultiple.
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return cOPhoneApp.onKeyUp(keyCode, event);
	}
	
	// on Touch Event
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		cOPhoneApp.onTouchEvent(event);
		// Returns false even though C_OPhoneApp reports every touch as consumed.
		return false;
	}
	
}
