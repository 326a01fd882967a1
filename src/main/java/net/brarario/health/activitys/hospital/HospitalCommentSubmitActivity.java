/*
 * Lets the user write and send a comment for one hospital. The id and name arrive in the intent, a
 * watcher keeps content to 32 characters and shows how many remain in textCount, and submit sends
 * trimmed, non-empty text with HospitalCommentSubmitTask. showResult toasts the given text and
 * closes the screen.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.hospital.task.HospitalCommentSubmitTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.Toaster;

public class HospitalCommentSubmitActivity extends
		BaseLoadingActivity<String> {

	/**
	 * Package-private so that the injector in the same package can assign them.
	 */
	TextView textCount;
	EditText content;
	ImageButton submit;

	long id;
	String name;

	public static final String PARAM_LABEL_ID = "class_id";
	public static final String PARAM_LABEL_NAME = "class_name";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_comment_submit);
		Views.inject(this);
		if (savedInstanceState == null) {
			id = getIntent().getLongExtra(PARAM_LABEL_ID, 0);
			name = getIntent().getStringExtra(PARAM_LABEL_NAME);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		// Added after Views.inject, which sets content; before that call content is null.
		content.addTextChangedListener(new MyTextWatcher());
		HeaderView headerView = new HeaderView(this);
		headerView.setTitle(name).setRightIcon(R.drawable.btn_send);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	public final void showResult(String result) {
		Toaster.showToast(this, result);
		finish();
	}

	final void submit() {
		String text = content.getText().toString().trim();
		// Trimming first means whitespace-only input, such as three spaces, counts as empty.
		if (text.equals("")) {
			Toaster.showToastResource(this, R.string.content_empty);
		} else {
			HospitalCommentSubmitTask task=new HospitalCommentSubmitTask(this, this);
			task.setSubmission(id, text).loadFirstPage();
		}
	}

	class MyTextWatcher implements TextWatcher {
		private CharSequence lastText;
		private int selectionStart;
		private int selectionEnd;

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			lastText = s;
		}

		public void afterTextChanged(final Editable e) {
			// The remaining count works out as follows: 30 characters shows 2, and 33 shows -1
			// just before the trim below.
			int rstNum = 32 - e.length();
			textCount.setText(rstNum + "");
			selectionStart = content.getSelectionStart();
			selectionEnd = content.getSelectionEnd();
			// Over 32, the character just before the cursor is removed, up to the selection end.
			// With 33 characters and the cursor at 10, index 9 goes and 32 remain.
			if (lastText.length() > 32) {
				e.delete(selectionStart - 1, selectionEnd);
				// Captured before setText, which re-enters this watcher and overwrites the
				// selection fields.
				int tempSelection = selectionEnd;
				content.setText(e);
				content.setSelection(tempSelection);
			}
		}
	};
}
