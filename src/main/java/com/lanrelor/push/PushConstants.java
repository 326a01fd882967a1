package com.lanrelor.push;

/**
 * DEBUG turns on the push logs; TEST_MODE makes PushInit use the test server instead of the url
 * in push_config.
 */
public final class PushConstants {

  /**
   * While false, every L method returns without logging anything.
   */
  public static final boolean DEBUG = false;

  public static final boolean TEST_MODE = false;
}
