/*
 * Runs a questionnaire for one symptom class. It requests the questions, shows them one fragment
 * per page, records which items are checked, and at the end opens the possible list with those
 * ids. Paging and checking arrive as bus events, which are received only between onResume and
 * onPause. The class id and name come from the intent first and from saved state later, together
 * with the selected ids.
 */
package net.brarario.health.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.pelvofen.widget.CatchViewPager;

import java.util.ArrayList;

import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.symptom.task.QuestionListTask;
import net.brarario.health.adapter.QuestionFragmentStateAdapter;
import net.brarario.health.base.BaseLoadViewFragmentActivity;
import net.brarario.health.event.CheckEvent;
import net.brarario.health.event.PositionEvent;
import net.brarario.health.model.ListItemPossibleSymptomModel;
import net.brarario.health.model.ListItemQuestion;

public class QuestionListActivity extends BaseLoadViewFragmentActivity<ArrayList<ListItemQuestion>> {

  String className;
  long classId;
  /**
   * Bound by Views.inject in onCreate, so it is set before showQuestions puts an adapter on it.
   */
  CatchViewPager viewPager;

  /**
   * Created on the first CheckEvent; saved with the instance state, so re-creation keeps it.
   */
  ArrayList<Long> selectedIds; // 选中的问题ID集合

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.question_list_view);
    Views.inject(this);

    if (savedInstanceState == null) {
      classId = getIntent().getLongExtra("class_id", 0);
      className = getIntent().getStringExtra("class_name");
    } else {
      Bundles.restoreInstanceState(this, savedInstanceState);
    }
    HeaderView headerView = new HeaderView(this);
    headerView.setTitle(className);

    // The request is sent on every onCreate, including re-creation, and uses the id chosen above.
    new QuestionListTask(this, this).setClassId(classId).request();

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundles.saveInstanceState(this, outState);
  }

  public final void showQuestions(ArrayList<ListItemQuestion> questions) {
    // Replaces any earlier adapter with a new one built over the full question list.
    QuestionFragmentStateAdapter adapter = new QuestionFragmentStateAdapter(getSupportFragmentManager());
    adapter.setQuestions(questions);
    viewPager.setAdapter(adapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registering here and unregistering in onPause means events posted while paused do not reach
    // this activity.
    BusProvider.getBus().register(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    BusProvider.getBus().unregister(this);
  }

  @Subscribe public void next(PositionEvent event) {
    if (event != null) {
      // A position past the count means done. Otherwise the 1-based position maps to a 0-based
      // page, for example position 3 gives page 2.
      if (event.count < event.position) {
        Intent intent = new Intent(this, PossibleListAcvity.class);
        // selectedIds may still be null here if nothing was ever checked.
        intent.putExtra("item", new ListItemPossibleSymptomModel(classId, className, selectedIds));
        startActivity(intent);
      } else {
        viewPager.setCurrentItem(event.position - 1);
      }
    }
  }

  @Subscribe public void check(CheckEvent event) {
    // Created lazily, even when the event is null.
    if (selectedIds == null) {
      selectedIds = new ArrayList<Long>();
    }

    if (event != null) {
      if (event.checked) {
        // 选中
        selectedIds.add(event.id);
      } else {
        // 去掉选中
        selectedIds.remove(event.id);
      }
    }
  }

}
