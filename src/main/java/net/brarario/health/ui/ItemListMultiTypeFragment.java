/*
 * List screen of the same shape as the header variant but with no footer. It binds the subclass
 * adapter inside a HeaderFooterListAdapter, starts page one through a ListPagerRequestListener
 * when it holds no rows, and switches between a progress bar, the list and an empty view. New rows
 * enter through appendItems, which adds them, switches to content and notifies the adapter.
 * onLoadingMessage acts only on replies whose what is not 200, and loadMore asks the pager for the
 * next page.
 */
package net.brarario.health.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.OnLoadingDialogListener;
import net.brarario.health.R;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.adapter.MultiTypeViewTypeListener;
import net.brarario.health.uitls.ViewUtils;

/**************************************************************************
 * 自定义fragment ,继承DialogFragment,自带分页演示，空数据时视图处理
 *
 * @param <E>
 *            数据类型
 **************************************************************************/
public abstract class ItemListMultiTypeFragment<E extends List<V>, V extends MultiTypeViewTypeListener> extends DialogFragment implements
		OnLoadingDialogListener<E> {
	//数据
	protected E items;
	/**
	 * True means the data or empty view is showing, and false means the progress
	 * bar is showing; switchState keeps this in step with the views.
	 */
	protected boolean contentShown;
	/**
	 * Set only in onActivityCreated while no rows exist. loadMore uses it without a null check.
	 */
	protected ListPagerRequestListener pager;

	//视图
	protected ListView listView;
	/**
	 * switchState shows this in place of listView when items is empty.
	 */
	protected View emptyView;
	protected ImageView emptyImage;
	protected TextView emptyText;
	protected ProgressBar progressBar;

	/**
	 * 数据是否为空
	 * 
	 * @return
	 */
	protected final boolean isDataEmpty() {
		// A null list counts as empty, which is the state before bindAdapter calls createItems.
		return items == null || items.isEmpty();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onViewCreated runs first, so items has been created before page one is requested.
		super.onActivityCreated(savedInstanceState);
		//如果没有数据
		if (isDataEmpty()) {
			pager = createRequestListener();
			//开始请求
			pager.loadFirstPage();
		} else {
			//切换成显示数据状态
			switchState(true, false);
		}
	}

	@Override
	public void onLoadingStart() {
		// When contentShown is already false, switchState changes nothing.
		switchState(false, true);
	}

	@Override
	public void onLoadingMessage(Message msg) {
		// A what of 200 does nothing here. In this class, appendItems is the method that switches
		// to the rows.
		if (msg.what != 200) {
			if (!items.isEmpty())
				notifyAdapterChanged();
			else
				switchState(true, true);
		}
	}

	//初始化视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout must hold android.R.id.list, progress and the empty-view ids looked up in
		// onViewCreated.
		return inflater.inflate(R.layout.fragment_item_list_pull_one, container, false);
	}

	//	指定重写后销毁其他数据
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Reset so that, once a new view exists, the next switchState(true, ...) is treated as a
		// change and applies visibility to the new views.
		contentShown = false;
		emptyView = null;
		progressBar = null;
		listView = null;
	}

	//数据动态绑定
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (ListView) view.findViewById(android.R.id.list);
		// -----------------------绑定点击事件----------------------------//
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClick((ListView) parent, view, position, id);
			}
		});
		listView.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning false leaves the long press unconsumed. The static method can't be
				// overridden, so only a replaced listener changes this.
				return isLongClickHandled();
			}
		});
		// -----------------------绑定视图----------------------------//	
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		emptyView = view.findViewById(R.id.list_empty_view);
		emptyText = (TextView) view.findViewById(R.id.list_empty_story_empty);
		emptyImage = (ImageView) view.findViewById(R.id.list_empty_logo);
		// -----------------------绑定适配器 绑定视图----------------------------//				
		//指定适配器
		bindAdapter(getActivity(), listView);
	}

	/**
	 * Creates items only on first use, so a rebuilt view keeps the rows. createAdapter gets that
	 * same field, and the wrapper is built on the listView field.
	 */
	protected void bindAdapter(Activity activity, ListView listView) {
		if (items == null) {
			items = createItems();
		}
		MultiTypeFactoryAdapter<V> adapter = createAdapter(items);
		listView.setAdapter(new HeaderFooterListAdapter(this.listView, adapter));
	}

	/**
	 * 加载更多
	 */
	public final void loadMore() {
		// Only goes to the next page while isActivityAttached() holds; this class has no first-page refresh.
		if (isActivityAttached()) {
			pager.loadNextPage();
		}
	}

	/*
	 * 添加数据项
	 */
	public final void appendItems(E items) {
		// When items is null nothing is added, but the view switch and the notify still run.
		if (this.items != null)
			this.items.addAll(items);
		// The list or the empty view fades in only while the fragment is resumed. Example:
		// appending 10 rows to an empty list while resumed and loading fades listView in.
		switchState(true, isResumed());
		// Notified after the switch, so the rows just added are drawn into the list that is now
		// visible.
		notifyAdapterChanged();
	}

	public final ListView getListView() {
		return listView;
	}

	protected final HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> getHeaderFooterAdapter() {
		// Null once onDestroyView has cleared listView. The cast expects the wrapper set in
		// bindAdapter.
		if (listView != null) {
			return (HeaderFooterListAdapter) listView.getAdapter();
		}
		return null;
	}

	/**
	 * Tells the subclass adapter behind the wrapper that items changed. Does nothing without a
	 * view or an adapter.
	 */
	@SuppressWarnings("rawtypes")
	private ItemListMultiTypeFragment<E, V> notifyAdapterChanged() {
		HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> adapter = getHeaderFooterAdapter();
		if (adapter != null) {
			MultiTypeFactoryAdapter adapt = adapter.getAdapter();
			if (adapt != null) {
				adapt.notifyDataSetChanged();
			}
		}
		return this;
	}

	//显示和隐藏时，开启动画
	private ItemListMultiTypeFragment<E, V> fadeView(View view, boolean enabled) {
		// With enabled false, any running animation is cleared. Null views are skipped.
		if (view != null) {
			Context context = getActivity();
			if (enabled) {
				view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
			} else {
				view.clearAnimation();
			}
		}
		return this;
	}

	//设置动画
	private ItemListMultiTypeFragment<E, V> switchState(boolean showContent, boolean showAnim) {
		// Has no effect before the view exists or while isActivityAttached() is false.
		if (isActivityAttached() && listView != null) {
			// Same state: when showing content, only the choice between list and empty view is
			// redone from the size of items, with no fade.
			if (showContent == this.contentShown) {
				if (showContent) {
					if (items.isEmpty()) {
						ViewUtils.setGone(listView, true);
						ViewUtils.setGone(emptyView, false);
					} else {
						ViewUtils.setGone(emptyView, true);
						ViewUtils.setGone(listView, false);
					}
				}
			} else {
				// State change: one of progressBar, listView and emptyView is left visible, fading
				// in when showAnim is true. Example: from the progress state with 3 rows, the list
				// fades in.
				this.contentShown = showContent;
				if (showContent) {
					if (!items.isEmpty()) {
						ViewUtils.setGone(progressBar, true);
						ViewUtils.setGone(emptyView, true);
						fadeView(listView, showAnim);
						ViewUtils.setGone(listView, false);
					} else {
						ViewUtils.setGone(progressBar, true);
						ViewUtils.setGone(listView, true);
						fadeView(emptyView, showAnim);
						ViewUtils.setGone(emptyView, false);
					}
				} else {//加载中
					ViewUtils.setGone(listView, true);
					ViewUtils.setGone(emptyView, true);
					fadeView(progressBar, showAnim);
					ViewUtils.setGone(progressBar, false);
				}
			}
		}
		return this;
	}

	/**
	 * 设置空数据时的图片
	 */
	protected final ItemListMultiTypeFragment<E, V> setEmptyImageResource(int imageResource) {
		// Does nothing before onViewCreated or when list_empty_logo is absent. Returns this for
		// chaining.
		if (emptyImage != null) {
			emptyImage.setImageResource(imageResource);
		}
		return this;
	}

	//列表item点击事件
	public void onListItemClick(ListView l, View v, int position, long id) {
	}

	//列表item长按点击事件
	public static boolean isLongClickHandled() {
		return false;
	}

	/**
	 * 定制适配器
	 * 
	 * @param items
	 *            数据
	 * @return adapter适配器
	 */
	protected abstract MultiTypeFactoryAdapter<V> createAdapter(List<V> items);

	/**
	 * 定制分页
	 * 
	 * @return 分页请求
	 */
	protected abstract ListPagerRequestListener createRequestListener();

	/**
	 * 创建数据
	 * 
	 * @return 数据
	 */
	protected abstract E createItems();
}
