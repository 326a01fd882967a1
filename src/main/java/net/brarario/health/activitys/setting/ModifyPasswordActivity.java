/*
 * Changes the account password. submit reads the old, new and repeated passwords and lets
 * SubmitChecker reject bad input. It then starts a ModifyPasswordTask with the old and new values
 * passed through AesUtils.sha256Hex. showResult shows a message and closes the screen.
 */
package net.brarario.health.activitys.setting;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Views;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.setting.task.ModifyPasswordTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.AesUtils;
import net.brarario.health.uitls.SubmitChecker;
import net.brarario.health.uitls.Toaster;

public class ModifyPasswordActivity extends BaseLoadingActivity<String> {

	EditText oldPassword;
	EditText newPassword;
	EditText checkPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		Views.inject(this);
		new HeaderView(this)
				.setTitleRes(R.string.title_modify_password);
	}

	public final void submit() {
		String password = oldPassword.getText().toString().trim();
		String newPassword = this.newPassword.getText().toString().trim();
		String checkPassword = this.checkPassword.getText().toString().trim();
		// The repeated password is used only in this check and is never sent.
		if (!SubmitChecker.rejectsPasswordChange(this, password,
				newPassword, checkPassword)) {
			// Only the values returned by AesUtils.sha256Hex go to the task, so the typed
			// passwords never reach ModifyPasswordTask.
			String oldPass = AesUtils.sha256Hex(password);
			String newPass = AesUtils.sha256Hex(newPassword);
			new ModifyPasswordTask(this, this).withPasswords(oldPass,
					newPass).loadFirstPage();
		}
	}

	public final void showResult(String message) {
		Toaster.showToast(this, message);
		// The screen closes whatever the message says.
		finish();
	}
}
