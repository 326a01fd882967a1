/*
 * Sends update-check requests and downloads update files. downloadFile streams a URL into a cache
 * file and reports through a Handler. Message 1 carries the total length and the bytes read so
 * far, and message 3 signals that the download finished or that the file was already complete.
 * post packs the config's header, version and body fields into one JSON string, sent as the form
 * field requestData. It uses the config's client, or a newly built one that is shut down
 * afterwards. Timeouts and I/O failures in post are logged and give a null result after a
 * one-second pause.
 */
package com.pelvofen.updata.manager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelvofen.updata.manager.exception.UpdataHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdataHttpClient {

	private static final boolean debugEnabled = UpdataConstants.DEBUG;
	/**
	 * Holds the last params, connection manager and client that were built. post clears all three
	 * after shutting down a client it created.
	 */
	private static BasicHttpParams params = null;
	private static ThreadSafeClientConnManager connManager = null;
	private static DefaultHttpClient httpClient = null;

	public static void downloadFile(final String downloadUrl, final File cacheFile, final Handler handler) throws Exception {
		HttpURLConnection connection = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			final URL url = new URL(downloadUrl);
			connection = (HttpURLConnection) url.openConnection();
			// Connect and read timeouts are 20 seconds each. A stalled read becomes an
			// IOException, which is rethrown as the generic failure.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			if (connection.getResponseCode() == 200) {
				// Is -1 when the server sends no length. No existing file can match -1, so in that
				// case the file is always downloaded again.
				int totalLength = connection.getContentLength();
				if (cacheFile.exists()) {
					// An existing file of exactly the advertised size is treated as already
					// downloaded and reused without reading the body.
					if (totalLength == cacheFile.length()) {
						handler.sendEmptyMessage(3);
						return;
					}
					cacheFile.delete();
				}
				cacheFile.createNewFile();
				is = connection.getInputStream();
				fos = new FileOutputStream(cacheFile, false);
				// offset counts bytes since the last progress message and resets after each one.
				// With 4096-byte reads, the first message goes out on the sixth read, at 24576
				// bytes, because 20480 is not greater than the maximum.
				final int maximum = 20480;
				int offset = 0;
				final byte[] buffer = new byte[4096];
				int totalReadSize = 0;
				while (true) {
					final int readLength = is.read(buffer);
					if (readLength <= 0) {
						break;
					}
					fos.write(buffer, 0, readLength);
					totalReadSize += readLength;
					offset += readLength;
					if (offset > maximum) {
						final Message msg = handler.obtainMessage();
						msg.what = 1;
						// Both values are ints, and totalLength can be -1 when the server sent no
						// length.
						msg.arg1 = totalLength;
						msg.arg2 = totalReadSize;
						handler.sendMessage(msg);
						offset = 0;
					}
				}
				handler.sendEmptyMessage(3);
				return;
			}
			// A status other than 200 ends up as the same generic exception that wraps URL and I/O
			// errors.
			throw new Exception("下载失败");
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new Exception("下载失败");
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception("下载失败");
		} finally {
			// Also runs on the early return for an already complete file, so the connection is
			// always released.
			if (connection != null) {
				connection.disconnect();
			}
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
	}

	public static String post(final Updataconfig config)
			throws UpdataHttpException {
		DefaultHttpClient client = null;
		String result = null;
		if (config.getHttpClient() == null) {
			client = createHttpClient();
		} else {
			client = config.getHttpClient();
		}
		final HttpPost httpPost = new HttpPost(config.getUrl());
		httpPost.addHeader("Content-type",
				"application/x-www-form-urlencoded;charset=utf-8");
		httpPost.addHeader("Accept",
				"application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		try {
			httpPost.setEntity(buildRequestEntity(config));
			final HttpResponse response = client
					.execute(httpPost);
			final int errCode = response.getStatusLine().getStatusCode();
			// Any status other than 200 aborts the request and is thrown as an UpdataHttpException
			// built from the status code.
			if (errCode != 200) {
				httpPost.abort();
				throw UpdataHttpException.create(errCode);
			}
			final HttpEntity httpEntity = response.getEntity();
			result = EntityUtils.toString(httpEntity);
			// Releases the response body so the connection can go back to the manager.
			httpEntity.consumeContent();
		} catch (ConnectTimeoutException ex) {
			ex.printStackTrace();
			httpPost.abort();
			try {
				// After a timeout or I/O failure, the method falls through with result still null,
				// so callers must handle a null return.
				Thread.sleep(1000L);
			} catch (InterruptedException ignored) {
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			httpPost.abort();
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException ignored) {
			}

		}
		// A client built for this post is shut down after it, so the next call builds a new one.
		if (config.getHttpClient() == null) {
			client.getConnectionManager().shutdown();
			UpdataHttpClient.httpClient = null;
			UpdataHttpClient.connManager = null;
			UpdataHttpClient.params = null;
		}
		if (UpdataConstants.DEBUG) {
			Log.d("UpdataHttpClient", "UpdataHttpClient:  " + result);
		}
		return result;
	}

	private static UrlEncodedFormEntity buildRequestEntity(Updataconfig config)
			throws UnsupportedEncodingException {
		final JSONObject fullParams = new JSONObject();
		final JSONObject bodyParams = new JSONObject();
		try {
			// The top level holds the two header pairs, api_name, api_Channel and the version
			// under its configured key. The body fields sit under params, which also repeats the
			// version as version_num.
			fullParams.put(config.getHeadKey(), config.getHeadValue());
			fullParams.put(config.getExtraHeadKey(), config.getExtraHeadValue());
			fullParams.put("api_name", config.getApiName());
			fullParams.put("api_Channel", config.getApiChannel());
			fullParams.put(config.getVersionKey(), config.getVersion());
			// When the type is "int", the value must parse as an integer. Otherwise a
			// NumberFormatException escapes post, because neither catch block handles it.
			if ("int".equals(config.getParamType())) {
				bodyParams.put(config.getParamKey(), Integer.parseInt(config.getParamValue()));
			} else {
				bodyParams.put(config.getParamKey(), config.getParamValue());

			}
			bodyParams.put(config.getExtraParamKey(), config.getExtraParamValue());
			bodyParams.put("version_num", config.getVersion());
			fullParams.put("params", bodyParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (UpdataConstants.DEBUG) {
			Log.d("UpdataHttpClient", fullParams.toString());
		}
		final ArrayList<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		// The whole JSON goes out as one URL-encoded field, which matches the form Content-type
		// header set in post.
		nvps.add(new BasicNameValuePair("requestData", fullParams.toString()));
		return new UrlEncodedFormEntity(nvps,
				"UTF-8");
	}

	/**
	 * Synchronized on the class while it overwrites the shared static fields. It registers http on
	 * port 80 and https through USSLSocketFactory on port 443.
	 */
	private static synchronized DefaultHttpClient createHttpClient() {
		UpdataHttpClient.params = createHttpParams();
		final SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http",
				PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https",
				new USSLSocketFactory(), 443));
		final ThreadSafeClientConnManager manager = UpdataHttpClient.connManager = new ThreadSafeClientConnManager(
				params, schemeRegistry);
		// The connection manager and the client each get their own params object, and the static
		// field keeps the second one.
		final BasicHttpParams httpParams = createHttpParams();
		return UpdataHttpClient.httpClient = new DefaultHttpClient(manager,
				httpParams);
	}

	/**
	 * Each call replaces the static params. The settings are 20-second connect and socket
	 * timeouts, a 16384-byte socket buffer, no redirects, no authentication and a fixed user
	 * agent.
	 */
	private static BasicHttpParams createHttpParams() {
		final BasicHttpParams params = UpdataHttpClient.params = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(params, true);
		HttpConnectionParams.setConnectionTimeout(
				UpdataHttpClient.params, 20000);
		HttpConnectionParams.setSoTimeout(
				UpdataHttpClient.params, 20000);
		HttpConnectionParams.setSocketBufferSize(
				UpdataHttpClient.params, 16384);
		HttpClientParams.setRedirecting(UpdataHttpClient.params,
				false);
		HttpClientParams.setAuthenticating(UpdataHttpClient.params, false);
		HttpProtocolParams.setUserAgent(UpdataHttpClient.params,
				"health");
		return UpdataHttpClient.params;
	}

}
