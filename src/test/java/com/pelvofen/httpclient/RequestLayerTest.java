/*
 * Checks how screens react to request outcomes against the in-process stub server: an error reply
 * for an unknown user, a server that cannot be reached, and paging that stops after the last page.
 * The open helper starts a screen with a class_id extra. serverCall seeds data by posting one
 * request straight to the server as the logged-in user, without going through any screen.
 */
package com.pelvofen.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.OtherCenterActivity;
import net.brarario.health.activitys.actives.UserEssayActivity;
import net.brarario.health.model.ListItemEssayModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class RequestLayerTest extends AppTestCase {

	static <T extends Activity> T open(Class<T> screen, long classId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("class_id", classId);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Test set-up only: one call straight to the replacement server as the logged-in user. */
	static JSONObject serverCall(String api, JSONObject params) throws Exception {
		// The request body is one JSON object. It holds the api name, the current
		// AppContext.userId and the params object, posted to the server's /api path.
		HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "/api").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(new JSONObject().put("api_name", api).put("user_id", AppContext.userId).put("params", params)
					.toString().getBytes("UTF-8"));
		}
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes the whole response one token, so next() reads the entire
			// body.
			return new JSONObject(s.useDelimiter("\\A").next());
		}
	}

	@Test
	public void serverErrorCodeReachesTheScreenWithoutLogin() {
		login("13800000001", "123456");
		// loadStatus is set to 1 before the screen opens. That way, the wait for 0 sees this
		// screen's own load finish and not a value left over from earlier.
		OtherCenterActivity.loadStatus = 1;
		OtherCenterActivity nobody = open(OtherCenterActivity.class, 99999);
		waitFor(() -> OtherCenterActivity.loadStatus == 0);
		// After the error reply, the screen should leave no dialog showing and start no other
		// screen, such as login.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(nobody).getNextStartedActivity());
		// The fans count keeps its initial "0" because no profile data arrived.
		assertEquals("0", ((android.widget.TextView) nobody.findViewById(R.id.act_fans_count)).getText().toString());
	}

	@Test
	public void unreachableServerEndsTheLoading() throws Exception {
		AppContext.userId = "1";
		// The server is stopped so every request fails. The finally block restarts it for the
		// following tests.
		StubServer.stop();
		try {
			UserEssayActivity essays = open(UserEssayActivity.class, 0);
			waitFor(() -> essays.findViewById(R.id.emptyView).isShown());
			assertFalse(essays.findViewById(R.id.progress_bar).isShown());
			assertNull(shadowOf(essays).getNextStartedActivity());
			// A failed request must not change the logged-in user id.
			assertEquals("1", AppContext.userId);
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void pagingStopsAfterTheLastPage() throws Exception {
		login(register("123456"), "123456");
		// This seeds 21 essays, one more than the first page of 20 that is waited for next. Every
		// call must answer with ret_code 200.
		for (int i = 1; i <= 21; i++)
			assertEquals(200, serverCall("api.new.essay.issue", new JSONObject().put("id", 1).put("title", "Note " + i)
					.put("content", "Day " + i)).getInt("ret_code"));
		UserEssayActivity essays = open(UserEssayActivity.class, 0);
		ListView list = (ListView) essays.findViewById(android.R.id.list);
		waitFor(() -> essays(list) >= 20);
		// Selecting the last row scrolls to the end of the list, which is what asks for the next
		// page.
		list.setSelection(list.getAdapter().getCount() - 1);
		waitFor(() -> essays(list) == 21);
		// The adapter count includes any footer view. A count of exactly 21 therefore means no
		// load-more row is left once the last page has arrived.
		assertEquals("no load-more footer after the last page", 21, list.getAdapter().getCount());
	}

	private static int essays(ListView list) {
		return items(list, ListItemEssayModel.class).size();
	}
}
