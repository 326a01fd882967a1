/*
 * Checks another user's profile screen and provides helpers that the other screen tests share.
 * start builds a screen from an intent, openProfile passes the user id as class_id, and text reads
 * a TextView. find and tapRow locate a row by a test on its adapter item. While logged out, the
 * profile starts login for a result: it then loads on RESULT_OK and closes when login is
 * cancelled. Following and unfollowing each move the fans count by one.
 */
package net.brarario.health.activitys.actives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.Predicate;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class OtherCenterActivityTest extends AppTestCase {

	/** Starts a screen with the extras the app puts in its intents. */
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static OtherCenterActivity openProfile(long userId) {
		return start(OtherCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OtherCenterActivity.class).putExtra("class_id", userId));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits for a row whose item matches, then taps it as a person would. */
	static void tapRow(ListView list, Predicate<Object> row) {
		waitFor(() -> find(list, row) >= 0);
		int position = find(list, row);
		// The row's view is taken from the visible children: the position minus the first visible
		// position. The position also stands in for the row id.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

	static int find(ListView list, Predicate<Object> row) {
		// This scans every adapter position, headers and footers included, and returns the first
		// match. It returns -1 when nothing matches or the list has no adapter yet.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			if (row.test(list.getItemAtPosition(i)))
				return i;
		return -1;
	}

	@Test
	public void profileLoggedOutGoesThroughLoginAndBack() {
		OtherCenterActivity other = openProfile(2);
		ShadowActivity.IntentForResult forLogin = shadowOf(other).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
		login("13800000001", "123456");
		// The result is delivered only after a real login. The profile then loads with a valid
		// session.
		shadowOf(other).receiveResult(forLogin.intent, Activity.RESULT_OK, null);
		waitFor(() -> text(other, R.id.other_name).equals("Lucy"));
		assertEquals("Eat well, sleep well", text(other, R.id.other_sign));
		assertEquals("2", text(other, R.id.act_circle_count));
		String shown = visibleText(other.getWindow().getDecorView());
		assertTrue(shown, shown.contains("Less salt at home") && shown.contains("Diet for blood sugar control"));
	}

	@Test
	public void cancelledLoginClosesTheProfile() {
		OtherCenterActivity other = openProfile(2);
		ShadowActivity.IntentForResult forLogin = shadowOf(other).getNextStartedActivityForResult();
		shadowOf(other).receiveResult(forLogin.intent, Activity.RESULT_CANCELED, null);
		// A cancelled login must close the profile instead of showing it empty.
		assertTrue(other.isFinishing());
	}

	@Test
	public void followThenUnfollowChangesTheFansCount() {
		login("13800000003", "123456");
		OtherCenterActivity lucy = openProfile(2);
		waitFor(() -> text(lucy, R.id.other_name).equals("Lucy"));
		// The fans count is read before following. Each fresh screen then has to show that base
		// count plus one, and then the base count again, as stored by the server.
		int fans = Integer.parseInt(text(lucy, R.id.act_fans_count));
		lucy.findViewById(R.id.attent_btn).performClick();
		// The wait is on the exact toast text, given as an escaped string, because it confirms the
		// follow request succeeded.
		waitFor(() -> "\u5173\u6ce8\u6210\u529f".equals(ShadowToast.getTextOfLatestToast()));
		OtherCenterActivity again = openProfile(2);
		waitFor(() -> text(again, R.id.act_fans_count).equals(String.valueOf(fans + 1)));
		again.findViewById(R.id.attent_btn).performClick();
		waitFor(() -> "Unfollowed".equals(ShadowToast.getTextOfLatestToast()));
		OtherCenterActivity after = openProfile(2);
		waitFor(() -> text(after, R.id.other_name).equals("Lucy"));
		assertEquals(String.valueOf(fans), text(after, R.id.act_fans_count));
	}
}
