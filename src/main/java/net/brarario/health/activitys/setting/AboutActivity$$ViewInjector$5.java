package net.brarario.health.activitys.setting;

import android.view.View;

/**
 * Click listener set by the injector; forwards every click to aboutUs().
 */
class AboutActivity$$ViewInjector$5 implements View.OnClickListener {

	private final AboutActivity activity;

	AboutActivity$$ViewInjector$5(AboutActivity target) {
		activity = target;
	}

	@Override
	public void onClick(View view) {
		activity.aboutUs();
	}
}
