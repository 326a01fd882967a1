/*
 * Shared frame for warning dialogs: the constructor inflates the common warn layout, finds the
 * state view, content container and action button, and sends button clicks to onButtonClick.
 * show() adds the subclass body once, then calls setGone with true on all three views; bindData
 * calls it with false on the state view for null data, or on the container and button otherwise,
 * so bindData must follow show.
 */
package com.pelvofen.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pelvofen.widget.DialogHeader;

import net.brarario.health.R;
import net.brarario.health.uitls.ViewUtils;

/**
 * 基础弹出窗口
 */
public abstract class BaseWarnDialog<T> extends Dialog {

	private Activity activity;
	View stateView;
	LinearLayout container;
	Button actionButton;
	DialogHeader header;
	ProgressBar progressBar;

	public abstract View createContentView();

	public BaseWarnDialog(Context context) {
		super(context, R.style.SimpleDialog);
		// The context must be an Activity, because its layout inflater is used; any other Context
		// fails this cast.
		activity = (Activity) context;
		View content = activity.getLayoutInflater().inflate(R.layout.dialog_warn, null, false);
		setContentView(content);
		stateView = content.findViewById(R.id.item_container);
		container = (LinearLayout) content.findViewById(R.id.content_container);

		actionButton = (Button) content.findViewById(R.id.action);

		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onButtonClick();
			}
		});
		header = new DialogHeader(this, content);

	}

	@Override
	public void show() {
		super.show();
		// Without this check, a second show call would add the body to the container again.
		if (container.getChildCount() <= 0) {
			container.addView(createContentView());
		}

		ViewUtils.setGone(stateView, true);
		ViewUtils.setGone(container, true);
		ViewUtils.setGone(actionButton, true);
	}

	public abstract void onButtonClick();

	public void bindData(T data) {
		ViewUtils.setGone(progressBar, true);
		if (data == null) {
			ViewUtils.setGone(stateView, false);
		} else {
			ViewUtils.setGone(container, false);
			ViewUtils.setGone(actionButton, false);
		}
	}

}
