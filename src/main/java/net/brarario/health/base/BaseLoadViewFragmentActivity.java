/*
 * Shows loading by swapping views: onLoadingStart shows R.id.ll_loading and hides R.id.scrollview,
 * and onLoadingMessage hides the loading view and reveals the content only when msg.what is 200.
 */
package net.brarario.health.base;

import android.os.Message;
import android.view.View;

import net.brarario.health.OnLoadingDialogListener;
import net.brarario.health.R;
import net.brarario.health.uitls.ViewUtils;

/**
 * 加载界面的方式是为显隐View
 * 
 * 
 */
public abstract class BaseLoadViewFragmentActivity<T> extends BaseFragmentActivity implements
		OnLoadingDialogListener<T> {

	protected View loadView;
	protected View contentView;

	@Override
	public final void onLoadingStart() {
		// The views are found on the first call, so the layout must already be set; if either id
		// is missing, the method throws.
		if (loadView == null)
			loadView = findViewById(R.id.ll_loading);
		if (contentView == null)
			contentView = findViewById(R.id.scrollview);

		if (loadView == null || contentView == null)
			throw new RuntimeException(
					"loadView or contentView is null, you need suport contentResId or loadResId");

		ViewUtils.setGone(loadView, false);
		ViewUtils.setGone(contentView, true);
	}

	@Override
	public final void onLoadingMessage(Message msg) {
		// Depends on onLoadingStart having run first to fill loadView.
		ViewUtils.setGone(loadView, true);
		// 200: 请求成功
		if (msg.what == 200)
			ViewUtils.setGone(contentView, false);
	}

}
