package com.pelvofen.httpclient;

import android.os.Message;

import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * Callback of one request. parseResponse runs in the background with the whole response object;
 * every other method is called on the main thread: onStart when the request starts, onSuccess
 * with the parsed value, and onMessage at every end (what 200 on success, else the error code).
 */
public interface RequestCallback<T> {

	/**
	 * The return is cast to T before onSuccess, so it must be a T or null.
	 */
	public Object parseResponse(JSONObject json) throws AppPaserException;

	/**
	 * Called only when the return code was 200.
	 */
	public void onSuccess(T result);

	public void onStart();

	public void onMessage(Message msg);

	public int getLoadingMode();

	public int getLoadingTextRes();

	/**
	 * First page number sent by a paged request.
	 */
	public int getStartPage();

	/**
	 * Last page number of a paged request, -1 for no limit.
	 */
	public int getMaxPage();
}
