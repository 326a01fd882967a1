package com.pelvofen.httpclient.exception;

/**
 * The HTTP exchange failed: code is the HTTP status, or -1 for an I/O error.
 */
public class AppHttpException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int code;

	public AppHttpException(int code, String msg) {
		super(msg);
		// AbsAppHttpRequest passes this code to the callback as the message's what.
		this.code = code;
	}

	public final int getCode() {
		return code;
	}
}
