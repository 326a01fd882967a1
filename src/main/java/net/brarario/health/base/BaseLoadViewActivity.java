package net.brarario.health.base;

import android.os.Message;
import android.view.View;

import net.brarario.health.OnLoadingDialogListener;
import net.brarario.health.uitls.ViewUtils;

/**
 * 加载界面的方式是为显隐View
 * 
 * 
 */
public abstract class BaseLoadViewActivity<T> extends BaseActivity implements
		OnLoadingDialogListener<T> {

	protected View loadView;
	protected View contentView;

	@Override
	public final void onLoadingStart() {
		// Views are looked up lazily on the first start, after the subclass has set its layout;
		// later calls reuse them.
		if (loadView == null)
			loadView = findViewById(getLoadViewResId());
		if (contentView == null)
			contentView = findViewById(getContentViewResId());

		// Both ids must exist in the current layout, otherwise this throws before any visibility
		// change.
		if (loadView == null || contentView == null)
			throw new RuntimeException(
					"loadView or contentView is null, you need suport contentResId or loadResId");

		// Shows the loading view and hides the content while a request runs.
		ViewUtils.setGone(loadView, false);
		ViewUtils.setGone(contentView, true);
	}

	@Override
	public final void onLoadingMessage(Message msg) {
		// Assumes onLoadingStart already ran and found the views; the loading view is hidden
		// whatever the result code.
		ViewUtils.setGone(loadView, true);
		
		// 200: 请求成功
		if(msg.what == 200)
			ViewUtils.setGone(contentView, false);
	}

	/**
	 * loading 的Id
	 */
	protected abstract int getLoadViewResId();

	/**
	 * 内容view的Id
	 */
	protected abstract int getContentViewResId();

}
