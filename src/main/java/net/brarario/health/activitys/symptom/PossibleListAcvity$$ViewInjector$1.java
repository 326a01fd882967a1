package net.brarario.health.activitys.symptom;

import android.view.View;

/**
 * Click handler bound to the submit button; it runs the disease search.
 */
class PossibleListAcvity$$ViewInjector$1 implements View.OnClickListener {
	private final PossibleListAcvity activity;

	PossibleListAcvity$$ViewInjector$1(PossibleListAcvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.submit();
	}
}
