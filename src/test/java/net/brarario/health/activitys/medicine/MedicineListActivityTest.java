/*
 * Walks from the home screen's health tab to the medicine list, which groups names under sticky
 * letter headers with a letter index beside them. The test checks the loaded list, jumps to a
 * letter by touching the index, narrows the list with live search and opens the chosen medicine's
 * detail page. Loading and searching are asynchronous, so each step waits for the adapter or text
 * it expects.
 */
package net.brarario.health.activitys.medicine;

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

public class MedicineListActivityTest extends AppTestCase {

	@Test
	public void medicinesByLetterWithLiveSearchAndDetail() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.healthRab).performClick();
		// The health button is expected to switch the pager to item 2, and the drug entry lives on
		// that page.
		waitFor(() -> ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem() == 2);
		home.findViewById(R.id.drug).performClick();
		MedicineListActivity screen = startNext(home, MedicineListActivity.class);
		StickyListHeadersListView list = (StickyListHeadersListView) screen.findViewById(R.id.listview);
		// Eight entries is the full list before any search. The expected text shows each letter
		// header after the first item of its group.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
		assertTrue(visibleText(list).startsWith("Amoxicillin\nA\nAspirin\nCetirizine\nC\n"));

		View letters = screen.findViewById(R.id.letter_list_view);
		long t = SystemClock.uptimeMillis();
		// The touch lands at 8.5/26 of the index height, the middle of the ninth of 26 equal
		// bands, which the comment below names as I.
		letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 8.5f / 26, 0));
		// Runs the posted work so the list has scrolled before its position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, list.getFirstVisiblePosition()); // I: Ibuprofen

		((EditText) screen.findViewById(R.id.input)).setText("para");
		waitFor(() -> list.getAdapter().getCount() == 1);
		// Clicks through the wrapped ListView, since the sticky header view is a wrapper and the
		// item click listener sits on the inner list.
		list.getWrappedList().performItemClick(list.getWrappedList().getChildAt(0), 0, 0);
		MedicineDetailActivity detail = startNext(screen, MedicineDetailActivity.class);
		waitFor(() -> visibleText(detail.getWindow().getDecorView()).contains("Dosage\n500-1000 mg up to four times a day\n"));
	}
}
