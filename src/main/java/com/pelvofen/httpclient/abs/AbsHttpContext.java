package com.pelvofen.httpclient.abs;

import android.app.Application;

import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.client.HttpClient;

/**
 * Application base that gives the requests their client, the logged in user and the global
 * failure handler.
 */
public abstract class AbsHttpContext extends Application {

	private static AbsHttpContext instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set in onCreate, so getInstance returns null before the application is created.
		instance = this;
	}

	public static AbsHttpContext getInstance() {
		return instance;
	}

	public abstract HttpClient getHttpClient();

	public abstract RequestFail getRequestFail();

	/**
	 * The logged in user's id, empty when nobody is logged in.
	 */
	public abstract String getLoginUserId();

	/**
	 * What the client reads the request head values from.
	 */
	public AbsHttpContext getConfig() {
		// Subclasses may return another context for the head values; by default it is this one.
		return this;
	}
}
