/*
 * Binds the symptom row's views into a ListItemSymptomAdapter.ViewHolder. inject finds each view
 * by id through the finder, casts it and stores it in the text or delete field, and reset sets
 * both back to null.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

@SuppressWarnings("ALL")
public class ListItemSymptomAdapter$ViewHolder$$ViewInjector {

  public static void inject(Views.Finder finder, final net.brarario.health.adapter.ListItemSymptomAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493117);
    // A missing view throws at once, so delete is never looked up when text is absent.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493117' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.text = (TextView) view;

    view = finder.findById(source, 2131493118);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493118' for field 'delete' was not found. If this field binding is optional add '@Optional'.");
    }
    target.delete = (ImageButton) view;

  }

  public static void reset(net.brarario.health.adapter.ListItemSymptomAdapter.ViewHolder target) {
    target.text = null;
    target.delete = null;
  }
}
