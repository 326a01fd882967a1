/*
 * Sends feedback from Settings through the shared send helper, which opens the screen, fills
 * content and contact and submits. The stub server records each feedback as an array in arrival
 * order. One test checks the last record holds the content, with "--", the version label and the
 * version appended, plus the contact. The other checks that empty content sends nothing.
 */
package net.brarario.health.activitys.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class CommentSubmitActivityTest extends AppTestCase {

	/**
	 * Returns the screen right after the click, so callers decide whether to wait for the request.
	 */
	static CommentSubmitActivity send(String content, String contact) {
		SettingActivity settings = SettingActivityTest.openSettings();
		settings.findViewById(R.id.comment_submit).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		CommentSubmitActivity screen = Robolectric.buildActivity(CommentSubmitActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.content)).setText(content);
		((EditText) screen.findViewById(R.id.mobile)).setText(contact);
		screen.findViewById(R.id.submit).performClick();
		return screen;
	}

	@Test
	public void feedbackReachesTheServerWithTheVersion() {
		// nanoTime makes the content unique, so the check cannot match a record left by an earlier
		// run.
		String content = "Map is slow " + System.nanoTime();
		CommentSubmitActivity screen = send(content, "13912345678");
		waitFor(() -> screen.isFinishing());
		assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
		List<String[]> all = StubServer.feedback();
		// Only fields 1 and 2, content and contact, are compared. Field 0 is not checked.
		String[] last = all.get(all.size() - 1);
		assertArrayEquals(new String[] { content + "--" + screen.getString(R.string.feedback_version_label) + "1.0", "13912345678" },
				new String[] { last[1], last[2] });
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		int before = StubServer.feedback().size();
		CommentSubmitActivity screen = send("", "13912345678");
		assertEquals(screen.getString(R.string.err_account_uname_required), ShadowToast.getTextOfLatestToast());
		// Waits out any request still in flight, so a send that slipped past the check would show
		// up in the count.
		waitForAnswers();
		assertEquals(before, StubServer.feedback().size());
		assertFalse(screen.isFinishing());
	}
}
