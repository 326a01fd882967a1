package net.brarario.health.activitys.home;

import android.support.v4.view.ViewPager;

/**
 * Keeps the radio tabs in step with swipes: page 0 is circle, 1 is user center, 2 is health.
 */
class HomeActivity$1 extends ViewPager.SimpleOnPageChangeListener {
 final HomeActivity activity;

 HomeActivity$1(HomeActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onPageSelected(int position) {
  // Other positions leave the tabs unchanged.
  switch (position) {
   case 0:
    activity.circleRab.setChecked(true);
    break;

   case 1:
    activity.userCenterRab.setChecked(true);
    break;

   case 2:
    activity.healthRab.setChecked(true);
    break;
  }
 }
}
