// Stand-in for the PicassoBitmapOptions of the Android-BitmapCache fork the app was built with
// (uk.co.senab.bitmapcache.PicassoBitmapOptions): how NetworkedCacheableImageView loads one image.
package uk.co.senab.bitmapcache;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class PicassoBitmapOptions {

    /** Turns the loaded bitmap into the one shown. */
    public interface Transformation {

        Bitmap transform(Bitmap source);

        /** A key that tells this transformation's results apart in the cache, or null. */
        String key();
    }

    public int placeholderResId;
    public int targetWidth;
    public int targetHeight;
    public Transformation transformation;

    /** Options for loading into the given view. */
    public PicassoBitmapOptions(ImageView target) {
    }

    /** The image shown until the loaded one is ready, and kept when loading fails. */
    public PicassoBitmapOptions placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /** Width in pixels to resize to; 0 keeps the source's. */
    public PicassoBitmapOptions targetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
        return this;
    }

    /** Height in pixels to resize to; 0 keeps the source's. */
    public PicassoBitmapOptions targetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
        return this;
    }

    public PicassoBitmapOptions transform(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    /** Cache key of the image these options make from url. */
    public String key(String url) {
        String key = url + "#" + targetWidth + "x" + targetHeight;
        return transformation == null ? key : key + "#" + transformation.key();
    }
}
