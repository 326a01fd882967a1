/*
 * Binds RegisterActivity's phone, code, nickname and password inputs and its countdown text view
 * by resource id. It wires three click handlers: requesting a code, opening the protocol page and
 * submitting the registration. One view serves twice, as the codeCountView field and as the
 * code-request button. A missing view raises IllegalStateException and stops binding; reset nulls
 * the five fields but leaves the listeners attached.
 */
package net.brarario.health.activitys.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

public class RegisterActivity$$ViewInjector {
	public static void inject(Views.Finder finder, final RegisterActivity target, Object source) {
		View view;
		view = finder.findById(source, 2131493058);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493058' for field 'password' was not found. If this field binding is optional add '@Optional'.");
		}
		target.passwordEdit = (EditText) view;

		view = finder.findById(source, 2131493057);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493057' for field 'nick' was not found. If this field binding is optional add '@Optional'.");
		}
		target.nickEdit = (EditText) view;

		view = finder.findById(source, 2131493056);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493056' for field 'code' was not found. If this field binding is optional add '@Optional'.");
		}
		target.codeEdit = (EditText) view;

		view = finder.findById(source, 2131493055);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493055' for field 'codeCount' was not found. If this field binding is optional add '@Optional'.");
		}
		target.codeCountView = (TextView) view;

		// the same view is also bound to the code request click
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493055' for method 'codeGet' was not found. If this method binding is optional add '@Optional'.");
		}
		// The listener goes on the object now held in codeCountView, so clicking the countdown
		// text requests a code.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.requestCode();
			}
		});

		view = finder.findById(source, 2131493054);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493054' for field 'name' was not found. If this field binding is optional add '@Optional'.");
		}
		target.nameEdit = (EditText) view;

		view = finder.findById(source, 2131493059);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493059' for method 'protocol' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.openProtocol();
			}
		});

		// Uses the same submit id as the other injectors in this package; here the click goes to
		// submitRegister.
		view = finder.findById(source, 2131492890);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492890' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.submitRegister();
			}
		});
	}

	public static void reset(RegisterActivity target) {
		target.passwordEdit = null;
		target.nickEdit = null;
		target.codeEdit = null;
		target.codeCountView = null;
		target.nameEdit = null;
	}
}
