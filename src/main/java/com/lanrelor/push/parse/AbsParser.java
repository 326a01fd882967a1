/*
 * Collects finished message strings from a subclass parser and skips nulls; drainMessages hands
 * them all out in arrival order and empties the list.
 */
package com.lanrelor.push.parse;

import java.util.ArrayList;

public abstract class AbsParser {
  protected ArrayList<String> messages = new ArrayList<String>();

  public final void addMessage(String msg) {
    if (msg != null)
      this.messages.add(msg);
  }

  public final String[] drainMessages() {
    String[] ret = new String[this.messages.size()];
    this.messages.toArray(ret);
    this.messages.clear();
    return ret;
  }

  public final boolean hasMessages() {
    return this.messages.size() > 0;
  }
}
