/*
 * Binds the surrounding-hospital row's three TextViews to a
 * HospitalSurroundListAdapter.ViewHolder: inject finds each by numeric view id through the Finder,
 * throws IllegalStateException naming the field when one is absent, and casts it into addrView,
 * titleView or distanceView; reset nulls all three.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class HospitalSurroundListAdapter$ViewHolder$$ViewInjector {
  /**
   * The holder's bind writes to all three views, so none of them may be left unset.
   */
  public static void inject(Views.Finder finder, HospitalSurroundListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493164);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493164' for field 'addr' was not found. If this field binding is optional add '@Optional'.");
    }
    target.addrView = (TextView) view;
    view = finder.findById(source, 2131493163);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493163' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titleView = (TextView) view;
    view = finder.findById(source, 2131493162);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493162' for field 'distance' was not found. If this field binding is optional add '@Optional'.");
    }
    target.distanceView = (TextView) view;
  }

  public static void reset(HospitalSurroundListAdapter.ViewHolder target) {
    target.addrView = null;
    target.titleView = null;
    target.distanceView = null;
  }
}
