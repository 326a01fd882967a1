/*
 * Binds HospitalDepartmentActivity's views through the given finder. inject stores the title
 * TextView and attaches a listener to a second view so that its clicks call the activity's
 * rightClick; reset drops the title reference.
 */
package net.brarario.health.activitys.hospital;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class HospitalDepartmentActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final net.brarario.health.activitys.hospital.HospitalDepartmentActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131492997);
    // Both views are required. A layout missing either id fails here with IllegalStateException
    // rather than with a later NullPointerException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492997' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, 2131492873);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492873' for method 'rightClick' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new RightClickListener(target)
    );
  }

  /**
   * Only title is cleared; the click listener stays attached to its view.
   */
  public static void reset(net.brarario.health.activitys.hospital.HospitalDepartmentActivity target) {
    target.title = null;
  }

  private static class RightClickListener implements android.view.View.OnClickListener {
    private final HospitalDepartmentActivity activity;

    RightClickListener(HospitalDepartmentActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(android.view.View view) {
      activity.rightClick();
    }
  }
}
