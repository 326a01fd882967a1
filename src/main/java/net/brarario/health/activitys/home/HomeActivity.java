package net.brarario.health.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Views;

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
	 * -1 means back has not been pressed yet, so the first press always shows the hint.
	 */
	long lastBackPressTime = -1;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903079);
		Views.inject(this);
		// If the launching intent asks to exit, the activity finishes without checking for updates
		// or building the pager.
		if (!handleExitIntent(getIntent())) {
			UpdateUitl.checkUpdate(this, false);
			setupViews();
		}
	}

	/**
	 * Static flag, shared across instances, so any screen can ask for the first tab before this
	 * activity resumes.
	 */
	static boolean returnToFirstTab = false;

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the circle list display mode on every resume.
		CircleFragment.refreshList();
		if (returnToFirstTab) {
			// The flag is cleared after use, so each request moves the pager only once.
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
		// Resets static load state so a new HomeActivity loads the user center again.
		UserCenterFragment.resetLoadState();
	}

	private HomePagerAdapter pagerAdapter;

	private void setupViews() {
		pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Starts on page 1, the user center tab. The page listener then checks the matching radio
		// button.
		viewPager.setCurrentItem(1);
		guideGroup.setOnCheckedChangeListener(checkedChangeListener);
	}

	/**
	 * Must not be called when setupViews was skipped by an exit intent, because pagerAdapter is
	 * then null.
	 */
	public final void refreshPages() {
		pagerAdapter.notifyDataSetChanged();
	}

	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new HomeActivity$1(this);

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the finish in handleExitIntent matters here; the return value is not used.
		if (handleExitIntent(intent)) {

		}
	}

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

	private android.widget.RadioGroup.OnCheckedChangeListener checkedChangeListener = new HomeActivity$2(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two back presses within 2000 ms exit. For example, presses at 1000 and 2500 exit,
			// but presses at 1000 and 3500 only show the hint again.
			if (lastBackPressTime == -1 || event.getEventTime() - lastBackPressTime > 2000) {
				lastBackPressTime = event.getEventTime();
				Toaster.showToastResource(this, 2131296378);
			} else {
				finish();
			}
			// Back is always consumed, so the default back handling never runs.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
