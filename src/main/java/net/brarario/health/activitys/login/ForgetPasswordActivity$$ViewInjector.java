/*
 * Binds the password-reset screen's views to ForgetPasswordActivity. inject looks up each view by
 * resource id inside source through the finder, stores three of them in the activity's
 * package-private fields and attaches click listeners that call goBack and submitMobile. reset
 * clears those three fields again. A lookup that returns null throws IllegalStateException at
 * once, so a view missing from the layout stops binding partway and leaves later fields unset.
 */
package net.brarario.health.activitys.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

public class ForgetPasswordActivity$$ViewInjector {
	/**
	 * The final target is captured by both listeners, so each later click reaches this same
	 * activity instance.
	 */
	public static void inject(Views.Finder finder, final ForgetPasswordActivity target, Object source) {
		View view;
		view = finder.findById(source, 2131492965);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492965' for field 'endLay' was not found. If this field binding is optional add '@Optional'.");
		}
		target.endLayout = (View) view;

		view = finder.findById(source, 2131492964);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492964' for field 'mobile' was not found. If this field binding is optional add '@Optional'.");
		}
		target.mobileEdit = (EditText) view;

		view = finder.findById(source, 2131492963);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492963' for field 'startLay' was not found. If this field binding is optional add '@Optional'.");
		}
		target.startLayout = (View) view;

		view = finder.findById(source, 2131492966);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492966' for method 'okClick' was not found. If this method binding is optional add '@Optional'.");
		}
		// The listener ignores the clicked view and only forwards to goBack, which closes the
		// screen.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.goBack();
			}
		});

		view = finder.findById(source, 2131492890);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492890' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.submitMobile();
			}
		});
	}

	/**
	 * Only the field bindings are undone; the click listeners set by inject stay on their views.
	 */
	public static void reset(ForgetPasswordActivity target) {
		target.endLayout = null;
		target.mobileEdit = null;
		target.startLayout = null;
	}
}
