package com.lanrelor.push.exception;

/**
 * A push failure with its type: TYPE_IO (1) for read and write errors, TYPE_CONNECTION (2) for
 * failed connects, which PushClient retries, and TYPE_PARSE (3) for bad message text.
 */
public class PushException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Callers branch on these values, so each type keeps its own distinct number.
   */
  public static final int TYPE_IO = 1;
  public static final int TYPE_CONNECTION = 2;
  public static final int TYPE_PARSE = 3;

  private final int type;

  /**
   * Private, so every instance comes from one of the three factories and carries a known type.
   */
  private PushException(int type, String message) {
    super(message);
    this.type = type;
  }

  public static PushException ioError(String message) {
    return new PushException(TYPE_IO, message);
  }

  public static PushException connectionError(String message) {
    return new PushException(TYPE_CONNECTION, message);
  }

  public static PushException parseError(String message) {
    return new PushException(TYPE_PARSE, message);
  }

  public int getType() {
    return type;
  }
}
