/*
 * Tests the symptom basket, which gets each newly chosen symptom as a ListItemPossibleSymptomModel
 * extra and keeps earlier ones across screen instances. The tests add symptoms, go back for more,
 * delete rows and submit. Submitting sends the remaining symptom ids and option ids to the disease
 * list as bracketed strings. Deleting the only row disables submit and shows the empty view.
 */
package net.brarario.health.activitys.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.model.ListItemPossibleSymptomModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PossibleListAcvityTest extends AppTestCase {

	/** Opens the basket with a newly chosen symptom, as the questionnaire or the symptom list does. */
	private static PossibleListAcvity open(long id, String name, Long... options) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PossibleListAcvity.class)
				.putExtra("item", new ListItemPossibleSymptomModel(id, name, new ArrayList<Long>(Arrays.asList(options))));
		return Robolectric.buildActivity(PossibleListAcvity.class, intent).setup().get();
	}

	private static void deleteRow(PossibleListAcvity basket, int row) {
		((ListView) basket.findViewById(R.id.listview)).getChildAt(row).findViewById(R.id.delete).performClick();
		// The delete takes effect through posted work, so the main looper is run before the list
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void basketAddMoreDeleteOneAndSubmit() {
		PossibleListAcvity first = open(1, "Headache", 112L);
		first.findViewById(R.id.header_more).performClick();
		Intent more = shadowOf(first).getNextStartedActivity();
		assertEquals(SymptomCheckActivity.class.getName(), more.getComponent().getClassName());
		// "More" goes back to the symptom check with CLEAR_TOP, so the screens above it are
		// removed and not stacked again.
		assertTrue((more.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// A second basket instance still lists Headache from the first, so the basket keeps
		// symptoms between instances.
		PossibleListAcvity basket = open(2, "Dizziness");
		ListView list = (ListView) basket.findViewById(R.id.listview);
		assertEquals("Headache\nDizziness\n", visibleText(list));
		deleteRow(basket, 1);
		assertEquals("Headache\n", visibleText(list));
		basket.findViewById(R.id.submit).performClick();
		Intent diseases = shadowOf(basket).getNextStartedActivity();
		assertEquals(PossibleDiseaseListActivity.class.getName(), diseases.getComponent().getClassName());
		// With Dizziness deleted, only symptom 1 and its option 112 are sent.
		assertEquals("[1]", diseases.getStringExtra("symptom_id_list"));
		assertEquals("[112]", diseases.getStringExtra("question_option_id_list"));
	}

	@Test
	public void deletingTheLastSymptomDisablesSubmit() {
		// Starts with the single symptom "Neck pain", so deleting row 0 empties the basket.
		PossibleListAcvity basket = open(3, "Neck pain");
		assertTrue(basket.findViewById(R.id.submit).isEnabled());
		deleteRow(basket, 0);
		assertFalse(basket.findViewById(R.id.submit).isEnabled());
		assertEquals(View.VISIBLE, basket.findViewById(R.id.empty).getVisibility());
	}
}
