/*
 * Wires the click binding of HospitalCommentActivity: the view with the given id is looked up
 * through the finder, a missing view fails at once with IllegalStateException, and clicks call
 * target.submit(). reset has no fields to clear.
 */
package net.brarario.health.activitys.hospital;

import android.view.View;

import butterknife.Views;

public class HospitalCommentActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final HospitalCommentActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131492873);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492873' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.submit();
      }
    });
  }

  public static void reset(HospitalCommentActivity target) {
  }
};
