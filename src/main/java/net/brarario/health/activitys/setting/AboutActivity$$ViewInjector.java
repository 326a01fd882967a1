/*
 * Binds the about screen's views to an AboutActivity. inject looks up each view by id in the given
 * source, stores the version label in the activity's field and gives the other five views click
 * listeners that each call one activity method. Every lookup is required, so a missing view stops
 * injection with an IllegalStateException and leaves the bindings before it in place. reset clears
 * only the field, and the listeners keep a reference to the activity.
 */
package net.brarario.health.activitys.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class AboutActivity$$ViewInjector {

	/**
	 * Lookups run in a fixed order and the first null ends the method, so views after a missing
	 * one get no listener.
	 */
	public static void inject(Views.Finder finder, AboutActivity activity,
			Object source) {
		View view = finder.findById(source, 2131492930);
		if (view == null)
			throw new IllegalStateException(
					"Required view with id '2131492930' for field 'versionText' was not found. If this field binding is optional add '@Optional'.");
		// The cast assumes the view is a TextView; any other view type throws ClassCastException
		// here.
		activity.versionText = ((TextView) view);

		view = finder.findById(source, 2131492934);
		if (view == null)
			throw new IllegalStateException(
					"Required view with id '2131492934' for method 'aboutPro' was not found. If this method binding is optional add '@Optional'.");
		// The same local variable is reused for each lookup. Each listener holds the activity, not
		// the view, so reusing the variable changes nothing already bound.
		view.setOnClickListener(new AboutProClickListener(activity));

		view = finder.findById(source, 2131492873);
		if (view == null)
			throw new IllegalStateException(
					"Required view with id '2131492873' for method 'share' was not found. If this method binding is optional add '@Optional'.");
		view.setOnClickListener(new ShareClickListener(activity));

		view = finder.findById(source, 2131492932);
		if (view == null)
			throw new IllegalStateException(
					"Required view with id '2131492932' for method 'aboutSina' was not found. If this method binding is optional add '@Optional'.");
		view.setOnClickListener(new AboutSinaClickListener(activity));

		view = finder.findById(source, 2131492933);
		if (view == null)
			throw new IllegalStateException(
					"Required view with id '2131492933' for method 'aboutQQ' was not found. If this method binding is optional add '@Optional'.");
		view.setOnClickListener(new AboutQQClickListener(activity));

		view = finder.findById(source, 2131492931);
		if (view == null)
			throw new IllegalStateException(
					"Required view with id '2131492931' for method 'aboutUs' was not found. If this method binding is optional add '@Optional'.");
		view.setOnClickListener(new AboutUsClickListener(activity));
	}

	/**
	 * Only versionText is cleared. The five click listeners stay attached and still call into the
	 * activity if their views are clicked.
	 */
	public static void reset(AboutActivity activity) {
		activity.versionText = null;
	}

	/**
	 * Each listener class keeps the activity in a final field and calls one package-visible method
	 * of it on click, ignoring the clicked view.
	 */
	private static class AboutProClickListener implements View.OnClickListener {

		private final AboutActivity activity;

		AboutProClickListener(AboutActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.aboutPro();
		}
	}

	/**
	 * Click listener set by the injector; forwards every click to share().
	 */
	private static class ShareClickListener implements View.OnClickListener {

		private final AboutActivity activity;

		ShareClickListener(AboutActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.share();
		}
	}

	private static class AboutSinaClickListener implements View.OnClickListener {

		private final AboutActivity activity;

		AboutSinaClickListener(AboutActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.aboutSina();
		}
	}

	private static class AboutQQClickListener implements View.OnClickListener {

		private final AboutActivity activity;

		AboutQQClickListener(AboutActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.aboutQQ();
		}
	}

	private static class AboutUsClickListener implements View.OnClickListener {

		private final AboutActivity activity;

		AboutUsClickListener(AboutActivity target) {
			activity = target;
		}

		@Override
		public void onClick(View view) {
			activity.aboutUs();
		}
	}
}
