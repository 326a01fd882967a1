/*
 * Binds the hospital list row's views to a HospitalListAdapter.ViewHolder. inject looks up each
 * numeric view id through the Finder in source. It throws IllegalStateException naming the field
 * when a view is absent, otherwise casts the view and stores it in the holder. The phone button
 * also gets a click listener that calls target.callPhone, and reset nulls all five view fields.
 * The holder's constructor reads layerView's layout params right after injection, so every field
 * here must be set when inject returns.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

public class HospitalListAdapter$ViewHolder$$ViewInjector {
  /**
   * target is final so the anonymous listener can capture it; a found view of the wrong type fails
   * its cast with ClassCastException.
   */
  public static void inject(Views.Finder finder, final HospitalListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493160);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493160' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titleView = (TextView) view;
    view = finder.findById(source, 2131493158);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493158' for field 'tel' was not found. If this field binding is optional add '@Optional'.");
    }
    target.telButton = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493158' for method 'call' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View view) {
        target.callPhone();
      }
    });
    view = finder.findById(source, 2131493161);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493161' for field 'addr' was not found. If this field binding is optional add '@Optional'.");
    }
    target.addrView = (TextView) view;
    view = finder.findById(source, 2131493156);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493156' for field 'level' was not found. If this field binding is optional add '@Optional'.");
    }
    target.levelView = (TextView) view;
    view = finder.findById(source, 2131493159);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493159' for field 'layer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layerView = view;
  }

  public static void reset(HospitalListAdapter.ViewHolder target) {
    target.titleView = null;
    target.telButton = null;
    target.addrView = null;
    target.levelView = null;
    target.layerView = null;
  }
}
