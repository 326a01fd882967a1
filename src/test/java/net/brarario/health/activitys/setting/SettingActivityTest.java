/*
 * Covers the Settings screen in both logged-out and logged-in states against the stub server.
 * openSettings reaches it from the home screen and dialogText reads the visible text of the latest
 * showing dialog; other tests use both helpers. Tests cover the version line, the push switch
 * saved on the server, update checks for the current, newer and forced releases (including
 * downloading the new apk through the update service), clearing cached images while keeping the
 * database, and logging out. The stub's published release is changed by some tests and put back to
 * 1.0 after each one.
 */
package net.brarario.health.activitys.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import java.io.File;
import java.util.zip.ZipFile;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.uitls.SharedPresUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.pelvofen.updata.manager.service.UpdataService;
import com.pelvofen.widget.dialog.VersionUpdateDialog;

import stubserver.StubServer;

public class SettingActivityTest extends AppTestCase {

	@After
	public void restoreRelease() {
		StubServer.release("1.0", "Bug fixes and improvements.", false);
	}

	/** Opens Settings the way the me tab does. */
	static SettingActivity openSettings() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.setting).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
	}

	static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns "" when no dialog exists or the latest one is hidden, so waits on its text keep
		// polling until a showing dialog has it.
		return dialog == null || !dialog.isShowing() ? "" : visibleText(dialog.getWindow().getDecorView());
	}

	@Test
	public void loggedOutSeesVersionAndPushOffAndIsSentToLogin() {
		SettingActivity settings = openSettings();
		assertEquals("1.0", settings.versionText.getText().toString());
		assertFalse(settings.pushBox.isChecked());
		// Without a session the push switch is shown off and cannot be changed, and the log-out
		// button takes no clicks.
		assertFalse(settings.pushBox.isEnabled());
		assertFalse(settings.loginOutButton.isClickable());
		// rate, change password and bind mobile each send a logged-out user to login
		for (int id : new int[] { R.id.score, R.id.modify_password, R.id.bind_mobile }) {
			settings.findViewById(id).performClick();
			assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
			assertEquals(settings.getString(R.string.toast_login_required), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void pushSwitchShowsTheLoginsStateAndIsStoredOnTheServer() {
		String mobile = register("123456");
		login(mobile, "123456");
		SettingActivity settings = openSettings();
		CheckBox push = settings.pushBox;
		assertTrue(push.isEnabled());
		// A new account reads push on from the server, and one click turns it off there as "0".
		assertTrue(push.isChecked()); // the server holds push on for a new user
		push.performClick();
		assertFalse(push.isChecked());
		waitFor(() -> "0".equals(StubServer.userField(mobile, "push")));
	}

	@Test
	public void checkUpdateSaysLatestWhenCurrent() {
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.update).performClick();
		// The string is formatted with the current version, so the expected toast reads as the
		// latest-version message for 1.0.
		String latest = settings.getString(com.pelvofen.updata.manager.R.string.update_latest, "1.0");
		waitFor(() -> latest.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void newerVersionIsOfferedAndDownloadedFromTheServer() throws Exception {
		StubServer.release("1.1", "Faster symptom check", false);
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.update).performClick();
		// The update dialog is created before its text is filled, so the wait needs both the
		// dialog type and the release notes.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog && dialogText().contains("Faster symptom check"));
		ShadowDialog.getLatestDialog().findViewById(R.id.action).performClick();
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdataService.class.getName(), download.getComponent().getClassName());
		// startCommand(0, 1) passes no flags and start id 1. The service then downloads and starts
		// the install activity on its own.
		UpdataService service = Robolectric.buildService(UpdataService.class, download).create().startCommand(0, 1).get();
		Intent[] install = new Intent[1];
		// The array holds the started intent so it can be set inside the lambda and read
		// afterwards.
		waitFor(() -> (install[0] = shadowOf(service).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		String path = install[0].getData().getPath();
		assertTrue(path.endsWith("1.1.apk"));
		// no SD card (Robolectric's default): the apk goes to the app's own cache, which an app may write
		assertTrue(path, path.startsWith(service.getCacheDir().getPath()));
		try (ZipFile apk = new ZipFile(path)) {
			// Opening the file as a zip and finding release.txt shows the served archive was saved
			// whole.
			assertTrue(apk.getEntry("release.txt") != null);
		}
	}

	@Test
	public void forcedUpdateCannotBeDismissedAndItsCancelExits() {
		StubServer.release("2.0", "Required fix", true);
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.update).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog && dialogText().contains("Required fix"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A forced update cannot be closed by back or by touching outside. Its cancel button is
		// the only way out.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.findViewById(R.id.cancle).performClick();
		waitFor(() -> settings.isFinishing());
		// Cancelling a forced update asks Home to exit through the "exit" extra instead of
		// returning to the app.
		Intent home = shadowOf(settings).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("exit", false));
	}

	@Test
	public void clearCacheDeletesImagesButNotTheDatabase() throws Exception {
		SettingActivity settings = openSettings();
		File image = new File(AppContext.getInstance().getDataDir(), "image/cached.0");
		// Creates a file where the app keeps cached images, for the clear step to remove.
		image.createNewFile();
		settings.findViewById(R.id.clear_cache).performClick();
		waitFor(() -> dialogText().contains(settings.getString(R.string.cache_cleared)));
		assertFalse(image.exists());
		// The database file at dbPath must survive the clear.
		assertTrue(new File(AppContext.dbPath).exists());
		ShadowDialog.getLatestDialog().dismiss();
		settings.findViewById(R.id.clear_cache).performClick();
		// A second clear with nothing left reports the empty message instead of the cleared one.
		waitFor(() -> dialogText().contains(settings.getString(R.string.cache_empty)));
	}

	@Test
	public void logOutEndsTheSessionAndOpensLogin() {
		login("13800000002", "123456");
		// Auto-login is switched on first so the log-out can be seen turning it off.
		SharedPresUtils.setUserAuto(RuntimeEnvironment.getApplication(), true);
		SettingActivity settings = openSettings();
		settings.pushBox.performClick();
		settings.pushBox.performClick(); // push off and on again: on is kept at log out
		settings.loginOutButton.performClick();
		waitFor(() -> settings.isFinishing());
		Intent login = shadowOf(settings).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// CLEAR_TOP makes Login replace the screens above it instead of stacking on them.
		assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertFalse(AppContext.isLoggedIn());
		assertFalse(SharedPresUtils.isUserAuto(settings));
		// Push is checked here on a Settings screen opened after the session ended, because the
		// state at log-out is kept.
		assertTrue(openSettings().pushBox.isChecked());
	}

	@Test
	public void logOutWithoutTouchingPushKeepsItOn() {
		login("13800000002", "123456");
		SettingActivity settings = openSettings();
		assertTrue(settings.pushBox.isChecked());
		settings.loginOutButton.performClick();
		waitFor(() -> settings.isFinishing());
		assertTrue(openSettings().pushBox.isChecked());
	}
}
