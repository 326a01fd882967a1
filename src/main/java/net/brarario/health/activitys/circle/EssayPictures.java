package net.brarario.health.activitys.circle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.pelvofen.widget.PhotoDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.brarario.health.R;

import ro.neghina.android.capturephoto.util.CapturePhoto;

/**
 * The pictures attached to a new essay or reply: the button opens the photo dialog (camera or
 * gallery, through CapturePhoto, as the avatar does); each picture that comes back is copied into
 * the cache and listed, and the button shows how many are attached.
 */
final class EssayPictures implements View.OnClickListener, PhotoDialog.OnTakePhotoListener,
		PhotoDialog.OnLocationPhotoListener {

	/**
	 * Files appear in the order they were picked; the button text always shows this list's size.
	 */
	final ArrayList<File> files = new ArrayList<File>();
	private final Activity activity;
	private final Button button;
	private final CapturePhoto capturePhoto;

	EssayPictures(Activity activity, Button button) {
		this.activity = activity;
		this.button = button;
		capturePhoto = new CapturePhoto(activity).init();
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		new PhotoDialog(activity).setTakePhotoListener(this).setLocationPhotoListener(this);
	}

	@Override
	public void onTakePhoto() {
		// 1002 is the camera request code and 1003 the gallery one; onActivityResult tells the two
		// results apart by these codes.
		capturePhoto.start(activity, 1, 1002);
	}

	@Override
	public void onLocation() {
		capturePhoto.start(activity, 2, 1003);
	}

	/** Takes the picture of a camera (1002) or gallery (1003) result. */
	void onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri uri = null;
		// A camera result is read from CapturePhoto's own file, not from the intent, so it does
		// not depend on data.
		if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
			uri = Uri.fromFile(capturePhoto.getPhotoFile());
		} else if (resultCode == Activity.RESULT_OK && requestCode == 1003 && data != null) {
			uri = data.getData();
		}
		if (uri == null) {
			return;
		}
		// nanoTime in the name gives every picture its own cache file.
		File file = new File(activity.getCacheDir(), "picture" + System.nanoTime() + ".jpg");
		try (InputStream in = activity.getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			Log.w("EssayPictures", e);
			return;
		}
		files.add(file);
		button.setText(activity.getString(R.string.pictures_attached, files.size()));
	}
}
