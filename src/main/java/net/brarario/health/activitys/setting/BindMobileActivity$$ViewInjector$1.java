package net.brarario.health.activitys.setting;

import android.view.View;

/**
 * Forwards every click to getCode().
 */
class BindMobileActivity$$ViewInjector$1 implements View.OnClickListener {

	private final BindMobileActivity activity;

	BindMobileActivity$$ViewInjector$1(BindMobileActivity target) {
		activity = target;
	}

	@Override
	public void onClick(View view) {
		activity.getCode();
	}
}
