/*
 * Shows a popup bubble over a Baidu map POI overlay when a point is tapped, and reports taps on
 * that bubble back to the caller. onTap stores the tapped POI in selectedPoi, writes its name into
 * the inflated bubble layout, renders that layout to a bitmap and shows it at the POI's location.
 * A tap on the popup then passes that same selectedPoi to the OnClickPopupListener and hides the
 * popup, so selectedPoi is the state the two steps share.
 */
package net.brarario.health.activitys.hospital;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import net.brarario.health.R;

public class MyPoiOverlay extends PoiOverlay {
    OnClickPopupListener clickListener;
    PopupOverlay popupOverlay;
    MKPoiInfo selectedPoi;
    LinearLayout popupLayout;
    TextView nameView;
    TextView addressView;
    
    public MyPoiOverlay(Activity activity, MapView mapView, final OnClickPopupListener listener) {
        super(activity, mapView);
        
        // The bubble views are inflated once here and reused for every tap; onTap sets only the
        // name text on them.
        View layout = activity.getLayoutInflater().inflate(R.layout.baidu_bubble, null);
        popupLayout = (LinearLayout) layout.findViewById(R.id.bubbleLayout);
        nameView = (TextView) layout.findViewById(R.id.bubbleNameText);
        addressView = (TextView) layout.findViewById(R.id.bubbleAddife);
        
        clickListener = listener;
        popupOverlay = new PopupOverlay(mapView, new PopupClickListener() {
            @Override
            public void onClickedPopup(int index) {
                // A null listener is allowed: the popup is then just hidden without reporting the
                // POI.
                if (listener != null)
                    listener.onPoiClick(selectedPoi);
                hidePopup();
            }
        });
    }
    
    /**
     * 当某个poi被点击时，弹出泡泡
     * 
     * @param index 被点击的poi的索引
     * @return 始终返回true
     */
    @Override
    protected boolean onTap(int index) {
        selectedPoi = getPoi(index);
        GeoPoint pt = selectedPoi.pt;

        nameView.setText(selectedPoi.name);
        popupOverlay.showPopup(BMapUtil.getBitmapFromView(popupLayout), pt, 8);
        return true;
    }
    
    public final void hidePopup() {
        if (popupOverlay != null)
            popupOverlay.hidePop();
    }
    
    public interface OnClickPopupListener {
        public void onPoiClick(MKPoiInfo selectedPoi);
    }
}
