// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.PoiOverlay): one marker per search result.
package com.baidu.mapapi.map;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPoiInfo;

import java.util.ArrayList;

public class PoiOverlay extends Overlay {

    private ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();

    public PoiOverlay(Activity activity, MapView mapView) {
    }

    public void setData(ArrayList<MKPoiInfo> pois) {
        this.pois = pois;
    }

    public MKPoiInfo getPoi(int index) {
        return pois.get(index);
    }

    /** Called when marker index is tapped; true when handled. */
    protected boolean onTap(int index) {
        return false;
    }

    @Override
    void addMarkers(ViewGroup markers) {
        for (int i = 0; i < pois.size(); i++) {
            final int index = i;
            TextView marker = new TextView(markers.getContext());
            marker.setText(pois.get(i).name);
            marker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTap(index);
                }
            });
            markers.addView(marker);
        }
    }
}
