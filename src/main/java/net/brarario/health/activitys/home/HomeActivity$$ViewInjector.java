/*
 * Fills HomeActivity's tab and pager fields by looking up five views by id, checking each one, and
 * casting it to its field's type. It throws IllegalStateException on the first view it cannot
 * find. reset sets all five fields back to null.
 */
package net.brarario.health.activitys.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Views;

public class HomeActivity$$ViewInjector {
  public static void inject(Views.Finder finder, HomeActivity target, Object source) {
    View userCenterRab;

    userCenterRab = finder.findById(source,
        2131492976);
    if (userCenterRab == null) {
      throw new IllegalStateException("Required view with id '2131492976' for field 'userCenterRab' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the view with this id is not a RadioButton.
    target.userCenterRab = (RadioButton) userCenterRab;

    View circleRab;

    circleRab = finder.findById(source,
        2131492975);
    if (circleRab == null) {
      throw new IllegalStateException("Required view with id '2131492975' for field 'circleRab' was not found. If this field binding is optional add '@Optional'.");
    }
    target.circleRab = (RadioButton) circleRab;

    View viewPager;

    viewPager = finder.findById(source,
        2131492875);
    if (viewPager == null) {
      throw new IllegalStateException("Required view with id '2131492875' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
    }
    // A view that is found but is not a ViewPager fails here with ClassCastException.
    target.viewPager = (ViewPager) viewPager;

    View healthRab;

    healthRab = finder.findById(source,
        2131492977);
    if (healthRab == null) {
      throw new IllegalStateException("Required view with id '2131492977' for field 'healthRab' was not found. If this field binding is optional add '@Optional'.");
    }
    target.healthRab = (RadioButton) healthRab;

    View guideGroup;

    guideGroup = finder.findById(source,
        2131492974);
    if (guideGroup == null) {
      throw new IllegalStateException("Required view with id '2131492974' for field 'guideGroup' was not found. If this field binding is optional add '@Optional'.");
    }
    target.guideGroup = (RadioGroup) guideGroup;
  }

  /**
   * After this runs, any code that touches these fields throws NullPointerException until inject
   * runs again.
   */
  public static void reset(HomeActivity target) {
    target.userCenterRab = null;
    target.circleRab = null;
    target.viewPager = null;
    target.healthRab = null;
    target.guideGroup = null;
  }
}
