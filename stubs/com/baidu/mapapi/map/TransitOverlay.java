// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.TransitOverlay): a transit plan, drawn as its
// route.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends RouteOverlay {

    public TransitOverlay(Activity activity, MapView mapView) {
        super(activity, mapView);
    }

    public void setData(MKTransitRoutePlan plan) {
        setData(plan.getRoute(0));
    }
}
