/*
 * Home screen: a three-page ViewPager kept in step with a RadioGroup of tabs. PageToTabListener
 * checks the matching tab when the page changes, and TabToPageListener turns the page when a tab
 * is checked. Page 0 is circles, 1 is the user center and 2 is health. An Intent carrying
 * exit=true closes the activity. A static flag lets other screens send it back to page 0 on the
 * next resume. The back key must be pressed twice within two seconds to leave.
 */
package net.brarario.health.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Views;

import net.brarario.health.R;
import net.brarario.health.adapter.HomePagerAdapter;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.uitls.Toaster;
import net.brarario.health.uitls.UpdateUitl;

public class HomeActivity extends BaseFragmentActivity {

	RadioButton userCenterRab;

	RadioButton circleRab;

	ViewPager viewPager;

	RadioButton healthRab;

	RadioGroup guideGroup;

	/**
	 * -1 means back has not been pressed yet. Otherwise it holds the event time of the press that
	 * showed the toast.
	 */
	long lastBackPressTime = -1;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		Views.inject(this);
		// When the launching Intent asks to exit, finish has already been called, so the update
		// check and pager setup are skipped.
		if (!handleExitIntent(getIntent())) {
			UpdateUitl.checkUpdate(this, false);
			setupViews();
		}
	}

	/**
	 * Static so that requestFirstTab can set it without an instance. onResume consumes it once and
	 * then clears it.
	 */
	static boolean returnToFirstTab = false;

	@Override
	protected void onResume() {
		super.onResume();
		CircleFragment.refreshList();
		if (returnToFirstTab) {
			viewPager.setCurrentItem(0);
			returnToFirstTab = false;
		}
	}

	/**
	 * 设置需要返回第一页的请求
	 */
	public static void requestFirstTab() {
		returnToFirstTab = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UserCenterFragment.resetLoadState();
	}

	private HomePagerAdapter pagerAdapter;

	private void setupViews() {
		pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Starting on page 1 selects the user-center tab through pageChangeListener. The
		// checked-change listener is attached only after that.
		viewPager.setCurrentItem(1);
		guideGroup.setOnCheckedChangeListener(checkedChangeListener);
	}

	public final void refreshPages() {
		pagerAdapter.notifyDataSetChanged();
	}

	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new PageToTabListener(this);

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (handleExitIntent(intent)) {

		}
	}

	/**
	 * Returns true and finishes only when the Intent's exit extra is true. A null Intent or a
	 * missing extra counts as false.
	 */
	private boolean handleExitIntent(Intent intent) {
		boolean exit = false;
		if (intent != null) {
			exit = intent.getBooleanExtra("exit", false);
			if (exit) {
				finish();
			}
		}
		return exit;
	}

	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new TabToPageListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at 10000 ms shows the toast. A second press at 11500 ms (1500 ms
			// apart, not over 2000) finishes the activity. A press at 12500 ms instead shows the
			// toast again and becomes the new start time.
			if (lastBackPressTime == -1 || event.getEventTime() - lastBackPressTime > 2000) {
				lastBackPressTime = event.getEventTime();
				Toaster.showToastResource(this, R.string.toast_press_back_again);
			} else {
				finish();
			}
			// Back is always reported as handled, so the default back behaviour never runs here.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private static class PageToTabListener extends ViewPager.SimpleOnPageChangeListener {
		final HomeActivity activity;

		PageToTabListener(HomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageSelected(int position) {
			// Positions other than 0 to 2 leave every tab unchanged. This mapping must stay the
			// inverse of TabToPageListener.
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

	private static class TabToPageListener implements RadioGroup.OnCheckedChangeListener {
		final HomeActivity activity;

		TabToPageListener(HomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Checked ids not listed here leave the pager where it is.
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
}
