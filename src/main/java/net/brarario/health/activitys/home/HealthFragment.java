/*
 * Health channel screen whose layout has five entries. Each entry starts its own activity: disease
 * list, symptom check, nearby hospitals, nearby drugstores or medicine lookup. The click wiring
 * comes from HealthFragment$$ViewInjector, which calls the public open methods below.
 */
package net.brarario.health.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import net.brarario.health.R;
import net.brarario.health.activitys.disease.DiseaseListActivity;
import net.brarario.health.activitys.drugstore.DrugStoreNearbyActivity;
import net.brarario.health.activitys.hospital.HospitalNearByActivity;
import net.brarario.health.activitys.medicine.MedicineListActivity;
import net.brarario.health.activitys.symptom.SymptomCheckActivity;

/**
 * 健康频道
 *
 */
public class HealthFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the fragment framework. Attaching it here as
		// well would add it to the container twice.
		View contentView = inflater.inflate(R.layout.fragment_health, container, false);
		// Must run after inflation, because the injector looks up the clickable views inside
		// contentView and throws if any of them is missing.
		Views.inject(this, contentView);
		return contentView;
	}

	/**
	 * 症状自测
	 */
	public final void openSymptomCheck() {
		// Uses an explicit Intent built from the host activity, so this must only run while the
		// fragment is attached.
		Intent intent = new Intent(getActivity(), SymptomCheckActivity.class);
		startActivity(intent);
	}

	/**
	 * 周边医院
	 */
	public final void openHospitalNearby() {
		Intent intent = new Intent(getActivity(), HospitalNearByActivity.class);
		startActivity(intent);
	}

	/**
	 * 周边药店
	 */
	public final void openDrugStoreNearby() {
		Intent intent = new Intent(getActivity(), DrugStoreNearbyActivity.class);
		startActivity(intent);
	}

	/**
	 * 药品查询
	 */
	public final void openMedicineList() {
		Intent intent = new Intent(getActivity(), MedicineListActivity.class);
		startActivity(intent);
	}

	/**
	 * 疾病百科
	 */
	public final void openDiseaseList() {
		Intent intent = new Intent(getActivity(), DiseaseListActivity.class);
		startActivity(intent);
	}

}
