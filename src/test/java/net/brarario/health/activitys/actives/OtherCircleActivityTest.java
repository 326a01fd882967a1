/*
 * Checks the list of circles another user has joined, reached from their profile's essay_layer
 * entry. A tapped circle opens CircleEssayListActivity by id with its title and without the submit
 * button. On an xhdpi screen, a lone circle's title keeps the size set in the dimension resource.
 * theirCircles is the shared way in.
 */
package net.brarario.health.activitys.actives;

import static net.brarario.health.activitys.actives.OtherCenterActivityTest.openProfile;
import static net.brarario.health.activitys.actives.OtherCenterActivityTest.start;
import static net.brarario.health.activitys.actives.OtherCenterActivityTest.tapRow;
import static net.brarario.health.activitys.actives.OtherCenterActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.CircleEssayListActivity;
import net.brarario.health.activitys.circle.CircleEssayListActivityTest;
import net.brarario.health.activitys.home.CirclePushFragment;
import net.brarario.health.activitys.home.CirclePushFragmentTest;
import net.brarario.health.model.ListItemCircleModel;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class OtherCircleActivityTest extends AppTestCase {

	/** Opens this user's profile and, from it, their circles. */
	static OtherCircleActivity theirCircles(long userId, String name) {
		OtherCenterActivity profile = openProfile(userId);
		// Waiting for the name makes sure the profile has loaded before its entry is tapped.
		waitFor(() -> text(profile, R.id.other_name).equals(name));
		profile.findViewById(R.id.essay_layer).performClick();
		// The intent the profile started is reused as is, so the circle list receives the extras
		// the app put in it.
		return start(OtherCircleActivity.class, shadowOf(profile).getNextStartedActivity());
	}

	@Test
	public void theirCircleOpensWithoutThePostButton() {
		login("13800000001", "123456");
		OtherCircleActivity circles = theirCircles(2, "Lucy");
		ListView list = (ListView) circles.findViewById(android.R.id.list);
		tapRow(list, item -> item instanceof ListItemCircleModel && "Pregnancy".equals(((ListItemCircleModel) item).name));
		Intent open = shadowOf(circles).getNextStartedActivity();
		assertEquals(CircleEssayListActivity.class.getName(), open.getComponent().getClassName());
		// The seeded circle with this name has id 3.
		assertEquals(3L, open.getLongExtra("class_id", 0));
		CircleEssayListActivity circle = start(CircleEssayListActivity.class, open);
		assertEquals("Pregnancy", text(circle, R.id.title));
		assertFalse(circle.findViewById(R.id.submit_btn).isShown());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void aLoneCircleTitleKeepsItsSizeOnADenseScreen() {
		login("13800000001", "123456");
		CirclePushFragment tab = CirclePushFragmentTest.openCirclesTab();
		// User 1 taps add on this row. The later check then expects user 1's circle list to hold a
		// single circle.
		CirclePushFragmentTest.row(tab, "Hypertension").findViewById(R.id.add).performClick();
		// Waits for that request to answer before switching users, so the change reaches the
		// server first.
		waitForAnswers();
		login("13800000002", "123456");
		OtherCircleActivity circles = theirCircles(1, "Tom");
		ListView list = (ListView) circles.findViewById(android.R.id.list);
		TextView title = (TextView) CircleEssayListActivityTest.rowShowing(list, "Diabetes\n").findViewById(R.id.circle_item_title);
		assertEquals(1, items(list, ListItemCircleModel.class).size());
		// A delta of 0 demands the exact pixel size that the dimension resource resolves to at
		// xhdpi.
		assertEquals(circles.getResources().getDimension(R.dimen.circle_title_text_size), title.getTextSize(), 0);
	}
}
