/*
 * Shows a paged list of diseases for the chosen symptoms and question options. Both id lists
 * arrive as strings in the fragment arguments and survive recreation through Bundles. They are
 * handed to PossiableDiseaseListTask when the base class asks for a request listener, while the
 * base class drives the list and adapter created here. Tapping a row opens DiseaseDetailActivity
 * for that disease.
 */
package net.brarario.health.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.activitys.disease.DiseaseDetailActivity;
import net.brarario.health.activitys.symptom.task.PossiableDiseaseListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.PossiableDiseaseListAdapter;
import net.brarario.health.model.ListItemDiseaseModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

public class PossiableDiseaseFragment extends PagedItemFragment<ListItemDiseaseModel> {
    /**
     * Package-private so the state helper can read and write them; the strings are passed to the
     * task unchanged.
     */
    String questionOptionIdList;
    String symptomIdList;

    public PossiableDiseaseFragment() {
    }

    public static PossiableDiseaseFragment newInstance(String symptomIdList, String questionOptionIdList) {
        PossiableDiseaseFragment fragment = new PossiableDiseaseFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate; the hosting activity passes JSON array
        // strings.
        args.putString("symptom_id_list", symptomIdList);
        args.putString("question_option_id_list", questionOptionIdList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; after recreation the saved copies are used,
        // and nothing here changes them in between.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                symptomIdList = arguments.getString("symptom_id_list");
                questionOptionIdList = arguments.getString("question_option_id_list");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List<ListItemDiseaseModel> createItems() {
        return new ArrayList<ListItemDiseaseModel>();
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        // The fields are read at call time, so onCreate must have set them before the base class
        // requests the listener.
        return new PossiableDiseaseListTask(getActivity(), this).setParams(symptomIdList, questionOptionIdList);
    }

    @Override
    protected final FactoryAdapter<ListItemDiseaseModel> createAdapter(List<ListItemDiseaseModel> items) {
        return new PossiableDiseaseListAdapter(getActivity(), items);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        // The Intent needs getActivity(), so navigation happens only while isActivityAttached
        // reports an attached activity.
        if (isActivityAttached()) {
            ListItemDiseaseModel disease = (ListItemDiseaseModel) listView.getItemAtPosition(position);
            Intent myIntent = new Intent(getActivity(), DiseaseDetailActivity.class);
            // The extras class_id and class_name carry the selected disease's id and name.
            myIntent.putExtra("class_id", disease.id);
            myIntent.putExtra("class_name", disease.name);

            startActivity(myIntent);
        }
    }
}
