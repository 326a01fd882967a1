/*
 * Builds a file-upload request from an API name, optional JSON parameters and a list of files.
 * execute asks buildParams for the request parameters, which the HttpClient held by AbsHttpContext
 * assembles with the context's config. It then passes them as a string, together with the files,
 * to that client's uploadFiles. setApiName must be called before execute, or buildParams throws.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.AppHttpResultInterface;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHttpFileRequest<V> extends AbsAppHttpRequest {

	private JSONObject extraParams;
	private ArrayList<File> files;
	private String apiName;

	public AppHttpFileRequest(Activity activity, RequestCallback callback) {
		super(activity, callback);
		files = new ArrayList<File>();
	}

	public final void setApiName(final String apiName) {
		this.apiName = apiName;
	}

	public final void setExtraParams(final JSONObject extraParams) {
		this.extraParams = extraParams;
	}
	
	public final void addFile(final File file) {
		files.add(file);
	}

	/**
	 * Creates extraParams when none was set, then adds file_count only when at least one file was
	 * added. For example, two addFile calls give file_count 2. The same extraParams object is
	 * reused and updated on each execute.
	 */
	private JSONObject buildParams() {
		final HttpClient client = AbsHttpContext.getInstance().getHttpClient();
		if (client != null && apiName != null) {
			if (extraParams == null) {
				extraParams = new JSONObject();
			}
			if (files != null && !files.isEmpty()) {
				try {
					// A JSONException here is only printed, and the parameters are still built
					// without the count.
					extraParams.put("file_count", files.size());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return client.buildRequestParams(apiName, extraParams, AbsHttpContext.getInstance()
					.getConfig());
		}
		// Reached when either the context's client or apiName is null. This unchecked exception
		// reaches the caller of execute instead of an AppHttpException.
		throw new NullPointerException("client or apiName is null");
	}

	@Override
	public final boolean isAsync() {
		return true;
	}

	@Override
	public final AppHttpResultInterface parseResult(String result) throws AppPaserException  {
		return new AppHttpResult(result);
	}

	@Override
	public final String execute() throws AppHttpException {
		// Runs on the calling thread and returns the server's response text, which parseResult
		// then wraps in an AppHttpResult.
		return AbsHttpContext.getInstance().getHttpClient()
				.uploadFiles(buildParams().toString(), files);
	}

}
