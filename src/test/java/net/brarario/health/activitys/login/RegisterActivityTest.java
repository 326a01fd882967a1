/*
 * Tests registration opened from the login screen's register button. After a valid mobile is
 * entered, the code button sends an SMS code through the stub server and turns into a 60-second
 * countdown. Submitting the code with a nick and password creates the account, and that account
 * can then log in. Other checks cover the countdown ending, the agreement link opening the web
 * screen with type 0, and fields rejected locally before any request.
 */
package net.brarario.health.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.web.WebClientActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class RegisterActivityTest extends AppTestCase {

	/**
	 * Builds an 11-digit mobile from "137" and the current time in microseconds modulo 100000000,
	 * zero-padded to 8 digits. For example 123456789012 µs gives 56789012 and so "13756789012".
	 * Calls at different times give different numbers, so repeated runs do not hit an already
	 * registered mobile.
	 */
	private static String freshMobile() {
		return String.format("137%08d", (System.nanoTime() / 1000) % 100000000L);
	}

	/**
	 * Opens Register through the intent that Login's register button starts, so the screen gets
	 * the same extras as in the app.
	 */
	private RegisterActivity openFromLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.register).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() {
		String mobile = freshMobile();
		RegisterActivity register = openFromLogin();
		register.nameEdit.setText(mobile);
		register.codeCountView.performClick();
		// The code button is made unclickable at once, before the server answers, so it cannot be
		// tapped again during the request.
		assertFalse(register.codeCountView.isClickable());
		waitFor(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));
		// Once the code is sent the countdown shows "59", the first tick after the full minute.
		assertEquals("59", register.codeCountView.getText().toString());
		// The stub server keeps the last code it sent to each mobile, which takes the place of
		// reading the SMS.
		register.codeEdit.setText(StubServer.lastCode(mobile));
		register.nickEdit.setText("Ann");
		register.passwordEdit.setText("secret7");
		register.findViewById(R.id.submit).performClick();
		waitFor(() -> register.isFinishing());
		assertEquals("Registered", ShadowToast.getTextOfLatestToast());
		assertEquals("Ann", StubServer.userField(mobile, "name"));
		login(mobile, "secret7");
		assertEquals(StubServer.userField(mobile, "id"), AppContext.userId);
	}

	@Test
	public void countdownEndsAfterAMinuteAndTheAgreementOpens() {
		RegisterActivity register = openFromLogin();
		register.nameEdit.setText(freshMobile());
		register.codeCountView.performClick();
		// Moving the main looper clock 61 seconds ahead runs every countdown tick, and one more
		// second past the minute lets the end state be set.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals(register.getString(R.string.btn_get_code_again), register.codeCountView.getText().toString());
		assertTrue(register.codeCountView.isClickable());
		register.findViewById(R.id.protocol).performClick();
		Intent web = shadowOf(register).getNextStartedActivity();
		assertEquals(WebClientActivity.class.getName(), web.getComponent().getClassName());
		// The agreement is page type 0 of the web screen, and -1 as default makes a missing extra
		// fail the check.
		assertEquals(0, web.getIntExtra("type", -1));
		Robolectric.buildActivity(WebClientActivity.class, web).setup();
	}

	@Test
	public void invalidFieldsAreRejectedBeforeAnyRequest() {
		RegisterActivity register = openFromLogin();
		// A 7-digit number is rejected as an invalid phone before a code is asked for, and the
		// button stays clickable.
		String mobile = "1370000";
		register.nameEdit.setText(mobile);
		register.codeCountView.performClick();
		assertEquals(register.getString(R.string.err_phone_invalid), ShadowToast.getTextOfLatestToast());
		assertTrue(register.codeCountView.isClickable());
		register.nameEdit.setText(freshMobile());
		register.nickEdit.setText("Ann");
		register.passwordEdit.setText("secret7");
		register.findViewById(R.id.submit).performClick();
		// A valid mobile, nick and password without a code fail on the code check. No dialog means
		// no request was sent.
		assertEquals(register.getString(R.string.err_identifycode_required), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(register.isFinishing());
	}
}
