/*
 * Builds the reply screen, reads the essay id and quoted reply id from the intent, and wires the
 * header's send icon to submit. submit sends the trimmed text, with the files gathered by
 * EssayPictures, through CircleEssayReplyTask. onReplySuccess then closes the screen with
 * RESULT_OK. Activity results are passed on to pictures, which owns the files list.
 */
package net.brarario.health.activitys.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.task.CircleEssayReplyTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.Toaster;

/**
 * Replies to the essay given by "class_id", quoting the reply "quote_id" when it is not 0; returns
 * RESULT_OK once sent, so the essay reloads.
 */
public class CircleEssayReplyActivity extends BaseLoadingActivity<String> {

	EditText contentEdit;

	EssayPictures pictures;

	int classId;
	int quoteId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_essay_reply);
		contentEdit = (EditText) findViewById(R.id.content);
		pictures = new EssayPictures(this, (Button) findViewById(R.id.add_picture));
		// Both ids default to 0 when the extra is absent, and a quote id of 0 means the reply
		// quotes nothing.
		classId = getIntent().getIntExtra("class_id", 0);
		quoteId = getIntent().getIntExtra("quote_id", 0);
		new HeaderView(this).setTitleRes(R.string.title_essay_reply).setRightIcon(R.drawable.btn_send);
		findViewById(R.id.header_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	final void submit() {
		String content = contentEdit.getText().toString().trim();
		// Trimming first makes text of only spaces or newlines count as empty, so it shows a toast
		// and sends nothing. Each tap with text starts a new task.
		if (content.equals("")) {
			Toaster.showToastResource(this, R.string.content_empty);
		} else {
			new CircleEssayReplyTask(this, this).withReply(classId, quoteId, content, pictures.files)
					.loadFirstPage();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		pictures.onActivityResult(requestCode, resultCode, data);
	}

	public final void onReplySuccess() {
		// setResult must come before finish for the caller to receive RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}
}
