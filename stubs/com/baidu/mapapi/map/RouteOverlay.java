// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.RouteOverlay): a route, shown on the
// placeholder map as one line with its length.
package com.baidu.mapapi.map;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Locale;

public class RouteOverlay extends Overlay {

    private MKRoute route;

    public RouteOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKRoute route) {
        this.route = route;
    }

    /**
     * Here the span counts only the route's start and end points, not the steps between them.
     */
    public int getLatSpanE6() {
        return route == null ? 0 : Math.abs(route.getEnd().getLatitudeE6() - route.getStart().getLatitudeE6());
    }

    public int getLonSpanE6() {
        return route == null ? 0 : Math.abs(route.getEnd().getLongitudeE6() - route.getStart().getLongitudeE6());
    }

    @Override
    void addMarkers(ViewGroup markers) {
        if (route == null) {
            return;
        }
        TextView line = new TextView(markers.getContext());
        line.setText(String.format(Locale.US, "Route %.0f m",
                DistanceUtil.getDistance(route.getStart(), route.getEnd())));
        markers.addView(line);
    }
}
