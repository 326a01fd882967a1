package net.brarario.health.activitys.home;

import android.widget.RadioGroup;

import net.brarario.health.R;

/**
 * The reverse of the page listener: it maps the checked tab to its pager page. Both maps must
 * change together, or the tabs and pages get out of step.
 */
class HomeActivity$2 implements RadioGroup.OnCheckedChangeListener {
 final HomeActivity activity;

 HomeActivity$2(HomeActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onCheckedChanged(RadioGroup group, int checkedId) {
  // Checking a button that is already selected does not call this method, so no feedback loop
  // starts with the page listener.
  switch (checkedId) {
   case R.id.userCenterRab:
    activity.viewPager.setCurrentItem(1);
    break;

   case R.id.circleRab:
    activity.viewPager.setCurrentItem(0);
    break;

   case R.id.healthRab:
    activity.viewPager.setCurrentItem(2);
    break;
  }
 }
}
