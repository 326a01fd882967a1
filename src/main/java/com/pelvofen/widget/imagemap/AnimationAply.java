package com.pelvofen.widget.imagemap;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class AnimationAply {

	/**
	 * First half of a flip: rotates old from 0 to the given degrees over 300 ms, then DisplayNext
	 * swaps views and plays the second half.
	 */
	public static void flipBetween(PhotoViewAttacher old,
			PhotoViewAttacher next, int degrees) {
		View oldView = old.getImageView();
		View nextView = next.getImageView();

		// Pivot takes width from old's view but height from next's view.
		final float centerX = oldView.getWidth() / 2.0f;
		final float centerY = nextView.getHeight() / 2.0f;
		Rotate3dAnimation rotation = new Rotate3dAnimation(0, degrees, centerX,
				centerY, true);
		rotation.setDuration(300);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNext(old, next, degrees));
		oldView.startAnimation(rotation);
	}

	static class DisplayNext implements Animation.AnimationListener {

		private PhotoViewAttacher first;
		private PhotoViewAttacher second;
		private int degrees;

		public DisplayNext(PhotoViewAttacher first,
				PhotoViewAttacher second, int degrees) {
			this.first = first;
			this.second = second;
			this.degrees = degrees;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {

			View oldView = first.getImageView();
			View nextView = second.getImageView();
			// Passes old's zoom into next before next becomes visible.
			second.setScale(first.getScale(), false);
			Rotate3dAnimation rotation;
			// For -90 the next view turns in from 90 to 0; any other angle turns it in from -90 to
			// 0, pivoting on the old view's center.
			if (degrees == -90) {
				oldView.setVisibility(View.INVISIBLE);
				nextView.setVisibility(View.VISIBLE);
				final float centerX = nextView.getWidth() / 2.0f;
				final float centerY = nextView.getHeight() / 2.0f;
				rotation = new Rotate3dAnimation(90, 0, centerX, centerY, false);
			} else {
				oldView.setVisibility(View.INVISIBLE);
				nextView.setVisibility(View.VISIBLE);
				final float centerX = oldView.getWidth() / 2.0f;
				final float centerY = oldView.getHeight() / 2.0f;
				rotation = new Rotate3dAnimation(-90, 0, centerX, centerY, false);
			}

			rotation.setDuration(300);
			rotation.setInterpolator(new DecelerateInterpolator());

			// The decelerating second half mirrors the accelerating first, so the flip eases in
			// and out.
			nextView.startAnimation(rotation);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}
}
