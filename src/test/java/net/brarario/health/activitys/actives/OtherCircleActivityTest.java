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

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.CircleEssayListActivity;
import net.brarario.health.model.ListItemCircleModel;

import org.junit.Test;

public class OtherCircleActivityTest extends AppTestCase {

	@Test
	public void theirCircleOpensWithoutThePostButton() {
		login("13800000001", "123456");
		OtherCenterActivity lucy = openProfile(2);
		waitFor(() -> text(lucy, R.id.other_name).equals("Lucy"));
		lucy.findViewById(R.id.essay_layer).performClick();
		OtherCircleActivity circles = start(OtherCircleActivity.class, shadowOf(lucy).getNextStartedActivity());
		ListView list = (ListView) circles.findViewById(android.R.id.list);
		tapRow(list, item -> item instanceof ListItemCircleModel && "Pregnancy".equals(((ListItemCircleModel) item).name));
		Intent open = shadowOf(circles).getNextStartedActivity();
		assertEquals(CircleEssayListActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(3L, open.getLongExtra("class_id", 0));
		CircleEssayListActivity circle = start(CircleEssayListActivity.class, open);
		assertEquals("Pregnancy", text(circle, R.id.title));
		assertFalse(circle.findViewById(R.id.submit_btn).isShown());
	}
}
