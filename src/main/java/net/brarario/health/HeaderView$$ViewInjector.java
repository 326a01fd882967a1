/*
 * Binds HeaderView's progress bar, marquee title and four image buttons to views looked up in the
 * source by fixed resource ids. Each lookup is required and throws IllegalStateException naming
 * the id when the view is absent, so fields bound before the failure stay set. Only the small left
 * button gets a click listener, which calls back(), and reset clears all six references.
 */
package net.brarario.health;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Views;

import com.pelvofen.widget.MarqueeTextView;

// Generated code from Butterknife. Do not modify!
public class HeaderView$$ViewInjector {
  public static void inject(Views.Finder finder, final net.brarario.health.HeaderView target, Object source) {
    View view;
    view = finder.findById(source, 2131492936);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131492936' for field 'progressBar' was not found. If this field binding is optional add '@Optional'.");
    }
      target.progressBar = (ProgressBar) view;
    view = finder.findById(source, 2131492872);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131492872' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
      target.titleView = (MarqueeTextView) view;
    view = finder.findById(source, 2131492870);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131492870' for field 'leftSmall' was not found. If this field binding is optional add '@Optional'.");
    }
      // Besides filling the field, this button carries the back action wired below.
      target.leftSmallButton = (ImageButton) view;
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131492870' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            // back() finishes the activity and, if a target was set on the header, launches it.
            target.back();
          }
        });
    view = finder.findById(source, 2131492873);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131492873' for field 'rightSmall' was not found. If this field binding is optional add '@Optional'.");
    }
      target.rightSmallButton = (ImageButton) view;
    view = finder.findById(source, 2131492871);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131492871' for field 'leftLarge' was not found. If this field binding is optional add '@Optional'.");
    }
      target.leftLargeButton = (ImageButton) view;
    view = finder.findById(source, 2131492874);
    if (view == null) {
        throw new IllegalStateException("Required view with id '2131492874' for field 'rightLarge' was not found. If this field binding is optional add '@Optional'.");
    }
      target.rightLargeButton = (ImageButton) view;
  }

  /**
   * Drops all six view references, so the header no longer holds the activity's views.
   */
  public static void reset(net.brarario.health.HeaderView target) {
      target.progressBar = null;
      target.titleView = null;
      target.leftSmallButton = null;
      target.rightSmallButton = null;
      target.leftLargeButton = null;
      target.rightLargeButton = null;
  }
}
