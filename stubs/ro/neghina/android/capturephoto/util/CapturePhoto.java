// Stand-in for the CapturePhoto helper the app was built with
// (ro.neghina.android.capturephoto.util.CapturePhoto): asks the camera app to take a photo into a
// file, or the gallery to pick one; the result comes back through the fragment's (or activity's)
// onActivityResult with the request code given (the camera writes the photo file, the gallery gives
// the picked Uri).
package ro.neghina.android.capturephoto.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

public class CapturePhoto {

    private static final int CAMERA = 1;

    private final Context context;
    private File photoFile;

    public CapturePhoto(Context context) {
        this.context = context;
    }

    /** Picks the file the camera writes the photo to. */
    public CapturePhoto init() {
        File dir = context.getExternalCacheDir();
        photoFile = new File(dir != null ? dir : context.getCacheDir(), "capture.jpg");
        return this;
    }

    /** Starts the camera (source 1) or the gallery (any other source) for a result. */
    public void start(Fragment fragment, int source, int requestCode) {
        fragment.startActivityForResult(intent(source), requestCode);
    }

    /** The same, with the result in the activity's onActivityResult. */
    public void start(Activity activity, int source, int requestCode) {
        activity.startActivityForResult(intent(source), requestCode);
    }

    private Intent intent(int source) {
        Intent intent;
        if (source == CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
        }
        return intent;
    }

    public File getPhotoFile() {
        return photoFile;
    }
}
