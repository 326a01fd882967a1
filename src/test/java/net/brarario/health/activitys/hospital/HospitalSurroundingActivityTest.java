/*
 * Opens the surroundings screen from hospital 1's shop button and searches places around it by
 * category. The tests check the drugstores' order, that hotels stay out of the drugstore list,
 * that a hotel row opens the route screen with its name, and that a recreated screen still
 * searches around the same hospital. open returns the controller so a test can recreate the
 * activity.
 */
package net.brarario.health.activitys.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HospitalSurroundingActivityTest extends AppTestCase {

	/** The surroundings of City First Hospital as its detail screen opens them. */
	static ActivityController<HospitalSurroundingActivity> open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalHotActivity.class)
				.putExtra("class_id", 1L).putExtra("class_name", "City First Hospital")
				.putExtra("longitude", "104.0665").putExtra("latitude", "30.66");
		HospitalHotActivity hot = Robolectric.buildActivity(HospitalHotActivity.class, intent).setup().get();
		hot.findViewById(R.id.shop).performClick();
		return Robolectric.buildActivity(HospitalSurroundingActivity.class, shadowOf(hot).getNextStartedActivity()).setup();
	}

	/** Taps the drugstore button and, once the answer shows the search button, opens the list; returns its text. */
	static String drugstores(HospitalSurroundingActivity around) {
		around.findViewById(R.id.drugstore).performClick();
		// header_more appears only once the category answer arrives.
		waitFor(() -> around.findViewById(R.id.header_more).isShown());
		around.findViewById(R.id.header_more).performClick();
		return visibleText(around.findViewById(R.id.fragment));
	}

	@Test
	public void placesAroundHospitalByCategory() {
		HospitalSurroundingActivity around = open().get();
		// The search needs the hospital's location, set in locationData.
		waitFor(() -> around.locationData != null);
		View content = around.findViewById(R.id.fragment);
		// The returned text is ignored here; the list is read again once Baicao Drugstore shows.
		drugstores(around);
		waitFor(() -> visibleText(content).contains("Baicao Drugstore"));
		String text = visibleText(content);
		// Drugstores come first to last as Kangning, Renhe, Baicao, with no hotel or pharmacy
		// entries mixed in.
		assertTrue(text, text.startsWith("Kangning Drugstore\n30 Riverside Road\n"));
		assertTrue(text, text.indexOf("Renhe Drugstore") < text.indexOf("Baicao Drugstore"));
		assertTrue(text, !text.contains("Hotel") && !text.contains("Pharmacy"));

		// The hotel button replaces the drugstore results in the same content.
		around.findViewById(R.id.hotel).performClick();
		waitFor(() -> visibleText(content).startsWith("Riverside Hotel"));
		assertTrue(visibleText(content).contains("Square Hotel"));
		ListView list = (ListView) content.findViewById(android.R.id.list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Choosing a place starts the route screen with the place's name as class_name.
		Intent line = shadowOf(around).getNextStartedActivity();
		assertEquals(HospitalLineActivity.class.getName(), line.getComponent().getClassName());
		assertEquals("Riverside Hotel", line.getStringExtra("class_name"));
	}

	@Test
	public void recreatedScreenSearchesAroundTheSameHospital() {
		// recreate() destroys and rebuilds the activity through its controller, and the first
		// drugstore must be shown as soon as drugstores returns.
		HospitalSurroundingActivity around = open().recreate().get();
		assertTrue(drugstores(around).startsWith("Kangning Drugstore\n30 Riverside Road\n"));
	}
}
