/*
 * Shows a user's replies as list rows through FactoryAdapter, with one ListItemUserReplyModel per
 * row. Views.inject fills each row holder's views when the holder is built. bind then writes the
 * reply, the quoted essay and the score into them, and wires three click handlers. The clicks are
 * passed out through two listeners kept in static fields, which every instance of the adapter
 * shares; they are set with the static setters, and a click while a listener is null does nothing.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemUserReplyModel;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.ViewUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserReplyListAdapter extends FactoryAdapter<ListItemUserReplyModel> {

    public UserReplyListAdapter(Context context, List<ListItemUserReplyModel> list) {
        super(context, list);
    }

    /**
     * Receives the reply author's id and name when the row's img view is tapped.
     */
    public interface HeaderClickListener {
        public void onHeaderClick(long userId, String name);
    }

    /**
     * onEssayAction is called from layerLook with the essay id and title; onEssayClick is called
     * from layerAnswer with the essay id and the reply id.
     */
    public interface OnEssayDetailClickListener {
        public void onEssayAction(int bbsId, String title);

        public void onEssayClick(int bbsId, int quoteId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_user_reply;
    }

    @Override
    protected ViewHolderFactory<ListItemUserReplyModel> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Static, so one listener serves all adapters and stays set until it is replaced; the click
     * handlers read it when the click happens, not at bind time.
     */
    static OnEssayDetailClickListener essayDetailClickListener;

    public static void setEssayDetailClickListener(OnEssayDetailClickListener listener) {
        essayDetailClickListener = listener;
    }

    static HeaderClickListener headerClickListener;

    public static void setHeaderClickListener(HeaderClickListener listener) {
        headerClickListener = listener;
    }

    static class ViewHolder implements ViewHolderFactory {
        Button layerLook;

        View quoteLayer;

        TextView title;

        TextView score;

        TextView content;

        TextView quoteName;

        TextView time;

        TextView name;

        NetworkedCacheableImageView img;

        Button layerAnswer;

        View layerZan;

        TextView quoteContent;

        @Override
        public void bind(Object obj, int position) {
            // Declared final so the click handlers below can capture this row's item; they act on
            // the item bound at this call until the row is bound again.
            final ListItemUserReplyModel bbs = (ListItemUserReplyModel) obj;
            // The avatar loads from replyUserPhoto with a placeholder resource, and a transformation
            // turns the bitmap into a round one.
            img.loadImage(bbs.replyUserPhoto, new PicassoBitmapOptions(img).placeholder(R.drawable.placeholder_avatar).transform(
                    new PicassoBitmapOptions.Transformation() {
                        @Override
                        public Bitmap transform(Bitmap source) {
                            return BitmapUtils.toRoundBitmap(source);
                        }

                        @Override
                        public String key() {
                            return null;
                        }
                    }));
            // A new listener is set on each bind, which replaces the one left from the row's
            // previous item.
            img.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (headerClickListener != null)
                        headerClickListener.onHeaderClick(bbs.replyUserId, bbs.replyUserName);
                }
            });
            name.setText(bbs.replyUserName);
            title.setText(bbs.essayTitle);
            time.setText(bbs.replyDate);
            // quoteLayer is hidden when userName is null or empty and shown otherwise; quoteName
            // gets its text either way.
            if (bbs.userName == null || bbs.userName.equals("")) {
                ViewUtils.setGone(quoteLayer, true);
            } else {
                ViewUtils.setGone(quoteLayer, false);
            }
            quoteName.setText(bbs.userName);
            // The same test on essayContent hides only the quoted text view, so a quote can show a
            // name with no content.
            if (bbs.essayContent == null || bbs.essayContent.equals("")) {
                ViewUtils.setGone(quoteContent, true);
            } else {
                ViewUtils.setGone(quoteContent, false);
            }
            quoteContent.setText(bbs.essayContent);
            content.setText(bbs.replyContent);
            // The score is turned into a string by concatenating it with an empty string.
            score.setText(bbs.score + "");
            layerLook.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (essayDetailClickListener != null) {
                        essayDetailClickListener.onEssayAction(bbs.essayId, bbs.essayTitle);
                    }
                }
            });
            layerAnswer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (essayDetailClickListener != null) {
                        essayDetailClickListener.onEssayClick(bbs.essayId, bbs.replyId);
                    }
                }
            });
        }

        public ViewHolder(View view) {
            // Fills all twelve fields; bind relies on every one of them being set.
            Views.inject(this, view);
        }
    }

}
