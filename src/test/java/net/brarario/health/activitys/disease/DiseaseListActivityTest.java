/*
 * Robolectric tests of the disease list: a list grouped by initial letter, a letter bar for
 * jumping, a live search box, and the detail screen. loaded waits until all 12 diseases are in the
 * adapter. The first test reaches the screen from the health tab, jumps to G with a touch on the
 * letter bar, filters the list, and opens Migraine. The second test checks that a search with no
 * matches empties the list and that the quit button restores it.
 */
package net.brarario.health.activitys.disease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DiseaseListActivityTest extends AppTestCase {

	private static StickyListHeadersListView loaded(DiseaseListActivity screen) {
		StickyListHeadersListView list = (StickyListHeadersListView) screen.findViewById(R.id.listview);
		// Twelve is the full disease list, so reaching it means the list has loaded and no filter
		// is active.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		return list;
	}

	@Test
	public void diseasesByLetterWithLiveSearchAndDetail() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.healthRab).performClick();
		// Page 2 of the pager is the health tab, whose disease entry opens this screen.
		waitFor(() -> ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem() == 2);
		home.findViewById(R.id.disease).performClick();
		DiseaseListActivity screen = startNext(home, DiseaseListActivity.class);
		StickyListHeadersListView list = loaded(screen);
		// Checks the first entries in display order, each followed by the letter header that
		// visibleText returns after it.
		assertTrue(visibleText(list).startsWith("Appendicitis\nA\nCervical Spondylosis\nC\nCommon Cold\n"));

		View letters = screen.findViewById(R.id.letter_list_view);
		long t = SystemClock.uptimeMillis();
		// Splits the letter bar's height into 26 equal slots; 6.5 / 26 is the middle of the
		// seventh slot, which is G (A is slot 0, G is slot 6).
		letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 6.5f / 26, 0));
		// Runs the main looper so the jump the touch posted takes effect before the position is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, list.getFirstVisiblePosition()); // G: Gastritis

		((EditText) screen.findViewById(R.id.input)).setText("mig");
		// Typing filters the list with no button press, and "mig" leaves only Migraine.
		waitFor(() -> list.getAdapter().getCount() == 1);
		// Item clicks go to the wrapped ListView inside the sticky-header view.
		list.getWrappedList().performItemClick(list.getWrappedList().getChildAt(0), 0, 0);
		DiseaseDetailActivity detail = startNext(screen, DiseaseDetailActivity.class);
		waitFor(() -> visibleText(detail.getWindow().getDecorView())
				.startsWith("Migraine\nIntroduction\nRecurring throbbing headaches, often on one side.\n"));
	}

	@Test
	public void aSearchWithNoMatchEmptiesTheListAndClearingBringsAllBack() {
		DiseaseListActivity screen = Robolectric.buildActivity(DiseaseListActivity.class).setup().get();
		StickyListHeadersListView list = loaded(screen);
		((EditText) screen.findViewById(R.id.input)).setText("zzz");
		waitFor(() -> list.getAdapter().getCount() == 0);
		// quit clears the search, and the list returns to all 12 diseases.
		screen.findViewById(R.id.quit).performClick();
		waitFor(() -> list.getAdapter().getCount() == 12);
	}
}
