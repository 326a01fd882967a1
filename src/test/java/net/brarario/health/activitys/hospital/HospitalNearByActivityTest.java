/*
 * Covers the nearby-hospitals screen reached from the home screen's health tab. It shows map
 * search results in a list paged by the previous and next buttons, with radius buttons in a
 * sliding layer, and its header menu swaps in a popular list from the server. The tests follow a
 * marker's bubble into the route screen, check which list a picked radius reloads, that recycled
 * rows keep their level text, and that popular rows call and open the hospital detail.
 */
package net.brarario.health.activitys.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.model.ListItemHospitalModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HospitalNearByActivityTest extends AppTestCase {

	/** Health tab -> nearby hospitals, as the app starts it; waits for the fix, the POI search and its list. */
	static HospitalNearByActivity open() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.healthRab).performClick();
		// The hospital button exists only after the health tab's content is shown.
		waitFor(() -> home.findViewById(R.id.hospital) != null);
		home.findViewById(R.id.hospital).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		HospitalNearByActivity activity = Robolectric.buildActivity(HospitalNearByActivity.class, intent).setup().get();
		// A filled adapter means the fix and the search both finished.
		waitFor(() -> rows(activity) > 0);
		return activity;
	}

	/** Opens the popular list from the header's menu and waits for it; returns the content that shows it. */
	static View openPopular(HospitalNearByActivity activity) {
		View content = activity.findViewById(R.id.c_frame_content);
		activity.findViewById(R.id.header_more).performClick();
		// The histroy button in the header menu replaces the map list with the popular list in the
		// same content frame.
		activity.findViewById(R.id.histroy).performClick();
		waitFor(() -> visibleText(content).contains("West District Hospital"));
		return content;
	}

	static ListView list(HospitalNearByActivity activity) {
		return (ListView) activity.findViewById(R.id.c_frame_content).findViewById(android.R.id.list);
	}

	static int rows(HospitalNearByActivity activity) {
		ListView list = list(activity);
		// Adapter count includes every entry, unlike items(), which counts by model type.
		return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	@Test
	public void mapListPagesAndRadius() {
		HospitalNearByActivity activity = open();
		assertEquals("Location found", ShadowToast.getTextOfLatestToast());
		// The default radius yields one page of 10, so Next has nothing more to show.
		assertEquals(10, rows(activity));
		View more = activity.findViewById(R.id.header_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		activity.findViewById(R.id.nextBtn).performClick();
		assertEquals("No more hospitals", ShadowToast.getTextOfLatestToast());
		// header_more opens the sliding layer that holds the radius buttons.
		more.performClick();
		assertTrue(activity.findViewById(R.id.slidingLayer).isShown());
		activity.findViewById(R.id.distave2).performClick();
		// After distave2, Next reaches a second page of 2 rows led by Orthopaedic Hospital.
		activity.findViewById(R.id.nextBtn).performClick();
		waitFor(() -> rows(activity) == 2);
		assertTrue(visibleText(activity.findViewById(R.id.c_frame_content)).startsWith("Orthopaedic Hospital"));
		// a new radius starts on its first page, and Next reaches its second
		activity.findViewById(R.id.distave4).performClick();
		waitFor(() -> rows(activity) == 10);
		activity.findViewById(R.id.nextBtn).performClick();
		waitFor(() -> rows(activity) == 2);
		// frantBtn goes back from that 2-row page to the full first page.
		activity.findViewById(R.id.frantBtn).performClick();
		waitFor(() -> rows(activity) == 10);
	}

	@Test
	public void markerBubbleLeadsToRoute() {
		HospitalNearByActivity activity = open();
		MapView map = activity.mapView;
		((ViewGroup) ((ViewGroup) map.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
		map.getChildAt(map.getChildCount() - 1).performClick();
		Intent route = shadowOf(activity).getNextStartedActivity();
		// The route screen gets the marker's hospital name as class_name.
		assertEquals("Riverside People's Hospital", route.getStringExtra("class_name"));
		HospitalLineActivity line = Robolectric.buildActivity(HospitalLineActivity.class, route).setup().get();
		waitFor(() -> line.myPoint != null);
		line.findViewById(R.id.line_walk).performClick();
		waitFor(() -> visibleText(line.mapView).contains("Route 192 m"));
	}

	@Test
	public void popularListFollowsTheRadiusPickedLast() {
		HospitalNearByActivity activity = open();
		View content = openPopular(activity);
		// picked while the popular list is shown: it reloads in place, once
		activity.findViewById(R.id.distave4).performClick();
		waitFor(() -> visibleText(content).contains("Riverside Hospital"));
		// Limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences even at the
		// text's end: "x City First Hospital\n" splits into 2, giving 1, so the list was not
		// appended twice.
		assertEquals(1, visibleText(content).split("City First Hospital", -1).length - 1);
		// picked while the map list is shown, then back to the popular list
		activity.findViewById(R.id.location).performClick();
		waitFor(() -> rows(activity) == 10);
		ListView mapList = list(activity);
		activity.findViewById(R.id.distave1).performClick();
		// The row count stays 10, so only a new ListView instance shows that distave1 reloaded the
		// map list.
		waitFor(() -> list(activity) != mapList && rows(activity) == 10);
		activity.findViewById(R.id.histroy).performClick();
		// Back on the popular list, the distave1 radius shows West District Hospital without
		// Riverside Hospital.
		waitFor(() -> visibleText(content).contains("West District Hospital") && !visibleText(content).contains("Riverside Hospital"));
	}

	/** A short screen shows two rows: scrolling down to Riverside Hospital (no level) and back reuses its row. */
	@Test
	@Config(qualifiers = "w320dp-h300dp")
	public void popularRowsScrolledBackShowTheirLevel() {
		HospitalNearByActivity activity = open();
		View content = openPopular(activity);
		activity.findViewById(R.id.distave4).performClick();
		// The distave4 radius gives three hospitals, of which this screen shows two at a time.
		waitFor(() -> items(list(activity), ListItemHospitalModel.class).size() == 3);
		list(activity).scrollListBy(1000);
		waitFor(() -> visibleText(content).contains("Riverside Hospital"));
		list(activity).scrollListBy(-1000);
		waitFor(() -> visibleText(content).contains("City First Hospital"));
		// After recycling, the top row must again begin with its level line before the name.
		assertTrue(visibleText(content).startsWith("Grade III Class A\nCity First Hospital"));
	}

	@Test
	public void serverListCallsAndOpensDetail() {
		HospitalNearByActivity activity = open();
		View content = openPopular(activity);
		// A popular row reads level, name, then address.
		assertTrue(visibleText(content).startsWith("Grade III Class A\nCity First Hospital\n1 Renmin Road"));
		assertTrue(!visibleText(content).contains("Riverside Hospital"));
		// The phone icon asks first: an AlertDialog shows the number, and only its positive button
		// starts the call.
		list(activity).getChildAt(0).findViewById(R.id.hospital_item_tel).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("028-1234561", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !dialog.isShowing());
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:028-1234561", call.getDataString());
		ListView list = list(activity);
		// A row click opens the detail screen with that hospital's id and name.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(HospitalHotActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1L, detail.getLongExtra("class_id", 0));
		assertEquals("City First Hospital", detail.getStringExtra("class_name"));
	}
}
