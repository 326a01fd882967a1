/*
 * Wraps a dialog's header view with a chainable default-title setter and a close action that
 * dismisses the dialog only while it is showing.
 */
package com.pelvofen.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import net.brarario.health.R;

public class DialogHeader {
	Dialog dialog;
	
	TextView titleView;
	
	public DialogHeader(Dialog dialog, View target){
		// Injection runs first, so titleView is bound and clicks on the close view already reach
		// close().
		Views.inject(this, target);
		this.dialog = dialog;
	}
	
	public final void close() {
		if(dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	public final DialogHeader setDefaultTitle() {
		titleView.setText(R.string.dialog_default_title);
		return this;
	}
}
