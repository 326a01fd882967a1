/*
 * Every essay is opened through a real tap on its row in the Diabetes circle list, so the screen
 * gets the intent the app itself builds. openEssay waits until the title and at least one row are
 * shown. row scrolls to the row showing a text. sendReply finishes the reply screen and hands
 * RESULT_OK back to the essay screen. Counts and checkbox states are checked on freshly opened
 * copies of the essay, so they reflect what the server stored and not only what the screen shows.
 */
package net.brarario.health.activitys.actives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.CircleEssayListActivity;
import net.brarario.health.activitys.circle.CircleEssayListActivityTest;
import net.brarario.health.activitys.circle.CircleEssayReplyActivity;
import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.model.ListItemEssayDetailRelplyModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Reading an essay and its replies; replying (with a quote), support and collect. */
public class UserEssayDetailActivityTest extends AppTestCase {

	/** Opens the essay of the "Diabetes" circle with this title as the app does: a tap on its row. */
	static UserEssayDetailActivity openEssay(String title) {
		CircleEssayListActivity circle = CircleEssayListActivityTest.openDiabetes();
		ListView list = (ListView) circle.findViewById(R.id.container).findViewById(android.R.id.list);
		View row = CircleEssayListActivityTest.essayRow(circle, title);
		list.performItemClick(row, list.getPositionForView(row), 0);
		Intent intent = shadowOf(circle).getNextStartedActivity();
		assertEquals(UserEssayDetailActivity.class.getName(), intent.getComponent().getClassName());
		UserEssayDetailActivity essay = Robolectric.buildActivity(UserEssayDetailActivity.class, intent).setup().get();
		// Both conditions are needed: the title shows the screen has the essay, and a child row
		// means row lookups do not start on an empty list.
		waitFor(() -> title.equals(essay.titleText.getText().toString()) && rows(essay).getChildCount() > 0);
		return essay;
	}

	static ListView rows(UserEssayDetailActivity essay) {
		return (ListView) essay.findViewById(R.id.main_content).findViewById(android.R.id.list);
	}

	/** The row whose text holds this, scrolled into view; row 0 is the essay, the others its replies. */
	static View row(UserEssayDetailActivity essay, String text) {
		// The list may not exist until the screen's content is in place, so the lookup waits for
		// it.
		waitFor(() -> rows(essay) != null);
		return CircleEssayListActivityTest.rowShowing(rows(essay), text);
	}

	/** Sends a reply from the reply screen the app opened; hands its result back to the essay. */
	static void sendReply(UserEssayDetailActivity essay, String text) {
		Intent intent = shadowOf(essay).getNextStartedActivity();
		assertEquals(CircleEssayReplyActivity.class.getName(), intent.getComponent().getClassName());
		CircleEssayReplyActivity reply = Robolectric.buildActivity(CircleEssayReplyActivity.class, intent).setup().get();
		((EditText) reply.findViewById(R.id.content)).setText(text);
		reply.findViewById(R.id.header_more).performClick();
		waitFor(() -> reply.isFinishing());
		// The reply screen must finish with RESULT_OK before that result is handed to the essay.
		// The result carries the same intent the essay started.
		assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
		shadowOf(essay).receiveResult(intent, Activity.RESULT_OK, null);
	}

	@Test
	public void essayShowsTitleCountsAndReplies() {
		UserEssayDetailActivity essay = openEssay("My blood sugar log");
		// The seeded essay has three replies.
		assertEquals("3", essay.replyText.getText().toString());
		// The view count is checked only as a lower bound, not as an exact value.
		assertTrue(Integer.parseInt(essay.lookText.getText().toString()) > 7);
		assertTrue(visibleText(row(essay, "Walking after meals helps")).contains("Tom"));
		String reply = visibleText(row(essay, "Nice log, keep it up."));
		// The reply row shows its author and its floor label.
		assertTrue(reply, reply.contains("Lucy") && reply.contains("#1"));
	}

	@Test
	public void originalPosterOnlyShowsTheAuthorsReplies() {
		UserEssayDetailActivity essay = openEssay("My blood sugar log");
		// typeBox switches the list to the original poster's replies only. The seeded essay has
		// exactly one such reply.
		essay.typeBox.performClick();
		waitFor(() -> !items(rows(essay), ListItemEssayDetailRelplyModel.class).isEmpty());
		List<ListItemEssayDetailRelplyModel> replies = items(rows(essay), ListItemEssayDetailRelplyModel.class);
		assertEquals(1, replies.size());
		assertEquals("Thanks, I walk twenty minutes after dinner.", replies.get(0).content.toString());
	}

