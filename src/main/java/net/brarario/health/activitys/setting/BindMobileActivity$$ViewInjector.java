/*
 * Binds the bind-mobile screen. The countdown label and the mobile and code inputs go into the
 * activity's fields. Click listeners send taps on the countdown label to getCode and taps on the
 * submit view to submit. A required view that is not found throws IllegalStateException and stops
 * the bindings after it. reset nulls the three fields but leaves both listeners attached.
 */
package net.brarario.health.activitys.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

public class BindMobileActivity$$ViewInjector {

	public static void inject(Views.Finder finder,
			BindMobileActivity activity, Object object) {
		// One view serves both as the codeCount field and as the getCode button, so a single
		// lookup covers both bindings.
		View countView = finder.findById(object, 2131493033);
		if (countView == null)
			throw new IllegalStateException(
					"Required view with id '2131493033' for field 'codeCount' was not found. If this field binding is optional add '@Optional'.");
		activity.codeCount = ((TextView) countView);

		if (countView == null)
			throw new IllegalStateException(
					"Required view with id '2131493033' for method 'getCode' was not found. If this method binding is optional add '@Optional'.");
		countView.setOnClickListener(new GetCodeClickListener(
				activity));

		View mobileView = finder.findById(object, 2131493031);
		if (mobileView == null)
			throw new IllegalStateException(
					"Required view with id '2131493031' for field 'mobile' was not found. If this field binding is optional add '@Optional'.");
		// The casts assume the input views are EditText; any other type throws ClassCastException.
		activity.mobile = ((EditText) mobileView);

		View safeCodeView = finder.findById(object, 2131493032);
		if (safeCodeView == null)
			throw new IllegalStateException(
					"Required view with id '2131493032' for field 'code' was not found. If this field binding is optional add '@Optional'.");
		activity.code = ((EditText) safeCodeView);

		View submitView = finder.findById(object, 2131492890);
		if (submitView == null)
			throw new IllegalStateException(
					"Required view with id '2131492890' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
		submitView.setOnClickListener(new SubmitClickListener(
				activity));
	}

	public static void reset(BindMobileActivity activity) {
		activity.codeCount = null;
		activity.mobile = null;
		activity.code = null;
	}

	/**
	 * Both listeners hold the activity, call one public method of it and ignore the clicked view.
	 */
	private static class GetCodeClickListener implements View.OnClickListener {

		private final BindMobileActivity activity;

		GetCodeClickListener(BindMobileActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.getCode();
		}
	}

	private static class SubmitClickListener implements View.OnClickListener {

		private final BindMobileActivity activity;

		SubmitClickListener(BindMobileActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.submit();
		}
	}
}
