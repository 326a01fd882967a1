// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView). There are no map tiles here: the
// view is a plain placeholder that shows the map centre and, after refresh(), one tappable text
// marker per overlay item. Child 1 stands where the SDK keeps its zoom controls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    final TextView centreText;
    private final LinearLayout markers;
    private final MapController controller;
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        centreText = new TextView(context);
        content.addView(centreText);
        markers = new LinearLayout(context);
        markers.setOrientation(LinearLayout.VERTICAL);
        content.addView(markers);
        addView(content);
        addView(new View(context));
        controller = new MapController(this);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    /** Redraws the markers of every overlay. */
    public void refresh() {
        markers.removeAllViews();
        for (Overlay overlay : overlays) {
            if (overlay != null) {
                overlay.addMarkers(markers);
            }
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
