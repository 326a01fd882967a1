/*
 * Binds QuestionListActivity's pager view by id and throws IllegalStateException if the layout
 * lacks it. reset clears that field again.
 */
package net.brarario.health.activitys.symptom;

import android.view.View;

import butterknife.Views;

import com.pelvofen.widget.CatchViewPager;

import net.brarario.health.R;

public class QuestionListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final QuestionListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager + "' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
    }
    target.viewPager = (CatchViewPager) view;

  }

  public static void reset(QuestionListActivity target) {
    // Clears the field only and leaves the pager view itself as it is.
    target.viewPager = null;
  }
}
