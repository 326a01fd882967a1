/*
 * Drives the route screen as hospital 1's guide button opens it. Once the location fix sets
 * myPoint, the car, bus and walk buttons each search a route and draw it as an overlay on the map;
 * without a fix, both the location and the search report failure by toast.
 */
package net.brarario.health.activitys.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HospitalLineActivityTest extends AppTestCase {

	/** The route screen as a hospital's guide button opens it (degree coordinates, class_type 1). */
	static HospitalLineActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalHotActivity.class)
				.putExtra("class_id", 1L).putExtra("class_name", "City First Hospital")
				.putExtra("longitude", "104.0665").putExtra("latitude", "30.66");
		HospitalHotActivity hot = Robolectric.buildActivity(HospitalHotActivity.class, intent).setup().get();
		hot.findViewById(R.id.guide).performClick();
		return Robolectric.buildActivity(HospitalLineActivity.class, shadowOf(hot).getNextStartedActivity()).setup().get();
	}

	@Test
	public void routeByCarBusAndFoot() {
		HospitalLineActivity line = open();
		// Route buttons need the start point, which is set only after a fix arrives.
		waitFor(() -> line.myPoint != null);
		int[] buttons = { R.id.line_taxi, R.id.line_bus, R.id.line_walk };
		for (int button : buttons) {
			// Clearing overlays and refreshing first means the "Route 300 m" text must come from
			// this button's search, not the previous one's.
			line.mapView.getOverlays().clear();
			line.mapView.refresh();
			line.findViewById(button).performClick();
			waitFor(() -> visibleText(line.mapView).contains("Route 300 m"));
			assertTrue(visibleText(line.mapView).contains("centre 30.6573, 104.0665"));
		}
		// The loop ends on walking, a RouteOverlay; bus then swaps in a TransitOverlay and car
		// brings back the exact RouteOverlay class.
		assertEquals(RouteOverlay.class, line.mapView.getOverlays().get(0).getClass());
		line.findViewById(buttons[1]).performClick();
		waitFor(() -> line.mapView.getOverlays().get(0) instanceof TransitOverlay);
		line.findViewById(buttons[0]).performClick();
		waitFor(() -> line.mapView.getOverlays().get(0).getClass() == RouteOverlay.class);
	}

	@Test
	public void withoutAFixTheSearchIsRefused() {
		// The stub location property is set before the screen opens and cleared in finally, so
		// later tests get their usual fix.
		System.setProperty("stubs.location.lat", "");
		try {
			HospitalLineActivity line = open();
			waitFor(() -> "Location failed".equals(ShadowToast.getTextOfLatestToast()));
			line.findViewById(R.id.line_taxi).performClick();
			// With no fix the search is refused at once, so the toast is checked without waiting.
			assertEquals("Search failed", ShadowToast.getTextOfLatestToast());
		} finally {
			System.clearProperty("stubs.location.lat");
		}
	}
}
