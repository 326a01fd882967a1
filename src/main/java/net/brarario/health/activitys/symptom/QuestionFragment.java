/*
 * Shows one question from a paged sequence: its title, a checkable list of its items, a position
 * counter, and back and forward buttons. The question and the total count come from newInstance's
 * arguments or, on re-creation, from saved state, and onCreate builds the item adapter from them.
 * onViewCreated labels and enables the buttons by comparing the question's 1-based position with
 * count. The buttons post a PositionEvent with the neighbouring position on the shared bus and
 * leave the paging itself to the subscriber.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.adapter.ListItemQuestionsCheckAdapter;
import net.brarario.health.event.PositionEvent;
import net.brarario.health.model.ListItemQuestion;

public class QuestionFragment extends Fragment {

  public static QuestionFragment newInstance(ListItemQuestion question, int count) {
    QuestionFragment fragment = new QuestionFragment();
    Bundle args = new Bundle();
    args.putParcelable("questions", question);
    args.putInt("count", count);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Its position is 1-based and is compared with count to choose the button labels.
   */
  ListItemQuestion question;
  int count; // 当前问题总数
  ListItemQuestionsCheckAdapter adapter;
  TextView currentView;
  ListView listView;
  Button lastButton;
  Button nextButton;
  TextView titleView;

  public QuestionFragment() {}
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      Bundle bundle = getArguments();
      // Without arguments onCreate returns before the adapter is built, so question and adapter
      // stay null.
      if (bundle == null) {
        return;
      }
      count = bundle.getInt("count");
      question = bundle.getParcelable("questions");
    } else {
      Bundles.restoreInstanceState(this, savedInstanceState);
    }
    // Built from question.items, so it needs question restored first.
    adapter = new ListItemQuestionsCheckAdapter(getActivity(), question.items);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundles.saveInstanceState(this, outState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToRoot false, because the fragment manager adds the returned view
    // itself.
    View root =  inflater.inflate(R.layout.question_fragment, container, false);
    // Fills the view fields from root, and onViewCreated depends on them.
    Views.inject(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleView.setText(question.title);

    // A single question: the first button is grey and disabled, as in the first-of-many case,
    // and "done" finishes.
    if (question.position == 1 && question.position == count) {
      // 第一个问题 && 最后一个问题
      lastButton.setText(R.string.last_question);
      lastButton.setBackgroundResource(R.drawable.drawable_button_gray);
      lastButton.setEnabled(false);
      nextButton.setText(R.string.done);
    } else if (question.position == 1) {
      // 第一个问题
      lastButton.setText(R.string.last_question);
      lastButton.setBackgroundResource(R.drawable.drawable_button_gray);
      lastButton.setEnabled(false);

      nextButton.setText(R.string.next_question);
    } else if (question.position == count) {
      // 最后一个问题
      lastButton.setText(R.string.pre_question);

      nextButton.setText(R.string.done);
    } else {
      lastButton.setText(R.string.pre_question);
      nextButton.setText(R.string.next_question);
    }

    // For example, position 2 of 5 shows "2/5".
    currentView.setText(question.position + "/" + count);

    listView.setAdapter(adapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.toggleCheck(position, view);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view fields so the detached views are not held once the view is gone.
    Views.reset(this);
  }

  public final void goToNext() {
    // On the last question this posts count + 1, for example 6 when count is 5, which
    // QuestionListActivity treats as the end of the questions.
    BusProvider.getBus().post(new PositionEvent(question.position + 1, count));
  }

  public final void goToPrevious() {
    // From position 1 this would post 0; the button is disabled there.
    BusProvider.getBus().post(new PositionEvent(question.position - 1, count));
  }

}
