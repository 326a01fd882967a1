/*
 * Tests binding a new mobile from Settings. The shared helper registers and logs in a user, opens
 * the bind screen and asks the stub server for a code for a fresh number. One test counts the
 * button down from 59 to 58 and binds with the sent code. The other sends a code off by one and
 * checks the account keeps its original mobile.
 */
package net.brarario.health.activitys.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class BindMobileActivityTest extends AppTestCase {

	/** Logs a new user in, opens bind mobile from Settings and asks a code for a fresh number; returns it. */
	static String askCode(BindMobileActivity[] screen) {
		String user = register("123456");
		login(user, "123456");
		SettingActivity settings = SettingActivityTest.openSettings();
		settings.findViewById(R.id.bind_mobile).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		// The single-element array lets the caller get the screen back, since the method's return
		// value already carries the two numbers.
		BindMobileActivity bind = screen[0] = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
		// Same scheme as the register test: "137" plus microseconds modulo 100000000, zero-padded,
		// so each call gives a number not yet bound.
		String mobile = String.format("137%08d", (System.nanoTime() / 1000) % 100000000L);
		((EditText) bind.findViewById(R.id.bind_mobile_input)).setText(mobile);
		bind.findViewById(R.id.code_count).performClick();
		waitFor(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));
		// Returns the user's mobile and the new mobile joined by one space, and callers split on
		// it. Index 0 is the account, index 1 the number being bound.
		return user + " " + mobile;
	}

	@Test
	public void smsCodeCountsDownAndBindsTheMobile() {
		BindMobileActivity[] screen = new BindMobileActivity[1];
		String[] users = askCode(screen).split(" ");
		TextView count = (TextView) screen[0].findViewById(R.id.code_count);
		assertFalse(count.isClickable());
		assertEquals("59", count.getText().toString());
		// One second on the main looper clock runs exactly one countdown tick.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("58", count.getText().toString());
		((EditText) screen[0].findViewById(R.id.code)).setText(StubServer.lastCode(users[1]));
		screen[0].findViewById(R.id.submit).performClick();
		waitFor(() -> "Mobile bound".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(users[1], StubServer.userField(users[0], "mobile"));
	}

	@Test
	public void wrongCodeIsRefusedByTheServer() {
		BindMobileActivity[] screen = new BindMobileActivity[1];
		String[] users = askCode(screen).split(" ");
		// Adds one to the sent code modulo 1000000 and pads it to six digits, e.g. "004217" gives
		// "004218" and "999999" gives "000000", so the result never equals the real code.
		String wrong = String.format("%06d", (Integer.parseInt(StubServer.lastCode(users[1])) + 1) % 1000000);
		((EditText) screen[0].findViewById(R.id.code)).setText(wrong);
		screen[0].findViewById(R.id.submit).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		// The loading dialog closing marks the server's answer, after which the mobile can be
		// checked.
		waitFor(() -> !loading.isShowing());
		// Refused: the account's mobile is still the one it registered with.
		assertEquals(users[0], StubServer.userField(users[0], "mobile"));
		// No new toast appears after "Code sent", so the refusal is not reported by a toast.
		assertEquals("Code sent", ShadowToast.getTextOfLatestToast());
	}
}
