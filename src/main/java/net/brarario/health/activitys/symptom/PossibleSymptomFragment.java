/*
 * Shows a paged list of possible symptoms for one class id and opens a follow-up screen for the
 * tapped item. The id comes from newInstance's arguments on first creation and from saved state on
 * re-creation. createRequestListener hands classId to the list task, so the value set in onCreate
 * is the one the request uses.
 */
package net.brarario.health.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.activitys.symptom.task.PossibleSymptomListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.ListItemPossibleSymptomAdapter;
import net.brarario.health.model.ListItemPossibleSymptomModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

public class PossibleSymptomFragment extends PagedItemFragment<ListItemPossibleSymptomModel> {

  public static PossibleSymptomFragment newInstance(long id) {
    PossibleSymptomFragment instance = new PossibleSymptomFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("id", id);
    instance.setArguments(bundle);
    return instance;
  }

  /**
   * Zero until onCreate sets it, and it stays 0 when there are neither arguments nor saved state.
   */
  long classId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      Bundle bundle = getArguments();
      if (bundle != null) {
        classId = bundle.getLong("id");
      }
    } else {
      // On re-creation the saved value is used and the arguments are not read again.
      Bundles.restoreInstanceState(this, savedInstanceState);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundles.saveInstanceState(this, outState);
  }

  @Override
  protected final List<ListItemPossibleSymptomModel> createItems() {
    return new ArrayList<ListItemPossibleSymptomModel>();
  }

  @Override
  protected final ListPagerRequestListener createRequestListener() {
    return new PossibleSymptomListTask(getActivity(), this).setClassId(classId);
  }

  @Override
  protected final FactoryAdapter<ListItemPossibleSymptomModel> createAdapter(List<ListItemPossibleSymptomModel> items) {
    return new ListItemPossibleSymptomAdapter(getActivity(), items);
  }

  @Override
  public final void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);

    // Clicks are ignored unless isActivityAttached() is true.
    if (isActivityAttached()) {
      // The row object comes from the list's adapter, which createAdapter builds over
      // ListItemPossibleSymptomModel items.
      ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) l.getItemAtPosition(position);
      // An item with questions goes to the question list with its id and symptom as class id and
      // title. Any other item goes straight to the possible list.
      if (item.hasQuestion()) {
        Intent intent = new Intent(getActivity(), QuestionListActivity.class);
        intent.putExtra("class_id", item.id);
        intent.putExtra("class_name", item.symptom);
        startActivity(intent);
      } else {
        // The whole item travels as the "item" extra, the same key QuestionListActivity uses for a
        // model built from the selected ids.
        Intent intent = new Intent(getActivity(), PossibleListAcvity.class);
        intent.putExtra("item", item);
        startActivity(intent);
      }
    }
  }

}
