/*
 * Binds the views of HospitalCommentSubmitActivity: each one is found by id through the finder, a
 * missing one throws IllegalStateException at once, and the result is cast into the matching
 * target field. Clicks on the send button call target.submit(), and reset sets the fields back to
 * null.
 */
package net.brarario.health.activitys.hospital;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

public class HospitalCommentSubmitActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final HospitalCommentSubmitActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131492873);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492873' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the layout holds a different widget type under this
    // id.
    target.submit = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492873' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    // The field and the click handler share the one view found above.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.submit();
      }
    });
    // view is reused for each lookup, so each null check tests the latest find.
    view = finder.findById(source, 2131492995);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492995' for field 'textCount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.textCount = (TextView) view;
    view = finder.findById(source, 2131492996);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492996' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (EditText) view;
  }

  public static void reset(HospitalCommentSubmitActivity target) {
    target.submit = null;
    target.textCount = null;
    target.content = null;
  }
};
