/*
 * Drives the hospital comment screens against the stub server: opening a hospital's comment list
 * from its detail screen, posting through the submit screen, voting a comment useful, paging by
 * scrolling, refusing blank text and sending logged-out users to login. openComments and write act
 * through the UI, building each next activity from the intent the previous one started. api and
 * newestComment call the server over HTTP to seed comments or read back what it stored. The server
 * keeps what tests write: hospital 2 takes new posts, hospital 3 the paging seed, and hospital 1
 * is only compared before and after an action.
 */
package net.brarario.health.activitys.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.model.ListItemHospitaCommentlModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class HospitalCommentActivityTest extends AppTestCase {

	/**
	 * The comments of a hospital as its detail screen's comment button opens them; waits for the server's answer: the
	 * first page's rows (row 0 a comment with its vote button, not the "Loading..." footer shown before the answer) or,
	 * with no comments, the empty view, which only the answer shows.
	 */
	static HospitalCommentActivity openComments(long hospital, String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalHotActivity.class)
				.putExtra("class_id", hospital).putExtra("class_name", name);
		HospitalHotActivity hot = Robolectric.buildActivity(HospitalHotActivity.class, intent).setup().get();
		// Robolectric only records the started intent, so the comment activity is built by hand
		// from getNextStartedActivity.
		hot.findViewById(R.id.comment).performClick();
		HospitalCommentActivity comments = Robolectric
				.buildActivity(HospitalCommentActivity.class, shadowOf(hot).getNextStartedActivity()).setup().get();
		// The outer list != null guards both branches, since && binds tighter than || inside the
		// parentheses; the empty-view branch needs no rows.
		waitFor(() -> list(comments) != null && (rows(list(comments)) > 0 && list(comments).getChildCount() > 0
				&& list(comments).getChildAt(0).findViewById(R.id.userful_img) != null
				|| comments.findViewById(R.id.emptyView).isShown()));
		return comments;
	}

	/** The comments the list holds (its footer aside). */
	static int rows(ListView list) {
		// Counting by model type leaves out entries that are not comments, unlike
		// ListView.getCount, which the paging test uses.
		return items(list, ListItemHospitaCommentlModel.class).size();
	}

	static ListView list(HospitalCommentActivity activity) {
		return (ListView) activity.findViewById(R.id.content).findViewById(android.R.id.list);
	}

	/** The server's first comment on a hospital (newest first), as anyone asks for it. */
	static JSONObject newestComment(long hospital) {
		// An empty user id asks as nobody; optJSONObject(0) gives null when the hospital has no
		// comments.
		return api("", "api.hospital.comment.list", "hospital_id", hospital).optJSONArray("list").optJSONObject(0);
	}

	/** One api call straight to the server as the given user (set-up done by other people). */
	public static JSONObject api(String userId, String name, Object... kv) {
		try {
			JSONObject params = new JSONObject();
			// kv holds key, value pairs: "hospital_id", 3, "content", "Visit 1" makes params
			// {"hospital_id":3,"content":"Visit 1"}; an odd count throws and ends as an
			// AssertionError.
			for (int i = 0; i < kv.length; i += 2)
				params.put((String) kv[i], kv[i + 1]);
			// The whole request travels as one form field, requestData, holding URL-encoded JSON
			// with api_name, user_id and params.
			String body = "requestData=" + URLEncoder.encode(new JSONObject().put("api_name", name)
					.put("user_id", userId).put("params", params).toString(), "UTF-8");
			HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "/api").openConnection();
			// setDoOutput makes HttpURLConnection send the body as a POST.
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes("UTF-8"));
			}
			// The \A delimiter makes Scanner return the whole response as one token; an error
			// status or a non-JSON body throws and fails the test.
			return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** From the comment list's add button: types the text and sends it. */
	static HospitalCommentSubmitActivity write(HospitalCommentActivity comments, String text) {
		// header_more is the add button here and the send button on the submit screen; write
		// returns without waiting, so callers either wait for finishing or check the toast.
		comments.findViewById(R.id.header_more).performClick();
		HospitalCommentSubmitActivity submit = Robolectric.buildActivity(HospitalCommentSubmitActivity.class,
				shadowOf(comments).getNextStartedActivity()).setup().get();
		((EditText) submit.findViewById(R.id.comment_submit_content)).setText(text);
		submit.findViewById(R.id.header_more).performClick();
		return submit;
	}

	@Test
	public void writeReadAndVote() throws Exception {
		login("13800000001", "123456");
		// The remainder keeps the text distinct across runs, e.g. a nanoTime ending 123456789
		// gives "Quick triage 56789", so contains cannot match an older comment.
		String text = "Quick triage " + System.nanoTime() % 100000;
		HospitalCommentSubmitActivity submit = write(openComments(2, "West District Hospital"), text);
		waitFor(() -> submit.isFinishing());
		assertEquals("Comment posted", ShadowToast.getTextOfLatestToast());
		HospitalCommentActivity comments = openComments(2, "West District Hospital");
		// Row 0 holds the newest comment, so the reopened list shows the one just posted there.
		assertTrue(visibleText(list(comments).getChildAt(0)).contains(text));
		list(comments).getChildAt(0).findViewById(R.id.userful_img).performClick();
		// The fresh comment starts unvoted, so one tap must show "1"; the server's count is then
		// read back anonymously.
		waitFor(() -> visibleText(list(comments).getChildAt(0).findViewById(R.id.userful)).equals("1\n"));
		assertEquals(1, newestComment(2).optInt("useful_count"));
	}

	@Test
	public void commentsPageOnScrollUntilTheLastPage() {
		login("13800000003", "123456");
		// With newest first, "Visit 1" is the oldest of the 21 and lands at the end of the last
		// page.
		for (int i = 1; i <= 21; i++)
			api(AppContext.userId, "api.hospital.comment", "hospital_id", 3, "content", "Visit " + i);
		AppContext.userId = "";
		HospitalCommentActivity comments = openComments(3, "Riverside Hospital");
		ListView list = list(comments);
		HospitalCommentFragment fragment = comments.fragment;
		// the reader keeps scrolling to the end until the last page (the 21st comment) shows
		waitFor(() -> {
			list.setSelection(list.getCount() - 1);
			// The trailing newline keeps "Visit 1" from matching "Visit 10" to "Visit 19".
			return fragment.getTask().isLastPage() && visibleText(list).contains("Visit 1\n");
		});
		assertEquals(21, rows(list));
	}

	@Test
	public void emptyCommentIsRefused() throws Exception {
		login("13800000002", "123456");
		String before = newestComment(1).toString();
		HospitalCommentSubmitActivity submit = write(openComments(1, "City First Hospital"), "   ");
		assertEquals("Please enter some content", ShadowToast.getTextOfLatestToast());
		// Only once pending answers settle do the unfinished screen and the unchanged newest
		// comment show that nothing was posted.
		waitForAnswers();
		assertFalse(submit.isFinishing());
		assertEquals(before, newestComment(1).toString());
	}

	@Test
	public void loggedOutVoteAndAddGoToLogin() throws Exception {
		HospitalCommentActivity comments = openComments(1, "City First Hospital");
		int useful = newestComment(1).getInt("useful_count");
		list(comments).getChildAt(0).findViewById(R.id.userful_img).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
		waitForAnswers();
		assertEquals(useful, newestComment(1).getInt("useful_count"));
		// getNextStartedActivity pops Robolectric's queue; draining it leaves the add button's
		// intent as the next one.
		while (shadowOf(comments).getNextStartedActivity() != null)
			;
		comments.findViewById(R.id.header_more).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
	}
}
