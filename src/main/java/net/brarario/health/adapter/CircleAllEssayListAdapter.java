/*
 * Shows a list of ListItemCircleEssayModel entries as rows built from four layouts. A list of one
 * item uses the single-row layout; otherwise the first row uses the top layout, the last row the
 * bottom layout, and the rows between use the center layout. The type numbers 0 to 3 are shared by
 * getItemViewType, getLayoutId and createViewHolder, so the three methods must stay in step. Every
 * holder binds its views in the same way: a round avatar, issue name, label visibility, title,
 * date, reply and view counts, and an essay-type icon. Avatar taps go to one static
 * HeaderImageClickListener that all adapter instances share.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemCircleEssayModel;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.ViewUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * List item adapter
 */
public class CircleAllEssayListAdapter extends MultiTypeFactoryAdapter<ListItemCircleEssayModel>{

    /**
     * Callback for taps on a row's avatar. It receives the issueId and issueName of the model most
     * recently bound to that row.
     */
    public static interface HeaderImageClickListener{

        public void onImageClick(long issueId,String issueName);
    }

    /**
     * The field is static, so one listener serves every adapter instance and every holder. Holders
     * read it when a tap happens, and a null value makes taps do nothing.
     */
    static HeaderImageClickListener headerImageClickListener;

    public CircleAllEssayListAdapter(Context context, List<ListItemCircleEssayModel> essayModels) {
        super(context, essayModels);
    }

    @Override
    public int getViewTypeCount() {
        // The count must cover the four type numbers 0 to 3 that getItemViewType returns.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 when it is also the last row, and type 1 otherwise. Later rows are
        // type 2, except the last row, which is type 3. For example, one item gives 0; two items
        // give 1, 3; five items give 1, 2, 2, 2, 3.
        if (position == 0)
            return position == getCount() - 1 ? 0 : 1;
        else
            return position == getCount() - 1 ? 3 : 2;
    }

    @Override
    protected final int getLayoutId(int viewType) {
        // Type numbers map to layouts in the same order that createViewHolder maps them to holder
        // classes. Each layout must therefore contain all eight ids that its holder's injector
        // requires.
        switch (viewType){
            case 0:
                return R.layout.ap_section_post_list_item;

            case 1:
                return R.layout.ap_section_post_list_top_item;

            case 2:
                return R.layout.ap_section_post_list_center_item;

            case 3:
                return R.layout.ap_section_post_list_bottom_item;

        }
        // Any other type falls back to the single-row layout.
        return R.layout.ap_section_post_list_item;
    }

    @Override
    protected final MultiTypeViewHolderFactory<ListItemCircleEssayModel> createViewHolder(View v, int viewType) {
        MultiTypeViewHolderFactory<ListItemCircleEssayModel> holder = null;
        // The holder's constructor binds its views from v straight away, so v must be inflated
        // from the layout that getLayoutId returned for the same type.
        switch (viewType){
            case 0:
                holder = new ViewHolder(v);
                break;

            case 1:
                holder = new ViewHolderTop(v);
                break;

            case 2:
                holder = new ViewHolderCenter(v);
                break;

            case 3:
                holder = new ViewHolderBottom(v);
                break;

            // Unknown types get the plain holder, matching the layout fallback in getLayoutId.
            default:
                holder = new ViewHolder(v);
                break;
        }
        return holder;
    }


    /**
     * Replaces the shared static listener for every adapter instance. Passing null turns avatar
     * taps off.
     */
    public static void setHeaderImageClickListener(HeaderImageClickListener imageClickListener){
        headerImageClickListener = imageClickListener;
    }

    /**
     * Holder for the first row when the list has two or more items. Its fields are filled by
     * CircleAllEssayListAdapter$ViewHolderTop$$ViewInjector.
     */
    static class ViewHolderTop implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemCircleEssayModel> {
        @InjectView(R.id.name)
        TextView name;

        @InjectView(R.id.essay_type)
        ImageView essayType;

        @InjectView(R.id.type_img)
        ImageView typeImg;

        @InjectView(R.id.essay_title)
        TextView essayTitle;

        @InjectView(R.id.reply)
        TextView reply;

        @InjectView(R.id.img)
        NetworkedCacheableImageView img;

        @InjectView(R.id.look)
        TextView look;

        @InjectView(R.id.time)
        TextView time;

        public ViewHolderTop(View view) {
            // Throws IllegalStateException if any of the eight required ids is missing from view.
            Views.inject(this, view);
        }

