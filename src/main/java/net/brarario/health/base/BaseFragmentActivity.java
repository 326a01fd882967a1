/*
 * Gives FragmentActivity screens the same hooks as BaseActivity: Analytics.start after the
 * platform resume, Analytics.stop after the platform pause.
 */
package net.brarario.health.base;

import android.support.v4.app.FragmentActivity;

import net.brarario.health.uitls.Analytics;

/**
 * 公共Activity
 *
 */
public class BaseFragmentActivity extends FragmentActivity {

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
