/*
 * Binds the single text field of ListItemPossibleSymptomAdapter.ViewHolder by id, throwing
 * IllegalStateException if the view is missing; reset sets it back to null.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemPossibleSymptomAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemPossibleSymptomAdapter.ViewHolder target, Object source) {
    View text = finder.findById(source, 2131492888);
    if (text == null) {
      throw new IllegalStateException("Required view with id '2131492888' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the view under this id is not a TextView.
    target.text = (TextView)text;
  }

  public static void reset(ListItemPossibleSymptomAdapter.ViewHolder target) {
    target.text = null;
  }
}
