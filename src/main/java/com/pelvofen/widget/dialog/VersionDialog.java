/*
 * Displays version details in the warn frame and opens the download link when the button is
 * pressed. The constructor inflates the version layout and injects titleView and sizeView but does
 * not show the dialog, so the caller must call show before bindData. bindData copies the model's
 * version and description into the two views and keeps its download link in url for onButtonClick.
 */
package com.pelvofen.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import net.brarario.health.R;
import net.brarario.health.model.VersionModel;

public class VersionDialog extends BaseWarnDialog {
	String url;
	@InjectView(R.id.title)
	TextView titleView;
	@InjectView(R.id.size)
	TextView sizeView;

	@Override
	public final View createContentView() {
		return contentView;
	}

	@Override
	public final void bindData(Object data) {
		// The cast fails for anything but a VersionModel; a null data shows only the state view.
		VersionModel updateContent = (VersionModel) data;
		super.bindData(updateContent);
		if (updateContent == null) {
			return;
		}
		Log.v("VersionDialog", updateContent.version);
		// Empty version or description leaves the view's existing text in place; null fields throw.
		if (updateContent.version.length() > 0) {
			titleView.setText(updateContent.version);
		}

		url = updateContent.downloadLink;
		if (updateContent.description.length() > 0) {
			sizeView.setText(updateContent.description);
		}

	}

	private View contentView;
	private Activity activity;

	@Override
	public final void onButtonClick() {
		if (this.isShowing()) {
			this.dismiss();
		}
		// When url is null or empty, as it is before any model is bound, the click only closes the
		// dialog and starts no activity.
		if (url!=null&&url.length()>0) {
			Uri uri=Uri.parse(url);
			Intent intent=new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		}
	}

	protected VersionDialog(Context context) {
		super(context);
		activity = (Activity) context;
		contentView = activity.getLayoutInflater().inflate(R.layout.dialog_version, null, false);
		Views.inject(this, contentView);
	}
}
