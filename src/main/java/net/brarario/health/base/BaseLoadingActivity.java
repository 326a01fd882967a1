/*
 * Shows one shared loading dialog, built by DialogHelper in onCreate, while a load runs.
 * onLoadingStart dismisses the dialog if it is already showing and then shows it again.
 * onLoadingMessage dismisses it whatever the result, and onDestroy dismisses it before the
 * activity goes.
 */
package net.brarario.health.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import net.brarario.health.OnLoadingDialogListener;
import net.brarario.health.uitls.DialogHelper;

/**
 * 处理公共的Loading Dialog
 *
 */
public abstract class BaseLoadingActivity<T> extends BaseActivity implements OnLoadingDialogListener<T>{

	protected Dialog loadingDialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = DialogHelper.createLoadingDialog(this);
	}
	
	@Override
	public final void onLoadingStart() {
		// The null check covers calls made before onCreate has built the dialog.
		if (loadingDialog != null) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();

			loadingDialog.show();
		}
	}

	@Override
	public void onLoadingMessage(Message msg) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the screen goes would leak its window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
	
	
	
}
