/*
 * Binds the question row's views into a ListItemQuestionsCheckAdapter.ViewHolder. inject looks
 * each view up by id through the finder and stores it in the holder's text and check fields, and
 * reset clears both fields again.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Views;

@SuppressWarnings("ALL")
public class ListItemQuestionsCheckAdapter$ViewHolder$$ViewInjector {

  public static void inject(Views.Finder finder, final net.brarario.health.adapter.ListItemQuestionsCheckAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493171);
    // A missing view is an error here, so the lookup of check never runs once text is absent.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493171' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.text = (TextView) view;

    view = finder.findById(source, 2131493172);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493172' for field 'check' was not found. If this field binding is optional add '@Optional'.");
    }
    target.check = (CheckBox) view;

  }

  public static void reset(net.brarario.health.adapter.ListItemQuestionsCheckAdapter.ViewHolder target) {
    target.text = null;
    target.check = null;
  }
}
