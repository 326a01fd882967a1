/*
 * Fits AbsAppHttpRequest to the JSON API. Callers set an api name and add params. execute runs on
 * the request's background thread: it wraps the params with HttpClient.buildRequestParams and
 * posts the text. parseResult then turns the reply into an AppHttpResult. params lives as long as
 * the request object, so later calls send the earlier keys again unless a key is overwritten.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one API call, named by setApiName, with the params added by addParam.
 */
public class AppHttpRequest<V> extends AbsAppHttpRequest<AppHttpResult, V> {

	private String apiName;
	private final JSONObject params = new JSONObject();

	public AppHttpRequest(Activity activity, RequestCallback callback) {
		super(activity, callback);
	}

	public void setApiName(final String apiName) {
		this.apiName = apiName;
	}

	/**
	 * Adding a key again replaces its value.
	 */
	public void addParam(String key, Object value) {
		try {
			// org.json refuses NaN and infinite numbers, so such a value is logged and left out of
			// the params.
			params.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isAsync() {
		return true;
	}

	@Override
	public AppHttpResult parseResult(String result) throws AppPaserException {
		return new AppHttpResult(result);
	}

	@Override
	public String execute() throws AppHttpException {
		final AbsHttpContext context = AbsHttpContext.getInstance();
		final HttpClient client = context.getHttpClient();
		// The envelope goes through post, which URL-encodes it as the form field requestData.
		return client.post(client.buildRequestParams(apiName, params, context.getConfig()).toString());
	}
}
