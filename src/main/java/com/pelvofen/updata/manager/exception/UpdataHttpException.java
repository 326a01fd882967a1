/*
 * Exception that carries an HTTP failure code and shows a matching toast through showMessage.
 */
package com.pelvofen.updata.manager.exception;

import android.content.Context;
import android.widget.Toast;

import com.pelvofen.updata.manager.R;

public class UpdataHttpException extends Exception {

	private int code;
	/**
	 * Selects the text in showMessage; it starts at 3, the server error text.
	 */
	private byte type = 3;

	private UpdataHttpException(int code) {
		super((Throwable) null);
		this.code = code;
	}

	public final void showMessage(Context context) {
		// Types 2 and 4 share the timeout text, and any unlisted type shows nothing.
		switch (this.type) {
		case 1:
			Toast.makeText(context, R.string.update_network_unavailable, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(context, R.string.update_timeout, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(context, R.string.update_server_error, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			Toast.makeText(context, R.string.update_info_unreadable, Toast.LENGTH_SHORT).show();
			break;
		case 7:
			Toast.makeText(context, R.string.update_download_failed, Toast.LENGTH_SHORT).show();
			break;
		case 4:
			Toast.makeText(context, R.string.update_timeout, Toast.LENGTH_SHORT).show();
			break;
		}
		return;
	}

	/**
	 * The only way to build one, since the constructor is private.
	 */
	public static UpdataHttpException create(int code) {
		return new UpdataHttpException(code);
	}
}
