/*
 * Fragment form of the shared loading dialog: built in onCreate, shown fresh by onLoadingStart,
 * and dismissed by onLoadingMessage whatever the result.
 */
package net.brarario.health.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import net.brarario.health.OnLoadingDialogListener;
import net.brarario.health.uitls.DialogHelper;

/**
 * 处理公共的Loading Dialog
 *
 */
public class BaseLoadingFragment<T> extends Fragment implements OnLoadingDialogListener<T>{

	protected Dialog loadingDialog;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity is the dialog's context, so the dialog is built here and not in the
		// constructor, where no activity is attached yet.
		loadingDialog = DialogHelper.createLoadingDialog(getActivity());
	}
	
	@Override
	public final void onLoadingStart() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();

			loadingDialog.show();
		}
	}

	@Override
	public final void onLoadingMessage(Message msg) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	
	
	
	
}
