// Stand-in for the NetworkedCacheableImageView of the Android-BitmapCache fork the app was built with
// (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView): a CacheableImageView that loads an
// image URL in the background through the app's BitmapLruCache.
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableImageView;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class NetworkedCacheableImageView extends CacheableImageView {

    /** Implemented by the Application that owns the image cache. */
    public interface BitmapLruCacheListener {
        BitmapLruCache getBitmapCache();
    }

    private static final String LOG_TAG = "NetworkedCacheableImage";

    /** The URL this view wants now; a load that finishes for another URL is not shown. */
    private String url;

    public NetworkedCacheableImageView(Context context) {
        super(context);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the placeholder, then the image at url: at once when it is in the memory cache (true),
     * otherwise once loaded from the disk cache or the network (false). An empty url, or a failed
     * load, leaves the placeholder.
     */
    public boolean loadImage(String url, PicassoBitmapOptions options) {
        this.url = url;
        if (options.placeholderResId != 0) {
            setImageResource(options.placeholderResId);
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        BitmapLruCache cache = getCache();
        String key = options.key(url);
        if (cache != null) {
            Drawable cached = cache.getFromMemoryCache(key);
            if (cached != null) {
                setImageDrawable(cached);
                return true;
            }
        }
        new LoadTask(url, key, options, cache).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return false;
    }

    /**
     * A file Uri (a cropped photo) is decoded here: on the JVM host the platform's ImageDecoder cannot
     * open a file descriptor, so ImageView.setImageURI would throw.
     */
    @Override
    public void setImageURI(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        } else {
            super.setImageURI(uri);
        }
    }

    private BitmapLruCache getCache() {
        Context app = getContext().getApplicationContext();
        return app instanceof BitmapLruCacheListener ? ((BitmapLruCacheListener) app).getBitmapCache() : null;
    }

    private class LoadTask extends AsyncTask<Void, Void, Drawable> {

        private final String url;
        private final String key;
        private final PicassoBitmapOptions options;
        private final BitmapLruCache cache;

        LoadTask(String url, String key, PicassoBitmapOptions options, BitmapLruCache cache) {
            this.url = url;
            this.key = key;
            this.options = options;
            this.cache = cache;
        }

        @Override
        protected Drawable doInBackground(Void... params) {
            if (cache != null) {
                Drawable cached = cache.get(key);
                if (cached != null) {
                    return cached;
                }
            }
            try {
                Bitmap bitmap = decode(download(url), options.targetWidth, options.targetHeight);
                if (bitmap == null) {
                    return null;
                }
                if (options.transformation != null) {
                    bitmap = options.transformation.transform(bitmap);
                }
                return cache != null ? cache.put(key, bitmap) : new BitmapDrawable(getResources(), bitmap);
            } catch (IOException e) {
                Log.w(LOG_TAG, "cannot load " + url + ": " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            if (drawable != null && url.equals(NetworkedCacheableImageView.this.url)) {
                setImageDrawable(drawable);
            }
        }
    }

    private static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /** Decodes, sampling down towards the target size, then resizes to it when both sides are set. */
    private static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while ((width > 0 && bounds.outWidth / (options.inSampleSize * 2) >= width)
                && (height > 0 && bounds.outHeight / (options.inSampleSize * 2) >= height)) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap != null && width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }
}
