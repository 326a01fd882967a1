package com.pelvofen.httpclient.abs;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Message;

import com.pelvofen.httpclient.AppHttpResultInterface;
import com.pelvofen.httpclient.AppRequestHttpInterface;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

/**
 * Runs execute and parseResult in the background and reports to the callback on the main
 * thread: onStart at the start, then onSuccess and a message with what 200, or on failure a
 * message with the error code followed by the RequestFail.
 */
public abstract class AbsAppHttpRequest<T extends AppHttpResultInterface, V> implements
		AppRequestHttpInterface<T, V> {

	/**
	 * An activity that wants to be finished after a successful request.
	 */
	public interface OnActivityNeedCloseListener {
		public boolean needClose();
	}

	/** Code reported when the response is not the expected JSON. */
	public static final int CODE_PARSE_ERROR = -2;

	protected final Activity activity;
	private final RequestCallback<V> callback;
	private RequestFail requestFail;
	protected String url;
	protected String requestName;

	/**
	 * The raw callback is taken as RequestCallback<V>; its parseResponse must return values of
	 * type V.
	 */
	@SuppressWarnings("unchecked")
	public AbsAppHttpRequest(Activity activity, RequestCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public RequestCallback<V> getCallback() {
		return callback;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void setRequestName(final String name) {
		this.requestName = name;
	}

	/**
	 * Called before a request is set up; apiName and params stay as they are.
	 */
	public void prepare() {
	}

	/**
	 * Replaces the application's failure handler for this request.
	 */
	public void setRequestFail(RequestFail requestFail) {
		this.requestFail = requestFail;
	}

	/**
	 * Starts the request; the answer comes back on the main thread.
	 */
	public void request() {
		// onStart runs on the calling thread before the task starts, so request must be called on
		// the main thread.
		callback.onStart();
		// A new AsyncTask is built on every call, because an AsyncTask can run only once.
		new AsyncTask<Void, Void, Object>() {
			private int code;
			private String message;

			@Override
			protected Object doInBackground(Void... params) {
				try {
					T result = parseResult(AbsAppHttpRequest.this.execute());
					// code and message are written in the background and read in onPostExecute,
					// which AsyncTask runs after doInBackground.
					code = result.getCode();
					message = result.getMessage();
					// A reply that is not a success returns null with its own code, so
					// onPostExecute takes the error path.
					if (result.isSuccess()) {
						return callback.parseResponse(result.getJson());
					}
				} catch (AppHttpException e) {
					code = e.getCode();
					message = e.getMessage();
				} catch (AppPaserException e) {
					// An unparsable reply and a parseResponse failure both report -2.
					code = CODE_PARSE_ERROR;
					message = e.getMessage();
				}
				return null;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void onPostExecute(Object result) {
				// Decided by code alone, so a null from parseResponse still counts as success.
				if (code == 200) {
					AbsAppHttpRequest.this.onSuccess((V) result);
				} else {
					onError(code, message);
				}
			}
		}.execute();
	}

	@Override
	public void onSuccess(final V obj) {
		callback.onSuccess(obj);
		Message msg = Message.obtain();
		msg.what = 200;
		onMessage(msg);
		// Runs after the callback and the 200 message, so both see the activity before it
		// finishes.
		if (activity instanceof OnActivityNeedCloseListener
				&& ((OnActivityNeedCloseListener) activity).needClose()) {
			activity.finish();
		}
	}

	@Override
	public void onError(final int statusCode, final String message) {
		Message msg = Message.obtain();
		msg.what = statusCode;
		msg.obj = message;
		onMessage(msg);
		// The handler set on this request wins; the application's handler is then called
		// unconditionally, so getRequestFail must not return null.
		RequestFail fail = requestFail != null ? requestFail
				: AbsHttpContext.getInstance().getRequestFail();
		fail.onRequestFail(isAsync(), activity, statusCode, message);
	}

	@Override
	public void onMessage(Message msg) {
		callback.onMessage(msg);
	}
}
