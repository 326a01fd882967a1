/*
 * Binds the department row's title TextView into HospitalDepartmentListAdapter.ViewHolder,
 * throwing IllegalStateException if the view is missing. reset clears the field again.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import net.brarario.health.R;

public class HospitalDepartmentListAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final HospitalDepartmentListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492997' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titleText = (TextView) view;
  }

  public static void reset(HospitalDepartmentListAdapter.ViewHolder target) {
    target.titleText = null;
  }
}
