/*
 * Opens hospital 1's detail screen with its id, name and degree coordinates, then checks the shown
 * description, address and branches, its image, and the intents started by the phone and website
 * buttons.
 */
package net.brarario.health.activitys.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.web.WebClientActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class HospitalHotActivityTest extends AppTestCase {

	/** Opens a hospital as the server list does (class_id, name and degree coordinates). */
	static HospitalHotActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalHotActivity.class)
				.putExtra("class_id", 1L).putExtra("class_name", "City First Hospital")
				.putExtra("longitude", "104.0665").putExtra("latitude", "30.66");
		HospitalHotActivity activity = Robolectric.buildActivity(HospitalHotActivity.class, intent).setup().get();
		// A non-empty phone text shows the detail answer has been applied to the screen.
		waitFor(() -> activity.telText.getText().length() > 0);
		return activity;
	}

	@Test
	public void detailShowsAndCallsAndOpensWebsite() {
		HospitalHotActivity activity = open();
		// Reading the decor view collects every shown text, so the two branches come out joined by
		// a newline.
		String text = visibleText(activity.getWindow().getDecorView());
		assertTrue(text, text.contains("City First Hospital is a general hospital"));
		assertTrue(text, text.contains("1 Renmin Road"));
		assertTrue(text, text.contains("North Branch\nSouth Branch"));
		waitFor(() -> activity.image.getDrawable() != null);
		activity.findViewById(R.id.tel_btn).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		// ACTION_CALL places the call directly with the hospital's number as tel: data.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:028-1234561", call.getDataString());
		activity.findViewById(R.id.hospital_hot_web).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebClientActivity.class.getName(), web.getComponent().getClassName());
		// The expected address is built from StubServer.baseUrl(), so it follows wherever the stub
		// server is served.
		assertEquals(StubServer.baseUrl() + "/files/seed/hospital1.html", web.getStringExtra("url"));
	}
}
