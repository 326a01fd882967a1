/*
 * Binds the three views of a UserAttendListAdapter.ViewHolder by looking up resource ids under
 * source, and clears them in reset. The ViewHolder constructor reaches this through Views.inject,
 * and bind relies on every field being set.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserAttendListAdapter$ViewHolder$$ViewInjector {
  /**
   * Views are looked up in a fixed order. The first missing id throws IllegalStateException, which
   * leaves the later fields unassigned.
   */
  public static void inject(Views.Finder finder, final net.brarario.health.adapter.UserAttendListAdapter.ViewHolder target, Object source) {
        View view;
    view = finder.findById(source, 2131493176);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493176' for field 'newImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.newImage = (ImageView) view;

        view = finder.findById(source, 2131493150);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493150' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameText = (TextView) view;

        view = finder.findById(source, 2131493149);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493149' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.avatarImage = (NetworkedCacheableImageView) view;


  }

  /**
   * Nulls every field that inject set, so the holder no longer holds references to the row's
   * views.
   */
  public static void reset(net.brarario.health.adapter.UserAttendListAdapter.ViewHolder target) {
    target.newImage = null;
    target.nameText = null;
    target.avatarImage = null;
  }
}
