package com.pelvofen.httpclient;

import org.json.JSONObject;

/**
 * A parsed server answer: its return code and text beside the whole JSON object.
 */
public interface AppHttpResultInterface {

	/**
	 * AbsAppHttpRequest hands the JSON to parseResponse only when this is true.
	 */
	public boolean isSuccess();

	public int getCode();

	public String getMessage();

	public JSONObject getJson();
}
