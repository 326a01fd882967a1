/*
 * Shows the detail of one item as a list of DetailModel rows, and picks the loader task from a
 * type code and an item id. newInstance puts both values into the arguments. On a fresh start
 * onCreate reads them back from the arguments; after recreation it restores them from the saved
 * bundle, and onSaveInstanceState stores them again. createRequestListener builds the task from
 * those two fields, and createAdapter wraps the given item list in a DetailAdapter.
 */
package net.brarario.health.fragment;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.activitys.disease.task.DiseaseDetailTask;
import net.brarario.health.activitys.hospital.task.HospitalHotDetailTask;
import net.brarario.health.activitys.medicine.task.MedicineDetailTask;
import net.brarario.health.adapter.DetailAdapter;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.model.DetailModel;
import net.brarario.health.ui.ItemListFragment;
import net.brarario.health.ui.ListPagerRequestListener;

/**
 * 详情界面
 * 
 */
public class DetailFragment extends
		ItemListFragment<List<DetailModel>, DetailModel> {

	/**
	 * The id of the item whose details are loaded, handed to whichever task the type selects.
	 */
	long id;
	int type;

	public static DetailFragment newInstance(long id, int type) {
		final DetailFragment f = new DetailFragment();
		final Bundle b = new Bundle();
		b.putLong("id", id);
		b.putInt("type", type);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			final Bundle args = getArguments();
			if (args != null) {
				id = args.getLong("id");
				type = args.getInt("type");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected final List<DetailModel> createItems() {
		return new ArrayList<DetailModel>();
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		ListPagerRequestListener requestListener = null;

		// Type 1 builds a MedicineDetailTask, 2 a DiseaseDetailTask and 3 a HospitalHotDetailTask,
		// each given the id. For example, newInstance(42, 2) loads the disease with id 42. Any
		// other code leaves the listener null.
		switch (type) {
		case 1:
			requestListener = new MedicineDetailTask(getActivity(), this)
					.withId(id);
			break;
		case 2:
			requestListener = new DiseaseDetailTask(getActivity(), this)
					.setDiseaseId(id);
			break;
		case 3:
			requestListener = new HospitalHotDetailTask(getActivity(), this)
					.setHospitalId(id);
			break;
		}

		return requestListener;
	}

	@Override
	protected final FactoryAdapter<DetailModel> createAdapter(
			List<DetailModel> items) {
		return new DetailAdapter(getActivity(), items);
	}

}
