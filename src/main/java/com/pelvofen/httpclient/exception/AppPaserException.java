package com.pelvofen.httpclient.exception;

/**
 * The response text could not be read as the expected JSON.
 */
public class AppPaserException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Reported with code CODE_PARSE_ERROR (-2) and this message.
	 */
	public AppPaserException(String msg) {
		super(msg);
	}
}
