package com.lanrelor.push.utils;

import android.util.Log;

import com.lanrelor.push.PushConstants;

/**
 * Push logs, written only when PushConstants.DEBUG is on. d and w format their text only when
 * arguments are given.
 */
public final class L {

  /**
   * debug and info log the text as given and never format it.
   */
  public static void debug(String tag, String msg) {
    if (PushConstants.DEBUG) {
      Log.d(tag, msg);
    }
  }

  public static void info(String tag, String msg) {
    if (PushConstants.DEBUG) {
      Log.i(tag, msg);
    }
  }

  public static void d(String tag, String format, Object... args) {
    if (PushConstants.DEBUG) {
      // With no arguments the text is logged as is, so a message holding '%' needs no escaping.
      Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
  }

  public static void w(String tag, String format, Object... args) {
    if (PushConstants.DEBUG) {
      Log.w(tag, args.length == 0 ? format : String.format(format, args));
    }
  }
}
