package com.pelvofen.updata.manager.exception;

import android.content.Context;
import android.widget.Toast;

import com.pelvofen.updata.manager.R;

public class UpdataHttpException extends Exception {

	private int code;
	private byte type = 3;

	private UpdataHttpException(int code) {
		super((Throwable) null);
		this.code = code;
	}

	public final void showMessage(Context context) {
		switch (this.type) {
		case 1:
			Toast.makeText(context, R.string.n, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(context, R.string.k, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(context, R.string.l, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			Toast.makeText(context, R.string.m, Toast.LENGTH_SHORT).show();
			break;
		case 7:
			Toast.makeText(context, R.string.j, Toast.LENGTH_SHORT).show();
			break;
		case 4:
			Toast.makeText(context, R.string.k, Toast.LENGTH_SHORT).show();
			break;
		}
		return;
	}

	public static UpdataHttpException create(int code) {
		return new UpdataHttpException(code);
	}
}
