// Stand-in for the image-crop library the app was built with (com.android.camera.Crop). There is no
// crop screen here: the picked image is written through to the output unchanged, and the result
// goes back to the fragment's onActivityResult with request code 10, as a crop screen's would.
package com.android.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Crop {

    static final int REQUEST_CROP = 10;

    private final Uri source;
    private Uri output;

    public Crop(Uri source) {
        this.source = source;
    }

    /** Where the cropped image goes (a file Uri). */
    public Crop output(Uri output) {
        this.output = output;
        return this;
    }

    /** Copies the image to the output, then reports RESULT_OK (or RESULT_CANCELED when the copy failed) to the fragment, later. */
    public void start(Context context, final Fragment fragment) {
        final boolean done = copy(context);
        final Intent data = new Intent().setData(output).putExtra(MediaStore.EXTRA_OUTPUT, output);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(REQUEST_CROP, done ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            }
        });
    }

    private boolean copy(Context context) {
        try {
            InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath())
                    : context.getContentResolver().openInputStream(source);
            try {
                OutputStream out = new FileOutputStream(output.getPath());
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1;) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            Log.w("Crop", "cannot crop " + source + ": " + e);
            return false;
        }
    }
}
