/*
 * Robolectric tests of the user centre page on the home screen: logged-out defaults, counts and
 * new-item badges for a logged-in user, auto login after a restart, changing the avatar from the
 * gallery, and the screens its entries open. Server-side setup goes straight to the stub server
 * through api, and followingPair uses it to build two users who follow each other and have posted
 * and replied. Each test calls startHome before reading views, because text reads the home field
 * that startHome sets.
 */
package net.brarario.health.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import javax.imageio.ImageIO;

import net.brarario.health.AppContext;
import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.OtherCenterActivity;
import net.brarario.health.activitys.actives.UserAttentActivity;
import net.brarario.health.activitys.actives.UserCollectActivity;
import net.brarario.health.activitys.actives.UserEssayActivity;
import net.brarario.health.activitys.actives.UserEssayDetailActivity;
import net.brarario.health.activitys.actives.UserFansActivity;
import net.brarario.health.activitys.actives.UserReplyActivity;
import net.brarario.health.activitys.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

public class UserCenterFragmentTest extends AppTestCase {

	/**
	 * Set by startHome and read by text, so text works only after startHome has run.
	 */
	private HomeActivity home;

	private HomeActivity startHome() {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		return home;
	}

	private String text(int id) {
		View v = home.findViewById(id);
		// A view that is not shown reads as "<hidden>", so each check compares against a single
		// string.
		return v.isShown() ? ((TextView) v).getText().toString() : "<hidden>";
	}

