/*
 * Shows the user's own essays as a paged list and reports a tapped essay to its host over the
 * event bus. It takes no arguments and keeps no saved state. UserEssayListTask loads the pages and
 * UserEssayListAdapter renders them.
 */
package net.brarario.health.activitys.actives;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.task.UserEssayListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.UserEssayListAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemEssayModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

/**
 * 用户 文章列表
 */
public class UserEssayFragment extends PagedItemFragment<ListItemEssayModel> {

    @Override
    protected final FactoryAdapter createAdapter(List<ListItemEssayModel> list) {
        return new UserEssayListAdapter(getActivity(), list);
    }

    @Override
    protected final List<ListItemEssayModel> createItems() {
        return new ArrayList<ListItemEssayModel>();
    }

    /**
     * No arguments are set, because the list task is built without a target.
     */
    public static UserEssayFragment newInstance() {
        return new UserEssayFragment();
    }

    public UserEssayFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyImageResource(R.drawable.empty_essay);
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        return new UserEssayListTask(getActivity(), this);
    }
    /**
     * The click is turned into a bus event carrying the item's id and title. The event is posted
     * only while isActivityAttached() holds.
     */
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if(isActivityAttached()) {
            // getItemAtPosition resolves the position through the ListView's adapter. The cast
            // expects every tapped row to hold a ListItemEssayModel.
            ListItemEssayModel item = (ListItemEssayModel) l.getItemAtPosition(position);
            BaseEvent event = new BaseEvent(item.id, item.title);
            BusProvider.getBus().post(event);
        }
    }



}
