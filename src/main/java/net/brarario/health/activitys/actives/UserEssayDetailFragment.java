/*
 * Shows a paged list for one essay, chosen by classId and classType, and turns taps in its rows
 * into screen launches or calls to the host. The target comes from the newInstance arguments on
 * first creation and from the saved bundle after recreation. createRequestListener reads the
 * target to build the list task, so onCreate must run before it. Row actions arrive through
 * listeners set on UserEssayDetailListAdapter in onViewCreated. Support taps go on to an
 * OnSupportListener and loaded data to an OnGetEssayDataListener, both supplied by the host.
 */
package net.brarario.health.activitys.actives;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.task.UserEssayDetailListTask;
import net.brarario.health.activitys.circle.CircleEssayReplyActivity;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.UserEssayDetailListAdapter;
import net.brarario.health.model.ListItemEssayDetailParentModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

/**
 * 文章详情 页面
 */
public class UserEssayDetailFragment extends PagedItemFragment<ListItemEssayDetailParentModel> {

    /**
     * Id of the essay to show; it stays 0 when the fragment was built without arguments.
     */
    long classId;

    String classType;

    @Override
    protected final FactoryAdapter createAdapter(List<ListItemEssayDetailParentModel> list) {
        return new UserEssayDetailListAdapter(getActivity(), list);
    }

    @Override
    protected final List<ListItemEssayDetailParentModel> createItems() {
        return new ArrayList<ListItemEssayDetailParentModel>();
    }

    /**
     * Stores the target under the plain keys "class_id" and "class_type", which differ from the
     * prefixed keys used for saved state.
     */
    public static UserEssayDetailFragment newInstance(long classId, String classType) {
        UserEssayDetailFragment fragment = new UserEssayDetailFragment();
        Bundle args = new Bundle();
        args.putLong("class_id", classId);
        args.putString("class_type", classType);
        fragment.setArguments(args);
        return fragment;
    }
    public UserEssayDetailFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation. After recreation the saved bundle holds the
        // values, and Bundles restores them through the $$Icicle helper.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if(bundle!= null) {
                classId = bundle.getLong("class_id");
                classType = bundle.getString("class_type");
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
        setEmptyImageResource(R.drawable.empty_essay);
        // The setters are called on the adapter class, not on an instance, so the listener covers
        // every such adapter, and a later fragment's call replaces this one.
        UserEssayDetailListAdapter.setHeaderClickListener(new UserEssayDetailListAdapter.HeaderClickListener() {
            @Override
            public void onHeaderClick(long class_id, String class_name) {
                Intent intent = new Intent(getActivity(),OtherCenterActivity.class);
                intent.putExtra("class_id",class_id);
                intent.putExtra("class_name",class_name);
                startActivity(intent);
            }
        });
        UserEssayDetailListAdapter.setReplyBackListener(new UserEssayDetailListAdapter.OnReplyBackListener() {
            @Override
            public void onLoginRequired() {
                AppContext.requireLogin(getActivity());
            }

            @Override
            public void onReplyEssay(int class_id) {
                // class_id goes in as an int extra, and both reply launches use request code 0.
                Intent intent = new Intent(getActivity(),CircleEssayReplyActivity.class);
                intent.putExtra("class_id",class_id);
                startActivityForResult(intent,0);
            }

            @Override
            public void onSupportEssay(int class_id, String class_type) {
                // Without a registered support listener the tap is dropped.
                if(supportListener!= null){
                    supportListener.onSupportEssay(class_id,class_type);
                }
            }

            @Override
            public void onReplyQuote(int class_id,int quote_id) {
                Intent intent = new Intent(getActivity(),CircleEssayReplyActivity.class);
                intent.putExtra("class_id",class_id);
                intent.putExtra("quote_id",quote_id);
                startActivityForResult(intent, 0);
            }

            // Support on a reply goes to the host's second method, which sends it for a reply.
            @Override
            public void onSupportReply(int class_id, String class_type) {
                if(supportListener!= null){
                    supportListener.onSupportReply(class_id,class_type);
                }
            }
        });
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        // Uses classId and classType as set in onCreate, from the arguments or from restored
        // state.
        return new UserEssayDetailListTask(getActivity(),this).setTarget(classId,classType);
    }

    /**
     * Not kept in saved state, so after recreation it is null until the host sets it again, and
     * dispatchEssayData then does nothing.
     */
    OnGetEssayDataListener essayDataListener;
    public final void dispatchEssayData(ArrayList<ListItemEssayDetailParentModel> data){
        if(essayDataListener!=null){
            essayDataListener.onEssayDataReceived(data);
        }
    }
    /**
     * Returns this so calls can chain, e.g. newInstance(id,
     * type).setEssayDataListener(l).setSupportListener(s).
     */
    public final UserEssayDetailFragment setEssayDataListener(OnGetEssayDataListener essayDataListener) {
        this.essayDataListener = essayDataListener;
        return this;
    }

    public interface OnGetEssayDataListener{
        public void onEssayDataReceived(ArrayList<ListItemEssayDetailParentModel> data);
    }

    /**
     * Like essayDataListener it is not saved; while it is null, support taps from both handlers
     * are dropped.
     */
    OnSupportListener supportListener;

    public final UserEssayDetailFragment setSupportListener(OnSupportListener supportListener) {
        this.supportListener = supportListener;
        return this;
    }
    public interface OnSupportListener{
        public void onSupportEssay(int class_id, String class_type);
        public void onSupportReply(int class_id, String class_type);
    }

}
