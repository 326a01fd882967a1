/*
 * Shows the essays found by a circle search as a paged list. The search matches either a keyword
 * or a narrow value, together with a class id. A factory method puts the id, the text and a mode
 * flag into the arguments. onCreate copies them into fields, or restores the fields after
 * recreation. createRequestListener then builds a CircleSearchEssayListTask from those fields.
 * That task fills the list through appendItems. A tapped row is posted on the event bus.
 */
package net.brarario.health.activitys.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.task.CircleSearchEssayListTask;
import net.brarario.health.adapter.CircleAllEssayListAdapter;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemCircleEssayModel;
import net.brarario.health.ui.ItemListMultiTypeFragment;
import net.brarario.health.ui.ListPagerRequestListener;

/**
 * 综合搜索结果Fragment,支持按照关键字和类型匹配获取
 */
public class CircleSearchEssayFragment extends ItemListMultiTypeFragment<List<ListItemCircleEssayModel>, ListItemCircleEssayModel> {
    /**
     * Sent as the "id" parameter in both search modes.
     */
    long classId;
    String className;
    String classNarrow;
    /**
     * Only 0 and 1 are used; createRequestListener treats every other value as the keyword search.
     */
    int classFlag;//0为关键字,1为narrow

    @Override
    protected final List<ListItemCircleEssayModel> createItems() {
        return new ArrayList<ListItemCircleEssayModel>();
    }

    /**
     *通过关键字生成Fragment所需Bundle
     */
    public static CircleSearchEssayFragment newInstanceByName(long classId, String name) {
        CircleSearchEssayFragment circleSearchEssayFragment=new CircleSearchEssayFragment();
        Bundle bundle=new Bundle();
        bundle.putLong("class_id", classId);
        bundle.putString("class_name",name);
        bundle.putInt("class_flag",0);
        circleSearchEssayFragment.setArguments(bundle);
        return circleSearchEssayFragment;
    }
    /**
     * 通过narrow生成Fragment所需Bundle
     */
    public static CircleSearchEssayFragment newInstanceByNarrow(long classId,String narrow){
        CircleSearchEssayFragment circleSearchEssayFragment=new CircleSearchEssayFragment();
        Bundle bundle=new Bundle();
        bundle.putLong("class_id",classId);
        bundle.putString("class_narrow",narrow);
        bundle.putInt("class_flag",1);
        circleSearchEssayFragment.setArguments(bundle);
        return circleSearchEssayFragment;
    }

    /**
     * @param savedInstanceState Icicle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation. After recreation the saved Icicle entries are
        // used instead, so the arguments are not read a second time.
        if (savedInstanceState == null) {
            Bundle bundle=getArguments();
            // Without arguments every field keeps its default: 0, null, 0L and flag 0. That runs a
            // keyword search with id 0 and a null name.
            if(bundle!=null){
                classId=bundle.getLong("class_id");
                className=bundle.getString("class_name");
                classNarrow=bundle.getString("class_narrow");
                classFlag=bundle.getInt("class_flag");
            }
        } else {
            // Icepick's Bundles helper puts the values saved by onSaveInstanceState back into the
            // four fields.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    /**
     * Saves the state of the object out for later
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the four fields, so createRequestListener can rebuild the same search after the
        // fragment is recreated.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the image shown when the search returns no essays.
        setEmptyImageResource(R.drawable.ic_empty);
    }

    /**
     *重写,生成相关请求
     */
    @Override
    protected final ListPagerRequestListener createRequestListener() {
        // For example, newInstanceByNarrow(5, "x") stores flag 1, so this returns a task with id 5
        // and narrow "x". newInstanceByName(5, "y") stores flag 0, so the task gets id 5 and
        // keyword "y".
        switch (classFlag){
            case 0:
                return new CircleSearchEssayListTask(getActivity(), this).addKeywordParams(classId, className);
            case 1:
                return new CircleSearchEssayListTask(getActivity(), this).addNarrowParams(classId,classNarrow);
            default:
                return new CircleSearchEssayListTask(getActivity(), this).addKeywordParams(classId, className);
        }
    }

    /**
     * 重写,生成Adapter
     */
    @Override
    protected final MultiTypeFactoryAdapter<ListItemCircleEssayModel> createAdapter(List<ListItemCircleEssayModel> items) {
        return new CircleAllEssayListAdapter(getActivity(), items);
    }
    @Override
    public final void onListItemClick(ListView listView, View v, int position, long id) {
        super.onListItemClick(listView, v, position, id);
        // The cast assumes every row is a ListItemCircleEssayModel. The row's id and issueName are
        // posted on the bus as a BaseEvent, and only while isActivityAttached() holds.
        if (isActivityAttached()) {
            ListItemCircleEssayModel temp=(ListItemCircleEssayModel) listView.getItemAtPosition(position);
            BaseEvent baseEvent=new BaseEvent(temp.id,temp.issueName);
            BusProvider.getBus().post(baseEvent);
        }
    }
}
