/*
 * Wires the header_more view in SymptomCheckActivity's layout to onRightClick and throws
 * IllegalStateException when the view is absent.
 */
package net.brarario.health.activitys.symptom;

import android.view.View;

import butterknife.Views;

import net.brarario.health.R;

public class SymptomCheckActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final SymptomCheckActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.header_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_more + "' for method 'right' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onRightClick();
      }
    });
  }

  /**
   * No field holds a view, so reset has nothing to clear, and the click listener remains on the
   * view.
   */
  public static void reset(SymptomCheckActivity target) {
  }
}
