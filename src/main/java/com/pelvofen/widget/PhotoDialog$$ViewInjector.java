/*
 * Connects three views of a PhotoDialog layout to its click handlers by resource id. The view
 * labelled localBtn goes to onLocationClick, takeBtn to onTakeClick and cancelBtn to
 * onCancelClick.
 */
package com.pelvofen.widget;

import android.view.View;

import butterknife.Views;

public class PhotoDialog$$ViewInjector {
	public static void inject(Views.Finder finder, final PhotoDialog target, Object source) {
		View view;
		view = finder.findById(source, 2131492948);
		// Each lookup throws IllegalStateException if its view is missing, so an incomplete layout
		// fails while the dialog is being constructed.
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + 2131492948 + "' for method 'localBtn' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.onLocationClick();
			}
		});
		view = finder.findById(source, 2131492947);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + 2131492947 + "' for method 'takeBtn' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.onTakeClick();
			}
		});
		view = finder.findById(source, 2131492891);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" + 2131492891 + "' for method 'cancelBtn' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				target.onCancelClick();
			}
		});
	}

	/**
	 * Empty, because this binding sets no fields, only click listeners.
	 */
	public static void reset(PhotoDialog target) {
	}
}
