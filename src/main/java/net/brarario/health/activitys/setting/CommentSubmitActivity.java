/*
 * Sends user feedback together with a contact mobile number. submit checks both inputs, appends
 * the app version to the feedback text and starts a CommentSubmitTask. showResult shows a toast
 * and closes the screen.
 */
package net.brarario.health.activitys.setting;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Views;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.setting.task.CommentSubmitTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.SubmitChecker;
import net.brarario.health.uitls.Toaster;
import net.brarario.health.uitls.UpdateUitl;

public class CommentSubmitActivity extends BaseLoadingActivity<String> {

	EditText content;
	EditText mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_submit);
		Views.inject(this);
		new HeaderView(this).setTitleRes(R.string.title_feedback);
	}

	final void submit() {
		String content = this.content.getText().toString().trim();
		String mobile = this.mobile.getText().toString().trim();
		if (!SubmitChecker.rejectsAccount(this, content, mobile)) {
			// The version tag is added only after the check, so the check never sees it. For
			// example, "slow" with version 2.1 becomes "slow--", then the label text, then "2.1".
			content += "--" + getString(R.string.feedback_version_label)
					+ UpdateUitl.getVersionName(this);
			new CommentSubmitTask(this, this).withContent(content, mobile)
					.loadFirstPage();
		}
	}

	public final void showResult(String message) {
		Toaster.showToast(this, message);
		// Runs for every message shown, so the screen closes after any result and the user returns
		// to the previous screen.
		finish();
	}
}
