package net.brarario.health.activitys.symptom;

import android.view.View;

/**
 * Click handler bound to the age button; it opens the age popup.
 */
class BodyPhotoFragment$$ViewInjector$2 implements View.OnClickListener {
	private final BodyPhotoFragment fragment;

	BodyPhotoFragment$$ViewInjector$2(BodyPhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		fragment.changeAge(view);
	}
}
