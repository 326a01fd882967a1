package net.brarario.health.activitys.setting;

import android.view.View;

/**
 * Forwards every click to submit().
 */
class ModifyPasswordActivity$$ViewInjector$1 implements View.OnClickListener {

	private final ModifyPasswordActivity activity;

	ModifyPasswordActivity$$ViewInjector$1(
			ModifyPasswordActivity target) {
		activity = target;
	}

	@Override
	public void onClick(View view) {
		activity.submit();
	}
}
