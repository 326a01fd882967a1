package net.brarario.health.activitys.symptom;

import android.view.View;

/**
 * Click handler bound to the sex radio button; it toggles the body images.
 */
class BodyPhotoFragment$$ViewInjector$1 implements View.OnClickListener {
	private final BodyPhotoFragment fragment;

	BodyPhotoFragment$$ViewInjector$1(BodyPhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		fragment.changeSex();
	}
}
