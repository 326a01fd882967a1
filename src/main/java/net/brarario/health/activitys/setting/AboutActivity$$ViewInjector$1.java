package net.brarario.health.activitys.setting;

import android.view.View;

/**
 * Click listener set by the injector; forwards every click to aboutPro().
 */
class AboutActivity$$ViewInjector$1 implements View.OnClickListener {

	private final AboutActivity activity;

	AboutActivity$$ViewInjector$1(AboutActivity target) {
		activity = target;
	}

	@Override
	public void onClick(View view) {
		activity.aboutPro();
	}
}
