/*
 * Binds the three password inputs of the change-password screen into the activity and sends clicks
 * on the submit view to submit(). Lookups run in the order old, check, new, then submit. The first
 * missing view throws IllegalStateException and the ones after it stay unbound. reset nulls the
 * three fields and leaves the listener on the submit view.
 */
package net.brarario.health.activitys.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

public class ModifyPasswordActivity$$ViewInjector {

	public static void inject(Views.Finder finder,
			ModifyPasswordActivity activity, Object object) {
		View oldPasswordView = finder.findById(object, 2131493034);
		if (oldPasswordView == null)
			throw new IllegalStateException(
					"Required view with id '2131493034' for field 'oldPassword' was not found. If this field binding is optional add '@Optional'.");
		activity.oldPassword = ((EditText) oldPasswordView);

		// The lookup order differs from the field order in the activity. Each id still goes to its
		// own named field, so the order only decides which missing view is reported first.
		View checkPasswordView = finder.findById(object, 2131493036);
		if (checkPasswordView == null)
			throw new IllegalStateException(
					"Required view with id '2131493036' for field 'checkPassword' was not found. If this field binding is optional add '@Optional'.");
		activity.checkPassword = ((EditText) checkPasswordView);

		View newPasswordView = finder.findById(object, 2131493035);
		if (newPasswordView == null)
			throw new IllegalStateException(
					"Required view with id '2131493035' for field 'newPassword' was not found. If this field binding is optional add '@Optional'.");
		activity.newPassword = ((EditText) newPasswordView);

		// The same id is used for the submit view on the bind-mobile and feedback screens. The
		// lookup searches only the source passed in.
		View submitView = finder.findById(object, 2131492890);
		if (submitView == null)
			throw new IllegalStateException(
					"Required view with id '2131492890' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
		submitView
				.setOnClickListener(new SubmitClickListener(
						activity));
	}

	public static void reset(ModifyPasswordActivity activity) {
		activity.oldPassword = null;
		activity.checkPassword = null;
		activity.newPassword = null;
	}

	/**
	 * Holds the activity and forwards each click to submit(), ignoring the view.
	 */
	private static class SubmitClickListener implements View.OnClickListener {

		private final ModifyPasswordActivity activity;

		SubmitClickListener(
				ModifyPasswordActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.submit();
		}
	}
}
