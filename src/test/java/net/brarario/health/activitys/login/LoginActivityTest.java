/*
 * Drives the login screen through Robolectric against the stub server, checking three paths. A
 * successful login with "remember" on finishes with RESULT_OK, sets the session id and stores the
 * password in a form that does not contain the plain text, and a second screen reopens with the
 * name and password refilled. Empty or wrong credentials leave the screen open with no session.
 * The guest button sends the user back to an existing home screen on its first tab.
 */
package net.brarario.health.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.uitls.SharedPresUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class LoginActivityTest extends AppTestCase {

	/**
	 * Builds the activity through create, start and resume, so each call gives a fresh screen that
	 * loads whatever was saved before it.
	 */
	private LoginActivity open() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@Test
	public void loginRemembersThePasswordEncryptedAndRestoresIt() {
		String mobile = register("pass1234");
		LoginActivity login = open();
		login.nameEdit.setText(mobile);
		login.passwordEdit.setText("pass1234");
		login.rememberCheck.setChecked(true);
		login.findViewById(R.id.login).performClick();
		// The click starts a network login, so the test polls until the screen finishes rather
		// than checking right away.
		waitFor(() -> login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(StubServer.userField(mobile, "id"), AppContext.userId);
		String stored = SharedPresUtils.getUserPassword(login);
		// The stored value must be non-empty and must not contain the typed password. Reopening
		// below must still show "pass1234", so the screen has to turn the stored value back into
		// the plain password.
		assertFalse(stored.isEmpty() || stored.contains("pass1234"));
		// A second instance reads only what the first one saved, which shows the fields are
		// restored from storage and not kept in memory.
		LoginActivity again = open();
		assertEquals(mobile, again.nameEdit.getText().toString());
		assertEquals("pass1234", again.passwordEdit.getText().toString());
		assertTrue(again.rememberCheck.isChecked());
		assertFalse(again.autoLoginCheck.isChecked());
	}

	@Test
	public void emptyFieldsAreRejectedBeforeAnyRequestAndAWrongPasswordByTheServer() {
		LoginActivity login = open();
		login.nameEdit.setText("13800000001");
		login.findViewById(R.id.login).performClick();
		assertEquals(login.getString(net.brarario.health.R.string.err_password_required),
				ShadowToast.getTextOfLatestToast());
		// With the password empty the check fails locally: the toast appears and no loading dialog
		// is created, so no request was sent.
		assertNull(ShadowDialog.getLatestDialog());
		login.passwordEdit.setText("wrong-password");
		login.findViewById(R.id.login).performClick();
		// The loading dialog exists and is no longer showing only after the server has answered
		// the wrong password.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(login.isFinishing());
		assertEquals("", AppContext.userId);
		// A failed login must not save the typed mobile as the remembered user name.
		assertNotEquals("13800000001", SharedPresUtils.getUserName(login));
	}

	@Test
	public void browseAsGuestReturnsToTheFirstTab() {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		home.get().findViewById(net.brarario.health.R.id.user_login_btn).performClick();
		Intent intent = shadowOf(home.get()).getNextStartedActivity();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		// The home screen is paused and stopped as the system would do when Login covers it, so
		// the returning intent reaches a stopped instance.
		home.pause().stop();
		login.findViewById(R.id.go_to_visit).performClick();
		Intent back = shadowOf(login).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(login.isFinishing());
		// The returned intent is delivered to the same home instance through newIntent before
		// restart and resume. The pager is then expected to move back to item 0 with its matching
		// radio button checked.
		home.newIntent(back).restart().resume();
		ViewPager pager = (ViewPager) home.get().findViewById(R.id.pager);
		waitFor(() -> pager.getCurrentItem() == 0);
		assertTrue(((RadioButton) home.get().findViewById(R.id.circleRab)).isChecked());
	}
}
