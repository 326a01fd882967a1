/*
 * Binds ViewHolderCenter's nameView by numeric id through the Finder, casting it to TextView or
 * throwing IllegalStateException when the center row layout lacks it; reset nulls the field.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemHospitalDetailAdapter$ViewHolderCenter$$ViewInjector {
  public static void inject(Views.Finder finder, ListItemHospitalDetailAdapter.ViewHolderCenter target, Object source) {
    View view;
    view = finder.findById(source, 2131492897);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492897' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameView = (TextView) view;
  }

  public static void reset(ListItemHospitalDetailAdapter.ViewHolderCenter target) {
    target.nameView = null;
  }
}