	/** One api call straight to the server as the given user (set-up done by other people). */
	private static JSONObject api(String userId, String name, Object... kv) throws Exception {
		JSONObject params = new JSONObject();
		// kv alternates keys and values, so ("id", 2, "title", "x") becomes {"id":2,"title":"x"}.
		for (int i = 0; i < kv.length; i += 2)
			params.put((String) kv[i], kv[i + 1]);
		// The request body is a form field requestData holding URL-encoded JSON with api_name,
		// user_id and params.
		String body = "requestData=" + URLEncoder.encode(new JSONObject().put("api_name", name).put("user_id", userId)
				.put("params", params).toString(), "UTF-8");
		HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "/api").openConnection();
		// Turning on output makes HttpURLConnection send the body as a POST.
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		// The \A delimiter makes the whole response body a single token, which is parsed as one
		// JSON object.
		Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
		return new JSONObject(in.next());
	}

	/** Two new users A and B who follow each other; each posts an essay and B replies to A's. Logs in as A. */
	private String[] followingPair() throws Exception {
		String b = register("123456");
		String a = register("123456");
		// Logging in as each user in turn is how their ids are obtained; ending with A leaves A
		// logged in.
		login(b, "123456");
		String bId = AppContext.userId;
		login(a, "123456");
		String aId = AppContext.userId;
		api(aId, "api.new.essay.issue", "id", 1, "title", "A walks", "content", "Twenty minutes a day.");
		api(bId, "api.new.essay.issue", "id", 2, "title", "B cooks", "content", "Less salt, more herbs.");
		api(aId, "api.attention.user", "id", bId, "type", "0");
		api(bId, "api.attention.user", "id", aId, "type", "0");
		// Takes the id of A's first essay so that B can reply to it.
		int essay = api(aId, "api.user.essay").getJSONArray("list").getJSONObject(0).getInt("id");
		api(bId, "api.new.essay.reply", "id", essay, "content", "Well done");
		// Order is a's mobile, a's id, b's mobile, b's id; opensMyListsARecentItemAndItsAuthor
		// reads b's id from index 3.
		return new String[] { a, aId, b, bId };
	}

	@Test
	public void loggedOutShowsZeroCountsDefaultAvatarAndLoginButton() {
		startHome();
		waitFor(() -> home.findViewById(R.id.user_login_btn).isShown());
		// While logged out, the pager opens on page 1, the user centre, with its tab button
		// checked.
		assertEquals(1, home.viewPager.getCurrentItem());
		assertTrue(home.userCenterRab.isChecked());
		assertEquals("0", text(R.id.user_act_essay_count));
		assertEquals("0", text(R.id.user_act_fans_count));
		assertEquals("<hidden>", text(R.id.user_name));
		// The avatar must be the default resource; Robolectric reports which resource id a
		// drawable was created from.
		assertEquals(R.drawable.avatar_default, shadowOf(((android.widget.ImageView) home.findViewById(
				R.id.user_img_face)).getDrawable()).getCreatedFromResId());
		home.findViewById(R.id.user_login_btn).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedInShowsNameCountsBadgesAndRecentList() throws Exception {
		followingPair();
		startHome();
		waitFor(() -> "New user".equals(text(R.id.user_name)));
		assertEquals(home.getString(R.string.user_default_desc), text(R.id.user_desc));
		// Order is essays, follows, fans, collects, replies; followingPair gives A one essay, one
		// follow, one fan, no collects and one reply.
		assertEquals("1 1 1 0 1", text(R.id.user_act_essay_count) + " " + text(R.id.user_act_attent_count) + " "
				+ text(R.id.user_act_fans_count) + " " + text(R.id.user_act_collect_count) + " "
				+ text(R.id.user_act_reply_count));
		// B's follow and B's reply are both new to A, so each badge shows 1.
		assertEquals("1", text(R.id.user_act_fans_new));
		assertEquals("1", text(R.id.user_act_reply_new));
		assertEquals("<hidden>", text(R.id.user_login_btn));
		// The recent list shows B's essay, whose content is "Less salt, more herbs."
		assertTrue(visibleText(home.findViewById(R.id.user_msg_list)).contains("Less salt, more herbs."));
	}

	/** Logs in with auto login ticked (remember password as given), then starts the app again; returns the mobile. */
	private String autoLoginThenRestart(boolean rememberPassword) throws Exception {
		String mobile = register("pass1234");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_name)).setText(mobile);
		((EditText) login.findViewById(R.id.password)).setText("pass1234");
		((CheckBox) login.findViewById(R.id.remeber)).setChecked(rememberPassword);
		((CheckBox) login.findViewById(R.id.auto)).setChecked(true);
		login.findViewById(R.id.login).performClick();
		waitFor(() -> login.isFinishing());
		// the app is started again: a new process, nobody logged in yet
		AppContext.userId = "";
		// The static autoLoginPending flag is private, so reflection sets it; passing null to set
		// works because the field is static.
		Field pending = UserCenterFragment.class.getDeclaredField("autoLoginPending");
		pending.setAccessible(true);
		pending.set(null, true);
		startHome();
		return mobile;
	}

	@Test
	public void autoLoginWithTheRememberedNameAndPassword() throws Exception {
		String mobile = autoLoginThenRestart(true);
		waitFor(() -> "New user".equals(text(R.id.user_name)));
		// Auto login must end with the same user id the stub server holds for this mobile.
		assertEquals(StubServer.userField(mobile, "id"), AppContext.userId);
	}

	@Test
	public void autoLoginWithoutARememberedPasswordShowsTheLoginButton() throws Exception {
		autoLoginThenRestart(false);
		// Waits for any request to settle before checking that no auto login took place.
		waitForAnswers();
		assertEquals("", AppContext.userId);
		assertTrue(home.findViewById(R.id.user_login_btn).isShown());
	}

	@Test
	public void changeAvatarFromTheGalleryUploadsTheCropAndShowsIt() throws Exception {
		String mobile = register("123456");
		login(mobile, "123456");
		startHome();
		waitFor(() -> "New user".equals(text(R.id.user_name)));
		home.findViewById(R.id.user_img_face).performClick();
		// btn_photo in the avatar dialog starts a gallery pick for result, which the test answers
		// with an 80 by 60 JPEG it writes itself.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
		Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", picked);
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// Waits until the stub server has stored a picture for this user, which means the upload
		// is done.
		waitFor(() -> !StubServer.userField(mobile, "picture").isEmpty());
		String picture = StubServer.userField(mobile, "picture");
		android.widget.ImageView avatar = (android.widget.ImageView) home.findViewById(R.id.user_img_face);
		// The avatar shows once its cached drawable's URL starts with the stored picture path
		// followed by "#".
		waitFor(() -> avatar.getDrawable() instanceof CacheableBitmapDrawable
				&& ((CacheableBitmapDrawable) avatar.getDrawable()).getUrl().startsWith(picture + "#"));
	}

	@Test
	public void opensMyListsARecentItemAndItsAuthor() throws Exception {
		String[] pair = followingPair();
		startHome();
		waitFor(() -> "New user".equals(text(R.id.user_name)));
		int[] layers = { R.id.user_essay_layer, R.id.user_attent_layer, R.id.user_fans_layer, R.id.user_collect_layer,
				R.id.user_reply_layer };
		// Pairs each entry with the screen it must open by index, so layers and screens must keep
		// the same order and length.
		Class<?>[] screens = { UserEssayActivity.class, UserAttentActivity.class, UserFansActivity.class,
				UserCollectActivity.class, UserReplyActivity.class };
		for (int i = 0; i < layers.length; i++) {
			home.findViewById(layers[i]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		ViewGroup list = (ViewGroup) home.findViewById(R.id.user_msg_list);
		// The first row of the recent list is B's essay "B cooks".
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		row.performClick();
		Intent essay = shadowOf(home).getNextStartedActivity();
		assertEquals(UserEssayDetailActivity.class.getName(), essay.getComponent().getClassName());
		assertEquals("B cooks", essay.getStringExtra("class_name"));
		// The row's image opens its author's profile, which is B's, passing B's id as class_id.
		row.findViewById(R.id.essay_img).performClick();
		Intent author = shadowOf(home).getNextStartedActivity();
		assertEquals(OtherCenterActivity.class.getName(), author.getComponent().getClassName());
		assertEquals(Long.parseLong(pair[3]), author.getLongExtra("class_id", 0));
	}
}
