/*
 * Binds a DialogHeader to its layout by resource id. It stores the title view in the target and
 * routes clicks on the close control to the target's close().
 */
package com.pelvofen.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class DialogHeader$$ViewInjector {
	public static void inject(Views.Finder finder, final DialogHeader target, Object source) {
		View view;
		view = finder.findById(source, 2131492945);
		// A missing required view fails at once with IllegalStateException rather than leaving the
		// field null.
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + 2131492945 + "' for field 'titleTv' was not found. If this field binding is optional add '@Optional'.");
		}
		target.titleView = (TextView) view;
		view = finder.findById(source, 2131492946);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + 2131492946 + "' for method 'close' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.close();
			}
		});
	}

	/**
	 * Only titleView is cleared; the click listener already set on the close view stays attached.
	 */
	public static void reset(DialogHeader target) {
		target.titleView = null;
	}
}
