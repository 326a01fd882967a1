package net.brarario.health.activitys.setting;

import android.view.View;

/**
 * Forwards every click to submit().
 */
class CommentSubmitActivity$$ViewInjector$1 implements View.OnClickListener {

	private final CommentSubmitActivity activity;

	CommentSubmitActivity$$ViewInjector$1(CommentSubmitActivity target) {
		activity = target;
	}

	@Override
	public void onClick(View view) {
		activity.submit();
	}
}
