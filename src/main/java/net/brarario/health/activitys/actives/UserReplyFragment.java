/*
 * Shows the user's reply list and turns taps in its rows into screen launches. Two listeners set
 * on UserReplyListAdapter in onViewCreated handle the rows. One opens the reply screen or the
 * essay detail screen, and the other opens a user's profile. The fragment takes no arguments and
 * keeps no saved state.
 */
package net.brarario.health.activitys.actives;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.R;
import net.brarario.health.activitys.actives.task.UserReplyListTask;
import net.brarario.health.activitys.circle.CircleEssayReplyActivity;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.UserReplyListAdapter;
import net.brarario.health.model.ListItemUserReplyModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

/**
 * 用户 相关回复 列表
 */
public class UserReplyFragment extends PagedItemFragment<ListItemUserReplyModel> {

    @Override
    protected final FactoryAdapter createAdapter(List<ListItemUserReplyModel> list) {
        return new UserReplyListAdapter(getActivity(), list);
    }

    @Override
    protected final List<ListItemUserReplyModel> createItems() {
        return new ArrayList<ListItemUserReplyModel>();
    }

    public static UserReplyFragment newInstance() {
        return new UserReplyFragment();
    }

    public UserReplyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyImageResource(R.drawable.empty_reply);
        // Set on the adapter class, so the listeners are shared by every such adapter and replaced
        // by the next fragment that sets them.
        UserReplyListAdapter.setEssayDetailClickListener(new UserReplyListAdapter.OnEssayDetailClickListener() {
            @Override
            public void onEssayClick(int class_id,int quote_id) {
                // Launched with startActivity, not for a result, unlike the reply launches in
                // UserEssayDetailFragment.
                Intent intent = new Intent(getActivity(),CircleEssayReplyActivity.class);
                intent.putExtra("class_id",class_id);
                intent.putExtra("quote_id",quote_id);
                startActivity(intent);
            }

            @Override
            public void onEssayAction(int class_id,String class_type) {
                Intent intent = new Intent(getActivity(),UserEssayDetailActivity.class);
                // The cast stores class_id as a long extra rather than an int. class_type is sent
                // under the key class_name.
                intent.putExtra("class_id",(long)class_id);
                intent.putExtra("class_name",class_type);
                startActivity(intent);
            }
        });
        UserReplyListAdapter.setHeaderClickListener(new UserReplyListAdapter.HeaderClickListener() {
            @Override
            public void onHeaderClick(long class_id,String class_name) {
                // Opens the profile screen with the same extras as UserEssayDetailFragment uses:
                // class_id as a long, and class_name.
                Intent intent = new Intent(getActivity(),OtherCenterActivity.class);
                intent.putExtra("class_id",class_id);
                intent.putExtra("class_name",class_name);
                startActivity(intent);
            }
        });
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        return new UserReplyListTask(getActivity(), this);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        // Adds nothing to the base click handling.
        super.onListItemClick(l, v, position, id);
    }



}
