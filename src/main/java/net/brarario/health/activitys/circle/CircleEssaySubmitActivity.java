/*
 * Builds a new circle essay from two text fields and the pictures that an EssayPictures helper
 * collects, and sends it when the header's send icon is tapped. The circle id and name come from
 * the launching intent, and the name becomes the header title. Camera and gallery results reach
 * the helper only through onActivityResult here. On success, onIssueSuccess shows the server's
 * message and closes the screen.
 */
package net.brarario.health.activitys.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.task.CircleEssayIssueTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.Toaster;

/**
 * Posts a new essay (title and text) to the circle given by "class_id"; returns RESULT_OK once the
 * server has taken it, so the circle list reloads.
 */
public class CircleEssaySubmitActivity extends BaseLoadingActivity<String> {

	EditText titleEdit;
	EditText contentEdit;

	EssayPictures pictures;

	int classId;
	String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_essay_submit);
		titleEdit = (EditText) findViewById(R.id.title);
		contentEdit = (EditText) findViewById(R.id.content);
		pictures = new EssayPictures(this, (Button) findViewById(R.id.add_picture));
		// A missing "class_id" extra gives 0, and that value is sent as the circle id.
		classId = getIntent().getIntExtra("class_id", 0);
		className = getIntent().getStringExtra("class_name");
		new HeaderView(this).setTitle(className).setRightIcon(R.drawable.btn_send);
		findViewById(R.id.header_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * Both fields are trimmed before the check, so input made only of spaces counts as empty and
	 * nothing is sent.
	 */
	final void submit() {
		String title = titleEdit.getText().toString().trim();
		String content = contentEdit.getText().toString().trim();
		if (title.equals("") || content.equals("")) {
			Toaster.showToastResource(this, R.string.content_empty);
		} else {
			// Label "0" is an essay without a tag.
			new CircleEssayIssueTask(this, this).withEssay(classId, title, content, "0", pictures.files)
					.loadFirstPage();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forwarding, photos taken or picked would never be copied into
		// pictures.files and would not be sent.
		pictures.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The result is set before finish so that the activity which started this screen receives
	 * RESULT_OK.
	 */
	public final void onIssueSuccess(String retInfo) {
		Toaster.showToast(this, retInfo);
		setResult(RESULT_OK);
		finish();
	}
}
