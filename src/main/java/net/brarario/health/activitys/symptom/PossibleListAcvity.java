/*
 * Lets the user review the symptoms gathered so far, remove them, go back to add more, or search
 * for diseases. On first creation the list is the app-wide symptom list plus the item passed in
 * the Intent; after recreation it is restored through Bundles. Removals arrive as
 * ListItemPossibleSymptomModel events on the bus, which this activity listens to only between
 * onResume and onPause. add writes the list back to AppContext and returns to
 * SymptomCheckActivity, while submit clears that shared list and sends the ids as JSON array
 * strings to PossibleDiseaseListActivity.
 */
package net.brarario.health.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import net.brarario.health.AppContext;
import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.adapter.ListItemSymptomAdapter;
import net.brarario.health.base.BaseActivity;
import net.brarario.health.model.ListItemPossibleSymptomModel;
import net.brarario.health.uitls.ViewUtils;

import org.json.JSONArray;

public class PossibleListAcvity extends BaseActivity {
    private AppContext appContext;
    /**
     * Package-private for the state helper. The adapter is built over this same list, so changes
     * followed by notifyDataSetChanged reach the view.
     */
    ArrayList<ListItemPossibleSymptomModel> items;
    private ListItemSymptomAdapter adapter;
    private HeaderView headerView;

    ListView listView;
    TextView emptyView;
    Button submitButton;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_possible_list);
        ViewUtils.setGone(findViewById(R.id.possible_hide_2), true);
        ViewUtils.setGone(findViewById(R.id.possible_hide_1), true);
        // Must follow setContentView, because the injector finds its views in the inflated layout.
        Views.inject(this);


        appContext = AppContext.getInstance();

        headerView = new HeaderView(this).setRightIcon(R.drawable.ic_header_add);
        headerView.setTitleRes(R.string.title_possible_symptoms);

        if (savedInstanceState == null) {
            if (items == null) {
                items = new ArrayList<ListItemPossibleSymptomModel>();
            }
            // The shared list is copied first, and the Intent's item is appended last.
            items.addAll(appContext.getSymptomList());
            final ListItemPossibleSymptomModel extra = getIntent().getParcelableExtra("item");
            items.add(extra);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        submitButton.setText(R.string.btn_search_disease);
        emptyView.setText(R.string.possible_symptom_empty);
        adapter = new ListItemSymptomAdapter(this, items);

        // The list's empty view is looked up by other_list_empty, separately from the bound
        // emptyView field whose text is set above.
        listView.setEmptyView(findViewById(R.id.other_list_empty));
        listView.setAdapter(adapter);
        updateSubmitState();
    }

    private void updateSubmitState() {
        // With no symptoms the button is disabled, so submit cannot be clicked with an empty list.
        if (adapter.isEmpty()) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    public final void add() {
        // Replaces the shared list with the current items, including deletions made here, so the
        // check screen starts from them.
        appContext.clearSymptoms();
        appContext.addSymptoms(items);
        Intent myIntent = new Intent(this, SymptomCheckActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing SymptomCheckActivity in the task is brought
        // forward and the activities above it, this one included, are finished instead of a new
        // copy being stacked.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(myIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with onPause, so delete only receives events while this activity
        // is resumed.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void delete(ListItemPossibleSymptomModel symptom) {
        items.remove(symptom);
        adapter.notifyDataSetChanged();
        updateSubmitState();
    }

    public final void submit() {
        // Only the shared list is cleared; items stay in this activity for the loop below.
        appContext.clearSymptoms();
        JSONArray symptomIdJsonArray = new JSONArray();
        JSONArray optionIdJsonArray = new JSONArray();
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            ListItemPossibleSymptomModel item = items.get(i);
            symptomIdJsonArray.put(item.id);

            // Option ids from all items are flattened into one array in list order. For example,
            // numeric symptom ids 3 and 5 with option ids [7] and [8, 9] give "[3,5]" and
            // "[7,8,9]". Items whose ids is null or empty add only their symptom id.
            if (item.ids != null && !item.ids.isEmpty()) {
                int optionSize = item.ids.size();
                for (int j = 0; j < optionSize; ++j) {
                    optionIdJsonArray.put(item.ids.get(j));
                }
            }
        }
        Intent myIntent = new Intent(this, PossibleDiseaseListActivity.class);
        // These keys must match the extras PossibleDiseaseListActivity reads in onCreate.
        myIntent.putExtra("symptom_id_list", symptomIdJsonArray.toString());
        myIntent.putExtra("question_option_id_list", optionIdJsonArray.toString());
        startActivity(myIntent);
    }
}
