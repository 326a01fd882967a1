/*
 * Hosts a department list and a doctor search in one content frame. classId comes from the
 * launching intent's class_id extra or, after recreation, from saved state. A
 * HospitalDepartmentFragment for that id is shown first; onSearch swaps in
 * HospitalDoctorSearchFragment for the keyword, and rightClick swaps the department list back.
 * While resumed, the activity receives DoctorEvent from the bus and opens HospitalDoctorActivity.
 */
package net.brarario.health.activitys.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.CustomSearchView;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.DoctorEvent;

public class HospitalDepartmentActivity extends BaseFragmentActivity implements
		CustomSearchView.OnSearchListener {
	TextView title;

	long classId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_list);
		Views.inject(this);

		// A missing extra gives classId 0. On recreation the saved value is used instead of the
		// intent.
		if (savedInstanceState == null)
			classId = getIntent().getLongExtra("class_id", 0);
		else
			Bundles.restoreInstanceState(this, savedInstanceState);

		loadDepartmentFragment();

		new HeaderView(this).setTitle(
				getString(R.string.btn_select_department)).setRightIcon(
				R.drawable.cn_search);
		new CustomSearchView(this).setHint(
				R.string.msg_hint_search_department_keyword).setSearchGone(
				false).setSearchListener(this);
	}

	private void loadDepartmentFragment() {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame,
						HospitalDepartmentFragment.newInstance(classId))
				.commit();
	}

	/**
	 * This is package-private so the view injector's click listener can call it. It resets the
	 * title and replaces any search results with a fresh department list.
	 */
	final void rightClick() {
		title.setText(getString(R.string.title_department_list));
		loadDepartmentFragment();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering in onResume and unregistering in onPause means DoctorEvents reach this
		// activity only while it is in the foreground.
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void onItemOnClick(DoctorEvent event) {
		Intent intent = new Intent(this, HospitalDoctorActivity.class);
		// DoctorEvent carries the department id and its name, read back by
		// HospitalDoctorActivity as class_id and class_name.
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.content);
		startActivity(intent);
	}

	@Override
	public final void onSearch(String keyword) {
		title.setText(getString(R.string.title_doctor_list));
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame,
						HospitalDoctorSearchFragment.newInstance(classId, keyword))
				.commit();
	}

	@Override
	public final boolean onSearchEmpty() {
		return true;
	}
}
