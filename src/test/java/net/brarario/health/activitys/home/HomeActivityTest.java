/*
 * Robolectric tests of the home screen: launching it with three pager tabs, the update check
 * against the stub server's release, and leaving with a double press of back. The update test
 * changes the stub server's release and puts the default back in a finally block, so later tests
 * see the usual release even if an assertion fails.
 */
package net.brarario.health.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class HomeActivityTest extends AppTestCase {

	@Test
	public void appStartsOnTheLauncherWithThreeTabs() {
		// Asks the package manager for the launcher intent, so the test confirms that the manifest
		// really launches HomeActivity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
		ViewPager pager = home.viewPager;
		assertEquals(3, pager.getAdapter().getCount());
		home.healthRab.performClick();
		// The health button switches the pager to page 2.
		waitFor(() -> pager.getCurrentItem() == 2);
		System.out.println(visibleText(home.getWindow().getDecorView()));
	}

	@Test
	public void updateCheckIsSilentUnlessANewerVersionExists() {
		try {
			StubServer.release("1.0", "Same version", false);
			Robolectric.buildActivity(HomeActivity.class).setup();
			// With the same version, the check must show neither a toast nor a dialog; waitFor
			// with a 3000 ms limit returns false when nothing appears in that time.
			assertFalse(waitFor(() -> ShadowToast.shownToastCount() > 0 || ShadowDialog.getLatestDialog() != null, 3000));
			// A higher version makes the home screen show a dialog with the new version and its
			// notes.
			StubServer.release("9.9", "Faster start", false);
			Robolectric.buildActivity(HomeActivity.class).setup();
			waitFor(() -> ShadowDialog.getLatestDialog() != null);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			String shown = visibleText(dialog.getWindow().getDecorView());
			assertTrue(shown, shown.contains("9.9") && shown.contains("Faster start"));
		} finally {
			// Restores the default release so that other tests start every HomeActivity with no
			// update pending.
			StubServer.release("1.0", "Bug fixes and improvements.", false);
		}
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The key events carry their own times: 1000, then 3500 (2500 ms later), then 5000 (1500
		// ms later).
		home.dispatchKeyEvent(new KeyEvent(1000, 1000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		assertEquals(home.getString(R.string.toast_press_back_again), ShadowToast.getTextOfLatestToast());
		// At 3500 more than two seconds have passed, so this press counts as a first press again
		// and shows a second toast.
		home.dispatchKeyEvent(new KeyEvent(3500, 3500, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		assertFalse(home.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		// This press is 1500 ms after the previous one, within two seconds, so the screen
		// finishes.
		home.dispatchKeyEvent(new KeyEvent(5000, 5000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		assertTrue(home.isFinishing());
	}
}
