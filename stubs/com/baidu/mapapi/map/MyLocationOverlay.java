// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MyLocationOverlay): the "my location" marker.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MyLocationOverlay extends Overlay {

    private LocationData data;

    public MyLocationOverlay(MapView mapView) {
    }

    /** The placeholder map has no compass to show. */
    public boolean enableCompass() {
        return false;
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public LocationData getMyLocation() {
        return data;
    }

    /** Called when the marker is tapped; true when handled. */
    protected boolean dispatchTap() {
        return false;
    }

    @Override
    void addMarkers(ViewGroup markers) {
        if (data == null) {
            return;
        }
        TextView marker = new TextView(markers.getContext());
        marker.setText("My location");
        marker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTap();
            }
        });
        markers.addView(marker);
    }
}
