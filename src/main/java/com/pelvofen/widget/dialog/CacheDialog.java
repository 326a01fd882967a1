/*
 * Shows a text message in the warn frame, with a confirm button that only dismisses the dialog.
 * The constructor inflates the body before calling show, so createContentView already returns it
 * when show adds it. The body's root view must be a TextView for the cast in bindData.
 */
package com.pelvofen.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import net.brarario.health.R;

public class CacheDialog extends BaseWarnDialog<String> {
	private View contentView;
	private Activity activity;

	@Override
	public final View createContentView() {
		return contentView;
	}

	public CacheDialog(Context context) {
		super(context);
		activity = (Activity) context;
		contentView = activity.getLayoutInflater().inflate(R.layout.dialog_checkversion, null, false);
		Views.inject(this, contentView);
		header.setDefaultTitle();
		actionButton.setText(R.string.btn_confirm);
		this.show();
	}

	@Override
	public final void onButtonClick() {
		if (this.isShowing()) {
			this.dismiss();
		}
	}

	public final void bindData(String updateContent) {
		super.bindData(updateContent);
		((TextView) contentView).setText(updateContent);
	}
}
