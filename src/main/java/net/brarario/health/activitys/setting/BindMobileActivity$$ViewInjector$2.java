package net.brarario.health.activitys.setting;

import android.view.View;

/**
 * Forwards every click to submit().
 */
class BindMobileActivity$$ViewInjector$2 implements View.OnClickListener {

	private final BindMobileActivity activity;

	BindMobileActivity$$ViewInjector$2(BindMobileActivity target) {
		activity = target;
	}

	@Override
	public void onClick(View view) {
		activity.submit();
	}
}
