/*
 * Supplies a ViewPager with one QuestionFragment per questionnaire entry. Before each fragment is
 * built, the entry is stamped with its 1-based page number, and the fragment also gets the total
 * count. setQuestions must run before pages are requested; until then there are no pages.
 */
package net.brarario.health.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.brarario.health.activitys.symptom.QuestionFragment;
import net.brarario.health.model.ListItemQuestion;

/**
 * 类描述：问卷
 */
public class QuestionFragmentStateAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ListItemQuestion> questions;

    public QuestionFragmentStateAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ListItemQuestion question = questions.get(position);
        // The page number is 1-based and is written onto the shared entry object, so index 0
        // becomes question 1.
        question.position = position + 1;
        return QuestionFragment.newInstance(question, questions.size());
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can exist before setQuestions is called.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    public final void setQuestions(ArrayList<ListItemQuestion> questions) {
        // The list reference itself is kept, so later changes to it show up in getItem and
        // getCount.
        this.questions = questions;
    }
}
