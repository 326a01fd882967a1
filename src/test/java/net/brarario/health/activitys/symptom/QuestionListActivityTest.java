/*
 * Checks QuestionListActivity for the symptom Headache (class_id 1). Its ViewPager holds two
 * question pages, each with a ListView of checkable answers and Last and Next buttons, and the
 * final page's Next reads Done. Done starts PossibleListAcvity with a ListItemPossibleSymptomModel
 * in the item extra, carrying the symptom name and one id per checked answer. The second test
 * checks that choices made before recreate() still reach that extra.
 */
package net.brarario.health.activitys.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.Arrays;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.model.ListItemPossibleSymptomModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class QuestionListActivityTest extends AppTestCase {

	/**
	 * getChildAt counts visible children, not adapter positions, so the row number works as a
	 * child index only while every answer row is laid out.
	 */
	private static void tapAnswer(View page, int row) {
		ListView answers = (ListView) page.findViewById(R.id.listView);
		answers.performItemClick(answers.getChildAt(row), row, row);
	}

	@Test
	public void questionPagesWithCheckableAnswersPreviousNextAndDone() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class)
				.putExtra("class_id", 1L).putExtra("class_name", "Headache");
		QuestionListActivity screen = Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
		// Both pages are children of the pager at once, so the second page can be read and tapped
		// without swiping to it first.
		waitFor(() -> screen.viewPager.getChildCount() == 2);
		View first = screen.viewPager.getChildAt(0), second = screen.viewPager.getChildAt(1);
		assertTrue(visibleText(first).startsWith("How long has it lasted?\n1/2\nLess than 3 days\nMore than a week\n"));
		tapAnswer(first, 0);
		// A second tap on the same row unchecks it, so after these three taps only row 1 of the
		// first page is checked, as the next two asserts show.
		tapAnswer(first, 0);
		tapAnswer(first, 1);
		assertFalse(((CheckBox) ((ListView) first.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.check)).isChecked());
		assertTrue(((CheckBox) ((ListView) first.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.check)).isChecked());

		first.findViewById(R.id.next).performClick();
		assertEquals(1, screen.viewPager.getCurrentItem());
		assertTrue(visibleText(second).startsWith("How bad is it?\n2/2\n"));
		second.findViewById(R.id.last).performClick();
		// Last moves back one page. Pressing Next again then returns to the second page before its
		// answer is tapped.
		assertEquals(0, screen.viewPager.getCurrentItem());
		first.findViewById(R.id.next).performClick();
		tapAnswer(second, 1);
		// On the final page the Next button is labelled Done and finishes the questionnaire
		// instead of paging.
		assertEquals("Done", ((android.widget.Button) second.findViewById(R.id.next)).getText().toString());
		second.findViewById(R.id.next).performClick();

		Intent basket = shadowOf(screen).getNextStartedActivity();
		assertEquals(PossibleListAcvity.class.getName(), basket.getComponent().getClassName());
		ListItemPossibleSymptomModel chosen = basket.getParcelableExtra("item");
		assertEquals("Headache", chosen.symptom);
		// The ids of both checked answers arrive, with the first page's answer ahead of the
		// second's.
		assertEquals(Arrays.asList(112L, 122L), chosen.ids);
	}

	@Test
	public void checkedAnswersOutliveTurningTheScreen() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class)
				.putExtra("class_id", 1L).putExtra("class_name", "Headache");
		// The controller is kept so that recreate() can later replace the activity, as a screen
		// rotation does.
		ActivityController<QuestionListActivity> controller = Robolectric.buildActivity(QuestionListActivity.class, intent).setup();
		waitFor(() -> controller.get().viewPager.getChildCount() == 2);
		tapAnswer(controller.get().viewPager.getChildAt(0), 1);
		// recreate() gives a new activity instance, so its pager is waited on again before any
		// page is touched.
		QuestionListActivity screen = controller.recreate().get();
		waitFor(() -> screen.viewPager.getChildCount() == 2);
		screen.viewPager.getChildAt(0).findViewById(R.id.next).performClick();
		// Done is pressed on the second page with none of its answers checked.
		screen.viewPager.getChildAt(1).findViewById(R.id.next).performClick();
		ListItemPossibleSymptomModel chosen = shadowOf(screen).getNextStartedActivity().getParcelableExtra("item");
		// Only the answer checked before recreation is sent, so that choice outlived the old
		// instance.
		assertEquals(Arrays.asList(112L), chosen.ids);
	}
}
