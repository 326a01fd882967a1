/*
 * Tests changing the password from Settings. The helper fills old, new and confirm fields and
 * submits. In the success case the screen finishes with a toast, the local session is dropped and
 * a login with the new password succeeds. In the failure case, confirm fields that do not match
 * are stopped locally, and no login screen opens.
 */
package net.brarario.health.activitys.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModifyPasswordActivityTest extends AppTestCase {

	/**
	 * Submits as soon as the three fields are set, so the caller handles waiting and checks.
	 */
	static void fill(ModifyPasswordActivity screen, String old, String fresh, String check) {
		((EditText) screen.findViewById(R.id.old_password)).setText(old);
		((EditText) screen.findViewById(R.id.new_password)).setText(fresh);
		((EditText) screen.findViewById(R.id.check_password)).setText(check);
		screen.findViewById(R.id.submit).performClick();
	}

	@Test
	public void newPasswordWorksAtTheNextLogin() {
		String mobile = register("123456");
		login(mobile, "123456");
		SettingActivity settings = SettingActivityTest.openSettings();
		settings.findViewById(R.id.modify_password).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
		fill(screen, "123456", "654321", "654321");
		waitFor(() -> screen.isFinishing());
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		// Clearing the id ends the session on the app side only, so the next login must go through
		// the server with the new password.
		AppContext.userId = "";
		login(mobile, "654321");
		assertTrue(AppContext.isLoggedIn());
	}

	@Test
	public void mismatchedNewPasswordsAreNotSent() {
		// logged out: a request that went out anyway would come back 407 and open the login screen
		ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
		// The new and confirm values differ only in the last digit.
		fill(screen, "123456", "654321", "654320");
		assertEquals(screen.getString(R.string.err_password_confirm_failed), ShadowToast.getTextOfLatestToast());
		waitForAnswers();
		// Nothing started means no request reached the server, because one would have opened
		// Login.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}
}
