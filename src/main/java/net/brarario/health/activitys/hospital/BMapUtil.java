package net.brarario.health.activitys.hospital;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Map helpers for the overlays.
 */
public final class BMapUtil {

	/**
	 * Renders a view that is not attached to any window, at its natural size, into a bitmap for a
	 * map popup; the bitmap is at least 1x1 so an empty view still gives one.
	 */
	public static Bitmap getBitmapFromView(View view) {
		// UNSPECIFIED lets the view choose its own size. Layout has to run before draw, or the
		// children have no positions.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
				Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
