/*
 * Shows a list of ListItemUserCollectModel rows in which the only, first, middle and last row each
 * get their own layout. getItemViewType turns a position into a type from 0 to 3, and getLayoutId
 * and createViewHolder both map that type, one to a layout and the other to the holder class that
 * fills it. Each holder fills its views from one model in bind, loads model.image through
 * BitmapUtils.toRoundBitmap, and wires the image to the static headerClickListener.
 * setHeaderClickListener shares that listener across all instances.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemUserCollectModel;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.ViewUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserCollectListAdapter extends MultiTypeFactoryAdapter<ListItemUserCollectModel> {
	
	/**
	 * This field is shared by every adapter instance and every holder. Holders read it only when a
	 * click happens, so setting it after rows are bound still takes effect, and a null value turns
	 * image clicks into no-ops.
	 */
	static HeaderClickListener headerClickListener;
	
	public UserCollectListAdapter(Context context,
			List<ListItemUserCollectModel> items) {
		super(context, items);
		
	}
	
	@Override
	public int getViewTypeCount() {
		// Android requires getItemViewType to return values below this count, so it must cover
		// types 0 through 3.
		return 4;
	}

	@Override
	protected final int getLayoutId(int viewType) {
		// Uses the same 0 to 3 numbering as getItemViewType. Any other value falls back to the
		// single-item layout.
		switch (viewType) {
			case 0: return R.layout.list_item_user_collect;
			case 1: return R.layout.list_item_user_collect_top;
			case 2: return R.layout.list_item_user_collect_center;
			case 3: return R.layout.list_item_user_collect_bottom;
			default: return R.layout.list_item_user_collect;
		}
	}

	// 0: only item, 1: first item, 2: middle item, 3: last item
	@Override
	public int getItemViewType(int position) {
		int returnType = 0;
		// With three items, positions 0, 1 and 2 give types 1, 2 and 3. With one item, position 0
		// is both first and last and gives 0. With two items the result is 1 and then 3, so the
		// middle layout is not used.
		if(position ==0){
			if (position == getCount() -1) {
				returnType = 0;
			} else {
				returnType = 1;
			}
		} else if(position == getCount() -1){
			returnType = 3;
		} else{
			returnType = 2;
		}
		return returnType;
	}
	
	
	
	@Override
	protected final MultiTypeViewHolderFactory<ListItemUserCollectModel> createViewHolder(
			View convertView, int viewType) {
		// Must stay paired with getLayoutId for each type, so that a holder is built over the
		// layout chosen for that same type.
		switch (viewType) {
			case 0: return new ViewHolder(convertView);
			case 1: return new ViewHolderTop(convertView);
			case 2: return new ViewHolderCenter(convertView);
			case 3: return new ViewHolderBottom(convertView);
			default: return new ViewHolder(convertView);
		}
		
		
	}
	
	/**
	 * Holder for a list with a single entry. It binds the same fields as the other three holders
	 * and differs only in using the single variants of the essay-type drawables.
	 */
	static class ViewHolder implements MultiTypeViewHolderFactory<ListItemUserCollectModel> {
		ImageView essayType;
		TextView reply;
		NetworkedCacheableImageView img;
		ImageView typeImg;
		TextView time;
		TextView look;
		TextView name;
		TextView essayContent;

		public ViewHolder(View view) {
			// Fills all eight fields from the row view through ButterKnife, throwing
			// IllegalStateException if any id is absent. bind relies on none of the fields being
			// null.
			Views.inject(this, view);
		}

		@Override
		public final void bind(final ListItemUserCollectModel model, int position) {
			// Shows the placeholder drawable while loading, then passes the downloaded bitmap
			// through BitmapUtils.toRoundBitmap before display.
			img.loadImage(
					model.image,
					new PicassoBitmapOptions(img).placeholder(R.drawable.placeholder_collect_avatar)
							.transform(new PicassoBitmapOptions.Transformation() {
								@Override
								public String key() {
									return null;
								}
								@Override
								public Bitmap transform(Bitmap source) {
									return BitmapUtils.toRoundBitmap(source);
								}
							}));
			// The listener is set again on every bind, so it replaces the one from the holder's
			// previous model. The captured model supplies userId and name when the click happens.
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (headerClickListener != null) {
						headerClickListener.onHeaderClick(model.userId, model.name);
					}
				}
			});
			name.setText(model.name);
			// model.type must be non-null. The value "0" passes true to ViewUtils.setGone for
			// typeImg and any other value passes false. Both branches set the state, so a holder
			// bound again for another model never keeps the previous setting.
			if (model.type.equals("0")) {
				ViewUtils.setGone(typeImg, true);
			}else{
				ViewUtils.setGone(typeImg, false);
			}
			essayContent.setText(model.content);
			time.setText(model.date);
			// Appending an empty string makes the count text, so the CharSequence overload of
			// setText is used.
			reply.setText(model.replyCount + "");
			look.setText(model.viewCount + "");
			// model.narrow must be non-null. Any value other than "0" selects the second
			// drawable.
			if (model.narrow.equals("0")) {
				essayType.setImageResource(R.drawable.ic_essay_normal_single);
			}else{
				essayType.setImageResource(R.drawable.ic_essay_excellent_single);
			}
			
			if (model.type.equals("0")) {
				ViewUtils.setGone(typeImg, true);
			}else{
				ViewUtils.setGone(typeImg, false);
			}
		}
	}

	/**
	 * Holder for the first of several rows. Its bind matches ViewHolder, except that essayType
	 * uses ic_essay_normal and ic_essay_excellent instead of the single variants.
	 */
	static class ViewHolderTop implements MultiTypeViewHolderFactory<ListItemUserCollectModel> {
		ImageView essayType;
		TextView reply;
		NetworkedCacheableImageView img;
		ImageView typeImg;
		TextView time;
		TextView look;
		TextView name;
		TextView essayContent;

		public ViewHolderTop(View view) {
			Views.inject(this, view);
		}

		@Override
		public final void bind(final ListItemUserCollectModel model, int position) {
			img.loadImage(
					model.image,
					new PicassoBitmapOptions(img).placeholder(R.drawable.placeholder_collect_avatar)
							.transform(new PicassoBitmapOptions.Transformation() {
								@Override
								public String key() {
									return null;
								}
								@Override
								public Bitmap transform(Bitmap source) {
									return BitmapUtils.toRoundBitmap(source);
								}
							}));
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (headerClickListener != null) {
						headerClickListener.onHeaderClick(model.userId, model.name);
					}
				}
			});
			name.setText(model.name);
			if (model.type.equals("0")) {
				ViewUtils.setGone(typeImg, true);
			}else{
				ViewUtils.setGone(typeImg, false);
			}
			essayContent.setText(model.content);
			time.setText(model.date);
			reply.setText(model.replyCount + "");
			look.setText(model.viewCount + "");
			// Any value other than "0" shows ic_essay_excellent. A null narrow throws
			// NullPointerException here.
			if (model.narrow.equals("0")) {
				essayType.setImageResource(R.drawable.ic_essay_normal);
			}else{
				essayType.setImageResource(R.drawable.ic_essay_excellent);
			}
			
			if (model.type.equals("0")) {
				ViewUtils.setGone(typeImg, true);
			}else{
				ViewUtils.setGone(typeImg, false);
			}
		}
	}
	
	/**
	 * Holder for rows between the first and the last, with the same binding as ViewHolderTop.
	 */
	static class ViewHolderCenter implements MultiTypeViewHolderFactory<ListItemUserCollectModel> {
		ImageView essayType;
		TextView reply;
		NetworkedCacheableImageView img;
		ImageView typeImg;
		TextView time;
		TextView look;
		TextView name;
		TextView essayContent;

		public ViewHolderCenter(View view) {
			Views.inject(this, view);
		}

		@Override
		public final void bind(final ListItemUserCollectModel model, int position) {
			img.loadImage(
					model.image,
					new PicassoBitmapOptions(img).placeholder(R.drawable.placeholder_collect_avatar)
							.transform(new PicassoBitmapOptions.Transformation() {
								@Override
								public String key() {
									return null;
								}
								@Override
								public Bitmap transform(Bitmap source) {
									return BitmapUtils.toRoundBitmap(source);
								}
							}));
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (headerClickListener != null) {
						headerClickListener.onHeaderClick(model.userId, model.name);
					}
				}
			});
			name.setText(model.name);
			if (model.type.equals("0")) {
				ViewUtils.setGone(typeImg, true);
			}else{
				ViewUtils.setGone(typeImg, false);
			}
			essayContent.setText(model.content);
			time.setText(model.date);
			reply.setText(model.replyCount + "");
			look.setText(model.viewCount + "");
			if (model.narrow.equals("0")) {
				essayType.setImageResource(R.drawable.ic_essay_normal);
			}else{
				essayType.setImageResource(R.drawable.ic_essay_excellent);
			}
			
			if (model.type.equals("0")) {
				ViewUtils.setGone(typeImg, true);
			}else{
				ViewUtils.setGone(typeImg, false);
			}
		}
	}
	
	/**
	 * Holder for the last of two or more rows, with the same binding as ViewHolderTop.
	 */
	static class ViewHolderBottom implements MultiTypeViewHolderFactory<ListItemUserCollectModel> {
		ImageView essayType;
		TextView reply;
		NetworkedCacheableImageView img;
		ImageView typeImg;
		TextView time;
		TextView look;
		TextView name;
		TextView essayContent;

		public ViewHolderBottom(View view) {
			Views.inject(this, view);
		}

		@Override
		public final void bind(final ListItemUserCollectModel model, int position) {
			img.loadImage(
					model.image,
					new PicassoBitmapOptions(img).placeholder(R.drawable.placeholder_collect_avatar)
							.transform(new PicassoBitmapOptions.Transformation() {
								@Override
								public String key() {
									return null;
								}
								@Override
								public Bitmap transform(Bitmap source) {
									return BitmapUtils.toRoundBitmap(source);
								}
							}));
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (headerClickListener != null) {
						headerClickListener.onHeaderClick(model.userId, model.name);
					}
				}
			});
			name.setText(model.name);
			if (model.type.equals("0")) {
				ViewUtils.setGone(typeImg, true);
			}else{
				ViewUtils.setGone(typeImg, false);
			}
			essayContent.setText(model.content);
			time.setText(model.date);
			reply.setText(model.replyCount + "");
			look.setText(model.viewCount + "");
			if (model.narrow.equals("0")) {
				essayType.setImageResource(R.drawable.ic_essay_normal);
			}else{
				essayType.setImageResource(R.drawable.ic_essay_excellent);
			}
			
			if (model.type.equals("0")) {
				ViewUtils.setGone(typeImg, true);
			}else{
				ViewUtils.setGone(typeImg, false);
			}
		}
	}
	
	/**
	 * Receives the row's model.userId and model.name when that row's image view is tapped.
	 */
	public interface HeaderClickListener {
		void onHeaderClick(long uid, String name);
	}

	/**
	 * Replaces the single static listener used by all adapters. Passing null stops image clicks
	 * from being delivered.
	 */
	public static void setHeaderClickListener(
			HeaderClickListener headerClickListener) {
		UserCollectListAdapter.headerClickListener = headerClickListener;
	}
}
