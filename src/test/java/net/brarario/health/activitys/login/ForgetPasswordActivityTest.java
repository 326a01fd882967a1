/*
 * Tests the password reset screen opened from login's forget link. A registered number swaps the
 * start layout for the end layout, and the stub server's last code for that number then logs in; a
 * short number is refused locally and an unknown one leaves the form in place.
 */
package net.brarario.health.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ForgetPasswordActivityTest extends AppTestCase {

	private ForgetPasswordActivity openFromLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forget_password).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		return Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
	}

	@Test
	public void resetSendsANewPasswordAndShowsTheEndLayout() {
		// register makes a fresh user with a known old password and returns its number.
		String mobile = register("old-pass");
		ForgetPasswordActivity forget = openFromLogin();
		assertFalse(forget.endLayout.isShown());
		forget.mobileEdit.setText(mobile);
		forget.findViewById(R.id.submit).performClick();
		waitFor(() -> forget.endLayout.isShown());
		assertFalse(forget.startLayout.isShown());
		// Logging in with the last code sent to the number, and getting that user's id, shows the
		// code became the password.
		login(mobile, StubServer.lastCode(mobile));
		assertEquals(StubServer.userField(mobile, "id"), AppContext.userId);
		forget.findViewById(R.id.ok_click).performClick();
		assertTrue(forget.isFinishing());
	}

	@Test
	public void aShortNumberIsRejectedAndAnUnknownOneKeepsTheForm() {
		ForgetPasswordActivity forget = openFromLogin();
		// Seven digits fail the local check: the toast shows and no dialog opens, so no request
		// was made.
		forget.mobileEdit.setText("1380000");
		forget.findViewById(R.id.submit).performClick();
		assertEquals(forget.getString(R.string.err_mobile_err), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		forget.mobileEdit.setText("13600000000");
		forget.findViewById(R.id.submit).performClick();
		// A dialog that has opened and then closed shows the server answered, yet the form stays
		// on its start layout.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(forget.startLayout.isShown());
		assertFalse(forget.endLayout.isShown());
	}
}
