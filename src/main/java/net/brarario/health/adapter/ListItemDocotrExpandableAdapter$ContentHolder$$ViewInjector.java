/*
 * Binds the eight TextViews of a doctor's detail panel to
 * ListItemDocotrExpandableAdapter.ContentHolder. inject finds each by numeric view id through the
 * Finder, throws IllegalStateException naming the binding when one is absent, and casts it into
 * its field. The names in the messages use underscores, as in time_unnormal, while the fields are
 * camel case, as in timeUnnormal. reset nulls all eight.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemDocotrExpandableAdapter$ContentHolder$$ViewInjector {
  /**
   * The lookups run in the order shown, and the first absent view stops the rest. ContentHolder's
   * constructor measures titleOne and sets max widths on pos and good right after injection, so
   * those three must be bound before inject returns, and bind later writes to all eight.
   */
  public static void inject(Views.Finder finder, ListItemDocotrExpandableAdapter.ContentHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493129);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493129' for field 'fee' was not found. If this field binding is optional add '@Optional'.");
    }
    target.fee = (TextView) view;
    view = finder.findById(source, 2131493128);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493128' for field 'address' was not found. If this field binding is optional add '@Optional'.");
    }
    target.address = (TextView) view;
    view = finder.findById(source, 2131493127);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493127' for field 'time_unnormal' was not found. If this field binding is optional add '@Optional'.");
    }
    target.timeUnnormal = (TextView) view;
    view = finder.findById(source, 2131493124);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493124' for field 'pos' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pos = (TextView) view;
    view = finder.findById(source, 2131493122);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493122' for field 'sex' was not found. If this field binding is optional add '@Optional'.");
    }
    target.sex = (TextView) view;
    view = finder.findById(source, 2131493125);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493125' for field 'good' was not found. If this field binding is optional add '@Optional'.");
    }
    target.good = (TextView) view;
    view = finder.findById(source, 2131493123);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493123' for field 'title_one' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titleOne = (TextView) view;
    view = finder.findById(source, 2131493126);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493126' for field 'time_normal' was not found. If this field binding is optional add '@Optional'.");
    }
    target.timeNormal = (TextView) view;
  }

  /**
   * Clears the eight view references; the holder's timeCache map is not touched here.
   */
  public static void reset(ListItemDocotrExpandableAdapter.ContentHolder target) {
    target.fee = null;
    target.address = null;
    target.timeUnnormal = null;
    target.pos = null;
    target.sex = null;
    target.good = null;
    target.titleOne = null;
    target.timeNormal = null;
  }
}
