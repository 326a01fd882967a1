/*
 * Binds CircleEssayListActivity's views for Views.inject. inject looks up each required id in
 * source and throws IllegalStateException naming the id and field when one is missing. It stores
 * the title, checkbox and submit button in the activity's fields, and attaches click listeners
 * that call onSubmitClick, onSearchClick and onBackClick. reset sets the three fields back to
 * null.
 */
package net.brarario.health.activitys.circle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

import net.brarario.health.R;

public class CircleEssayListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final net.brarario.health.activitys.circle.CircleEssayListActivity activity, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.title + "' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    activity.title = (TextView) view;
    view = finder.findById(source, R.id.excellent_checkbox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.excellent_checkbox + "' for field 'excellentBox' was not found. If this field binding is optional add '@Optional'.");
    }
    activity.excellentBox = (CheckBox) view;
    view = finder.findById(source, R.id.submit_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.submit_btn + "' for field 'essaySubmitBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    activity.essaySubmitBtn = (ImageButton) view;
    // view still holds the submit button found just above, so the same button also receives the
    // submit click listener.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.submit_btn + "' for method 'onSubmitClick' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          activity.onSubmitClick();
        }
      });
    // The search and back buttons are bound only for clicks, and no field keeps them, which is why
    // reset leaves them out.
    view = finder.findById(source, R.id.search_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.search_btn + "' for method 'onSearchClick' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          activity.onSearchClick();
        }
      });
    view = finder.findById(source, R.id.back_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.back_btn + "' for method 'onBackClick' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          activity.onBackClick();
        }
      });
  }

  /**
   * Clears only the three fields that inject sets; the click listeners stay attached to their
   * views.
   */
  public static void reset(net.brarario.health.activitys.circle.CircleEssayListActivity target) {
    target.title = null;
    target.excellentBox = null;
    target.essaySubmitBtn = null;
  }
}
