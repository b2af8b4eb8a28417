/*
 * Base activity: on resume and on pause, after the framework's own handling, it resumes or pauses
 * the player it gets from MusicManager, and destroy by default only finishes the screen.
 */
package com.norvelor.trollquestion;

import android.app.Activity;

import com.norvelor.trollquestion.manager.MusicManager;

/**
 * Base of every screen: the background music pauses when a screen leaves and resumes when one
 * comes back.
 */
public class MyApp extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		MusicManager.getInstance(this).resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MusicManager.getInstance(this).pause();
	}

	/**
	 * Closes this screen; MenuActivity overrides it to end the app.
	 */
	public void destroy() {
		finish();
	}

}
