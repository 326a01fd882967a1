/*
 * Binds the twelve view fields of UserReplyListAdapter.ViewHolder to views found by id in a source
 * object, and clears them again. inject asks the Views.Finder for each id in turn and throws
 * IllegalStateException at the first id that returns null. Each found view is cast to its field's
 * type: Button for layerLook and layerAnswer, TextView for the text fields, and
 * NetworkedCacheableImageView for img. quoteLayer and layerZan take the plain View. reset sets all
 * twelve fields back to null.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

// Generated code from Butter Knife. Do not modify!
public class UserReplyListAdapter$ViewHolder$$ViewInjector {
  /**
   * The order of lookups matters only on failure: fields assigned before the missing id are
   * already set when the exception is thrown, and later fields keep their old values.
   */
  public static void inject(Views.Finder finder, final net.brarario.health.adapter.UserReplyListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493183);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493183' for field 'layerLook' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the view at this id is not a Button; each typed cast
    // below fails the same way on a mismatched view.
    target.layerLook = (Button) view;
    view = finder.findById(source, 2131493177);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493177' for field 'quoteLayer' was not found. If this field binding is optional add '@Optional'.");
    }
    // quoteLayer and layerZan are declared as plain View, so no cast is made and any kind of view
    // at these ids is accepted.
    target.quoteLayer = view;
    view = finder.findById(source, 2131493173);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493173' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, 2131493182);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493182' for field 'sc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.score = (android.widget.TextView) view;
    view = finder.findById(source, 2131493017);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493017' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (android.widget.TextView) view;
    view = finder.findById(source, 2131493178);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493178' for field 'quoteName' was not found. If this field binding is optional add '@Optional'.");
    }
    target.quoteName = (android.widget.TextView) view;
    view = finder.findById(source, 2131493151);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493151' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (android.widget.TextView) view;
    view = finder.findById(source, 2131493150);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493150' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, 2131493149);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493149' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // img must be a NetworkedCacheableImageView, because the adapter's bind calls loadImage on it.
    target.img = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131493184);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493184' for field 'layerAnswer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layerAnswer = (Button) view;
    view = finder.findById(source, 2131493180);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493180' for field 'layerZan' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layerZan = view;
    view = finder.findById(source, 2131493179);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493179' for field 'quoteContent' was not found. If this field binding is optional add '@Optional'.");
    }
    target.quoteContent = (android.widget.TextView) view;
  }

  /**
   * Clears every field that inject sets, so the holder drops its references to the row's views.
   */
  public static void reset(net.brarario.health.adapter.UserReplyListAdapter.ViewHolder target) {
    target.layerLook = null;
    target.quoteLayer = null;
    target.title = null;
    target.score = null;
    target.content = null;
    target.quoteName = null;
    target.time = null;
    target.name = null;
    target.img = null;
    target.layerAnswer = null;
    target.layerZan = null;
    target.quoteContent = null;
  }
}
