/*
 * Draws the device location on the map and answers a tap on it with a popup. The popup's TextView
 * shows the "myLocation" string and is turned into a bitmap placed at the current location. The
 * view for the popup is inflated once in the constructor and reused for every tap.
 */
package net.brarario.health.activitys.hospital;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import net.brarario.health.R;

public class MyLocationOverLay extends MyLocationOverlay{
    TextView popupText = null;
    LinearLayout popupLayout = null;
    Activity activity = null;
    PopupOverlay popupOverlay = null;

    public MyLocationOverLay(MapView mapView,Activity activity) {
        super(mapView);
        this.activity=activity;
        // Inflated without a parent; only the text view is passed to the popup, converted to a
        // bitmap at each tap.
        View popupInfo = activity.getLayoutInflater().inflate(R.layout.popup_layout, null);
        popupLayout = (LinearLayout) popupInfo.findViewById(R.id.popinfo);
        popupText = (TextView) popupInfo.findViewById(R.id.textcache);
        popupOverlay = new PopupOverlay(mapView, popupClickListener);
    }

    @Override
    protected boolean dispatchTap() {
        // Reads the location most recently set with setData and scales it by 1e6, e.g. longitude
        // 121.4737 becomes 121473700.
        LocationData myLocation = getMyLocation();
        popupText.setBackgroundResource(R.drawable.popup);
        popupText.setText(activity.getString(R.string.myLocation));
        popupOverlay.showPopup(BMapUtil.getBitmapFromView(popupText), new GeoPoint((int) (myLocation.latitude * 1e6), (int) (myLocation.longitude * 1e6)), 8);
        // Returning true marks the tap as handled by this overlay.
        return true;
    }

    /**
     * Tapping the popup itself only writes a verbose log line.
     */
    PopupClickListener popupClickListener = new PopupClickListener() {
        @Override
        public void onClickedPopup(int index) {
            Log.v("click", "clickapoapo");
        }
    };
}
