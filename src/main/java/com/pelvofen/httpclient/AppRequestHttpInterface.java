/*
 * Declares the contract for one HTTP request: whether it runs asynchronously, how the raw response
 * text from execute is parsed into a T, and how success with a V or an error status and message is
 * reported.
 */
package com.pelvofen.httpclient;

import android.os.Message;

import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

public interface AppRequestHttpInterface<T extends AppHttpResultInterface, V> {

	public boolean isAsync(); 
 
	public RequestCallback<V> getCallback();

	public T parseResult(String result) throws AppPaserException;

	public void onError(final int statusCode, final String message);

	public void onSuccess(final V obj);

	public void setUrl(String url);
	
	public void setRequestName(final String name);

	public void onMessage(Message msg);

	public String execute() throws AppHttpException;
}
