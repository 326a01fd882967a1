/*
 * Loads the server url from the raw http_config properties when it is built. For each API call it
 * wraps the params in an envelope carrying the api name, channel, app version, user and device id.
 * post and uploadFiles both build a byte body and hand it to send. send writes the body, throws on
 * any status but 200, and returns the reply decoded as UTF-8. I/O errors become AppHttpException
 * with code -1.
 */
package com.pelvofen.httpclient.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.exception.AppHttpException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the app server named in res/raw/http_config (keys url and key). Calls are posted to
 * url + "/api" as the form field requestData; uploads go to url + "/upload" as multipart, with
 * requestData first and then the files.
 */
public class HttpClient {

	private final String serverAddress;
	private final String serverKey;
	private String versionName;
	private String deviceId;

	public HttpClient(Context context) {
		Properties properties = new Properties();
		// getIdentifier returns 0 for an unknown resource name, and openRawResource then throws.
		// The catch turns that into this RuntimeException.
		try {
			int identifier = context.getResources().getIdentifier("http_config", "raw", context.getPackageName());
			InputStream in = context.getResources().openRawResource(identifier);
			properties.load(in);
			in.close();
		} catch (Exception e) {
			throw new RuntimeException("don't find http config file, you need put it in res/raw");
		}
		serverAddress = properties.getProperty("url");
		serverKey = properties.getProperty("key");
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "";
		}
	}

	public final void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public final String getServerAddress() {
		return serverAddress;
	}

	public final String getServerKey() {
		return serverKey;
	}

	/**
	 * params is nested as one JSON object, not merged into the envelope. org.json drops a key
	 * whose value is null, so device_id is left out until setDeviceId is called.
	 */
	public JSONObject buildRequestParams(String apiName, JSONObject params, AbsHttpContext config) {
		JSONObject json = new JSONObject();
		try {
			json.put("api_name", apiName);
			json.put("api_Channel", "android");
			json.put("version", versionName);
			json.put("user_id", config.getLoginUserId());
			json.put("device_id", deviceId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public String post(String requestData) throws AppHttpException {
		try {
			// The whole JSON becomes one URL-encoded form field, e.g. {"a":1} becomes
			// requestData=%7B%22a%22%3A1%7D.
			byte[] body = ("requestData=" + URLEncoder.encode(requestData, "UTF-8")).getBytes("UTF-8");
			return send("/api", "application/x-www-form-urlencoded;charset=utf-8", body, requestData);
		} catch (IOException e) {
			// Only IOException maps to -1 here. An AppHttpException from send, which carries the
			// HTTP status, passes through unchanged.
			throw new AppHttpException(-1, e.getMessage());
		}
	}

	public String uploadFiles(String requestData, ArrayList<File> files) throws AppHttpException {
		MultipartEntity entity = new MultipartEntity();
		entity.addStringPart("requestData", requestData);
		// Parts are named file0, file1 and so on, in list order, after requestData. An empty list
		// sends requestData alone.
		for (int i = 0; i < files.size(); i++) {
			entity.addFilePart("file" + i, files.get(i));
		}
		// getContentLength closes the body, so it comes before writeTo.
		entity.getContentLength();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			entity.writeTo(body);
			return send("/upload", entity.getContentType().getValue(), body.toByteArray(), requestData);
		} catch (IOException e) {
			throw new AppHttpException(-1, e.getMessage());
		}
	}

	private String send(String path, String contentType, byte[] body, String requestData)
			throws IOException, AppHttpException {
		if (HttpConstants.enabled) {
			Log.d("HttpClient", "request " + path + ": " + requestData);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(serverAddress + path).openConnection();
		try {
			// Connecting and reading each give up after 20 seconds with an IOException, which the
			// callers report as code -1.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			// The body is already fully in memory, so its exact length can be declared up front.
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			int code = connection.getResponseCode();
			// Any status but 200, including other 2xx codes, throws with that status as the code,
			// which reaches onError.
			if (code != 200) {
				throw new AppHttpException(code, connection.getResponseMessage());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			// The whole reply is collected before decoding, so a UTF-8 character split across 4 KB
			// reads still decodes intact.
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				result.write(buf, 0, n);
			}
			in.close();
			String text = result.toString("UTF-8");
			if (HttpConstants.enabled) {
				Log.d("HttpClient", "response " + path + ": " + text);
			}
			return text;
		} finally {
			// disconnect runs both on success and on every exception.
			connection.disconnect();
		}
	}
}
