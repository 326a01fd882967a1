/*
 * A drop-down popup that lists text captions below an anchor view and reports taps by their
 * position. Captions added through addItems become ActionItem entries, which TopAdapter renders
 * into rows through ViewHolder. On its first call, show binds the ListView; on every call it
 * measures the anchor on screen, refreshes the adapter and height when the items changed, then
 * places the window according to direction. All three set*Id methods must run before the first
 * show, and a tap always dismisses the window before the position is forwarded.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import net.brarario.health.R;

public class TitlePopup extends PopupWindow {
    private int listWidth;
    /**
     * Space kept free below the list, in dp; show subtracts it from the screen height left under
     * the anchor.
     */
    private int bottomMarginDp;
    /**
     * Set by addItems and cleared by show, so the adapter and the height are only recomputed after
     * the item list has changed.
     */
    private boolean needsRefresh;
    private int listLayoutId;
    private int itemLayoutId;
    private int itemContentId;
    private Context context;
    private ListView listView;
    
    protected int margin;//边框距离
    private Rect anchorRect;//引用Rect 参考
    private final int[] anchorLocation;

    private int gravity;//显示位置 
    /**
     * Picks the horizontal placement in show; it starts at 1, near the right edge, and
     * setDirectionAnchorLeft switches it to 4.
     */
    private int direction;

    private int screenWidth;
    OnItemOnClickListener onItemClickListener;

    ArrayList<ActionItem> items;
	private TopAdapter adapter;
	
    private TitlePopup(Context context, byte byte0)
    {
        super(context);
        margin = 10;
        bottomMarginDp = 50;
        anchorRect = new Rect();
        anchorLocation = new int[2];
        gravity = 0;
        direction = 1;
        items = new ArrayList<ActionItem>();
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.popup_title_list, null));

        // -2 is the wrap-content layout value; being negative, it passes through the overridden
        // setWidth without dp conversion.
        setWidth(-2);
        setHeight(-2);
        BitmapDrawable drawable = new BitmapDrawable(this.context.getResources());
        setBackgroundDrawable(drawable);
    }// TitlePopup
    
    public TitlePopup(Context context)
    {
        this(context, (byte)0);
    }

    /**
     * Negative values are layout constants such as wrap content and pass through unchanged; any
     * other value is taken as dp and converted to pixels.
     */
    public void setWidth(int width)
    {
        if(width < 0)
            super.setWidth(width);
        else
            super.setWidth(dpToPx(width));
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 15 dp gives 15 * 1.5 + 0.5 = 23.
     */
    private int dpToPx(int dp)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5F);
    }
    
    /**
	 * ListView
	 */
    public final void setListLayoutId()
    {
        listLayoutId = R.id.listview;
    }
    
    /**
     * ListView Item Layout
     */
    public final void setItemLayoutId()
    {
        itemLayoutId = R.layout.popup_title_item;
    }

    /**
     * ListView Item Content Layout TextView必须
     */
    public final void setItemContentId()
    {
        itemContentId = R.id.popup_item_text;
    }

    /**
     * A null or empty array changes nothing; otherwise each caption is appended after the existing
     * items, duplicates included, and the next show refreshes the list.
     */
    public final void addItems(String captions[])
    {
        if(captions == null || captions.length <= 0)
            return;
        int length = captions.length;
        for(int i = 0; i < length; i++)
        {
        	String caption = captions[i];
        	ActionItem actionItem = new ActionItem(context);
            actionItem = actionItem.setTitle(caption);
            items.add(actionItem);
        }

        needsRefresh = true;
    }

    public final void setDirectionAnchorLeft()
    {
        direction = 4;
    }

    public final void setOnItemClickListener(OnItemOnClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * 展示方向和布局
     */
	public final void show(View view,View anchor) {
		if (listView == null) {
			// The three ids start at 0 and only their setters fill them, so show fails until each
			// setter has been called.
			if (listLayoutId == 0 || itemLayoutId == 0 || itemContentId == 0)
				throw new NullPointerException(
						"listresId ,itemLayoutId,itemContentId need set");
			else {
				listView = (ListView) getContentView().findViewById(listLayoutId);

				// The list's declared layout width is used as it stands in the horizontal offsets
				// computed below.
				listWidth = listView.getLayoutParams().width;

				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The window closes on any tap, whether or not a listener is set.
						dismiss();
						if (onItemClickListener != null) {
							items.get(position);
							onItemClickListener.onItemClick(position);
						}
					}
				});
			}
		}
		
		// Without an anchor, the target view's own screen rectangle is used, so the popup opens
		// just below that view.
		if (anchor == null) {
			view.getLocationOnScreen(anchorLocation);
			anchorRect.set(anchorLocation[0], anchorLocation[1],
					anchorLocation[0] + view.getWidth(), anchorLocation[1]
							+ view.getHeight());
		} else {
			anchor.getLocationOnScreen(anchorLocation);
			anchorRect.set(anchorLocation[0], anchorLocation[1],
					anchorLocation[0] + anchor.getWidth(), anchorLocation[1]
							+ anchor.getHeight());
		}

		if (needsRefresh) {
			needsRefresh = false;
			// The adapter is created once and reused; later refreshes only notify it.
			if(adapter == null){
				adapter = new TopAdapter();
				listView.setAdapter(adapter);
			}
			adapter.notifyDataSetChanged();
			// The height fills the space from the anchor's bottom to 50 dp above the screen
			// bottom: a screen height of 1920, an anchor bottom of 200 and density 3 give 1920 -
			// 200 - 150 = 1570 px.
			setHeight(context.getResources()
					.getDisplayMetrics().heightPixels
					- anchorRect.bottom - dpToPx(bottomMarginDp));
		}
		// Each case passes an x offset with the anchor's bottom as y; case 1 with a 1080 px screen
		// and a 400 px list gives 1080 - 10 - 200 = 870.
		switch (direction) {
		case 0:
			this.showAtLocation(view, gravity, margin + listWidth / 2,
					anchorRect.bottom);
			break;

		case 1:
			this.showAtLocation(view, gravity, screenWidth - margin
					- listWidth / 2, anchorRect.bottom);
			break;

		case 3:
			this.showAtLocation(view, gravity, screenWidth / 2 - listWidth / 2, anchorRect.bottom);
			break;

		case 4:
			this.showAtLocation(view, gravity, anchorRect.left,anchorRect.bottom);
			break;

		// Direction 2 and any unlisted value throw, after the list and adapter have already been
		// set up.
		case 2:
		default:
			throw new RuntimeException("unknow mDirection");
		}
	}

	public interface OnItemOnClickListener {
		public void onItemClick(int position);
	}

	/**
	 * Caches the row's title TextView and stores itself as the row's tag, so recycled rows skip
	 * the lookup.
	 */
	static class ViewHolder {

		public ViewHolder(View view, int titleResId) {
			titleView = (TextView) view.findViewById(titleResId);
			view.setTag(this);
		}

		public final void bind(ActionItem actionItem) {
			titleView.setText(actionItem.getTitle());
		}

		public TextView titleView;
	}

	/**
	 * Serves the shared items list to the ListView; getView inflates a row from itemLayoutId only
	 * when no recycled view is passed in.
	 */
	private class TopAdapter extends BaseAdapter
    {
        public View getView(int position, View view, ViewGroup viewgroup)
        {
            ViewHolder viewholder;
            if(view == null)
            {
                view = LayoutInflater.from(context).inflate(itemLayoutId, viewgroup, false);
                viewholder = new ViewHolder(view, itemContentId);
            } else
            {
                viewholder = (ViewHolder)view.getTag();
            }
            ActionItem actionitem = items.get(position);
            viewholder.bind(actionitem);
            // Only items that have a drawable get a left icon, with 10 px of padding before the
            // text.
            if(actionitem.getDrawable() != null)
            {
                viewholder.titleView.setCompoundDrawablePadding(10);
                viewholder.titleView.setCompoundDrawablesWithIntrinsicBounds(actionitem.getDrawable(), null, null, null);
            }
            return view;
        }

        public long getItemId(int position)
        {
            // The row id is simply its position in items.
            return position;
        }

        public Object getItem(int position)
        {
            return items.get(position);
        }

        public int getCount()
        {
            return items.size();
        }

        private TopAdapter()
        {
           
        }

    }

}
