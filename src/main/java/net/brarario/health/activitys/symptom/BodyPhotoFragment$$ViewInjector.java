/*
 * Binds the body-photo fragment's views and click handlers from a layout source. inject looks up
 * each view by resource id through the Finder and throws an IllegalStateException when a required
 * view is absent. It then assigns the four view fields and attaches three listeners that forward
 * clicks to changeSex, changeAge and flip. reset clears the same four fields so the fragment drops
 * its view references; the flip view is only a click target and is never stored, so reset has
 * nothing to clear for it.
 */
package net.brarario.health.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Views;

public class BodyPhotoFragment$$ViewInjector {

	/**
	 * The same view variable is reused for each lookup, so the sex and age views each serve both
	 * as a field value and as a click target before the next lookup replaces the variable.
	 */
	public static void inject(Views.Finder finder, BodyPhotoFragment fragment, Object source) {
		View view;
		view = finder.findById(source, 2131493074);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493074' for field 'front' was not found. If this field binding is optional add '@Optional'.");
		}
		fragment.frontImage = (ImageView) view;

		view = finder.findById(source, 2131493075);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493075' for field 'sex' was not found. If this field binding is optional add '@Optional'.");
		}
		fragment.sexRadio = (RadioButton) view;

		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493075' for method 'changeSex' was not found. If this method binding is optional add '@Optional'.");
		}
		// The listener holds the fragment until the view itself is released.
		view.setOnClickListener(new ChangeSexClickListener(fragment));

		view = finder.findById(source, 2131493076);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493076' for field 'age' was not found. If this field binding is optional add '@Optional'.");
		}
		fragment.ageButton = (Button) view;

		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493076' for method 'changeAge' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new ChangeAgeClickListener(fragment));

		view = finder.findById(source, 2131493073);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493073' for field 'rear' was not found. If this field binding is optional add '@Optional'.");
		}
		fragment.rearImage = (ImageView) view;

		view = finder.findById(source, 2131493077);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131493077' for method 'flip' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new FlipClickListener(fragment));
	}

	/**
	 * Called through Views.reset from the fragment's onDestroyView; after it these fields are
	 * null, so nothing may touch them until inject runs again.
	 */
	public static void reset(BodyPhotoFragment fragment) {
		fragment.frontImage = null;
		fragment.sexRadio = null;
		fragment.ageButton = null;
		fragment.rearImage = null;
	}

	/**
	 * Each listener is a static nested class holding only the fragment it forwards to, so it
	 * captures no injector instance.
	 */
	private static class ChangeSexClickListener implements View.OnClickListener {
		private final BodyPhotoFragment fragment;

		ChangeSexClickListener(BodyPhotoFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View view) {

			fragment.changeSex();
		}
	}

	private static class ChangeAgeClickListener implements View.OnClickListener {
		private final BodyPhotoFragment fragment;

		ChangeAgeClickListener(BodyPhotoFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View view) {

			// The clicked view is passed on because the fragment uses it as the popup anchor.
			fragment.changeAge(view);
		}
	}

	private static class FlipClickListener implements View.OnClickListener {
		private final BodyPhotoFragment fragment;

		FlipClickListener(BodyPhotoFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View view) {

			fragment.flip();
		}
	}
}
