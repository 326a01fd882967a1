/*
 * Drives PossibleSymptomListActivity as it is started with a body part's id and name in the
 * class_id and class_name extras, then checks where a tapped symptom leads. Under part 1, Headache
 * opens QuestionListActivity with class_id 1 and class_name Headache. Under part 2, Sore throat
 * skips the questions and becomes the only row of the PossibleListAcvity basket.
 */
package net.brarario.health.activitys.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import net.brarario.health.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PossibleSymptomListActivityTest extends AppTestCase {

	/** Opens a body part's symptoms as the body picture does, and waits for the server's list. */
	private static PossibleSymptomListActivity open(long part, String name, String lastRow) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PossibleSymptomListActivity.class)
				.putExtra("class_id", part).putExtra("class_name", name);
		PossibleSymptomListActivity screen = Robolectric.buildActivity(PossibleSymptomListActivity.class, intent).setup().get();
		// The wait ends only once lastRow appears in the list's text, so each test reads or taps a
		// list that holds its last expected row.
		waitFor(() -> visibleText(screen.findViewById(android.R.id.list)).contains(lastRow));
		return screen;
	}

	@Test
	public void aPartsSymptomsAndOneWithQuestionsOpensTheQuestionnaire() {
		PossibleSymptomListActivity screen = open(1, "Head", "Dizziness");
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		// The screen's text begins with the title and then the rows in order, so position 0 is
		// Headache and position 1 is Dizziness.
		assertTrue(visibleText(screen.getWindow().getDecorView()).startsWith("Head\nHeadache\nDizziness\n"));
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent questions = shadowOf(screen).getNextStartedActivity();
		assertEquals(QuestionListActivity.class.getName(), questions.getComponent().getClassName());
		assertEquals(1L, questions.getLongExtra("class_id", 0));
		assertEquals("Headache", questions.getStringExtra("class_name"));
	}

	@Test
	public void aSymptomWithoutQuestionsGoesStraightToTheBasket() {
		PossibleSymptomListActivity screen = open(2, "Neck", "Sore throat");
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		// Position 1 of the Neck list is tapped; the basket's text being exactly one line shows
		// that this row was Sore throat and that nothing else was added.
		list.performItemClick(list.getChildAt(1), 1, 1);
		PossibleListAcvity basket = startNext(screen, PossibleListAcvity.class);
		assertEquals("Sore throat\n", visibleText(basket.findViewById(net.brarario.health.R.id.listview)));
	}
}
