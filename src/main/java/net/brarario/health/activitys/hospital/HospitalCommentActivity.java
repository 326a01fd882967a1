/*
 * Shows the comments for one hospital: onCreate takes the hospital id and name from the intent, or
 * leaves them to Bundles on restore, then puts a HospitalCommentFragment into R.id.content with
 * this activity as its vote listener. submit opens HospitalCommentSubmitActivity for the same
 * hospital once the user is logged in, onCommentVote sends a vote through
 * HospitalCommentPointTask, and the activity is registered with the event bus only while it is
 * resumed.
 */
package net.brarario.health.activitys.hospital;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;

import net.brarario.health.AppContext;
import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.hospital.task.HospitalCommentPointTask;
import net.brarario.health.base.BaseFragmentActivity;

public class HospitalCommentActivity extends BaseFragmentActivity implements
		HospitalCommentFragment.OnPostCommentSubmitListener {

	long id;
	String name;

	/**
	 * These keys are the same literal strings used by HospitalCommentSubmitActivity and
	 * HospitalCommentFragment.
	 */
	public static final String PARAM_HOSPITAL_ID = "class_id";
	public static final String PARAM_HOSPITAL_NAME = "class_name";

	public HospitalCommentFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_comment);
		// Must follow setContentView, because the injector looks the view up and throws
		// IllegalStateException if it is absent.
		Views.inject(this);
		if (savedInstanceState == null) {
			id = getIntent().getLongExtra(PARAM_HOSPITAL_ID, 0);
			name = getIntent().getStringExtra(PARAM_HOSPITAL_NAME);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		// Runs on every onCreate, restored or not, so replace swaps any fragment already in
		// R.id.content for a new one.
		fragment = HospitalCommentFragment.newInstance(id, this);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, fragment).commit();
		HeaderView headerView = new HeaderView(this);
		headerView.setTitle(name).setRightIcon(R.drawable.btn_add);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	/**
	 * 提交发布评论
	 */
	final void submit() {
		if (AppContext.isLoggedOutWithToast(true)) {
			AppContext.requireLogin(this);
		} else {
			Intent actionIntent = new Intent(this,
					HospitalCommentSubmitActivity.class);
			actionIntent.putExtra(HospitalCommentSubmitActivity.PARAM_LABEL_ID,
					id);
			actionIntent.putExtra(HospitalCommentSubmitActivity.PARAM_LABEL_NAME,
					name);
			startActivity(actionIntent);
			// Must come right after startActivity to change the animation of that transition.
			overridePendingTransition(R.anim.slide_in_up,
					R.anim.slide_still);
		}
	}

	/*
	 * 注册事件接收公共消息，这一句是关键.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		BusProvider.getBus().register(this);
	}

	/*
	 * 解除事件接收公共消息，这一句是关键.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	/**
	 * Needs the fragment that onCreate sets.
	 */
	public final void refreshFragment() {
		fragment.refreshAdapter();
	}

	@Override
	public final void onCommentVote(long pointId, String vote) {
		AppContext.requireLogin(this);
		HospitalCommentPointTask hcpTask = new HospitalCommentPointTask(this, this);

		hcpTask.setTarget(pointId, vote).loadFirstPage();
	}

}