	@Test
	public void replyToTheEssayThenQuoteThatReply() {
		login("13800000003", "123456");
		UserEssayDetailActivity essay = openEssay("Exercise notes");
		// nanoTime makes the text unique, so row finds this run's reply and not one left from an
		// earlier run.
		String first = "Same here " + System.nanoTime();
		// layer_reply on the essay row answers the essay itself. On a reply row, it opens a reply
		// that quotes that row.
		row(essay, "Thirty minutes").findViewById(R.id.layer_reply).performClick();
		sendReply(essay, first);
		row(essay, first).findViewById(R.id.layer_reply).performClick();
		String second = "Quoting " + System.nanoTime();
		sendReply(essay, second);
		String floor = ((TextView) row(essay, first).findViewById(R.id.type)).getText().toString();
		// A reply to the essay has no quote block. The quoting reply shows one whose floor matches
		// the quoted row's floor.
		assertFalse(row(essay, first).findViewById(R.id.quote_layer).isShown());
		View quoting = row(essay, second);
		assertTrue(quoting.findViewById(R.id.quote_layer).isShown());
		assertEquals(floor, ((TextView) quoting.findViewById(R.id.quote_floor)).getText().toString());
	}

	@Test
	public void supportEssayAndReplyReachTheServer() {
		login("13800000003", "123456");
		UserEssayDetailActivity essay = openEssay("Diet for blood sugar control");
		View top = row(essay, "whole grains, and fewer sweets");
		// The base support count is read first, because earlier runs may have changed it.
		int essaySupports = Integer.parseInt(((TextView) top.findViewById(R.id.sc)).getText().toString());
		top.findViewById(R.id.layer_zan).performClick();
		View reply = row(essay, "Which whole grains do you like?");
		reply.findViewById(R.id.layer_zan).performClick();
		// A reply's support count changes on screen right away, before any reload.
		assertEquals("1", ((TextView) reply.findViewById(R.id.sc)).getText().toString());
		UserEssayDetailActivity again = openEssay("Diet for blood sugar control");
		assertEquals(String.valueOf(essaySupports + 1),
				((TextView) row(again, "fewer sweets").findViewById(R.id.sc)).getText().toString());
		assertEquals("1", ((TextView) row(again, "Which whole grains").findViewById(R.id.sc)).getText().toString());
		// withdraw both again
		row(again, "fewer sweets").findViewById(R.id.layer_zan).performClick();
		row(again, "Which whole grains").findViewById(R.id.layer_zan).performClick();
		// The second tap on each withdraws the support. Only the reply is checked back at 0.
		UserEssayDetailActivity third = openEssay("Diet for blood sugar control");
		assertEquals("0", ((TextView) row(third, "Which whole grains").findViewById(R.id.sc)).getText().toString());
	}

	@Test
	public void supportAfterOpeningAnotherEssayGoesToTheFirst() {
		login("13800000003", "123456");
		UserEssayDetailActivity essay = openEssay("Diet for blood sugar control");
		int supports = Integer.parseInt(((TextView) row(essay, "fewer sweets").findViewById(R.id.sc)).getText().toString());
		// A second essay screen is opened, and then the first screen's button is tapped. The
		// support must still count for the first essay, as the reopened copy shows.
		openEssay("Exercise notes");
		row(essay, "fewer sweets").findViewById(R.id.layer_zan).performClick();
		UserEssayDetailActivity again = openEssay("Diet for blood sugar control");
		assertEquals(String.valueOf(supports + 1),
				((TextView) row(again, "fewer sweets").findViewById(R.id.sc)).getText().toString());
	}

	@Test
	public void collectThenUncollect() {
		login("13800000002", "123456");
		UserEssayDetailActivity essay = openEssay("Exercise notes");
		assertFalse(essay.collectBox.isChecked());
		essay.collectBox.performClick();
		// Each check opens a new screen, so the checkbox state comes from the server and not from
		// the old screen.
		assertTrue(openEssay("Exercise notes").collectBox.isChecked());
		essay.collectBox.performClick();
		assertFalse(openEssay("Exercise notes").collectBox.isChecked());
	}

	@Test
	public void loggedOutSupportOpensLogin() {
		UserEssayDetailActivity essay = openEssay("Exercise notes");
		row(essay, "Thirty minutes").findViewById(R.id.layer_zan).performClick();
		// Logged out, a support tap opens login and sends nothing, so the count stays at 0.
		assertEquals(LoginActivity.class.getName(), shadowOf(essay).getNextStartedActivity().getComponent().getClassName());
		assertEquals("0", ((TextView) row(essay, "Thirty minutes").findViewById(R.id.sc)).getText().toString());
	}
}
