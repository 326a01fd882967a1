package net.brarario.health;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the replacement servers, launches the manifest's launcher activity as the
 * host would, and prints what the screen shows. Run alone with -Dtest=StartApp (not part of the test run).
 */
public class StartApp extends AppTestCase {

	@Test
	public void start() throws Exception {
		// The launcher activity comes from the manifest, not from a named class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Always runs the full 3 s, letting startup requests answer; the result is ignored.
		waitFor(() -> false, 3000);
		System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
		System.out.println(visibleText(activity.getWindow().getDecorView()));
	}
}
