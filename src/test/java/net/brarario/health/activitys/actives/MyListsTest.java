/*
 * Checks the logged-in user's own lists against the seeded server: essays, collections, replies to
 * them and follows. Tapping a row must open the detail screen with the right class_id. A new user
 * must see each list's empty view. The Me tab's entries must ask for login while logged out. open
 * starts a screen with a bare intent through OtherCenterActivityTest.start, and list finds a
 * screen's standard list view.
 */
package net.brarario.health.activitys.actives;

import static net.brarario.health.activitys.actives.OtherCenterActivityTest.find;
import static net.brarario.health.activitys.actives.OtherCenterActivityTest.start;
import static net.brarario.health.activitys.actives.OtherCenterActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.Predicate;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.CircleEssayReplyActivity;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.model.ListItemEssayModel;
import net.brarario.health.model.ListItemUserCollectModel;
import net.brarario.health.model.ListItemUserReplyModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyListsTest extends AppTestCase {

	static <T extends Activity> T open(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static ListView list(Activity screen) {
		return (ListView) screen.findViewById(android.R.id.list);
	}

	@Test
	public void myEssayOpensItsDetail() {
		login("13800000001", "123456");
		UserEssayActivity essays = open(UserEssayActivity.class);
		ListItemEssayModel[] tapped = new ListItemEssayModel[1];
		// The predicate stores each item it tests in tapped[0]. Because find stops at the first
		// match, tapped[0] ends up holding the item of the row that was tapped.
		tapRow(list(essays), item -> item instanceof ListItemEssayModel
				&& "Exercise notes".equals((tapped[0] = (ListItemEssayModel) item).title));
		Intent detail = shadowOf(essays).getNextStartedActivity();
		assertEquals(UserEssayDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen receives the essay's id in the class_id extra.
		assertEquals(tapped[0].id, detail.getLongExtra("class_id", 0));
	}

	@Test
	public void myCollectionOpensItsEssay() {
		login("13800000001", "123456");
		UserCollectActivity collects = open(UserCollectActivity.class);
		ListItemUserCollectModel[] tapped = new ListItemUserCollectModel[1];
		// The != null check is always true once the cast succeeds. So the first collection row is
		// tapped and its item captured.
		tapRow(list(collects), item -> item instanceof ListItemUserCollectModel && (tapped[0] = (ListItemUserCollectModel) item) != null);
		Intent detail = shadowOf(collects).getNextStartedActivity();
		assertEquals(UserEssayDetailActivity.class.getName(), detail.getComponent().getClassName());
		// A collection row opens its essay by essayId, not by the collection entry's own id.
		assertEquals(tapped[0].essayId, detail.getLongExtra("class_id", 0));
	}

	@Test
	public void replyToMeShowsItsAuthorAndCanBeAnsweredOrOpened() {
		login("13800000001", "123456");
		UserReplyActivity replies = open(UserReplyActivity.class);
		ListView list = list(replies);
		ListItemUserReplyModel[] lucys = new ListItemUserReplyModel[1];
		// This uses the same capture trick: lucys[0] holds the matching reply, whose text is
		// compared as a string.
		Predicate<Object> lucysReply = item -> item instanceof ListItemUserReplyModel
				&& "Nice log, keep it up.".equals((lucys[0] = (ListItemUserReplyModel) item).replyContent.toString());
		waitFor(() -> find(list, lucysReply) >= 0);
		int position = find(list, lucysReply);
		// The row is scrolled into view first, so a child view exists for it. The child index is
		// the adapter position minus the first visible position.
		list.setSelection(position);
		waitFor(() -> list.getChildCount() > position - list.getFirstVisiblePosition());
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		assertEquals("Lucy", ((TextView) row.findViewById(R.id.name)).getText().toString());
		row.findViewById(R.id.header).performClick();
		// Tapping the author's header opens their profile. Seeded user 2 is the author of this
		// reply.
		assertEquals(2L, shadowOf(replies).getNextStartedActivity().getLongExtra("class_id", 0));
		row.findViewById(R.id.layer_look).performClick();
		Intent essay = shadowOf(replies).getNextStartedActivity();
		assertEquals(UserEssayDetailActivity.class.getName(), essay.getComponent().getClassName());
		assertEquals(lucys[0].essayId, essay.getLongExtra("class_id", 0));
		row.findViewById(R.id.layer_answer).performClick();
		Intent answer = shadowOf(replies).getNextStartedActivity();
		// The answer screen gets the reply id as an int quote_id extra, so the new reply quotes
		// it.
		assertEquals(lucys[0].replyId, answer.getIntExtra("quote_id", 0));
		CircleEssayReplyActivity reply = start(CircleEssayReplyActivity.class, answer);
		((EditText) reply.findViewById(R.id.content)).setText("Thank you!");
		// header_more sends the reply. The reply screen finishing means the server accepted it.
		reply.findViewById(R.id.header_more).performClick();
		waitFor(() -> reply.isFinishing());
	}

	@Test
	public void aNewUsersListsShowTheirEmptyState() {
		login(register("123456"), "123456");
		UserEssayActivity essays = open(UserEssayActivity.class);
		// Each list screen uses its own empty-view id: emptyView, list_empty_view and
		// empty_placeholder.
		waitFor(() -> essays.findViewById(R.id.emptyView).isShown());
		UserCollectActivity collects = open(UserCollectActivity.class);
		waitFor(() -> collects.findViewById(R.id.list_empty_view).isShown());
		UserAttentActivity follows = open(UserAttentActivity.class);
		waitFor(() -> follows.findViewById(R.id.empty_placeholder).isShown());
		// The follows screen hides its list entirely when it is empty, not just its rows.
		assertFalse(list(follows).isShown());
	}

	@Test
	public void meTabListsAskForLoginWhenLoggedOut() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// This drains the screens that HomeActivity started at launch. The null checks that follow
		// then see only what each tap started.
		while (shadowOf(home).getNextStartedActivity() != null) {
		}
		for (int layer : new int[] { R.id.user_essay_layer, R.id.user_attent_layer, R.id.user_fans_layer,
				R.id.user_collect_layer, R.id.user_reply_layer }) {
			home.findViewById(layer).performClick();
			assertNull(shadowOf(home).getNextStartedActivity());
		}
		// Only the latest toast is read, so this proves the last tap showed the login-required
		// text.
		assertEquals(home.getString(R.string.toast_login_required), ShadowToast.getTextOfLatestToast());
		// After logging in, the same home screen opens the reply list without being rebuilt. So
		// the login check happens at tap time.
		login("13800000001", "123456");
		home.findViewById(R.id.user_reply_layer).performClick();
		assertEquals(UserReplyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
