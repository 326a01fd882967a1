// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.PopupOverlay): a bubble image on the map;
// tapping it reports index 0 to the listener.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {

    private final MapView mapView;
    private final PopupClickListener listener;
    private ImageView popup;

    public PopupOverlay(MapView mapView, PopupClickListener listener) {
        this.mapView = mapView;
        this.listener = listener;
    }

    /**
     * This stub ignores point and yOffset and adds the bubble to the map view, unlike the SDK,
     * which places it at that point.
     */
    public void showPopup(Bitmap bitmap, GeoPoint point, int yOffset) {
        hidePop();
        popup = new ImageView(mapView.getContext());
        popup.setImageBitmap(bitmap);
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickedPopup(0);
                }
            }
        });
        mapView.addView(popup);
    }

    public void hidePop() {
        if (popup != null) {
            mapView.removeView(popup);
            popup = null;
        }
    }
}
