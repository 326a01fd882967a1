/*
 * Holds global logging flags that start false when the class loads. enable sets only enabled and
 * leaves verbose and trace as they are.
 */
package com.pelvofen.httpclient.client;

public final class HttpConstants {

	public static boolean enabled;
	public static boolean verbose;
	public static boolean trace;

	static {
		HttpConstants.enabled = false;
		HttpConstants.verbose = false;
		HttpConstants.trace = false;
	}

	public static void enable() {

		HttpConstants.enabled = true;
	}
}
