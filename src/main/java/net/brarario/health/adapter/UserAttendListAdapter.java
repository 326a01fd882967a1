/*
 * Builds list rows that show a round avatar, a name, and an image whose visibility follows the
 * entry's read flag. getLayoutId and createViewHolder give FactoryAdapter the row layout
 * user_atten_list_item and a ViewHolder for each row view. The ViewHolder binds its fields once in
 * its constructor, and bind fills them from a ListItemUserFansModel.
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
import net.brarario.health.model.ListItemUserFansModel;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.ViewUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * 类描述：AttendList
 *
 */
public class UserAttendListAdapter extends FactoryAdapter<ListItemUserFansModel> {

    public UserAttendListAdapter(Context context, List<ListItemUserFansModel> data) {
        // Context and data go straight to FactoryAdapter; this class keeps no state of its own.
        super(context, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.user_atten_list_item;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory<ListItemUserFansModel> createViewHolder(View itemView) {
        // Each row view gets its own holder, and the holder's fields are bound at creation.
        return new ViewHolder(itemView);
    }

    /**
     * Implements the raw ViewHolderFactory type, which is why bind takes Object and casts it.
     */
    static class ViewHolder implements FactoryAdapter.ViewHolderFactory {

        ImageView newImage;

        TextView nameText;
        NetworkedCacheableImageView avatarImage;

        public ViewHolder(View view) {
            // Fills newImage, nameText and avatarImage through the generated injector. It throws
            // IllegalStateException if the row layout lacks any of them.
            Views.inject(this, view);
        }

        @Override
        public final void bind(Object item, int position) {
            // Throws ClassCastException if the item is not a ListItemUserFansModel.
            ListItemUserFansModel entity = (ListItemUserFansModel) item;
            // Avatar is requested at 50 by 50 with a default_user placeholder, then reshaped by
            // BitmapUtils.toRoundBitmap.
            avatarImage.loadImage(entity.photo, new PicassoBitmapOptions(avatarImage)
                    .placeholder(R.drawable.default_user)
                    .targetWidth(50)
                    .targetHeight(50)
                    .transform(new PicassoBitmapOptions.Transformation() {
                        @Override
                        public Bitmap transform(Bitmap source) {
                            return BitmapUtils.toRoundBitmap(source);
                        }

                        @Override
                        public String key() {
                            return null;
                        }
                    }));
            // The name is set on every bind, so a reused row never keeps the previous entry's
            // text.
            nameText.setText(entity.name);
            // Only the exact string "1" shows newImage; any other value hides it, and a null
            // read throws.
            if (entity.read.equals("1")) {
                ViewUtils.setGone(newImage, false);
            }else {
                ViewUtils.setGone(newImage,true);
            }
        }
    }
}
