/*
 * Supplies a list of ListItemCircleModel items to a list view, using four row styles chosen by
 * position. getItemViewType derives a type from where the item sits in the list. getLayoutId maps
 * that type to a layout, and createViewHolder maps it to the matching holder class, whose bind
 * then fills the row from one model. All four holders repeat the same steps: load the picture
 * through a round transform, write the name and the view, essay and member counts, call ViewUtils
 * on the count and add-button views, and hand the model's radio titles to the RadioView. Only the
 * plain holder sets a title text size, and only the plain and Top holders touch topTitle.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.pelvofen.widget.RadioView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.model.ListItemCircleModel.RadioData;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.ViewUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemOtherCircleAdapter extends MultiTypeFactoryAdapter<ListItemCircleModel> {
    public ListItemOtherCircleAdapter(Context context, List<ListItemCircleModel> list) {
        super(context, list);
    }

    @Override
    public int getViewTypeCount() {
        // Types run from 0 to 3, the values getItemViewType returns. Android's adapter contract
        // requires each returned type to be below this count.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, position 0 gets type 1 (top), position 1 gets 2 (center) and position 2
        // gets 3 (bottom). With 2 items the types are 1 then 3, with no center row. With 1 item,
        // position 0 is both first and last and gets type 0, the plain layout.
        if (position == 0) {
            return position == getCount() - 1 ? 0 : 1;
        } else {
            return position == getCount() - 1 ? 3 : 2;
        }
    }
    

    @Override
    protected final int getLayoutId(int viewType) {
        int layoutResID;
        // Any type outside 0 to 3 falls through to the default shared with case 0 and gets
        // list_item_circle.
        switch (viewType) {
            case 0:
            default:
                layoutResID = R.layout.list_item_circle;
                break;
            case 1:
                layoutResID = R.layout.list_item_circle_top;
                break;
            case 2:
                layoutResID = R.layout.list_item_circle_center;
                break;
            case 3:
                layoutResID = R.layout.list_item_circle_bottom;
                break;
        }
        return layoutResID;
    }

    @Override
    protected final MultiTypeViewHolderFactory<ListItemCircleModel> createViewHolder(View view, int viewType) {
        MultiTypeViewHolderFactory<ListItemCircleModel> holder;
        // This mapping mirrors getLayoutId, including the default case, so each holder's injector
        // searches the layout built for the same type. Changing one switch without the other can
        // make inject throw on a missing id.
        switch (viewType) {
            case 0:
            default:
                holder = new ViewHolder(view);
                break;
            case 1:
                holder = new ViewHolderTop(view);
                break;
            case 2:
                holder = new ViewHolderCenter(view);
                break;
            case 3:
                holder = new ViewHolderBottom(view);
                break;
        }
        return holder;
    }

    /**
     * Holder for type 0, which getItemViewType returns only when the list has exactly one item.
     * Views.inject fills the annotated fields from the row view. textSize holds the title size
     * read once at construction, so bind reads no resources.
     */
    static class ViewHolder implements MultiTypeViewHolderFactory {
        @InjectView(R.id.top_title) TextView topTitle;
        @InjectView(R.id.img) NetworkedCacheableImageView image;
        @InjectView(R.id.vc) TextView viewCount;
        @InjectView(R.id.ec) TextView essayCount;
        @InjectView(R.id.mc) TextView memberCount;
        @InjectView(R.id.add) Button addButton;
        @InjectView(R.id.title) TextView title;
        @InjectView(R.id.radio) RadioView radio;
        private int textSize;
        
        public ViewHolder(View view) {
        	Views.inject(this, view);
        	
			// getDimension returns pixels as a float, and the int cast drops the fraction; for
			// example, 15.75 becomes 15.
			textSize = (int) AppContext.getInstance().getResources().getDimension(
					R.dimen.circle_title_text_size);
        }

		@Override
		public final void bind(Object item, final int position) {
			final ListItemCircleModel model = (ListItemCircleModel)item;

			// topTitle is passed to ViewUtils.setInvisible with true on every bind, whatever the
			// model holds.
			ViewUtils.setInvisible(topTitle, true);
			image.loadImage(model.picture,new PicassoBitmapOptions(image).placeholder(R.drawable.placeholder_circle)
			.transform(new PicassoBitmapOptions.Transformation(){
				@Override
				public final Bitmap transform(Bitmap source) {
					return BitmapUtils.toRoundBitmap(source);
				}

				@Override
				public final String key() {
					return null;
				}}));
			
			// Each count is turned into a String first, so setText receives text;
			// TextView.setText(int) would instead treat a number as a string resource id.
			viewCount.setText(new StringBuilder().append(model.viewCount).toString());
			// The dimension read here is in pixels, so it is set as pixels.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			title.setText(model.name);
			essayCount.setText(new StringBuilder().append(model.essayCount).toString());
			memberCount.setText(new StringBuilder().append(model.memberCount).toString());
			
			// Every bind passes false for viewCount and true for addButton, and the other three
			// holders make the same calls.
			ViewUtils.setGone(viewCount,false);
			ViewUtils.setGone(addButton,true);
			
			//radio
			ArrayList<RadioData> radioList = model.radioList;
			// Copies only each RadioData's title, in list order, into a new list for
			// radio.setItems. An empty radioList gives an empty list, while a null one throws
			// NullPointerException in the loop.
			ArrayList<String> radiosStrings = new ArrayList<String>();
			for (RadioData data : radioList)
			{
				radiosStrings.add(data.title);
			}
			radio.setItems(radiosStrings);
		}
    }

    /**
     * Holder for the first row when the list has two or more items. It declares the same views as
     * ViewHolder but keeps no textSize, so bind never changes the title's text size.
     */
    static class ViewHolderTop implements MultiTypeViewHolderFactory {
        @InjectView(R.id.top_title) TextView topTitle;
        @InjectView(R.id.img) NetworkedCacheableImageView image;
        @InjectView(R.id.vc) TextView viewCount;
        @InjectView(R.id.ec) TextView essayCount;
        @InjectView(R.id.mc) TextView memberCount;
        @InjectView(R.id.add) Button addButton;
        @InjectView(R.id.title) TextView title;
        @InjectView(R.id.radio) RadioView radio;
        
        public ViewHolderTop(View view) {
        	Views.inject(this, view);
        }

		@Override
		public final void bind(Object item, final int position) {
			final ListItemCircleModel model = (ListItemCircleModel)item;

			// The steps from here on repeat ViewHolder.bind line for line. A change to row content
			// has to be made in each of the four bind methods.
			ViewUtils.setInvisible(topTitle, true);
			image.loadImage(model.picture,new PicassoBitmapOptions(image).placeholder(R.drawable.placeholder_circle)
			.transform(new PicassoBitmapOptions.Transformation(){
				@Override
				public final Bitmap transform(Bitmap source) {
					return BitmapUtils.toRoundBitmap(source);
				}

				@Override
				public final String key() {
					return null;
				}}));

			viewCount.setText(new StringBuilder().append(model.viewCount).toString());
			title.setText(model.name);
			essayCount.setText(new StringBuilder().append(model.essayCount).toString());
			memberCount.setText(new StringBuilder().append(model.memberCount).toString());

			ViewUtils.setGone(viewCount,false);
			ViewUtils.setGone(addButton,true);
			
			//radio
			ArrayList<RadioData> radioList = model.radioList;
			ArrayList<String> radiosStrings = new ArrayList<String>();
			for (RadioData data : radioList)
			{
				radiosStrings.add(data.title);
			}
			radio.setItems(radiosStrings);
		}
    }

    /**
     * Holder for every row between the first and the last. It has no topTitle field, so bind makes
     * no setInvisible call and the injector needs no top_title view.
     */
    static class ViewHolderCenter implements MultiTypeViewHolderFactory {
        @InjectView(R.id.img) NetworkedCacheableImageView image;
        @InjectView(R.id.vc) TextView viewCount;
        @InjectView(R.id.ec) TextView essayCount;
        @InjectView(R.id.mc) TextView memberCount;
        @InjectView(R.id.add) Button addButton;
        @InjectView(R.id.title) TextView title;
        @InjectView(R.id.radio) RadioView radio;
        
        public ViewHolderCenter(View view) {
        	Views.inject(this, view);
        }

		@Override
		public final void bind(Object item, final int position) {
			final ListItemCircleModel model = (ListItemCircleModel)item;

			image.loadImage(model.picture,new PicassoBitmapOptions(image).placeholder(R.drawable.placeholder_circle)
			.transform(new PicassoBitmapOptions.Transformation(){
				@Override
				public final Bitmap transform(Bitmap source) {
					return BitmapUtils.toRoundBitmap(source);
				}

				@Override
				public final String key() {
					return null;
				}}));

			viewCount.setText(new StringBuilder().append(model.viewCount).toString());
			title.setText(model.name);
			essayCount.setText(new StringBuilder().append(model.essayCount).toString());
			memberCount.setText(new StringBuilder().append(model.memberCount).toString());

			ViewUtils.setGone(viewCount,false);
			ViewUtils.setGone(addButton,true);
			
			//radio
			ArrayList<RadioData> radioList = model.radioList;
			// A new list is built on each bind, so no two rows share the list handed to setItems.
			ArrayList<String> radiosStrings = new ArrayList<String>();
			for (RadioData data : radioList)
			{
				radiosStrings.add(data.title);
			}
			radio.setItems(radiosStrings);
		}
    }

    /**
     * Holder for the last row when the list has two or more items. Its fields and bind match
     * ViewHolderCenter, and it differs only in being paired with the bottom layout for type 3.
     */
    static class ViewHolderBottom implements MultiTypeViewHolderFactory {
        @InjectView(R.id.img) NetworkedCacheableImageView image;
        @InjectView(R.id.vc) TextView viewCount;
        @InjectView(R.id.ec) TextView essayCount;
        @InjectView(R.id.mc) TextView memberCount;
        @InjectView(R.id.add) Button addButton;
        @InjectView(R.id.title) TextView title;
        @InjectView(R.id.radio) RadioView radio;
        
        public ViewHolderBottom(View view) {
        	Views.inject(this, view);
        }

		@Override
		public final void bind(Object item, final int position) {
			final ListItemCircleModel model = (ListItemCircleModel)item;

			image.loadImage(model.picture,new PicassoBitmapOptions(image).placeholder(R.drawable.placeholder_circle)
			.transform(new PicassoBitmapOptions.Transformation(){
				@Override
				public final Bitmap transform(Bitmap source) {
					return BitmapUtils.toRoundBitmap(source);
				}

				@Override
				public final String key() {
					return null;
				}}));

			viewCount.setText(new StringBuilder().append(model.viewCount).toString());
			title.setText(model.name);
			essayCount.setText(new StringBuilder().append(model.essayCount).toString());
			memberCount.setText(new StringBuilder().append(model.memberCount).toString());

			ViewUtils.setGone(viewCount,false);
			ViewUtils.setGone(addButton,true);
			
			//radio
			ArrayList<RadioData> radioList = model.radioList;
			ArrayList<String> radiosStrings = new ArrayList<String>();
			for (RadioData data : radioList)
			{
				radiosStrings.add(data.title);
			}
			// An empty radioList leads to setItems with an empty list, and a null one throws
			// before this call.
			radio.setItems(radiosStrings);
		}
    }
}
