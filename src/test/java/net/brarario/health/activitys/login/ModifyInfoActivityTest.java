/*
 * Checks profile editing against the stub server. A registered, logged-in user opens the editor
 * from the home screen's modify button, finds the nick and sex prefilled, saves a new nick, sex
 * and sign, and sees the home name update on resume. A later editor instance shows the saved
 * values again. A second test covers two failures: an empty sign is stopped before any request,
 * and a session the server rejects clears the user id and opens Login.
 */
package net.brarario.health.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ModifyInfoActivityTest extends AppTestCase {

	@Test
	public void editProfileIsPrefilledAndSaved() {
		String mobile = register("123456");
		login(mobile, "123456");
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		TextView name = (TextView) home.get().findViewById(R.id.user_name);
		// The home screen loads the profile asynchronously, so the test waits until the default
		// nick of a new user appears.
		waitFor(() -> "New user".equals(name.getText().toString()));
		home.get().findViewById(R.id.modify).performClick();
		Intent intent = shadowOf(home.get()).getNextStartedActivity();
		ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup().get();
		assertEquals("New user", modify.nickEdit.getText().toString());
		assertTrue(((RadioButton) modify.findViewById(R.id.modify_male)).isChecked());
		modify.nickEdit.setText("Kate");
		modify.findViewById(R.id.modify_female).performClick();
		modify.signEdit.setText("Walking daily");
		// Home is paused while the editor is in front, so resuming it afterwards is the step
		// expected to refresh the shown name.
		home.pause();
		modify.findViewById(R.id.submit).performClick();
		waitFor(() -> modify.isFinishing());
		// The server stores sex as a single letter. Choosing the female button is checked here as
		// "F" in the joined string "Kate F Walking daily".
		assertEquals("Kate F Walking daily", StubServer.userField(mobile, "name") + " "
				+ StubServer.userField(mobile, "sex") + " " + StubServer.userField(mobile, "label"));
		home.resume();
		waitFor(() -> "Kate".equals(name.getText().toString()));
		// Opened without an intent, this instance can only show the new sex and sign by reloading
		// the saved profile.
		ModifyInfoActivity again = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
		assertTrue(((RadioButton) again.findViewById(R.id.modify_female)).isChecked());
		assertEquals("Walking daily", again.signEdit.getText().toString());
	}

	@Test
	public void anEmptySignIsRejectedAndAnEndedSessionLogsOut() {
		// The id is set directly, without a login. The test expects the server to refuse the
		// request, after which the app empties the id and starts Login.
		AppContext.userId = "987654";
		ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
		modify.nickEdit.setText("Kate");
		modify.signEdit.setText("");
		modify.findViewById(R.id.submit).performClick();
		// An empty sign fails locally with this message, and no loading dialog is created, so
		// nothing was sent.
		assertEquals(modify.getString(R.string.err_invoice_number_required), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		modify.signEdit.setText("Hello");
		modify.findViewById(R.id.submit).performClick();
		waitFor(() -> "".equals(AppContext.userId));
		assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
		// The editor stays open underneath the Login screen it started.
		assertFalse(modify.isFinishing());
	}
}
