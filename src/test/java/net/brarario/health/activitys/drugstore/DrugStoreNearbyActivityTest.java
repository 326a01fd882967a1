/*
 * A Robolectric test of the nearby-drugstore screen, reached from the home screen's health tab.
 * rows counts adapter items, and the test polls it as results load for each search radius and
 * page. The test checks the order of the first results, the toast shown when Next has no more
 * results, that a new radius starts on its first page, paging forward and back, and that tapping a
 * result opens the route screen with the store's name.
 */
package net.brarario.health.activitys.drugstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.activitys.hospital.HospitalLineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DrugStoreNearbyActivityTest extends AppTestCase {

	static int rows(View content) {
		ListView list = (ListView) content.findViewById(android.R.id.list);
		// Returns 0 while the list or its adapter does not exist yet, so polling can start before
		// the results fragment appears.
		return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	@Test
	public void nearbyDrugstoresWithRadiusAndPaging() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.healthRab).performClick();
		waitFor(() -> home.findViewById(R.id.health_drugstore) != null);
		home.findViewById(R.id.health_drugstore).performClick();
		DrugStoreNearbyActivity activity = Robolectric.buildActivity(DrugStoreNearbyActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		View content = activity.findViewById(R.id.poi_list_layout);
		// The starting radius finds three stores, all on one page.
		waitFor(() -> rows(content) == 3);
		activity.findViewById(R.id.header_more).performClick();
		String text = visibleText(content);
		assertTrue(text, text.startsWith("Kangning Drugstore\n30 Riverside Road\n"));
		// Results keep the server's order, and no store whose name contains "Pharmacy" is in this
		// radius.
		assertTrue(text, text.indexOf("Baicao") < text.indexOf("Renhe") && !text.contains("Pharmacy"));
		activity.findViewById(R.id.btn_next).performClick();
		// With one page only, Next loads nothing and shows this toast.
		assertEquals("Nothing more found", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.distance_group_5km).performClick();
		// The 5 km radius has eleven stores: ten on the first page and one on the second.
		waitFor(() -> rows(content) == 10);
		activity.findViewById(R.id.btn_next).performClick();
		waitFor(() -> rows(content) == 1);
		assertTrue(visibleText(content).startsWith("Airport Road Drugstore"));
		// a new radius starts on its first page, and Next reaches the second page of the next one
		activity.findViewById(R.id.distance_group_3km).performClick();
		waitFor(() -> rows(content) == 5);
		activity.findViewById(R.id.distance_group_5km).performClick();
		waitFor(() -> rows(content) == 10);
		activity.findViewById(R.id.btn_next).performClick();
		waitFor(() -> rows(content) == 1);
		// btn_frant goes back from page two to the first ten results.
		activity.findViewById(R.id.btn_frant).performClick();
		waitFor(() -> rows(content) == 10);

		ListView list = (ListView) content.findViewById(android.R.id.list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent line = shadowOf(activity).getNextStartedActivity();
		assertEquals(HospitalLineActivity.class.getName(), line.getComponent().getClassName());
		// The store's name travels to the route screen in the class_name extra.
		assertEquals("Kangning Drugstore", line.getStringExtra("class_name"));
		assertFalse(activity.findViewById(R.id.sliding_layer).isShown());
	}
}
