/*
 * Binds CustomSearchView's input, clear and search fields to views found in the given source by
 * fixed resource ids. It also wires the clear and search buttons' clicks to the view's clear and
 * onSearchClick methods, and reset drops the three references.
 */
package net.brarario.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Views;

// Generated code from Butterknife. Do not modify!
public class CustomSearchView$$ViewInjector {
  public static void inject(Views.Finder finder, final net.brarario.health.CustomSearchView target, Object source) {
    View view;
    // Every binding is required: a missing view stops injection with IllegalStateException,
    // leaving the later fields unset.
    view = finder.findById(source, 2131493061);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131493061' for field 'input' was not found. If this field binding is optional add '@Optional'.");
    }
      // Casts follow the declared field types, so a view of another type fails here with
      // ClassCastException.
      target.inputView = (EditText) view;
    view = finder.findById(source, 2131493060);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131493060' for field 'quit' was not found. If this field binding is optional add '@Optional'.");
    }
      target.clearButton = (ImageView) view;
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131493060' for method 'clean' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            target.clear();
          }
        });
    view = finder.findById(source, 2131493062);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131493062' for field 'search' was not found. If this field binding is optional add '@Optional'.");
    }
      target.searchButton = (ImageButton) view;
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131493062' for method 'search' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            // The clicked view is passed back as the search button, whose context supplies the
            // toasts.
            target.onSearchClick((android.widget.ImageButton) p0);
          }
        });
  }

  public static void reset(net.brarario.health.CustomSearchView target) {
      target.inputView = null;
      target.clearButton = null;
      target.searchButton = null;
  }
}
