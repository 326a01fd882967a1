/*
 * Binds the two view fields of a ListFootView by looking each one up by resource id in the source
 * through the finder. reset sets both fields back to null.
 */
package net.brarario.health.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListFootView$$ViewInjector {
  public static void inject(Views.Finder finder, net.brarario.health.list.ListFootView target, Object source) {
    View view;
    view = finder.findById(source, 2131493191);
    // Both views are required. A missing one throws IllegalStateException naming the id and the
    // field, before any later field is set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493191' for field 'loadText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.loadText = (TextView) view;
    view = finder.findById(source, 2131493190);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493190' for field 'view' was not found. If this field binding is optional add '@Optional'.");
    }
    target.view = view;
  }

  public static void reset(net.brarario.health.list.ListFootView target) {
    target.loadText = null;
    target.view = null;
  }
}