        @Override
        public final void bind(ListItemCircleEssayModel item, int position) {
            // Copied into a final local so that the click listener below can capture it.
            final ListItemCircleEssayModel model = item;
            //头像
            img.loadImage(model.issuePhoto,new PicassoBitmapOptions(img).placeholder(R.drawable.avatar_error)
                    .transform(new PicassoBitmapOptions.Transformation() {
                        @Override
                        public String key() {
                            return null;
                        }

                        @Override
                        public Bitmap transform(Bitmap bitmap) {

                            // Each loaded avatar is cropped into a round bitmap through
                            // BitmapUtils.toRoundBitmap before it is displayed.
                            return BitmapUtils.toRoundBitmap(bitmap);
                        }
                    })

            );

            // A new listener is set on every bind. This replaces the listener left by the previous
            // item when the row view is reused, so a tap reports the current model's issue.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at tap time, so one registered after binding still
                    // receives taps.
                    if (headerImageClickListener != null)
                        headerImageClickListener.onImageClick(model.issueId,model.issueName);
                }
            });


            //标签
            name.setText(model.issueName);

            //标签为"0"时，让相应的标签图片消失
            if (model.label.equals("0")) {
                // Visibility is set on both branches so that a reused row does not keep the
                // previous item's state. label is dereferenced directly and must be non-null,
                // whereas narrow and top below are allowed to be null.
                ViewUtils.setGone(typeImg,true);
            } else {
                ViewUtils.setGone(typeImg,false);
            }

            //文章标题
            essayTitle.setText(model.title);

            //发布时间
            time.setText(model.date);

            //回复和浏览数
            reply.setText(model.replyCount + "");
            // Concatenating with an empty string gives setText text instead of a number. An int
            // passed directly would select the string-resource overload.
            look.setText(model.viewCount + "");

            //判断是否加创造加精分享帖子
            if ("1".equals(model.narrow)) {
                // narrow is tested before top, so when both are "1" the top icon overwrites the
                // excellent one. A null value counts as not "1".
                essayType.setImageResource(R.drawable.ic_essay_excellent);
            }
            if ("1".equals(model.top)) {
                essayType.setImageResource(R.drawable.ic_essay_top);
            }
            if (!("1".equals(model.narrow)) && !("1".equals(model.top))){
                // This covers the remaining case, so every bind sets one of the three icons and
                // none carries over from a reused row.
                essayType.setImageResource(R.drawable.ic_essay_normal);
            }
        }
    }

    /**
     * Holder for rows between the first and the last. It binds exactly as ViewHolderTop does; only
     * the layout it is inflated from differs.
     */
    static class ViewHolderCenter implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemCircleEssayModel> {
        @InjectView(R.id.name)
        TextView name;

        @InjectView(R.id.essay_type)
        ImageView essayType;

        @InjectView(R.id.type_img)
        ImageView typeImg;

        @InjectView(R.id.essay_title)
        TextView essayTitle;

        @InjectView(R.id.reply)
        TextView reply;

        @InjectView(R.id.img)
        NetworkedCacheableImageView img;

        @InjectView(R.id.look)
        TextView look;

        @InjectView(R.id.time)
        TextView time;

        public ViewHolderCenter(View view) {
            // Throws IllegalStateException when a required id is absent from view.
            Views.inject(this, view);
        }

        @Override
        public final void bind(ListItemCircleEssayModel item, int position) {
            final ListItemCircleEssayModel model = item;
            //头像
            img.loadImage(model.issuePhoto,new PicassoBitmapOptions(img).placeholder(R.drawable.avatar_error)
                    .transform(new PicassoBitmapOptions.Transformation() {
                        @Override
                        public String key() {
                            return null;
                        }

                        @Override
                        public Bitmap transform(Bitmap bitmap) {

                            return BitmapUtils.toRoundBitmap(bitmap);
                        }
                    })

            );

            // Set again on every bind, so a reused row reports the issue of its current model.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerImageClickListener != null)
                        headerImageClickListener.onImageClick(model.issueId,model.issueName);
                }
            });

            //标签
            name.setText(model.issueName);

            //标签为"0"时，让相应的标签图片消失
            if (model.label.equals("0")) {
                // The label image is hidden only when label is "0". A null label throws
                // NullPointerException here.
                ViewUtils.setGone(typeImg,true);
            } else {
                ViewUtils.setGone(typeImg,false);
            }

            //文章标题
            essayTitle.setText(model.title);

            //发布时间
            time.setText(model.date);

            //回复和浏览数
            reply.setText(model.replyCount + "");
            look.setText(model.viewCount + "");

            //判断是否加创造加精分享帖子
            if ("1".equals(model.narrow)) {
                // Same precedence as in ViewHolderTop: the top icon overrides the excellent icon,
                // and the normal icon is used only when neither flag is "1".
                essayType.setImageResource(R.drawable.ic_essay_excellent);
            }
            if ("1".equals(model.top)) {
                essayType.setImageResource(R.drawable.ic_essay_top);
            }
            if (!("1".equals(model.narrow)) && !("1".equals(model.top))){
                essayType.setImageResource(R.drawable.ic_essay_normal);
            }

        }
    }

    /**
     * Holder for the last row when the list has two or more items. Its views and bind logic are
     * the same as those of the other holders.
     */
    static class ViewHolderBottom implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemCircleEssayModel> {
        @InjectView(R.id.name)
        TextView name;

        @InjectView(R.id.essay_type)
        ImageView essayType;

        @InjectView(R.id.type_img)
        ImageView typeImg;

        @InjectView(R.id.essay_title)
        TextView essayTitle;

        @InjectView(R.id.reply)
        TextView reply;

        @InjectView(R.id.img)
        NetworkedCacheableImageView img;

        @InjectView(R.id.look)
        TextView look;

        @InjectView(R.id.time)
        TextView time;

        public ViewHolderBottom(View view) {
            // Fails with IllegalStateException if the bottom-row layout lacks any of the eight
            // ids.
            Views.inject(this, view);
        }

        @Override
        public final void bind(ListItemCircleEssayModel item, int position) {
            final ListItemCircleEssayModel model = item;
            //头像
            img.loadImage(model.issuePhoto,new PicassoBitmapOptions(img).placeholder(R.drawable.avatar_error)
                    .transform(new PicassoBitmapOptions.Transformation() {
                        @Override
                        public String key() {
                            return null;
                        }

                        @Override
                        public Bitmap transform(Bitmap bitmap) {

                            return BitmapUtils.toRoundBitmap(bitmap);
                        }
                    })

            );

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null shared listener makes the tap a no-op.
                    if (headerImageClickListener != null)
                        headerImageClickListener.onImageClick(model.issueId,model.issueName);
                }
            });

            //标签
            name.setText(model.issueName);

            //标签为"0"时，让相应的标签图片消失
            if (model.label.equals("0")) {
                ViewUtils.setGone(typeImg,true);
            } else {
                ViewUtils.setGone(typeImg,false);
            }

            //文章标题
            essayTitle.setText(model.title);

            //发布时间
            time.setText(model.date);

            //回复和浏览数
            reply.setText(model.replyCount + "");
            look.setText(model.viewCount + "");

            //判断是否加创造加精分享帖子
            if ("1".equals(model.narrow)) {
                // When both narrow and top are "1", the next check replaces this excellent icon
                // with the top icon.
                essayType.setImageResource(R.drawable.ic_essay_excellent);
            }
            if ("1".equals(model.top)) {
                essayType.setImageResource(R.drawable.ic_essay_top);
            }
            if (!("1".equals(model.narrow)) && !("1".equals(model.top))){
                essayType.setImageResource(R.drawable.ic_essay_normal);
            }

        }
    }


    /**
     * Holder for a list of exactly one item. It is also the fallback for unknown types in
     * createViewHolder.
     */
    static class ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemCircleEssayModel> {
        @InjectView(R.id.name)
        TextView name;

        @InjectView(R.id.essay_type)
        ImageView essayType;

        @InjectView(R.id.type_img)
        ImageView typeImg;

        @InjectView(R.id.essay_title)
        TextView essayTitle;

        @InjectView(R.id.reply)
        TextView reply;

        @InjectView(R.id.img)
        NetworkedCacheableImageView img;

        @InjectView(R.id.look)
        TextView look;

        @InjectView(R.id.time)
        TextView time;

        public ViewHolder(View view) {
            // Binds the eight views from the single-row layout and throws IllegalStateException if
            // any id is missing.
            Views.inject(this, view);
        }

        @Override
        public final void bind(ListItemCircleEssayModel item, int position) {
            final ListItemCircleEssayModel model = item;
            //头像
            img.loadImage(model.issuePhoto,new PicassoBitmapOptions(img).placeholder(R.drawable.avatar_error)
                    .transform(new PicassoBitmapOptions.Transformation() {
                        @Override
                        public String key() {
                            return null;
                        }

                        @Override
                        public Bitmap transform(Bitmap bitmap) {

                            return BitmapUtils.toRoundBitmap(bitmap);
                        }
                    })

            );

            // The click reports the model captured by this bind, that is, the item currently shown
            // in this row.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerImageClickListener != null)
                        headerImageClickListener.onImageClick(model.issueId,model.issueName);
                }
            });

            //标签
            name.setText(model.issueName);

            //标签为"0"时，让相应的标签图片消失
            if (model.label.equals("0")) {
                // The label image is hidden for "0" and shown for any other non-null label.
                ViewUtils.setGone(typeImg,true);
            } else {
                ViewUtils.setGone(typeImg,false);
            }

            //文章标题
            essayTitle.setText(model.title);

            //发布时间
            time.setText(model.date);

            //回复和浏览数
            reply.setText(model.replyCount + "");
            look.setText(model.viewCount + "");

            //判断是否加创造加精分享帖子
            if ("1".equals(model.narrow)) {
                essayType.setImageResource(R.drawable.ic_essay_excellent);
            }
            if ("1".equals(model.top)) {
                essayType.setImageResource(R.drawable.ic_essay_top);
            }
            // Sets the normal icon only when neither flag equals "1", so the icon is always reset
            // on reuse.
            if (!("1".equals(model.narrow)) && !("1".equals(model.top))){
                essayType.setImageResource(R.drawable.ic_essay_normal);
            }

        }
    }

}
