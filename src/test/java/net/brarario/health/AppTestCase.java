package net.brarario.health;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.activitys.login.RegisterActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Base of the app's tests: each test starts logged out against a freshly seeded in-process server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@Before
	public void startServer() throws Exception {
		// Started before reset, which reseeds the data for each test.
		StubServer.start();
		StubServer.reset();
		// Cleared so each test begins logged out.
		AppContext.userId = "";
		AppContext.sessionId = "";
	}

	/** Runs the main looper until the condition holds: requests answer through AsyncTask and the main thread. */
	public static void waitFor(BooleanSupplier condition) {
		// Each wait is limited to 15 s.
		assertTrue("timed out waiting", waitFor(condition, 15000));
	}

	/** Runs the main looper until the condition holds or the time (ms) is up; tells which. */
	public static boolean waitFor(BooleanSupplier condition, long millis) {
		// nanoTime does not jump with the wall clock. millis 15000 gives a deadline 15e9 ns ahead.
		long end = System.nanoTime() + millis * 1_000_000L;
		while (true) {
			// Runs posted main-thread work, such as AsyncTask results, before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			// The condition is checked at least once, even when millis is 0.
			if (System.nanoTime() > end) {
				return false;
			}
			try {
				// Gives background threads time to run between checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt fails the test.
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits until every request the app has sent so far has answered on screen: the app's requests are AsyncTasks that
	 * run one after another, so a no-op queued behind them answers last. Lets a test check that a tap sent nothing.
	 */
	public static void waitForAnswers() {
		// An array, so the anonymous class can set the flag.
		boolean[] answered = new boolean[1];
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... none) {
				return null;
			}

			@Override
			protected void onPostExecute(Void none) {
				answered[0] = true;
			}
		}.execute();
		waitFor(() -> answered[0]);
	}

	/** The items of this type the list holds, in order (its headers and footers aside). */
	public static <T> List<T> items(ListView list, Class<T> type) {
		List<T> items = new ArrayList<T>();
		// No adapter gives an empty list. Rows of other types, headers and footers included, are
		// skipped.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			if (type.isInstance(list.getItemAtPosition(i)))
				items.add(type.cast(list.getItemAtPosition(i)));
		return items;
	}

	/** Logs in through the login screen as a person would (seed users: 13800000001..3, password 123456). */
	public static void login(String mobile, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(2131492999)).setText(mobile);
		((EditText) login.findViewById(2131493000)).setText(password);
		login.findViewById(2131493003).performClick();
		// Waits until the login screen finishes itself.
		waitFor(() -> login.isFinishing());
	}

	/** Registers a new user through the register screen with a fresh mobile (also its login name); returns it. */
	public static String register(String password) {
		// 139 plus 8 digits of microseconds mod 1e8; for example, 12345 gives 13900012345.
		String mobile = String.format("139%08d", (System.nanoTime() / 1000) % 100000000L);
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		((EditText) register.findViewById(2131493054)).setText(mobile);
		register.findViewById(2131493055).performClick();
		// The server records the code it sends, and the test types it in.
		waitFor(() -> StubServer.lastCode(mobile) != null);
		((EditText) register.findViewById(2131493056)).setText(StubServer.lastCode(mobile));
		((EditText) register.findViewById(2131493057)).setText("New user");
		((EditText) register.findViewById(2131493058)).setText(password);
		register.findViewById(2131492890).performClick();
		waitFor(() -> register.isFinishing());
		return mobile;
	}

	/** Starts the screen the given one last started (as Android would), after checking it is the expected one. */
	public static <T extends android.app.Activity> T startNext(android.app.Activity from, Class<T> expected) {
		android.content.Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The same intent is used, so its extras reach the new screen.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The texts a person sees on a view tree, in order. */
	public static String visibleText(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		// Hidden views and everything under them are skipped; isShown also checks ancestors.
		if (view == null || !view.isShown()) {
			return;
		}
		// Empty texts are left out, and each text ends with a newline.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}
}
