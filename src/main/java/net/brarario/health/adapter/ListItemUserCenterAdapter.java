/*
 * Adapts a list of UserCenterModel.ExtraListDataModle items for a list view, giving each row one
 * of four layouts by where it sits: a lone item, the first, a middle one or the last.
 * getItemViewType maps a position to a type, and getLayoutId and createViewHolder turn that same
 * type into a layout and its matching holder. Each holder's bind then fills the avatar, name,
 * content, time and the reply and look counts. Avatar taps go to one static listener that every
 * adapter instance shares, so setting it from one screen replaces it for all.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.UserCenterModel;
import net.brarario.health.uitls.BitmapUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.PicassoBitmapOptions.Transformation;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemUserCenterAdapter extends
		MultiTypeFactoryAdapter<UserCenterModel.ExtraListDataModle> {
	public ListItemUserCenterAdapter(Context context,
			List<UserCenterModel.ExtraListDataModle> items) {
		super(context, items);
	}
	
	/**
	 * Static, so it outlives any single adapter and is read when a click happens, not when the row
	 * is bound; while it is null, avatar taps do nothing.
	 */
	static OnHeaderImgClickListener headerImgClickListener;
	
	public static interface OnHeaderImgClickListener{
		public void onHeaderImgClick(long userId,String userName);
	}
	/**
	 * Replaces any earlier listener for every adapter; passing null turns avatar clicks off.
	 */
	public static void setOnHeaderImgClickListener(OnHeaderImgClickListener listener){
		ListItemUserCenterAdapter.headerImgClickListener = listener;
	}

	/**
	 * Holder for type 1, the first row when the list has two or more items.
	 */
	static class ViewHolderTop implements
			MultiTypeViewHolderFactory<UserCenterModel.ExtraListDataModle> {
		TextView reply;
		TextView time;
		TextView name;
		TextView look;
		NetworkedCacheableImageView img;
		TextView content;

		/**
		 * 使用findViewById初始化View
		 * 
		 * @param view
		 */
		public ViewHolderTop(View view) {
			// Views.inject runs the matching ViewInjector, which fills the six fields or throws
			// IllegalStateException if the layout lacks one of their ids.
			Views.inject(this, view);
		}

		/**
		 * 绑定数据
		 * 
		 * @param item
		 * @param index
		 */
		@Override
		public void bind(final UserCenterModel.ExtraListDataModle item, int index) {
				loadAvatar(item);
				// The listener captures this item, so a recycled row reports the user it was most
				// recently bound to.
				img.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if(headerImgClickListener != null){
							headerImgClickListener.onHeaderImgClick(item.userId,item.userName);
						}
					}
				});
			
			name.setText(item.userName);
			content.setText(item.content);
			time.setText(item.time);
			// Concatenating with an empty string hands setText a String, so the count is shown as
			// text rather than passed to an overload that takes a number.
			reply.setText(item.replyCount+"");
			look.setText(item.lookCount+"");
		}

		private void loadAvatar(final UserCenterModel.ExtraListDataModle item) {
				// Loads the avatar scaled to 50 by 50, shows R.drawable.ic_data as the
				// placeholder, and passes the bitmap through toRoundBitmap before display.
				img.loadImage(item.imageUrl
						, new PicassoBitmapOptions(img).placeholder(R.drawable.ic_data)
								.targetWidth(50).targetHeight(50).transform(new Transformation() {

									@Override
									public Bitmap transform(Bitmap bitmap) {
										return BitmapUtils.toRoundBitmap(bitmap);
									}

									@Override
									public String key() {
										return null;
									}
								}));
		}
	}
	
	/**
	 * Holder for type 2, a row strictly between the first and the last; it binds the same fields
	 * as the top holder but loads the avatar inline.
	 */
	static class ViewHolderCenter implements
	MultiTypeViewHolderFactory<UserCenterModel.ExtraListDataModle> {
TextView reply;
TextView time;
TextView name;
TextView look;
NetworkedCacheableImageView img;
TextView content;

/**
* 使用findViewById初始化View
* 
* @param view
*/
public ViewHolderCenter(View view) {
	Views.inject(this, view);
}

/**
* 绑定数据
* 
* @param item
* @param index
*/
@Override
public void bind(final UserCenterModel.ExtraListDataModle item, int index) {

		
		// Same 50 by 50 rounded avatar with the R.drawable.ic_data placeholder as the top holder.
		img.loadImage(item.imageUrl
				, new PicassoBitmapOptions(img).placeholder(R.drawable.ic_data)
						.targetWidth(50).targetHeight(50).transform(new Transformation() {

							@Override
							public Bitmap transform(Bitmap bitmap) {
								return BitmapUtils.toRoundBitmap(bitmap);
							}

							@Override
							public String key() {
								return null;
							}
						}));
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(headerImgClickListener != null){
					headerImgClickListener.onHeaderImgClick(item.userId,item.userName);
				}
			}
		});
	
	name.setText(item.userName);
	content.setText(item.content);
	time.setText(item.time);
	reply.setText(item.replyCount+"");
	look.setText(item.lookCount+"");
}
}
	
	/**
	 * Holder for type 3, the last row when the list has two or more items.
	 */
	static class ViewHolderBottom implements
	MultiTypeViewHolderFactory<UserCenterModel.ExtraListDataModle> {
TextView reply;
TextView time;
TextView name;
TextView look;
NetworkedCacheableImageView img;
TextView content;

/**
* 使用findViewById初始化View
* 
* @param view
*/
public ViewHolderBottom(View view) {
	Views.inject(this, view);
}

/**
* 绑定数据
* 
* @param item
* @param index
*/
@Override
public void bind(final UserCenterModel.ExtraListDataModle item, int index) {


		
		img.loadImage(item.imageUrl
				, new PicassoBitmapOptions(img).placeholder(R.drawable.ic_data)
						.targetWidth(50).targetHeight(50).transform(new Transformation() {

							@Override
							public Bitmap transform(Bitmap bitmap) {
								return BitmapUtils.toRoundBitmap(bitmap);
							}

							@Override
							public String key() {
								return null;
							}
						}));
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(headerImgClickListener != null){
					headerImgClickListener.onHeaderImgClick(item.userId,item.userName);
				}
			}
		});
	
	name.setText(item.userName);
	content.setText(item.content);
	time.setText(item.time);
	reply.setText(item.replyCount+"");
	look.setText(item.lookCount+"");
}
}

	/**
	 * Holder for type 0, used when the list has exactly one item, and for any type the switches do
	 * not name.
	 */
	static class ViewHolder implements
			MultiTypeViewHolderFactory<UserCenterModel.ExtraListDataModle> {
		TextView reply;
		TextView time;
		TextView name;
		TextView look;
		NetworkedCacheableImageView img;
		TextView content;

		/**
		 * 使用findViewById初始化View
		 * 
		 * @param view
		 */
		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		/**
		 * 绑定数据
		 * 
		 * @param item
		 * @param index
		 */
		@Override
		public void bind(final UserCenterModel.ExtraListDataModle item, int index) {
		
				
				img.loadImage(item.imageUrl
						, new PicassoBitmapOptions(img).placeholder(R.drawable.ic_data)
								.targetWidth(50).targetHeight(50).transform(new Transformation() {

									@Override
									public Bitmap transform(Bitmap bitmap) {
										return BitmapUtils.toRoundBitmap(bitmap);
									}

									@Override
									public String key() {
										return null;
									}
								}));
				img.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if(headerImgClickListener != null){
							headerImgClickListener.onHeaderImgClick(item.userId,item.userName);
						}
					}
				});
			
			name.setText(item.userName);
			content.setText(item.content);
			time.setText(item.time);
			reply.setText(item.replyCount+"");
			look.setText(item.lookCount+"");
		}
	}

	@Override
	protected int getLayoutId(int type) {
		// These cases must match the switch in createViewHolder, so each layout gets the holder
		// whose injector knows its ids; any other type falls through to the default layout.
		switch (type) {
		case 1:
			return R.layout.list_item_discovery_topbottom;
		case 2:
			return R.layout.list_item_discovery_center;		
		case 3:
			return R.layout.list_item_discovery_bottom;
		}

		return R.layout.list_item_discovery;
	}

	@Override
	protected MultiTypeViewHolderFactory<UserCenterModel.ExtraListDataModle> createViewHolder(View convertView, int type) {
		switch (type) {
		case 1:
			return new ViewHolderTop(convertView);
		case 2:
			return new ViewHolderCenter(convertView);
		case 3:
			return new ViewHolderBottom(convertView);
		}

		return new ViewHolder(convertView);
	}

	@Override
	public int getViewTypeCount() {
		// ListView expects types from 0 up to this count minus one, and getItemViewType returns
		// only 0, 1, 2 or 3.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 items, positions 0, 1 and 2 get types 1, 2 and 3; with 2 items they get 1 and 3;
		// a single item is both first and last and gets type 0.
		if (position == 0) {
			if (position == getCount() - 1) {
				return 0;
			} else {
				return 1;
			}
		} else {
			if (position == getCount() - 1) {
				return 3;
			} else {
				return 2;
			}
		}
	}
}
