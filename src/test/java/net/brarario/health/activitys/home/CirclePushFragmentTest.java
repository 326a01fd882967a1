package net.brarario.health.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.CircleEssayListActivityTest;
import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.model.ListItemCircleModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The circles tab of the home screen: browse, pull to refresh, paging, join/quit. */
public class CirclePushFragmentTest extends AppTestCase {

	/** Opens the app, goes to the circles tab and waits for its list; returns the tab's fragment. */
	public static CirclePushFragment openCirclesTab() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.circleRab.performClick();
		waitFor(() -> home.viewPager.getCurrentItem() == 0);
		CirclePushFragment tab = (CirclePushFragment) home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + home.viewPager.getId() + ":0");
		// Waits for both laid-out rows and circles in the adapter.
		waitFor(() -> list(tab).getChildCount() > 1 && !circles(tab).isEmpty());
		return tab;
	}

	static ListView list(CirclePushFragment tab) {
		return (ListView) tab.getView().findViewById(android.R.id.list);
	}

	/** The shown row of the circle with this name. */
	public static View row(CirclePushFragment tab, String name) {
		return CircleEssayListActivityTest.rowShowing(list(tab), name + "\n");
	}

	/** The circles the list holds, in order. */
	static List<ListItemCircleModel> circles(CirclePushFragment tab) {
		return items(list(tab), ListItemCircleModel.class);
	}

	/** Scrolls the list to its last row and lets it lay out. */
	static void scrollToEnd(ListView list) {
		// One list height per row is enough to pass every row no taller than the list. The idle
		// then lets the posted layout and scroll work run.
		for (int i = 0; i < list.getCount(); i++)
			list.scrollListBy(list.getHeight());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void pullToRefresh(CirclePushFragment tab) {
		((PullToRefreshListView) tab.getView().findViewById(R.id.list)).setRefreshing();
	}

	@Test
	public void circlesShowAndPullToRefreshReloadsFromPageOne() {
		CirclePushFragment tab = openCirclesTab();
		String shown = visibleText(tab.getView());
		assertTrue(shown, shown.contains("Diabetes") && shown.contains("Hypertension") && shown.contains("All circles"));
		int before = circles(tab).size();
		// Kept to compare by identity: a reload that reads equal data still yields new objects.
		ListItemCircleModel first = circles(tab).get(0);
		pullToRefresh(tab);
		// the answer replaces the rows with page one's, read anew
		waitFor(() -> !circles(tab).isEmpty() && circles(tab).get(0) != first
				&& visibleText(tab.getView()).contains("Diabetes"));
		// The count is the same as before, so the refresh replaced the rows rather than appending
		// page one again.
		assertEquals(before, circles(tab).size());
	}

	@Test
	public void aCirclesTickerShowsEachOfItsNewestEssaysInTurnTheLastToo() {
		View ticker = row(openCirclesTab(), "Hypertension").findViewById(R.id.radio);
		List<String> drawn = new ArrayList<String>();
		// Records every string the ticker draws. A real bitmap gives the canvas the ticker's size.
		Canvas screen = new Canvas(Bitmap.createBitmap(ticker.getWidth(), ticker.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}
		};
		// the two essays take turns, a few seconds each
		assertTrue(waitFor(() -> {
			ticker.draw(screen);
			return drawn.contains("Checking blood pressure at home") && drawn.contains("Less salt at home");
		}, 30000));
	}

	@Test
	public void nextPageLoadsAfterTwentyRowsAndPagingStopsOnTheLastPage() {
		// The 21 added circles make more than the 20 a page holds, whatever circles the server
		// already has.
		for (int i = 0; i < 21; i++)
			StubServer.addCircle("Paging circle " + i);
		CirclePushFragment tab = openCirclesTab();
		assertEquals(20, circles(tab).size());
		ListView list = list(tab);
		scrollToEnd(list);
		scrollToEnd(list);
		waitFor(() -> circles(tab).size() > 20);
		int total = circles(tab).size();
		// Scrolling past the last page again must neither add rows nor leave the Loading footer.
		for (int i = 0; i < 3; i++) {
			scrollToEnd(list);
			waitForAnswers();
		}
		assertEquals(total, circles(tab).size());
		assertFalse(visibleText(list).contains("Loading"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void joinAndQuitFromTheHomeList() {
		// Logged in, so Add joins the circle instead of opening login.
		login(register("secret1"), "secret1");
		CirclePushFragment tab = openCirclesTab();
		assertTrue(circles(tab).size() >= 3);
		assertTrue(row(tab, "Hypertension").findViewById(R.id.add).isShown());
		row(tab, "Hypertension").findViewById(R.id.add).performClick();
		pullToRefresh(tab);
		// a member sees only the circles joined
		waitFor(() -> circles(tab).size() == 1 && circles(tab).get(0).name.equals("Hypertension"));
		// the lone row's title at its set size, on a dense screen too
		assertEquals(tab.getResources().getDimension(R.dimen.circle_title_text_size),
				((TextView) row(tab, "Hypertension").findViewById(R.id.circle_item_title)).getTextSize(), 0);
		// On a joined circle the same button quits it, and refreshing brings all circles back.
		row(tab, "Hypertension").findViewById(R.id.add).performClick();
		pullToRefresh(tab);
		waitFor(() -> circles(tab).size() >= 3);
	}

	@Test
	public void loggedOutJoinOpensLogin() {
		CirclePushFragment tab = openCirclesTab();
		row(tab, "Diabetes").findViewById(R.id.add).performClick();
		Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
	}
}
