/*
 * Binds the feedback screen's content and mobile inputs into the activity and sends clicks on the
 * submit view to submit(). A missing required view throws IllegalStateException. reset nulls only
 * the two input fields.
 */
package net.brarario.health.activitys.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

public class CommentSubmitActivity$$ViewInjector {

	public static void inject(Views.Finder finder,
			CommentSubmitActivity activity, Object object) {
		View contentView = finder.findById(object, 2131492943);
		if (contentView == null)
			throw new IllegalStateException(
					"Required view with id '2131492943' for field 'content' was not found. If this field binding is optional add '@Optional'.");
		activity.content = ((EditText) contentView);

		View mobileView = finder.findById(object, 2131492944);
		if (mobileView == null)
			throw new IllegalStateException(
					"Required view with id '2131492944' for field 'mobile' was not found. If this field binding is optional add '@Optional'.");
		activity.mobile = ((EditText) mobileView);

		// mobileView is reused for the submit lookup. activity.mobile already holds the input, so
		// reassigning the local variable does not change that field.
		mobileView = finder.findById(object, 2131492890);
		if (mobileView == null)
			throw new IllegalStateException(
					"Required view with id '2131492890' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
		mobileView
				.setOnClickListener(new SubmitClickListener(
						activity));
	}

	public static void reset(CommentSubmitActivity activity) {
		activity.content = null;
		activity.mobile = null;
	}

	/**
	 * Holds the activity and calls its package-visible submit() on every click, ignoring the view.
	 */
	private static class SubmitClickListener implements View.OnClickListener {

		private final CommentSubmitActivity activity;

		SubmitClickListener(CommentSubmitActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.submit();
		}
	}
}
