/*
 * Binds the two views of a UserAttentListAdapter.ViewHolder by resource id and clears them in
 * reset. Views.inject in the ViewHolder constructor runs this before bind uses the fields.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserAttentListAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up the name view and then the avatar. A missing avatar throws only after nameText has
   * been assigned.
   */
  public static void inject(Views.Finder finder, final net.brarario.health.adapter.UserAttentListAdapter.ViewHolder target, Object source) {
        View view;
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
   * Sets both bound fields back to null.
   */
  public static void reset(net.brarario.health.adapter.UserAttentListAdapter.ViewHolder target) {
    target.nameText = null;
    target.avatarImage = null;
  }
}
