/*
 * Feeds an expandable doctor list in which each item has a header with photo, name and position
 * and a detail panel with sex, position, skill, schedule, place and fee. The constructor loads
 * labels, colors and screen width into static fields that the static nested holders read. An
 * adapter must therefore be built before any ContentHolder, and the most recently built adapter's
 * values apply to all. getHeaderView and getDetailView inflate a row once and keep its holder in
 * the view tag for reuse. The timeViews map is shared by every ContentHolder, which stores each
 * group position's skill view in it.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Views;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.model.ListItemDoctorDetailModel;
import net.brarario.health.uitls.BitmapUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemDocotrExpandableAdapter extends ExpandableListItemAdapter<ListItemDoctorDetailModel> {

    /**
     * Static so the static nested holders can read them; each constructor call overwrites them for
     * every instance.
     */
    private static String maleLabel;
    private static String femaleLabel;
    private static int maleColor;
    private static int femaleColor;
    private static int normalColor;
    private static int abnormalColor;
    /**
     * Maps group position to skill TextView and is filled by ContentHolder.bind; the first view
     * put for a position stays.
     */
    private Map<Long, TextView> timeViews;
    /**
     * Subtracted twice from screenWidth to give the max width of pos and good.
     */
    static int padding = 50;
    static int screenWidth;

    public ListItemDocotrExpandableAdapter(Context context, List<ListItemDoctorDetailModel> content) {
        super(context, content);
        maleLabel = context.getString(R.string.doctor_male);
        femaleLabel = context.getString(R.string.doctor_female);
        maleColor = context.getResources().getColor(R.color.doctor_male_color);
        femaleColor = context.getResources().getColor(R.color.doctor_female_color);
        normalColor = context.getResources().getColor(R.color.doctor_time_normal_color);
        abnormalColor = context.getResources().getColor(R.color.doctor_time_weekend_color);
        screenWidth = AppContext.getInstance().getResources().getDisplayMetrics().widthPixels;
        timeViews = new HashMap<Long, TextView>();
    }

    @Override
    public final View getHeaderView(int groupPosition, View convertView, ViewGroup parent) {
        TitleHolder vh;
        // A null convertView means no recycled row: inflate without attaching to parent and keep
        // the new holder in the tag; otherwise the tag holds the holder made for that view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_doctor_title, parent, false);
            vh = new TitleHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (TitleHolder) convertView.getTag();
        }
        vh.bind(getItem(groupPosition));
        return convertView;
    }

    @Override
    public final View getDetailView(int groupPosition, View convertView, ViewGroup parent) {
        ContentHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_doctor_content, parent, false);
            vh = new ContentHolder(convertView, timeViews);
            convertView.setTag(vh);
        } else {
            vh = (ContentHolder) convertView.getTag();
        }
        // Binds the same item as this group's header; the position becomes the key in timeCache.
        vh.bind(getItem(groupPosition), groupPosition);
        return convertView;
    }

    @Override
    public final int getToggleViewId() {
        return R.id.content_view;
    }

    public static class TitleHolder {

        NetworkedCacheableImageView img;

        TextView name;

        TextView lv;

        public TitleHolder(View convertView) {
            Views.inject(this, convertView);
        }

        public final void bind(ListItemDoctorDetailModel data) {
            // Loads the photo with a placeholder resource and passes each bitmap through
            // BitmapUtils.toRoundBitmap.
            img.loadImage(data.photo, new PicassoBitmapOptions(img).placeholder(R.drawable.placeholder_avatar).transform(new PicassoBitmapOptions.Transformation() {

                @Override
                public final String key() {
                    return null;
                }

                @Override
                public final Bitmap transform(Bitmap source) {
                    return BitmapUtils.toRoundBitmap(source);
                }
            }));
            name.setText(data.name);
            lv.setText(data.position);
        }
    }

    public static class ContentHolder {

        TextView sex;

        TextView pos;

        TextView good;

        TextView titleOne;

        TextView fee;

        TextView address;

        TextView timeNormal;

        TextView timeUnnormal;

        Map<Long, TextView> timeCache;

        public ContentHolder(View view, Map<Long, TextView> timeCache) {
            Views.inject(this, view);
            this.timeCache = timeCache;

            // 限制 pos 与 good 的最大宽度
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            titleOne.measure(width, height);
            // With UNSPECIFIED specs titleOne measures to its natural width; for a 1080 px screen
            // and a 200 px title this gives 1080 - 200 - 100 = 780. A title wider than screenWidth
            // - 100 makes the result negative.
            int goodTextMaxWidth = screenWidth - titleOne.getMeasuredWidth() - padding * 2;
            Log.v(ContentHolder.class.getSimpleName(), goodTextMaxWidth + "");
            pos.setMaxWidth(goodTextMaxWidth);
            good.setMaxWidth(goodTextMaxWidth);

        }

        public final void bind(ListItemDoctorDetailModel data, int position) {
            // Comparing from the constant means a null sex shows the male label instead of
            // throwing.
            if ("F".equals(data.sex)) {
                sex.setText(femaleLabel);
                sex.setTextColor(femaleColor);
            } else {
                sex.setText(maleLabel);
                sex.setTextColor(maleColor);
            }
            pos.setText(data.position);
            good.setText(data.specialSkill);
            if (!timeCache.containsKey((long) position))
                timeCache.put((long) position, good);
            StringBuffer timeNormal = new StringBuffer();
            StringBuffer timeUnnormal = new StringBuffer();

            // A null timeStr throws here. Entries containing 日 or 六 go to timeUnnormal and the
            // rest to timeNormal, joined with no separator, so "周一,周六,周三" gives 周一周三 and 周六.
            String[] times = data.timeStr.split(",");
            for (int i = 0; i < times.length; i++) {
                if (times[i].contains("日") || times[i].contains("六"))
                    timeUnnormal.append(times[i]);
                else
                    timeNormal.append(times[i]);
            }
            // this. is needed because the local StringBuffers share the fields' names.
            this.timeNormal.setText(timeNormal);
            this.timeNormal.setTextColor(normalColor);
            this.timeUnnormal.setText(timeUnnormal);
            this.timeUnnormal.setTextColor(abnormalColor);
            address.setText(data.place);
            fee.setText(data.registerFee);
            // Measures good and sex at natural size; good's measured height and line count only go
            // to the verbose log.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            good.measure(widthSpec, heightSpec);
            sex.measure(widthSpec, heightSpec);
            Log.v("ListItemDocotrExpandableAdapter - good_mear_h", good.getMeasuredHeight() + "--" + good.getLineCount());
        }
    }

}
