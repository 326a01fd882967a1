/*
 * Lets the user request a verification code for a mobile number and then bind that number with the
 * code. Views.inject in onCreate fills the fields. getCode starts a countdown on the code label
 * and sends a VerificationTask, submit sends a BindMobileTask, and showResult shows a toast.
 */
package net.brarario.health.activitys.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.TimeCountDownView;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.setting.task.BindMobileTask;
import net.brarario.health.activitys.setting.task.VerificationTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.SharedPresUtils;
import net.brarario.health.uitls.SubmitChecker;
import net.brarario.health.uitls.Toaster;

public class BindMobileActivity extends BaseLoadingActivity<String> {

	EditText mobile;
	EditText code;
	TextView codeCount;

	TimeCountDownView countDown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_mobile);
		Views.inject(this);
		// Fills the input with the mobile number stored for the user, so a user who already has
		// one sees it.
		String mobile = SharedPresUtils.getUserMobile(this);
		this.mobile.setText(mobile);
		code.setClickable(true);
		// The countdown is built here and again in getCode if it is null, so getCode always has
		// one to start.
		countDown = new TimeCountDownView(codeCount, code);
		new HeaderView(this)
				.setTitleRes(R.string.title_bind_mobile);
	}

	public final void getCode() {
		String mobile = this.mobile.getText().toString().trim();
		// Both the countdown and the request wait for the check, so a rejected number starts
		// neither.
		if (!SubmitChecker.rejectsPhone(this, mobile)) {
			if (countDown == null) {
				countDown = new TimeCountDownView(codeCount, code);
			}
			countDown.startCountDown();
			new VerificationTask(this, this, 1)
					.withMobile(mobile).loadFirstPage();
		}
	}

	public final void submit() {
		// Both values are trimmed, so surrounding spaces never reach the task.
		String mobile = this.mobile.getText().toString().trim();
		String safecode = code.getText().toString().trim();
		if (!SubmitChecker.rejectsPhoneNumber(this, mobile)) {
			new BindMobileTask(this, this).withMobileAndCode(mobile, safecode)
					.loadFirstPage();
		}
	}

	/**
	 * Shows the message and keeps the screen open. The feedback and password screens instead
	 * finish after their toast.
	 */
	public final void showResult(String message) {
		Toaster.showToast(this, message);
	}
}
