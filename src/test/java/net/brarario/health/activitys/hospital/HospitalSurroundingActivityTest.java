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

public class HospitalSurroundingActivityTest extends AppTestCase {

	@Test
	public void placesAroundHospitalByCategory() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalHotActivity.class)
				.putExtra("class_id", 1L).putExtra("class_name", "City First Hospital")
				.putExtra("longitude", "104.0665").putExtra("latitude", "30.66");
		HospitalHotActivity hot = Robolectric.buildActivity(HospitalHotActivity.class, intent).setup().get();
		hot.findViewById(2131492986).performClick();
		HospitalSurroundingActivity around = Robolectric.buildActivity(HospitalSurroundingActivity.class,
				shadowOf(hot).getNextStartedActivity()).setup().get();
		waitFor(() -> around.locationData != null);
		View content = around.findViewById(R.id.fragment);
		around.findViewById(R.id.drugstore).performClick();
		waitFor(() -> around.findViewById(R.id.header_more).isShown());
		around.findViewById(R.id.header_more).performClick();
		waitFor(() -> visibleText(content).contains("Baicao Drugstore"));
		String text = visibleText(content);
		assertTrue(text, text.startsWith("Kangning Drugstore\n30 Riverside Road\n"));
		assertTrue(text, text.indexOf("Renhe Drugstore") < text.indexOf("Baicao Drugstore"));
		assertTrue(text, !text.contains("Hotel") && !text.contains("Pharmacy"));

		around.findViewById(R.id.hotel).performClick();
		waitFor(() -> visibleText(content).startsWith("Riverside Hotel"));
		assertTrue(visibleText(content).contains("Square Hotel"));
		ListView list = (ListView) content.findViewById(android.R.id.list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent line = shadowOf(around).getNextStartedActivity();
		assertEquals(HospitalLineActivity.class.getName(), line.getComponent().getClassName());
		assertEquals("Riverside Hotel", line.getStringExtra("class_name"));
	}
}
