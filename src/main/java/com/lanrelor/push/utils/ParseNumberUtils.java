package com.lanrelor.push.utils;

public final class ParseNumberUtils {

  /**
   * Returns 0 when the text is not a number.
   */
  public static int parseInt(String value) {
    try {
      // Trimmed first, so " 12 " parses as 12, while "12a" gives 0.
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
