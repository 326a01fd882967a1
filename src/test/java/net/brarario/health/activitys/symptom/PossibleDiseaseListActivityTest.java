/*
 * Opens the possible-disease list with two chosen symptoms and their answer options, passed as
 * bracketed id lists in string extras. It waits for the four diseases in their expected order,
 * then checks that clicking the second row opens that disease's detail, which shows its name,
 * introduction and department.
 */
package net.brarario.health.activitys.symptom;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import net.brarario.health.AppTestCase;
import net.brarario.health.activitys.disease.DiseaseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PossibleDiseaseListActivityTest extends AppTestCase {

	@Test
	public void diseasesOfTheChosenSymptomsOpenADiseaseDetail() {
		// The extras are strings in bracket form, the same "[1]" style the basket screen sends.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PossibleDiseaseListActivity.class)
				.putExtra("symptom_id_list", "[1,2]").putExtra("question_option_id_list", "[112,122]");
		PossibleDiseaseListActivity screen = Robolectric.buildActivity(PossibleDiseaseListActivity.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		waitFor(() -> visibleText(list).startsWith("Hypertension\nStroke\nMigraine\nCervical Spondylosis\n"));
		// Position and id 1 select the second row, Stroke, in the list shown above.
		list.performItemClick(list.getChildAt(1), 1, 1);
		DiseaseDetailActivity detail = startNext(screen, DiseaseDetailActivity.class);
		waitFor(() -> visibleText(detail.getWindow().getDecorView())
				.startsWith("Stroke\nIntroduction\nLoss of blood flow to part of the brain.\nDepartment\nNeurology\n"));
	}
}
