/*
 * Binds the symptom-list activity's list, empty label and submit button from the source, throwing
 * IllegalStateException when any required view is missing. It wires the submit and add views to
 * the activity's submit and add methods. reset clears the three field references; the add view is
 * used only for its listener and is never stored.
 */
package net.brarario.health.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

public class PossibleListAcvity$$ViewInjector {

	/**
	 * Called from onCreate after setContentView, so every id looked up here must exist in
	 * activity_possible_list.
	 */
	public static void inject(Views.Finder finder, PossibleListAcvity activity, Object source) {
		View view;
		view = finder.findById(source, 2131492876);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492876' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.listView = (ListView) view;

		view = finder.findById(source, 2131492878);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492878' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.emptyView = (TextView) view;

		view = finder.findById(source, 2131492890);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492890' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.submitButton = (Button) view;

		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492890' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new SubmitClickListener(activity));

		view = finder.findById(source, 2131492873);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131492873' for method 'add' was not found. If this method binding is optional add '@Optional'.");
		}
		view.setOnClickListener(new AddClickListener(activity));
	}

	public static void reset(PossibleListAcvity activity) {
		activity.listView = null;
		activity.emptyView = null;
		activity.submitButton = null;
	}

	/**
	 * Each listener is static and keeps only the activity it forwards to.
	 */
	private static class SubmitClickListener implements View.OnClickListener {
		private final PossibleListAcvity activity;

		SubmitClickListener(PossibleListAcvity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {

			activity.submit();
		}
	}

	private static class AddClickListener implements View.OnClickListener {
		private final PossibleListAcvity activity;

		AddClickListener(PossibleListAcvity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {

			activity.add();
		}
	}
}
