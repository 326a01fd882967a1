/*
 * Binds the eight view fields of UserCollectListAdapter.ViewHolderBottom to child views of a row,
 * and clears them again. It uses the same ids and the same fields as the other holders' injectors,
 * only in a different order. inject fails at the first absent view and casts each view it finds to
 * its field's type; reset nulls all eight fields.
 */
package net.brarario.health.adapter;

import android.view.View;

import butterknife.Views;

public class UserCollectListAdapter$ViewHolderBottom$$ViewInjector {
  /**
   * The order of lookups has no effect on the result when every view is present. If one is
   * missing, the fields bound before it keep their views and the later ones keep whatever they
   * held.
   */
  public static void inject(Views.Finder finder, final net.brarario.health.adapter.UserCollectListAdapter.ViewHolderBottom target, Object source) {
    View view;
    view = finder.findById(source, 2131492907);
    if (view == null) {
      // All bindings are required, so an absent id ends injection here instead of leaving a null
      // field for bind to use.
      throw new IllegalStateException("Required view with id '2131492907' for field 'reply' was not found. If this field binding is optional add '@Optional'.");
    }
    target.reply = (android.widget.TextView) view;
    view = finder.findById(source, 2131493174);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493174' for field 'essay_content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.essayContent = (android.widget.TextView) view;
    view = finder.findById(source, 2131492908);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492908' for field 'look' was not found. If this field binding is optional add '@Optional'.");
    }
    target.look = (android.widget.TextView) view;
    view = finder.findById(source, 2131493187);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493187' for field 'essay_type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.essayType = (android.widget.ImageView) view;
    view = finder.findById(source, 2131493188);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493188' for field 'type_img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.typeImg = (android.widget.ImageView) view;
    view = finder.findById(source, 2131493189);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493189' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (android.widget.TextView) view;
    view = finder.findById(source, 2131493186);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493186' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, 2131493185);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493185' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // Throws ClassCastException if the view found for this id is not a
    // NetworkedCacheableImageView.
    target.img = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
  }

  /**
   * Releases every bound view so the holder stops keeping the row's views reachable.
   */
  public static void reset(net.brarario.health.adapter.UserCollectListAdapter.ViewHolderBottom target) {
    target.reply = null;
    target.essayContent = null;
    target.look = null;
    target.essayType = null;
    target.typeImg = null;
    target.time = null;
    target.name = null;
    target.img = null;
  }
}
