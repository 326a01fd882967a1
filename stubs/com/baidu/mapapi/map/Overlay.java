// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): a layer drawn on a MapView. On the
// placeholder map a layer shows itself as a few tappable text markers.
package com.baidu.mapapi.map;

import android.view.ViewGroup;

public class Overlay {

    /** Adds this layer's markers to the map's marker list; called by MapView.refresh(). */
    void addMarkers(ViewGroup markers) {
    }
}
