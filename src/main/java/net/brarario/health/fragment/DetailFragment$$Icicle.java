/*
 * Saves DetailFragment's type and id into a Bundle and restores them. Each is kept under a key
 * made of this class's full name plus the field name.
 */
package net.brarario.health.fragment;

import android.os.Bundle;

final class DetailFragment$$Icicle {

  private static final String BASE_KEY = "net.brarario.health.fragment.DetailFragment$$Icicle.";

  private DetailFragment$$Icicle() {
  }

  public static void saveInstanceState(net.brarario.health.fragment.DetailFragment target, Bundle state) {
    state.putInt("net.brarario.health.fragment.DetailFragment$$Icicle.type", target.type);
    state.putLong("net.brarario.health.fragment.DetailFragment$$Icicle.id", target.id);
  }

  public static void restoreInstanceState(net.brarario.health.fragment.DetailFragment target, Bundle state) {
    // A null bundle returns early and leaves both fields as they were. A bundle that lacks a key
    // gives 0 for that field.
    if (state == null) {
      return;
    }
    target.type = state.getInt("net.brarario.health.fragment.DetailFragment$$Icicle.type");
    target.id = state.getLong("net.brarario.health.fragment.DetailFragment$$Icicle.id");
  }
}
