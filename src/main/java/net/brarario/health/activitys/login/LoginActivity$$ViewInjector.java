/*
 * Connects LoginActivity to its layout. inject finds the name and password inputs and the two
 * checkboxes by resource id and stores them in the activity's fields. It then wires six clickable
 * views to the handlers for forgotten password, visitor entry, registration, login and two
 * third-party logins. A lookup that comes back null throws IllegalStateException right away, so a
 * layout missing any of these views fails at bind time rather than on first use. reset nulls only
 * the four stored fields.
 */
package net.brarario.health.activitys.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Views;

public class LoginActivity$$ViewInjector {
	public static void inject(Views.Finder finder, final LoginActivity target, Object source) {
		View view;
		view = finder.findById(source, 2131492999);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492999' for field 'name' was not found. If this field binding is optional add '@Optional'.");
		}
		target.nameEdit = (EditText) view;

		view = finder.findById(source, 2131493000);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493000' for field 'password' was not found. If this field binding is optional add '@Optional'.");
		}
		target.passwordEdit = (EditText) view;

		// The binding names in these messages keep their own spellings and do not always match the
		// Java fields; for example 'auto' here is stored as autoLoginCheck.
		view = finder.findById(source, 2131493002);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493002' for field 'auto' was not found. If this field binding is optional add '@Optional'.");
		}
		target.autoLoginCheck = (CheckBox) view;

		view = finder.findById(source, 2131493001);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493001' for field 'remeber' was not found. If this field binding is optional add '@Optional'.");
		}
		target.rememberCheck = (CheckBox) view;

		// From here on no view is stored; each one only gets a listener that forwards its click to
		// the captured target.
		view = finder.findById(source, 2131493005);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493005' for method 'forgetPassword' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.openForgetPassword();
			}
		});

		view = finder.findById(source, 2131493008);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493008' for method 'goToVisit' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.enterAsVisitor();
			}
		});

		view = finder.findById(source, 2131493006);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493006' for method 'loginBySina' was not found. If this method binding is optional add '@Optional'.");
		}
		// The third-party handlers are static, so these listeners call them on the class and never
		// use target.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LoginActivity.loginBySina();
			}
		});

		view = finder.findById(source, 2131493004);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493004' for method 'register' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.openRegister();
			}
		});

		view = finder.findById(source, 2131493007);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493007' for method 'loginByTencent' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LoginActivity.loginByTencent();
			}
		});

		view = finder.findById(source, 2131493003);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493003' for method 'login' was not found. If this method binding is optional add '@Optional'.");
		}
		// The main login button is wired last, so if any earlier lookup threw, this button never
		// gets a listener.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.login();
			}
		});
	}

	/**
	 * Drops only the field references; every listener attached by inject stays in place.
	 */
	public static void reset(LoginActivity target) {
		target.nameEdit = null;
		target.passwordEdit = null;
		target.autoLoginCheck = null;
		target.rememberCheck = null;
	}
}
