/*
 * Walks hospital 1's department list into one department's doctors and a doctor's expanded
 * details, then uses the department screen's search box. Searching switches the same list to
 * matching doctors and its title to "Doctors" until the header button brings the departments back.
 */
package net.brarario.health.activitys.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HospitalDepartmentActivityTest extends AppTestCase {

	/**
	 * Returns "" while the list is not yet inflated, so waitFor conditions can compare strings
	 * without a null check.
	 */
	static String listText(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.content_frame).findViewById(android.R.id.list);
		return list == null ? "" : visibleText(list);
	}

	@Test
	public void departmentsDoctorsAndSearch() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalHotActivity.class)
				.putExtra("class_id", 1L).putExtra("class_name", "City First Hospital");
		HospitalHotActivity hot = Robolectric.buildActivity(HospitalHotActivity.class, intent).setup().get();
		hot.findViewById(R.id.doctor).performClick();
		HospitalDepartmentActivity departments = Robolectric.buildActivity(HospitalDepartmentActivity.class,
				shadowOf(hot).getNextStartedActivity()).setup().get();
		// visibleText ends each shown text with a newline, so this matches exactly three
		// departments in this order.
		waitFor(() -> listText(departments).equals("Internal Medicine\nSurgery\nPediatrics\n"));

		ListView list = (ListView) departments.findViewById(R.id.content_frame).findViewById(android.R.id.list);
		// Position 1 is Surgery, whose id, 2, is passed on as class_id.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent doctorsIntent = shadowOf(departments).getNextStartedActivity();
		assertEquals(2L, doctorsIntent.getLongExtra("class_id", 0));
		HospitalDoctorActivity doctors = Robolectric.buildActivity(HospitalDoctorActivity.class, doctorsIntent).setup().get();
		waitFor(() -> listText(doctors).contains("Wang Qiang"));
		assertTrue(listText(doctors).startsWith("Zhang Li\nChief Surgeon\nWang Qiang"));
		ListView doctorList = (ListView) doctors.findViewById(R.id.content_frame).findViewById(android.R.id.list);
		// Tapping a doctor's row adds more text to the list, here the "Abdominal surgery" line.
		doctorList.getChildAt(0).performClick();
		waitFor(() -> listText(doctors).contains("Abdominal surgery"));

		((EditText) departments.findViewById(R.id.input)).setText("zhang");
		departments.findViewById(R.id.search).performClick();
		TextView title = (TextView) departments.findViewById(R.id.title);
		assertEquals("Doctors", title.getText().toString());
		waitFor(() -> listText(departments).contains("Zhang Li"));
		// Lowercase "zhang" matches Zhang Wei and Zhang Li but no Wang.
		assertTrue(listText(departments).startsWith("Zhang Wei\nChief Physician\nZhang Li"));
		assertFalse(listText(departments).contains("Wang"));
		// header_more returns to the departments and restores the list title from resources.
		departments.findViewById(R.id.header_more).performClick();
		waitFor(() -> listText(departments).startsWith("Internal Medicine"));
		assertEquals(departments.getString(R.string.title_department_list), title.getText().toString());
	}
}
