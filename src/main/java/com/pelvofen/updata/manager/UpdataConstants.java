package com.pelvofen.updata.manager;

/**
 * DEBUG turns on the update manager's logs.
 */
public final class UpdataConstants {

	/**
	 * A compile-time constant, so turning logs on needs a rebuild.
	 */
	public static final boolean DEBUG = false;
}
