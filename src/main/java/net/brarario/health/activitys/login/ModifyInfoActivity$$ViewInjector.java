/*
 * Binds ModifyInfoActivity's nickname input, signature input and sex radio group by resource id,
 * and routes clicks on the submit view to submitInfo. A null lookup throws IllegalStateException
 * and stops binding; reset clears the three fields but leaves the listener attached.
 */
package net.brarario.health.activitys.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Views;

public class ModifyInfoActivity$$ViewInjector {
	public static void inject(Views.Finder finder, final ModifyInfoActivity target, Object source) {
		View view;
		view = finder.findById(source, 2131493037);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493037' for field 'nickEdit' was not found. If this field binding is optional add '@Optional'.");
		}
		target.nickEdit = (EditText) view;

		view = finder.findById(source, 2131493041);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493041' for field 'signEdit' was not found. If this field binding is optional add '@Optional'.");
		}
		target.signEdit = (EditText) view;

		view = finder.findById(source, 2131493038);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493038' for field 'sexGroup' was not found. If this field binding is optional add '@Optional'.");
		}
		target.sexGroup = (RadioGroup) view;

		// The forgot-password and register injectors use this same submit id, and each wires it to
		// its own activity's handler.
		view = finder.findById(source, 2131492890);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492890' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.submitInfo();
			}
		});
	}

	public static void reset(ModifyInfoActivity target) {
		target.nickEdit = null;
		target.signEdit = null;
		target.sexGroup = null;
	}
}
