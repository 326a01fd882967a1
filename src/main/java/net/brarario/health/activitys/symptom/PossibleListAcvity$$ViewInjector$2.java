package net.brarario.health.activitys.symptom;

import android.view.View;

/**
 * Click handler for the add view; it returns to symptom selection.
 */
class PossibleListAcvity$$ViewInjector$2 implements View.OnClickListener {
	private final PossibleListAcvity activity;

	PossibleListAcvity$$ViewInjector$2(PossibleListAcvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.add();
	}
}
