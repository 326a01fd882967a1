package net.brarario.health.activitys.symptom;

import android.view.View;

/**
 * Click handler bound to the flip view; it turns the body between front and back.
 */
class BodyPhotoFragment$$ViewInjector$3 implements View.OnClickListener {
	private final BodyPhotoFragment fragment;

	BodyPhotoFragment$$ViewInjector$3(BodyPhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		fragment.flip();
	}
}
