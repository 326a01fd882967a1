/*
 * Binds the detail activity's views to its fields and wires its two click handlers. inject looks
 * up each view by id in the given source and casts it to the field's type. If an id is absent, it
 * throws IllegalStateException naming the field or method, so every binding is required.
 * Views.inject(this) runs in the activity's onCreate after setContentView, which these lookups
 * depend on. reset clears the six view fields.
 */
package net.brarario.health.activitys.actives;

import android.view.View;

import butterknife.Views;

public class UserEssayDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final net.brarario.health.activitys.actives.UserEssayDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, net.brarario.health.R.id.circleitem_text_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + net.brarario.health.R.id.circleitem_text_1 + "' for field 'lookText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lookText = (android.widget.TextView) view;
    view = finder.findById(source, net.brarario.health.R.id.circleitem_text_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + net.brarario.health.R.id.circleitem_text_2 + "' for field 'titleText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titleText = (android.widget.TextView) view;
    view = finder.findById(source, net.brarario.health.R.id.radioButton1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + net.brarario.health.R.id.radioButton1 + "' for field 'typeBox' was not found. If this field binding is optional add '@Optional'.");
    }
    // The radio-button ids are bound as CheckBox; the cast throws ClassCastException if the
    // layout's view is not a CheckBox.
    target.typeBox = (android.widget.CheckBox) view;
    view = finder.findById(source, net.brarario.health.R.id.radioButton2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + net.brarario.health.R.id.radioButton2 + "' for field 'collectBox' was not found. If this field binding is optional add '@Optional'.");
    }
    target.collectBox = (android.widget.CheckBox) view;
    view = finder.findById(source, net.brarario.health.R.id.subtext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + net.brarario.health.R.id.subtext + "' for field 'replyText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.replyText = (android.widget.TextView) view;
    view = finder.findById(source, net.brarario.health.R.id.sub);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + net.brarario.health.R.id.sub + "' for field 'sub' was not found. If this field binding is optional add '@Optional'.");
    }
    // The same sub view is both stored in a field and given the click listener that calls
    // openReply.
    target.sub = view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + net.brarario.health.R.id.sub + "' for method 'openReply' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v) {
          target.openReply();
        }
      });
    // backBtn has no field. Its view is looked up only to attach the listener that calls the
    // activity's backBtn method, which finishes the activity.
    view = finder.findById(source, net.brarario.health.R.id.backBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + net.brarario.health.R.id.backBtn + "' for method 'backBtn' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v) {
          target.backBtn();
        }
      });
  }

  /**
   * Only the view fields are nulled; the listeners set in inject remain on the views and still
   * hold the target.
   */
  public static void reset(net.brarario.health.activitys.actives.UserEssayDetailActivity target) {
    target.lookText = null;
    target.titleText = null;
    target.typeBox = null;
    target.collectBox = null;
    target.replyText = null;
    target.sub = null;
  }
}
