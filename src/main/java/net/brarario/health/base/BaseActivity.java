/*
 * Subclasses call Analytics.start on resume and Analytics.stop on pause, each after the platform's
 * own lifecycle step.
 */
package net.brarario.health.base;

import android.app.Activity;

import net.brarario.health.uitls.Analytics;

/**
 * 公共Activity
 *
 */
public class BaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.start();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Analytics.stop();
	}

}
