/*
 * Parses the reply text once, in the constructor, and keeps the JSON object with its code and
 * message for the request to read.
 */
package com.pelvofen.httpclient.adapter;

import com.pelvofen.httpclient.AppHttpResultInterface;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server answers one JSON object with ret_code and ret_info beside the payload; ret_code 200
 * means success.
 */
public class AppHttpResult implements AppHttpResultInterface {

	private final JSONObject json;
	private final int code;
	private final String message;

	public AppHttpResult(String result) throws AppPaserException {
		try {
			// Text that is not a JSON object, such as an array or an HTML page, fails here, and
			// AbsAppHttpRequest reports it as CODE_PARSE_ERROR (-2).
			json = new JSONObject(result);
		} catch (JSONException e) {
			throw new AppPaserException(e.getMessage());
		}
		// optInt and optString give 0 and "" for absent keys, so a reply without ret_code counts
		// as a failure with code 0.
		code = json.optInt("ret_code");
		message = json.optString("ret_info");
	}

	@Override
	public final boolean isSuccess() {
		return code == 200;
	}

	@Override
	public final int getCode() {
		return code;
	}

	@Override
	public final String getMessage() {
		return message;
	}

	@Override
	public final JSONObject getJson() {
		return json;
	}
}
