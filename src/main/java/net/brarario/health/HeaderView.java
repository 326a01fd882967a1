/*
 * Toolbar helper tied to one activity. Its setters change the title, icons and progress indicator
 * and return this for chaining. back() finishes the activity and can open another one.
 */
package net.brarario.health;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Views;

import com.pelvofen.widget.MarqueeTextView;

import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.uitls.ActivityUtils;
import net.brarario.health.uitls.ViewUtils;

public final class HeaderView {
	private final Activity activity;

	/**
	 * True only after setTargetActivity, so the default HomeActivity target is never launched on
	 * back by itself.
	 */
	private boolean hasTarget;
	
	private Class<? extends Activity> targetActivity = HomeActivity.class;
	
	ImageButton leftSmallButton;
	ProgressBar progressBar;
	
	MarqueeTextView titleView;
	
	ImageButton rightSmallButton;
	ImageButton leftLargeButton;
	ImageButton rightLargeButton;
	
	public HeaderView(Activity activity) {
		Views.inject(this, activity);
		this.activity = activity;
	}
	
	public HeaderView setRightIcon(int resId) {
		rightSmallButton.setImageResource(resId);
		ViewUtils.setGone(rightSmallButton, false);
		return this;
	}
	
	public HeaderView setProgressVisible(boolean visible) {
		// The flag is inverted because setGone takes the hidden state: visible true passes false.
		ViewUtils.setGone(progressBar, !visible);
		return this;
	}
	
	public HeaderView setLeftSmallIcon() {
		this.leftSmallButton.setImageResource(R.drawable.ic_home);
		return this;
	}
	
	public HeaderView setTitleRes(int resId) {
		this.titleView.setText(resId);
		return this;
	}
	
	public HeaderView setTitle(CharSequence text) {
		this.titleView.setText(text);
		return this;
	}
	
	public HeaderView setTargetActivity(Class<? extends Activity> targetActivity) {
		this.targetActivity = targetActivity;
		this.hasTarget = true;
		return this;
	}
	
	/**
	 * Finishes first, then launches the target only when one was set.
	 */
	public void back() {
		this.activity.finish();
		if (hasTarget) {
			if (activity != null) {
				ActivityUtils.launchActivity(activity, targetActivity);
			}
		}
	}
}
