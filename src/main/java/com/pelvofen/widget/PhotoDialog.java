/*
 * A dialog pinned to the bottom of the window that offers take-photo, location and cancel actions.
 * Each photo action calls its optional listener and then dismisses the dialog. The constructor
 * inflates and binds the layout, configures the window and shows the dialog at once, so listeners
 * are attached to a dialog that is already visible.
 */
package com.pelvofen.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Views;

import net.brarario.health.R;

public class PhotoDialog extends Dialog {
	private Activity activity;
	
	OnTakePhotoListener takePhotoListener;
	
	OnLocationPhotoListener locationPhotoListener;

	public PhotoDialog(Context context) {
		super(context, R.style.PhotoDialog);
		// The context must be an Activity, because its layout inflater is used.
		activity = (Activity)context;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_photo, null,false);
		setContentView(view);
		Views.inject(this, view);
		Window window = getWindow();
		
		window.setWindowAnimations(R.style.PhotoDialogAnimation);
		WindowManager.LayoutParams wl = window.getAttributes();
		// The window spans the full width and is anchored to the bottom.
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		
		wl.gravity = Gravity.BOTTOM;
		setCanceledOnTouchOutside(true);
		
		show();
	}

	public interface OnTakePhotoListener {
		void onTakePhoto();
	}
	
	public interface OnLocationPhotoListener {
		void onLocation();
	}
	
	final void onCancelClick() {
		if(this.isShowing()){
			this.dismiss();
		}
	}
	
	final void onTakeClick() {
		if(takePhotoListener != null) {
			takePhotoListener.onTakePhoto();
		}
		// Dismisses whether or not a listener is set.
		this.dismiss();
	}
	
	final void onLocationClick() {
		if(locationPhotoListener != null){
			locationPhotoListener.onLocation();
		}
		this.dismiss();
	}

	public final PhotoDialog setTakePhotoListener(OnTakePhotoListener listener) {
		takePhotoListener = listener;
		return this;
	}
	
	public final PhotoDialog setLocationPhotoListener(OnLocationPhotoListener listener) {
		locationPhotoListener = listener;
		return this;
	}

}
