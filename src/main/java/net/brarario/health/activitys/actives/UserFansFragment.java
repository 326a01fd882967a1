/*
 * Shows a paged list of fans, either for the current user (classId 0) or for a given user id, and
 * posts a tapped fan's id and name to the bus. classId is read from the arguments on first
 * creation and from saved state after recreation. It then decides the empty icon and whether the
 * list task gets setUserId. Clicks arrive through onItemClick, and the position is looked up
 * through the wrapped adapters.
 */
package net.brarario.health.activitys.actives;

import android.os.Bundle;
import android.view.View;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.task.UserFansListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.MultiItemRowListAdapter;
import net.brarario.health.adapter.UserAttendListAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemUserFansModel;
import net.brarario.health.ui.HeaderFooterListAdapter;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedRowItemFragment;

/**
 * 用户 粉丝 列表
 */
public class UserFansFragment extends PagedRowItemFragment<ListItemUserFansModel> {

    /**
     * 0 means the current user; any other value is the user whose fans are shown.
     */
    long classId = 0;

    @Override
    protected final List<ListItemUserFansModel> createItems() {
        return new ArrayList<ListItemUserFansModel>();
    }
    /**
     * Sets no arguments, so classId stays 0.
     */
    public static UserFansFragment newInstance() {
        return new UserFansFragment();
    }

    public static UserFansFragment newInstance(long class_id) {
        UserFansFragment fragment = new UserFansFragment();
        Bundle args = new Bundle();
        args.putLong("class_id",class_id);
        fragment.setArguments(args);
        return fragment;
    }
    public UserFansFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, classId keeps its initial 0.
        if(savedInstanceState == null) {
            Bundle bundle = this.getArguments();
            if(bundle!=null){
                this.classId = bundle.getLong("class_id");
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, newInstance() gives classId 0 and the own-fans empty icon, while
        // newInstance(42) gives the other-user icon.
        if(classId==0) {
            setEmptyIcon(R.drawable.empty_my_fans);
        }else{
            setEmptyIcon(R.drawable.empty_other_fans);
        }
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        // setUserId is called only for a nonzero id; for 0 the task is left without a user id.
        return (classId!=0) ? new UserFansListTask(getActivity(), this).setUserId(classId) : new UserFansListTask(getActivity(), this);
    }

    @Override
    protected final FactoryAdapter<ListItemUserFansModel> createAdapter(List<ListItemUserFansModel> list) {
        return new UserAttendListAdapter(getActivity(), list);
    }

    @Override
    public final void onItemClick(int position) {
        if(isActivityAttached()) {
            // The list's adapter is a MultiItemRowListAdapter that wraps a
            // HeaderFooterListAdapter, and the position is looked up in the wrapped one. Either
            // cast fails if the list is set up any other way.
            MultiItemRowListAdapter adapter = (MultiItemRowListAdapter) getListView().getAdapter();
            HeaderFooterListAdapter headerFooterAdapter = (HeaderFooterListAdapter) adapter.getWrappedAdapter();
            ListItemUserFansModel item = (ListItemUserFansModel) headerFooterAdapter.getItem(position);
            // UserFansActivity subscribes to this event and opens the fan's profile with these two
            // values.
            BaseEvent event = new BaseEvent(item.userId,item.name);
            BusProvider.getBus().post(event);
        }
    }
}
