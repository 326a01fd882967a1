package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * Told of every failed request, after the callback got its error message.
 */
public interface RequestFail {

	/**
	 * returnErrors holds the one message the callback got; isAsync comes from the request.
	 */
	public void onRequestFail(boolean isAsync, Activity activity, int returnCode, String... returnErrors);
}
