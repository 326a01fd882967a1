/*
 * Fills a list of essay-detail rows where position 0 is the essay itself and later positions are
 * replies. The two overrides give FactoryAdapter the row layout id and a ViewHolder per row view;
 * the holder's bind wires that row's widgets and click handlers for the given model and position.
 * Support toggles, reply taps and avatar taps go out through two static listeners shared by every
 * instance and set with the static setters. The essay's paragraphs and pictures appear through
 * LZContentAdapter inside the row's LinearListView.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.model.ListItemEssayDetailContentModel;
import net.brarario.health.model.ListItemEssayDetailContentModel.UserEssayContentExtra;
import net.brarario.health.model.ListItemEssayDetailParentModel;
import net.brarario.health.model.ListItemEssayDetailRelplyModel;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.ViewUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.PicassoBitmapOptions.Transformation;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserEssayDetailListAdapter extends FactoryAdapter<ListItemEssayDetailParentModel> {
	
	/**
	 * Static, so one listener serves every adapter instance and every holder. The click handlers
	 * read these fields at click time, so setting a new listener also affects rows already bound.
	 */
	static OnReplyBackListener replyBackListener;
	static HeaderClickListener headerClickListener;
	
	public UserEssayDetailListAdapter(Context context,
			List<ListItemEssayDetailParentModel> parentList) {
		super(context, parentList);
	}

	@Override
	protected final ViewHolderFactory<ListItemEssayDetailParentModel> createViewHolder(
			View convertView) {
		// The new holder resolves its widgets and resources in its constructor.
		return new ViewHolder(convertView);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_essay_detail;
	}

	/**
	 * Each holder belongs to one row view, and bind may run many times on it. Every listener set
	 * there is therefore replaced on each bind and captures that call's model and position.
	 */
	static class ViewHolder implements AnimationListener,
			ViewHolderFactory<ListItemEssayDetailParentModel> {
		
		TextView typeView;

		NetworkedCacheableImageView image;

		TextView nameView;

		TextView timeView;

		ImageView supportAnim;

		TextView supportCount;

		ImageButton supportBox;

		LinearListView linearList;

		View replyLayer;

		NetworkedCacheableImageView replyImage;

		TextView replyContent;

		View zanLayer;

		Button replyButton;

		View quoteLayer;

		TextView quoteFloor;

		TextView quoteName;

		/**
		 * Text colors for the type label: primary for the essay row, secondary for position 1,
		 * tertiary for later replies. quoteFloor reuses the secondary and tertiary colors.
		 */
		private int primaryColor;
		private int secondaryColor;
		private int tertiaryColor;

		private String ownerTag;
		private String ownerName;

		Drawable popupBackground;
		/**
		 * Loaded on the first support tap, then kept for later taps on this holder.
		 */
		Animation supportAnimation;
		/**
		 * Static and rewritten by every holder constructor from the application's display metrics.
		 * The quote popup reads them to size itself.
		 */
		static int screenWidth;
		static float density;
		LayoutInflater inflater;

		/**
		 * Works in three stages. It first binds the avatar, name, date and score shared by every
		 * row. It then sets the support icon and the zan, reply and quote click handlers, and
		 * finally applies the layout for the essay or a reply, chosen by position.
		 */
		@Override
		public final void bind(final ListItemEssayDetailParentModel model,
				final int position) {

			// The Transformation returns null from key(); BitmapUtils.toRoundBitmap runs on each loaded
			// photo.
			image.loadImage(
					model.photo,
					new PicassoBitmapOptions(image).placeholder(
							R.drawable.placeholder_avatar).transform(
							new Transformation() {
								
								@Override
								public String key() {
									return null;
								}

								@Override
								public Bitmap transform(Bitmap source) {
									return BitmapUtils.toRoundBitmap(source);
								}
							}));

			// Avatar taps do nothing while headerClickListener is unset.
			image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if(headerClickListener != null){
						// Position 0 uses the essay's issueId; other positions cast the model to
						// the reply type, which throws ClassCastException if a non-reply sits
						// there.
						if(position == 0){
							headerClickListener.onHeaderClick(model.issueId, model.name);
						}else{
							headerClickListener.onHeaderClick(((ListItemEssayDetailRelplyModel)model).replyId, model.name);
						}
					}
					
				}
			});
			nameView.setText(model.name);
			timeView.setText(model.date);
			supportCount.setText(model.score + "");
			// Each bind starts with the floating support icon hidden. Reattaching this holder as
			// the listener lets onAnimationEnd hide the icon again after a tap; a holder with no
			// loaded animation just clears any running one.
			ViewUtils.setGone(supportAnim, true);
			if (supportAnimation != null) {
				supportAnimation.setAnimationListener(this);
			} else {
				supportAnim.clearAnimation();
			}

			if (position == 0) {
				// The essay's isSupport flag is compared with a string literal as the receiver, so
				// a null flag throws NullPointerException here.
				if (model.isSupport.equals("0")) {
					// A flag of "0" shows the on icon, for both the essay and reply rows.
					supportBox.setImageResource(R.drawable.ic_support_on);

				} else {
					supportBox.setImageResource(R.drawable.ic_support_off);
				}
			} else {
				if (((ListItemEssayDetailRelplyModel) model).replySupport.equals("0")) {
					supportBox.setImageResource(R.drawable.ic_support_on);
				} else {
					supportBox.setImageResource(R.drawable.ic_support_off);
				}
			}
			zanLayer.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// When the logged-out check is true and a listener is set, the tap goes to
					// onLoginRequired. Otherwise the flag flips locally and the new flag is
					// reported.
					if (AppContext.isLoggedOutWithToast(false)
							&& replyBackListener != null) {
						replyBackListener.onLoginRequired();
					} else {
						ViewUtils.setGone(supportAnim, false);
						// Example for the essay row: isSupport "1" with score 4 sends
						// onSupportEssay(id, "0"), stores "0", shows 5 and the on icon. A second
						// tap sends "1" and returns the count to 4.
						if (position == 0) {
							if (model.isSupport.equals("1")) {
								replyBackListener.onSupportEssay(
										model.id, "0");
								model.isSupport = "0";
								// Supporting raises the score and withdrawing lowers it, as in
								// the reply branch below.
								model.score++;
								supportBox
										.setImageResource(R.drawable.ic_support_on);
								supportAnim
										.setImageResource(R.drawable.ic_support_on);
							} else {
								replyBackListener.onSupportEssay(
										model.id, "1");
								model.isSupport = "1";
								model.score--;
								supportBox
										.setImageResource(R.drawable.ic_support_off);
								supportAnim
										.setImageResource(R.drawable.ic_support_off);
							}
						} else {
							// Reply rows send ownId rather than id but use the same mapping: flag
							// "0" becomes "1", the score drops by one and the off icon shows.
							if (((ListItemEssayDetailRelplyModel) model).replySupport
									.equals("0")) {
								replyBackListener.onSupportReply(
										((ListItemEssayDetailRelplyModel) model).ownId,
										"1");
								((ListItemEssayDetailRelplyModel) model).replySupport = "1";
								model.score--;
								supportBox
										.setImageResource(R.drawable.ic_support_off);
								supportAnim
										.setImageResource(R.drawable.ic_support_off);
							} else {
								replyBackListener.onSupportReply(
										((ListItemEssayDetailRelplyModel) model).ownId,
										"0");
								((ListItemEssayDetailRelplyModel) model).replySupport = "0";
								model.score++;
								supportBox
										.setImageResource(R.drawable.ic_support_on);
								supportAnim
										.setImageResource(R.drawable.ic_support_on);
							}
						}
						// The count is redrawn from the model just changed, so a later bind of the
						// same model shows the same value.
						supportCount.setText(model.score + "");
						if (supportAnimation == null) {
							supportAnimation = AnimationUtils.loadAnimation(
									AppContext.getInstance(),
									R.anim.support_scale);
						}
						supportAnim.startAnimation(supportAnimation);
					}
				}
			});
			replyButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (replyBackListener != null) {
						// The essay row replies by id. A reply row passes model.id as essayId and
						// the reply's ownId as quoteId.
						if (position == 0) {
							replyBackListener
									.onReplyEssay(model.id);
						} else {
							replyBackListener
									.onReplyQuote(
											model.id,
											((ListItemEssayDetailRelplyModel) model).ownId);
						}
					}

				}
			});

			quoteLayer.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 25dp side margin in pixels
					int margin = (int) ((25 * density) + 0.5f);
					// Example: screenWidth 1080 and density 2.0 give a margin of 50 and a width of
					// 980, and the text is capped at 960 pixels.
					int width = screenWidth - margin * 2;
					View popupView = inflater.inflate(R.layout.popup_quote,
							null, false);
					TextView textView = (TextView) popupView
							.findViewById(R.id.quote_pre_content);
					textView.setMaxWidth(width - 20);
					textView.setText(((ListItemEssayDetailRelplyModel) model).quoteContent);
					int[] location = new int[2];
					quoteLayer.getLocationOnScreen(location);

					// Both views are measured with UNSPECIFIED specs so that getMeasuredHeight
					// gives the popup's natural height before it is shown. The y offset in
					// showAtLocation needs that height.
					int w = View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED);
					int h = View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED);
					popupView.measure(w, h);
					int height = popupView.getMeasuredHeight();
					quoteLayer.measure(w, h);
					final PopupWindow window = new PopupWindow(popupView,
							width, LayoutParams.WRAP_CONTENT);
					window.setOutsideTouchable(true);
					window.setBackgroundDrawable(popupBackground);
					// Any ACTION_DOWN while the popup is showing dismisses it. Both branches
					// return false, leaving the event to the window's normal handling.
					window.setTouchInterceptor(new OnTouchListener() {

						@Override
						public boolean onTouch(View view, MotionEvent event) {
							if (window.isShowing()
									&& event.getAction() == MotionEvent.ACTION_DOWN) {
								window.dismiss();
								return false;
							}
							return false;
						}
					});
					Log.e("UserEssayDetailListAdapter",
							location[1] + "----" + height + "--"
									+ textView.getLineHeight() * textView.getLineCount() + "-"
									+ textView.getLineCount());

					// show the popup just above the quote area
					window.showAtLocation(quoteLayer, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
							location[1] - height);
				}
			});

			// The essay row hides linearList and shows replyLayer; the flag of ViewUtils.setGone
			// means hide.
			if (position == 0) {
				ViewUtils.setGone(linearList, false);
				ViewUtils.setGone(replyLayer, true);
				// The essay row must hold a ListItemEssayDetailContentModel. Every bind sets a new
				// LZContentAdapter over its contentList.
				ListItemEssayDetailContentModel contentModel = (ListItemEssayDetailContentModel) model;
				typeView.setTextColor(primaryColor);
				typeView.setText(ownerTag);

				LZContentAdapter contentAdapter = new LZContentAdapter(inflater,
						contentModel.contentList);
				linearList.setAdapter(contentAdapter);

			} else {

				ViewUtils.setGone(linearList, true);
				ViewUtils.setGone(replyLayer, false);
				ListItemEssayDetailRelplyModel replyModel = (ListItemEssayDetailRelplyModel) model;
				if (position == 1) {
					typeView.setTextColor(secondaryColor);
				} else {
					typeView.setTextColor(tertiaryColor);
				}
				typeView.setText(replyModel.floor);
				replyContent.setText(replyModel.content);
				// Example: with a 1080-pixel screen and an 800 by 600 picture, b_width is 864,
				// bitmap_rate is 0.75 and b_height is 648. This keeps the picture's aspect ratio
				// at four fifths of the screen width, while the bitmap itself is requested at 300
				// by 300.
				if (!"".equals(replyModel.replyPath)) {
					int screen_width = AppContext.getInstance().getResources().getDisplayMetrics().widthPixels;
					int b_width = screen_width * 4 / 5;
					float bitmap_rate = (float) replyModel.replyPathHeight
							/ replyModel.replyPathWidth;
					int b_height = (int) (screen_width * 4 * bitmap_rate / 5.0f);
					replyImage.setLayoutParams(new LinearLayout.LayoutParams(
							b_width, b_height));
					replyImage.loadImage(
							replyModel.replyPath,
							new PicassoBitmapOptions(replyImage).placeholder(
									R.drawable.placeholder_image).targetWidth(300).targetHeight(300));
					ViewUtils.setGone(replyImage, false);
				} else {
					ViewUtils.setGone(replyImage, true);
				}

				// The quote block shows only when quoteName is non-empty. Otherwise it is hidden,
				// so its click handler cannot be reached.
				if (replyModel.quoteName != null
						&& replyModel.quoteName.length() > 0) {
					quoteName.setText(replyModel.quoteName);
					quoteFloor.setText(replyModel.quoteFloor);
					// The color depends on whether this reply's own floor label equals the
					// owner-floor string, not on the quoted floor.
					if (replyModel.floor.equals(ownerName)) {
						quoteFloor.setTextColor(secondaryColor);
					} else {
						quoteFloor.setTextColor(tertiaryColor);
					}
					ViewUtils.setGone(quoteLayer, false);
				} else {
					ViewUtils.setGone(quoteLayer, true);
				}

			}

		}

		/**
		 * Views.inject fills the widget fields first. The rest reads colors, strings, the popup
		 * background, display metrics and an inflater from the application context, not from the
		 * row view's context.
		 */
		public ViewHolder(View v) {
			Views.inject(this, v);
			Context context = AppContext.getInstance();
			primaryColor = context.getResources().getColor(
					R.color.essay_owner_color);
			secondaryColor = context.getResources().getColor(
					R.color.essay_first_reply_color);
			tertiaryColor = context.getResources().getColor(
					R.color.essay_reply_color);
			ownerTag = context.getString(R.string.essay_owner_tag);
			ownerName = context.getString(R.string.essay_owner_floor);
			popupBackground = context.getResources().getDrawable(
					R.drawable.bg_quote_popup);
			screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			density = context.getResources().getDisplayMetrics().density;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

		/**
		 * Hides the floating support icon once its animation ends. The other two callbacks do
		 * nothing.
		 */
		@Override
		public void onAnimationEnd(Animation animation) {
			if (supportAnim != null) {
				ViewUtils.setGone(supportAnim, true);
			}
		}

	}

	/**
	 * Adapter for the essay row's LinearListView, with one entry per content item in the list it
	 * keeps by reference.
	 */
	static class LZContentAdapter extends BaseAdapter {

		LayoutInflater inflater;
		ArrayList<UserEssayContentExtra> contents;

		final class LZContentHolder {
			TextView contentText;
			NetworkedCacheableImageView contentImage;
		}

		public LZContentAdapter(LayoutInflater inflater,
				ArrayList<UserEssayContentExtra> contents) {
			this.inflater = inflater;
			this.contents = contents;
		}

		/**
		 * contents must be non-null. An empty list yields no entries.
		 */
		@Override
		public int getCount() {
			return contents.size();
		}

		@Override
		public Object getItem(int position) {
			return contents.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * When convertView is recycled, the holder stored as its tag is reused, so findViewById
		 * runs only once per inflated item view.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LZContentHolder holder;
			if (convertView == null) {
				holder = new LZContentHolder();
				convertView = inflater.inflate(R.layout.list_item_essay_content, null,
						false);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.content);
				holder.contentImage = (NetworkedCacheableImageView) convertView
						.findViewById(R.id.imge);
				convertView.setTag(holder);
			} else {
				holder = (LZContentHolder) convertView.getTag();
			}

			// Type "0" is shown as text. Any other type is shown as an image four fifths of the
			// screen wide, sized by the item's height-to-width ratio.
			if (contents.get(position).type.equals("0")) {
				ViewUtils.setGone(holder.contentText, false);
				ViewUtils.setGone(holder.contentImage, true);
				holder.contentText.setText(contents.get(position).text);
			} else {
				ViewUtils.setGone(holder.contentText, true);
				ViewUtils.setGone(holder.contentImage, false);
				int screen_width = AppContext.getInstance().getResources()
						.getDisplayMetrics().widthPixels;
				// Multiplying by 1.0f makes the division floating point. With an int height of 600
				// and width of 800, plain division would give 0 instead of 0.75.
				float bitmap_rate = 1.0f * contents.get(position).height
						/ contents.get(position).width;
				holder.contentImage.setLayoutParams(new LinearLayout.LayoutParams(
						screen_width * 4 / 5,(int) (bitmap_rate * screen_width * 4 / 5.0f)));
				holder.contentImage.loadImage(
						contents.get(position).picture,
						new PicassoBitmapOptions(holder.contentImage).placeholder(
								R.drawable.placeholder_image).targetWidth(300).targetHeight(300));

			}
			return convertView;
		}

	}

	/**
	 * The zan handler passes support flags as the strings "0" or "1".
	 */
	public interface OnReplyBackListener {

		public void onSupportEssay(int id, String flag);

		public void onSupportReply(int id, String flag);

		public void onReplyEssay(int id);

		public void onReplyQuote(int essayId, int quoteId);

		public void onLoginRequired();
	}

	/**
	 * Replaces the static listener used by every adapter instance and holder.
	 */
	public static void setReplyBackListener(OnReplyBackListener listener) {
		replyBackListener = listener;
	}
	
	public static void setHeaderClickListener(HeaderClickListener listener){
		headerClickListener = listener;
	}
	
	public interface HeaderClickListener{
		/**
		 * id is a long. It receives issueId for the essay row and replyId for reply rows.
		 */
		public void onHeaderClick(long id, String userName);
	}

}
