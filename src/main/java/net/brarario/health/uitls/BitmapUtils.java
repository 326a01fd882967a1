/*
 * Decodes image resources, recycles bitmaps, and cuts a round avatar. Both recycle overloads do
 * nothing for null, and the Bitmap overload also skips a bitmap that is already recycled, so
 * calling them twice is harmless. toRoundBitmap returns the source unchanged when it is null or
 * has no area; otherwise it returns a new bitmap and leaves the source as it is.
 */
package net.brarario.health.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

/**
 * 图片解码、回收和头像圆形裁剪
 */
public final class BitmapUtils {

	/**
	 * 把图片资源解码成BitmapDrawable，解码失败返回null
	 */
	public static BitmapDrawable decodeDrawable(final Context context, final int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
	}

	public static void recycle(final BitmapDrawable drawable) {
		if (drawable != null) {
			recycle(drawable.getBitmap());
		}
	}

	public static void recycle(final Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * 以短边为直径居中裁剪成圆形头像，返回新的ARGB_8888图片
	 */
	public static Bitmap toRoundBitmap(final Bitmap source) {
		final int size = source != null ? Math.min(source.getWidth(), source.getHeight()) : 0;
		// A null source gives size 0. So does a bitmap with a zero width or height. Either way the
		// input is returned as it is, and no empty bitmap is created.
		if (size <= 0) {
			return source;
		}
		final Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// CLAMP only matters for pixels outside the source. Because the circle sits inside the
		// source bounds, every drawn pixel comes from the image itself.
		final BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// The shift centers the square crop. For example, a 100×60 source gives size 60 and a
		// shift of (-20, 0). The circle centered at (50, 30) with radius 30 then lands at (30, 30)
		// in the 60×60 output.
		canvas.translate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
		paint.setShader(shader);
		final float r = size / 2f;
		canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, r, paint);
		return output;
	}
}
