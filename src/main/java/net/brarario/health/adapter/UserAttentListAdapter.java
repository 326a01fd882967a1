/*
 * Builds list rows that show a round avatar and a name from a ListItemUserAttentModel. It uses the
 * same row layout as UserAttendListAdapter but binds no read-state image. FactoryAdapter gets the
 * layout from getLayoutId and one ViewHolder per row from createViewHolder.
 */
package net.brarario.health.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import net.brarario.health.R;
import net.brarario.health.model.ListItemUserAttentModel;
import net.brarario.health.uitls.BitmapUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * 类描述：attent list
 *
 */
public class UserAttentListAdapter extends FactoryAdapter<ListItemUserAttentModel> {

    /**
     * The only constructor is protected and passes null for both context and data to
     * FactoryAdapter.
     */
    protected UserAttentListAdapter() {
        super(null, null);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.user_atten_list_item;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory<ListItemUserAttentModel> createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Uses the raw ViewHolderFactory type, so bind receives Object and casts it.
     */
    static class ViewHolder implements FactoryAdapter.ViewHolderFactory {

        TextView nameText;
        NetworkedCacheableImageView avatarImage;

        public ViewHolder(View view) {
            // Binds nameText and avatarImage and throws if either view is missing from the row.
            Views.inject(this, view);
        }

        @Override
        public final void bind(Object item, int position) {
            ListItemUserAttentModel entity = (ListItemUserAttentModel) item;
            // No target width or height is set here, unlike the other list adapter. The loaded
            // image goes to toRoundBitmap at whatever size it arrives, with default_user shown as
            // the placeholder.
            avatarImage.loadImage(entity.photo, new PicassoBitmapOptions(avatarImage)
                    .placeholder(R.drawable.default_user)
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
            // Set on every bind, so recycled rows show the current entry's name.
            nameText.setText(entity.name);
        }
    }
}
