/*
 * Shows a list of circle models, each row drawn from one of four layouts chosen by its position: a
 * lone row, or the first, a middle or the last of several. getItemViewType picks the type,
 * getLayoutId maps it to a layout and createViewHolder maps it to one of four holders, as hooks
 * for the MultiTypeFactoryAdapter base. Every holder's bind fills the image, counts, title, join
 * button and radio items from a ListItemCircleModel, and wires the button to toggle the model's
 * join state. The header mode and the join listener are static, so they are shared by every
 * instance and are set through the static setters.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.RadioView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.ViewUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemCircleAdapter extends MultiTypeFactoryAdapter<ListItemCircleModel> {

	/**
	 * Receives taps on a row's join button: onCircleStateChanged gets the circle id and the new
	 * state string after the row has already switched itself, and onLoginRequired gets the tap
	 * instead when the login check holds.
	 */
	public static interface OnAddCircleListener {
		void onCircleStateChanged(int circleId, String state);
		void onLoginRequired();
	}
	
	/**
	 * Shared by every row of every adapter instance and read at click time, so a listener set
	 * after rows are bound still receives their taps.
	 */
	static OnAddCircleListener listener;
	/**
	 * Read only when a first or lone row is bound: 0 selects circle_header_mine and any other
	 * value circle_header_all. Changing it does not redraw rows already bound.
	 */
	private static int displayMode;

	public ListItemCircleAdapter(Context context, List<ListItemCircleModel> items) {
		super(context, items);
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the four types getItemViewType returns, 0 to 3.
		return 4;
	}

	// 0: only item, 1: first item, 2: middle item, 3: last item
	@Override
	public int getItemViewType(int position) {
		// Example: with getCount() of 3, positions 0, 1 and 2 give types 1, 2 and 3; with 2 rows
		// there is no middle type; with 1 row, position 0 is also the last, so it gets 0.
		if (position == 0) {
			if (position == getCount() - 1) {
				return 0;
			}
			return 1;
		} else if (position == getCount() - 1) {
			return 3;
		}
		return 2;
	}

	@Override
	protected final int getLayoutId(int type) {
		// Each type pairs with the holder createViewHolder builds for it, so the layout must
		// contain every view that holder's injector requires; an unknown type falls back to the
		// lone-row layout.
		switch (type) {
			case 0:
				return R.layout.list_item_circle;
			case 1:
				return R.layout.list_item_circle_top;
			case 2:
				return R.layout.list_item_circle_center;
			case 3:
				return R.layout.list_item_circle_bottom;
			default:
				return R.layout.list_item_circle;
		}
	}

	/**
	 * Static, so it applies to every instance; set it before the list is bound, or rebind for the
	 * header to change.
	 */
	public static void setDisplayMode(int mode) {
		displayMode = mode;
	}
	
	@Override
	protected final MultiTypeViewHolderFactory<ListItemCircleModel> createViewHolder(
			View view, int viewType) {

		// Keep these cases aligned with getLayoutId: a holder given a layout that lacks one of its
		// required views throws from its injector.
		switch (viewType) {
			case 0:
				return new ViewHolder(view);
			case 1:
				return new ViewHolderTop(view);
			case 2:
				return new ViewHolderCenter(view);
			case 3:
				return new ViewHolderBottom(view);
			default:
				return new ViewHolder(view);
		}
	}

	/**
	 * Replaces the single listener shared by all instances and by rows already on screen.
	 */
	public static void setOnAddCircleListener(OnAddCircleListener listener) {
		ListItemCircleAdapter.listener = listener;
	}

	/**
	 * Holder for a list with exactly one row; unlike the other three it applies a fixed title text
	 * size, and like the top holder it sets the header text.
	 */
	static class ViewHolder implements MultiTypeViewHolderFactory {
		RadioView radio;
		TextView viewCount;
		TextView topTitle;
		TextView title;
		NetworkedCacheableImageView image;
		TextView memberCount;
		Button addButton;
		TextView essayCount;
		/**
		 * Title size in pixels, read once from circle_title_text_size; getDimension returns a
		 * float, and the int cast drops any fraction.
		 */
		private int textSize;

		@Override
		public final void bind(Object data, final int position) {
			final ListItemCircleModel model = (ListItemCircleModel) data;
			
			if (displayMode == 0) {
				topTitle.setText(R.string.circle_header_mine);
			} else {
				topTitle.setText(R.string.circle_header_all);
			}

			// The picture loads with a placeholder, and each fetched bitmap is passed through
			// BitmapUtils.toRoundBitmap before display.
			image.loadImage(
					model.picture,
					new PicassoBitmapOptions(image).placeholder(R.drawable.placeholder_circle)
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
			
			// Counts become strings by concatenation with an empty string; passing an int directly
			// to setText would be taken as a string resource id.
			viewCount.setText(""+model.viewCount);
			// COMPLEX_UNIT_PX is used because textSize already holds pixels from getDimension; an
			// sp or dp unit would scale it a second time.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			title.setText(model.name);
			essayCount.setText(""+model.essayCount);
			memberCount.setText(""+model.memberCount);
			
			// joinStatus must be non-null here, or equals throws; "0" shows the joined background,
			// and any other value, empty included, the add background.
			if (model.joinStatus.equals("0")) {
				addButton.setBackgroundResource(R.drawable.btn_circle_added);
			} else {
				addButton.setBackgroundResource(R.drawable.btn_circle_add);
			}
			
			// Each bind installs a new listener that captures this bind's model, so a recycled row
			// acts on the model it now shows, not the one it held before.
			addButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// When logged out and a listener exists, only the login callback fires; with no
					// listener the tap does nothing.
					if (AppContext.isLoggedOutWithToast(false) && listener != null) {
						listener.onLoginRequired();
					} else if (listener != null) {
						// Toggles the row's join state and button, then reports "1" when the
						// circle was left and "0" when it was joined.
						if (model.joinStatus.equals("0")) {
							// The model in the adapter's list is changed in place, so a later
							// rebind of this position shows the new state.
							model.joinStatus = "1";
							addButton.setBackgroundResource(R.drawable.btn_circle_add);
							listener.onCircleStateChanged(model.id, "1");
						} else {
							model.joinStatus = "0";
							addButton.setBackgroundResource(R.drawable.btn_circle_added);
							listener.onCircleStateChanged(model.id, "0");
						}
					}
				}
			});
			
			// A join state ("0"/"1") shows the add button and hides the view count; an empty state
			// does the reverse.
			if (!"".equals(model.joinStatus)) {
				ViewUtils.setGone(viewCount, true);
				ViewUtils.setGone(addButton, false);
			} else {
				ViewUtils.setGone(viewCount, false);
				ViewUtils.setGone(addButton, true);
			}
			
			// radioList must be non-null for the loop; an empty list gives the radio view no
			// items. Only each entry's title is handed on.
			final ArrayList<ListItemCircleModel.RadioData> radioList = model.radioList;
			ArrayList<String> items = new ArrayList<String>();
			for (ListItemCircleModel.RadioData item : radioList) {
				items.add(item.title);
			}
			radio.setItems(items);
		}

		/**
		 * Views.inject must run first so that every field is set before bind; it throws if the row
		 * lacks one of the required views.
		 */
		public ViewHolder(View view) {
			Views.inject(this, view);
			// Resources come from the AppContext singleton rather than from the row, so that
			// instance must exist when a row is created.
			textSize = (int)AppContext.getInstance().getResources().getDimension(R.dimen.circle_title_text_size);
		}
	}

	/**
	 * Holder for the last of several rows; it has no header and leaves the title at the layout's
	 * own text size, but otherwise binds like ViewHolder.
	 */
	static class ViewHolderBottom implements MultiTypeViewHolderFactory {
		Button addButton;
		TextView title;
		RadioView radio;
		TextView memberCount;
		TextView essayCount;
		NetworkedCacheableImageView image;
		TextView viewCount;
		
		@Override
		public final void bind(Object data, final int position) {
			final ListItemCircleModel model = (ListItemCircleModel) data;

			image.loadImage(
					model.picture,
					new PicassoBitmapOptions(image).placeholder(R.drawable.placeholder_circle)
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
			
			viewCount.setText(""+model.viewCount);
			title.setText(model.name);
			essayCount.setText(""+model.essayCount);
			memberCount.setText(""+model.memberCount);
			
			Log.v("ddddd", "1");
			if (model.joinStatus.equals("0")) {
				addButton.setBackgroundResource(R.drawable.btn_circle_added);
			} else {
				addButton.setBackgroundResource(R.drawable.btn_circle_add);
			}
			
			addButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (AppContext.isLoggedOutWithToast(false) && listener != null) {
						listener.onLoginRequired();
					} else if (listener != null) {
						if (model.joinStatus.equals("0")) {
							model.joinStatus = "1";
							addButton.setBackgroundResource(R.drawable.btn_circle_add);
							listener.onCircleStateChanged(model.id, "1");
						} else {
							model.joinStatus = "0";
							addButton.setBackgroundResource(R.drawable.btn_circle_added);
							listener.onCircleStateChanged(model.id, "0");
						}
					}
				}
			});
			
			if (!"".equals(model.joinStatus)) {
				ViewUtils.setGone(viewCount, true);
				ViewUtils.setGone(addButton, false);
			} else {
				ViewUtils.setGone(viewCount, false);
				ViewUtils.setGone(addButton, true);
			}
			
			// Titles are copied into a fresh list on each bind, so the radio view is handed
			// strings, not the model's RadioData objects.
			final ArrayList<ListItemCircleModel.RadioData> radioList = model.radioList;
			ArrayList<String> items = new ArrayList<String>();
			for (ListItemCircleModel.RadioData item : radioList) {
				items.add(item.title);
			}
			radio.setItems(items);
		}

		public ViewHolderBottom(View view) {
			Views.inject(this, view);
		}
	}

	/**
	 * Holder for any row between the first and the last; it has no header and no text-size
	 * override, and otherwise binds like ViewHolder.
	 */
	static class ViewHolderCenter implements MultiTypeViewHolderFactory {
		RadioView radio;
		TextView title;
		TextView essayCount;
		Button addButton;
		TextView memberCount;
		NetworkedCacheableImageView image;
		TextView viewCount;
		
		@Override
		public final void bind(Object data, final int position) {
			final ListItemCircleModel model = (ListItemCircleModel) data;

			image.loadImage(
					model.picture,
					new PicassoBitmapOptions(image).placeholder(R.drawable.placeholder_circle)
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

			viewCount.setText(""+model.viewCount);
			title.setText(model.name);
			essayCount.setText(""+model.essayCount);
			memberCount.setText(""+model.memberCount);
			
			if (model.joinStatus.equals("0")) {
				addButton.setBackgroundResource(R.drawable.btn_circle_added);
			} else {
				addButton.setBackgroundResource(R.drawable.btn_circle_add);
			}
			
			addButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (AppContext.isLoggedOutWithToast(false) && listener != null) {
						listener.onLoginRequired();
					} else if (listener != null) {
						// joinStatus is read at tap time, so the check sees any change made by an
						// earlier tap on the same row.
						if (model.joinStatus.equals("0")) {
							model.joinStatus = "1";
							addButton.setBackgroundResource(R.drawable.btn_circle_add);
							listener.onCircleStateChanged(model.id, "1");
						} else {
							model.joinStatus = "0";
							addButton.setBackgroundResource(R.drawable.btn_circle_added);
							listener.onCircleStateChanged(model.id, "0");
						}
					}
				}
			});
			
			if (!"".equals(model.joinStatus)) {
				ViewUtils.setGone(viewCount, true);
				ViewUtils.setGone(addButton, false);
			} else {
				ViewUtils.setGone(viewCount, false);
				ViewUtils.setGone(addButton, true);
			}
			
			final ArrayList<ListItemCircleModel.RadioData> radioList = model.radioList;
			ArrayList<String> items = new ArrayList<String>();
			for (ListItemCircleModel.RadioData item : radioList) {
				items.add(item.title);
			}
			radio.setItems(items);
		}

		public ViewHolderCenter(View view) {
			Views.inject(this, view);
		}
	}

	/**
	 * Holder for the first of several rows; besides the common fields it fills topTitle, but it
	 * does not apply the fixed title size that ViewHolder uses.
	 */
	static class ViewHolderTop implements MultiTypeViewHolderFactory {
		Button addButton;
		RadioView radio;
		TextView title;
		TextView essayCount;
		NetworkedCacheableImageView image;
		TextView memberCount;
		TextView topTitle;
		TextView viewCount;
		
		@Override
		public final void bind(Object data, final int position) {
			final ListItemCircleModel model = (ListItemCircleModel) data;

			// displayMode is read at bind time; 0 gives circle_header_mine, anything else
			// circle_header_all.
			if (displayMode == 0)
				topTitle.setText(R.string.circle_header_mine);
			else
				topTitle.setText(R.string.circle_header_all);
			
			image.loadImage(
					model.picture,
					new PicassoBitmapOptions(image).placeholder(R.drawable.placeholder_circle)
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

			viewCount.setText(""+model.viewCount);
			title.setText(model.name);
			essayCount.setText(""+model.essayCount);
			memberCount.setText(""+model.memberCount);
			
			if (model.joinStatus.equals("0")) {
				addButton.setBackgroundResource(R.drawable.btn_circle_added);
			} else {
				addButton.setBackgroundResource(R.drawable.btn_circle_add);
			}
			
			addButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (AppContext.isLoggedOutWithToast(false) && listener != null) {
						listener.onLoginRequired();
					} else if (listener != null) {
						if (model.joinStatus.equals("0")) {
							model.joinStatus = "1";
							addButton.setBackgroundResource(R.drawable.btn_circle_add);
							listener.onCircleStateChanged(model.id, "1");
						} else {
							model.joinStatus = "0";
							addButton.setBackgroundResource(R.drawable.btn_circle_added);
							listener.onCircleStateChanged(model.id, "0");
						}
					}
				}
			});
			
			// Visibility is set on every bind because the row may be recycled from one with a
			// different joinStatus.
			if (!"".equals(model.joinStatus)) {
				ViewUtils.setGone(viewCount, true);
				ViewUtils.setGone(addButton, false);
			} else {
				ViewUtils.setGone(viewCount, false);
				ViewUtils.setGone(addButton, true);
			}
			
			final ArrayList<ListItemCircleModel.RadioData> radioList = model.radioList;
			ArrayList<String> items = new ArrayList<String>();
			for (ListItemCircleModel.RadioData item : radioList) {
				items.add(item.title);
			}
			radio.setItems(items);
		}

		/**
		 * Fields are valid only after Views.inject returns; a missing view throws here, when the
		 * holder is created, rather than in bind.
		 */
		public ViewHolderTop(View view) {
			Views.inject(this, view);
		}
	}
}
