/*
 * Robolectric tests of the all-circles screen, which is reached through the footer of the circles
 * tab. openAllCircles drives that path and waits for rows to load, and row finds a circle's row by
 * its name line. In the join and quit test, the screen is opened afresh after each tap, so each
 * member count is read from a new load rather than from the row that was tapped.
 */
package net.brarario.health.activitys.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.home.CirclePushFragment;
import net.brarario.health.activitys.home.CirclePushFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** All circles: reached from the circles tab's footer; join and quit from there. */
public class CircleAllActivityTest extends AppTestCase {

	static CircleAllActivity openAllCircles() {
		CirclePushFragment tab = CirclePushFragmentTest.openCirclesTab();
		// The list_more footer is the only route to this screen that the tests use.
		tab.getView().findViewById(R.id.list_more).performClick();
		Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(CircleAllActivity.class.getName(), intent.getComponent().getClassName());
		CircleAllActivity all = Robolectric.buildActivity(CircleAllActivity.class, intent).setup().get();
		// Waits for the Diabetes row as the sign that the list has loaded.
		row(all, "Diabetes");
		return all;
	}

	static View row(CircleAllActivity all, String name) {
		ListView list = (ListView) all.findViewById(R.id.container).findViewById(android.R.id.list);
		// The trailing newline anchors the name to the end of a line of visible text, so
		// "Diabetes" does not match a longer name that starts with it.
		return CircleEssayListActivityTest.rowShowing(list, name + "\n");
	}

	@Test
	public void footerOpensAllCircles() {
		login("13800000001", "123456");
		CircleAllActivity all = openAllCircles();
		String shown = visibleText(all.getWindow().getDecorView());
		// user 1 is in Diabetes and Hypertension only, yet all three show here
		assertTrue(shown, shown.contains("All circles") && shown.contains("Diabetes") && shown.contains("Hypertension"));
	}

	@Test
	public void joinAndQuitFromAllCircles() {
		login("13800000002", "123456");
		CircleAllActivity all = openAllCircles();
		// Records the member count before joining, so the later checks compare against it rather
		// than a fixed number.
		String members = ((TextView) row(all, "Hypertension").findViewById(R.id.mc)).getText().toString();
		// User 2 is not yet in Hypertension, so the join button must be visible.
		assertTrue(row(all, "Hypertension").findViewById(R.id.add).isShown());
		row(all, "Hypertension").findViewById(R.id.add).performClick();
		CircleAllActivity again = openAllCircles();
		// After joining, a new load shows one more member, for example "4" becomes "5".
		assertEquals(String.valueOf(Integer.parseInt(members) + 1),
				((TextView) row(again, "Hypertension").findViewById(R.id.mc)).getText().toString());
		// The same add button now quits, and the next load must show the original count again.
		row(again, "Hypertension").findViewById(R.id.add).performClick();
		CircleAllActivity third = openAllCircles();
		assertEquals(members, ((TextView) row(third, "Hypertension").findViewById(R.id.mc)).getText().toString());
	}
}
