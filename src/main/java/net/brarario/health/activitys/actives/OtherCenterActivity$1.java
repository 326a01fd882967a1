package net.brarario.health.activitys.actives;

import android.graphics.Bitmap;

import net.brarario.health.uitls.BitmapUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

/**
 * Crops the loaded photo into an avatar; the fixed key from a() tells this transformation apart
 * from others in the cache.
 */
class OtherCenterActivity$1 implements PicassoBitmapOptions.Transformation {
  final OtherCenterActivity activity;
  OtherCenterActivity$1(OtherCenterActivity activity) {
            this.activity = activity;
        }
  	@Override
  	public final Bitmap transform(Bitmap source) {
  		return BitmapUtils.toRoundBitmap(source);
  	}

  	@Override
  	public final String key() {
  		return "OtherCenterActivity";
  	}
}
