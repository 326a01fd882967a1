/*
 * Robolectric tests of the follow and fan lists. They log in against the stub server, start a list
 * screen, wait for its rows to load, tap a user's cell, and check the intent that opens that
 * user's profile. tapCell is shared by the tests and scans every cell of every row, because each
 * list row holds several user cells. One test first follows 21 users it registers through direct
 * api calls, so that the follows grid needs a second page.
 */
package net.brarario.health.activitys.actives;

import static net.brarario.health.activitys.actives.OtherCenterActivityTest.openProfile;
import static net.brarario.health.activitys.actives.OtherCenterActivityTest.start;
import static net.brarario.health.activitys.actives.OtherCenterActivityTest.text;
import static net.brarario.health.activitys.hospital.HospitalCommentActivityTest.api;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.uitls.AesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class UserFollowListsTest extends AppTestCase {

	/** Taps the grid cell that shows this name and returns the intent it started. */
	static Intent tapCell(Activity screen, String name) {
		ListView grid = (ListView) screen.findViewById(android.R.id.list);
		// Waits for the name before scanning, so the scan never runs over a grid that is still
		// loading or empty.
		waitFor(() -> visibleText(grid).contains(name));
		// Only rows that are currently laid out are children of the ListView, so a name that is
		// scrolled out of view ends in the AssertionError below.
		for (int r = 0; r < grid.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) grid.getChildAt(r);
			for (int c = 0; c < row.getChildCount(); c++)
				if (visibleText(row.getChildAt(c)).contains(name)) {
					row.getChildAt(c).performClick();
					// Robolectric records the intent the click started instead of launching it;
					// the caller decides whether to start it.
					return shadowOf(screen).getNextStartedActivity();
				}
		}
		// The error message carries the grid's visible text, so a failure shows what was actually
		// on screen.
		throw new AssertionError(name + " not in " + visibleText(grid));
	}

	@Test
	public void myFollowsGridTapOpensThatUser() {
		login("13800000001", "123456");
		UserAttentActivity follows = start(UserAttentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UserAttentActivity.class));
		// Waits for Lucy, who is also in this user's follows, so the first page is known to be
		// loaded before the tap.
		waitFor(() -> visibleText(follows.findViewById(android.R.id.list)).contains("Lucy"));
		Intent open = tapCell(follows, "Jack");
		assertEquals(OtherCenterActivity.class.getName(), open.getComponent().getClassName());
		OtherCenterActivity jack = start(OtherCenterActivity.class, open);
		// The profile fills its name asynchronously from the intent it was given, so the test
		// polls until Jack shows.
		waitFor(() -> text(jack, R.id.other_name).equals("Jack"));
	}

	@Test
	public void aLongFollowsGridLoadsItsNextPageAtTheEnd() throws Exception {
		login("13800000001", "123456");
		for (int i = 1; i <= 21; i++) { // 21 new users (Fan 19..21 come on the second page), all followed by Tom
			// Builds an 11-digit mobile from the index, so i = 1 gives "13700000001" and i = 21
			// gives "13700000021".
			String mobile = String.format("1370000%04d", i);
			// Registration needs a verification code, which the stub server records so lastCode
			// can read it back for the regist call.
			api("", "api.user.getVerification", "mobile", mobile);
			api("", "api.user.regist", "mobile", mobile, "verification_code", StubServer.lastCode(mobile),
					"nick_name", "Fan " + i, "password", "123456");
			// Logs in with the SHA-256 hex of the password and takes the new user's id from the
			// reply's user object.
			int id = api("", "api.user.new.login", "login_name", mobile, "login_password", AesUtils.sha256Hex("123456"))
					.getJSONObject("user").getInt("id");
			// Follows the new user as the account logged in at the top of the test, whose id login
			// stored in AppContext.userId.
			api(AppContext.userId, "api.attention.user", "id", id);
		}
		UserAttentActivity follows = start(UserAttentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UserAttentActivity.class));
		ListView grid = (ListView) follows.findViewById(android.R.id.list);
		// the reader keeps scrolling to the end of the grid until the second page shows
		waitFor(() -> {
			// Each poll jumps to the last loaded item, which is what makes the grid ask for its
			// next page; polling stops once Fan 21 is visible.
			grid.setSelection(grid.getCount() - 1);
			return visibleText(grid).contains("Fan 21");
		});
	}

	@Test
	public void anotherUsersFansFromTheirProfile() {
		login("13800000003", "123456");
		// Opens user 2's profile, which the next line confirms is Lucy.
		OtherCenterActivity lucy = openProfile(2);
		waitFor(() -> text(lucy, R.id.other_name).equals("Lucy"));
		lucy.findViewById(R.id.fans_layer).performClick();
		Intent fansIntent = shadowOf(lucy).getNextStartedActivity();
		// The fans screen is told whose fans to list through the class_id extra, here Lucy's id 2.
		assertEquals(2L, fansIntent.getLongExtra("class_id", 0));
		UserFansActivity fans = start(UserFansActivity.class, fansIntent);
		Intent open = tapCell(fans, "Tom");
		// Tapping Tom among Lucy's fans opens Tom's profile, passing his id 1 as class_id.
		assertEquals(1L, open.getLongExtra("class_id", 0));
	}
}
