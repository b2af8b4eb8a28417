/*
 * Smoke test that finds the manifest's launcher activity by class name, starts it with that same
 * launch intent and prints which screen and title came up. It asserts nothing, so it passes unless
 * finding or starting the screen throws.
 */
package com.norvelor.trollquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in Robolectric as Android would: the package's launch intent, brought to
 * resumed. Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Host setup: Robolectric's media player plays any media it is told about.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the screen through create, start and resume, so it is fully shown before
		// its title is read.
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		System.out.println("Showing: " + activity.getClass().getSimpleName() + ", "
				+ activity.getTitle());
	}
}
