/*
 * Shows hospital comments with the author's avatar, name, time, text and useful and unuseful
 * counts, binding rows through FactoryAdapter. Avatar taps go to a listener that every instance
 * shares through a static field. Vote taps go to the listener passed to each adapter. Each bind
 * installs fresh click listeners that capture that bind's model, so recycled rows act on the item
 * currently shown.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemHospitaCommentlModel;
import net.brarario.health.uitls.BitmapUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class HospitalCommentListAdapter extends FactoryAdapter<ListItemHospitaCommentlModel> {
    /**
     * Static, so setHeaderClickListener replaces the listener for every adapter of this type at
     * once. While it is null, avatar taps do nothing.
     */
    static HeaderClickListener headerClickListener;
    /** Each adapter's own listener, read by its rows. */
    onCommentClickedListener commentClickListener;

    public HospitalCommentListAdapter(Context context, List<ListItemHospitaCommentlModel> items, onCommentClickedListener listener){
        super(context, items);
        commentClickListener = listener;
    }

    @Override
    protected final ViewHolderFactory<ListItemHospitaCommentlModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_hospital_comment;
    }

    /**
     * Not static, so bind can reach the adapter's commentClickListener.
     */
    class ViewHolder implements ViewHolderFactory {
        TextView nameText;
        TextView usefulCount;
        NetworkedCacheableImageView headerImage;
        TextView contentText;
        View usefulImage;
        TextView timeText;
        View unusefulImage;
        TextView unusefulCount;


        @Override
        public final void bind(Object item, int position) {
            final ListItemHospitaCommentlModel model = (ListItemHospitaCommentlModel)item;

            // The avatar is loaded at 50 by 50 and cut to a circle, with a placeholder shown while
            // it loads.
            headerImage.loadImage(model.userImage, new PicassoBitmapOptions(headerImage).placeholder(R.drawable.placeholder_avatar).transform(new PicassoBitmapOptions.Transformation() {
                @Override
                public Bitmap transform(Bitmap bitmap) {
                    return BitmapUtils.toRoundBitmap(bitmap);
                }

                @Override
                public String key() {
                    return null;
                }
            }).targetWidth(50).targetHeight(50));

            headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null){
                        headerClickListener.onHeaderClick(model.userId, model.loginName);
                    }
                }
            });
            nameText.setText(model.loginName);
            timeText.setText(model.createTime);
            contentText.setText(model.content);
            // Prefixing an empty string turns the count into text. Passing an int to setText would
            // be read as a resource id.
            usefulCount.setText(""+model.usefulCount);
            unusefulCount.setText(""+model.unUsefulCount);

            usefulImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickListener != null){
                        // The count is raised only when a listener is set, and only in the model.
                        // The label shows the new value the next time the row is bound.
                        model.usefulCount++;
                        commentClickListener.onCommentClick(model.id, v);
                    }
                }
            });
            unusefulImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickListener != null){
                        model.unUsefulCount++;
                        commentClickListener.onCommentClick(model.id, v);
                    }
                }
            });
        }
        public ViewHolder(View view){
            // Fills the fields through the matching ViewInjector's inject, which throws if any
            // view is missing.
            Views.inject(this, view);
        }
    }

    public static void setHeaderClickListener(HeaderClickListener listener) {
        headerClickListener = listener;
    }

    public static interface HeaderClickListener {
        void onHeaderClick(long userId, String userName);
    }

    public static interface onCommentClickedListener {
        void onCommentClick(long commentId, View clickView);
    }
}
