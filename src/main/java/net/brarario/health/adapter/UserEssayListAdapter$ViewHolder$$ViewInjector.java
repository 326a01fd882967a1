/*
 * Binds the five TextView fields of UserEssayListAdapter.ViewHolder to views looked up by id in a
 * source object, and clears them again. inject asks the Views.Finder for each id in turn, throws
 * IllegalStateException at the first id that is not found, and casts each found view to TextView;
 * reset sets the same five fields back to null.
 */
package net.brarario.health.adapter;

import android.view.View;

import butterknife.Views;

// Generated code from Butter Knife. Do not modify!
public class UserEssayListAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in a fixed order, so if one id is missing, the fields assigned before it stay set
   * and the later ones keep their old values.
   */
  public static void inject(Views.Finder finder, final net.brarario.health.adapter.UserEssayListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493173);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493173' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the view at this id is not a TextView; each cast below
    // behaves the same way.
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, 2131493174);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493174' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (android.widget.TextView) view;
    view = finder.findById(source, 2131492907);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492907' for field 'reply' was not found. If this field binding is optional add '@Optional'.");
    }
    target.reply = (android.widget.TextView) view;
    view = finder.findById(source, 2131493151);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493151' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (android.widget.TextView) view;
    view = finder.findById(source, 2131492908);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492908' for field 'look' was not found. If this field binding is optional add '@Optional'.");
    }
    target.look = (android.widget.TextView) view;
  }

  /**
   * Nulls every field that inject assigns, so the holder no longer refers to the row's views.
   */
  public static void reset(net.brarario.health.adapter.UserEssayListAdapter.ViewHolder target) {
    target.title = null;
    target.content = null;
    target.reply = null;
    target.time = null;
    target.look = null;
  }
}
