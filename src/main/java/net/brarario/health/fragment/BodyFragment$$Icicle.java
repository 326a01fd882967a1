/*
 * Copies BodyFragment's type field into a Bundle and back, under one key made of this class's full
 * name followed by the field name.
 */
package net.brarario.health.fragment;

import android.os.Bundle;

final class BodyFragment$$Icicle {

  private static final String BASE_KEY = "net.brarario.health.fragment.BodyFragment$$Icicle.";

  private BodyFragment$$Icicle() {
  }

  public static void saveInstanceState(net.brarario.health.fragment.BodyFragment target, Bundle state) {
    state.putInt("net.brarario.health.fragment.BodyFragment$$Icicle.type", target.type);
  }

  public static void restoreInstanceState(net.brarario.health.fragment.BodyFragment target, Bundle state) {
    // A null bundle, as on a first creation, returns early and leaves type as it was.
    if (state == null) {
      return;
    }
    target.type = state.getInt("net.brarario.health.fragment.BodyFragment$$Icicle.type");
  }
}
