/*
 * Lazily builds one shared instance that holds the application context and reads the server url
 * from the raw http_config properties once. It answers the fixed keys and values the update check
 * sends: head pairs, api name and channel, the version, and param pairs. It also gives the app's
 * icon, label and download folder. getVersion returns null until setVersionName is called.
 */
package com.pelvofen.updata.manager;

import android.content.Context;
import android.os.Build;

import java.io.InputStream;
import java.util.Properties;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * What the update check sends, and where: url + "/api" of res/raw/http_config, api name
 * api.app.version. The download is saved under the package name's apk folder.
 */
public final class Updataconfig {

	private static Updataconfig instance;

	private final Context context;
	private final String url;
	private String versionName;

	private Updataconfig(Context context) {
		this.context = context;
		Properties properties = new Properties();
		try {
			int identifier = context.getResources().getIdentifier("http_config", "raw", context.getPackageName());
			InputStream in = context.getResources().openRawResource(identifier);
			properties.load(in);
			in.close();
		} catch (Exception e) {
			throw new RuntimeException("don't find http config file, you need put it in res/raw");
		}
		url = properties.getProperty("url") + "/api";
	}

	/**
	 * Synchronized so two threads cannot both build an instance. The context passed on any later
	 * call is ignored, and the application context is kept so the singleton holds no activity.
	 */
	public static synchronized Updataconfig getInstance(Context context) {
		if (instance == null) {
			instance = new Updataconfig(context.getApplicationContext());
		}
		return instance;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * null lets UpdataHttpClient build its own client.
	 */
	public DefaultHttpClient getHttpClient() {
		return null;
	}

	public String getUrl() {
		return url;
	}

	public String getHeadKey() {
		return "package";
	}

	public String getHeadValue() {
		return context.getPackageName();
	}

	public String getExtraHeadKey() {
		return "os_version";
	}

	public String getExtraHeadValue() {
		return Build.VERSION.RELEASE;
	}

	public String getApiName() {
		return "api.app.version";
	}

	public String getApiChannel() {
		return "android";
	}

	public String getVersionKey() {
		return "version";
	}

	public String getVersion() {
		return versionName;
	}

	public String getParamType() {
		return "string";
	}

	public String getParamKey() {
		return "package";
	}

	public String getParamValue() {
		return context.getPackageName();
	}

	public String getExtraParamKey() {
		return "channel";
	}

	public String getExtraParamValue() {
		return "android";
	}

	public int getIcon() {
		return context.getApplicationInfo().icon;
	}

	public String getAppName() {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public String getSaveDir() {
		// A relative path made of the package name, e.g. com.example.app/apk.
		return context.getPackageName() + "/apk";
	}
}
