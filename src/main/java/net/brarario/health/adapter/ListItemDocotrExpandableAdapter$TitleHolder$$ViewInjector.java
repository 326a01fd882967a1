/*
 * Binds the doctor header row's photo, name and position views to
 * ListItemDocotrExpandableAdapter.TitleHolder: inject finds each by numeric view id through the
 * Finder, throws IllegalStateException naming the field when one is absent, and casts img to
 * NetworkedCacheableImageView and lv and name to TextView; reset nulls all three.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemDocotrExpandableAdapter$TitleHolder$$ViewInjector {
  /**
   * img must be a NetworkedCacheableImageView because TitleHolder.bind calls loadImage on it.
   */
  public static void inject(Views.Finder finder, ListItemDocotrExpandableAdapter.TitleHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493130);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493130' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img = (NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131493132);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493132' for field 'lv' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lv = (TextView) view;
    view = finder.findById(source, 2131493131);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493131' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
  }

  public static void reset(ListItemDocotrExpandableAdapter.TitleHolder target) {
    target.img = null;
    target.lv = null;
    target.name = null;
  }
}
