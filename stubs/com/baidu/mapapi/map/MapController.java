// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapController): moves the placeholder map,
// whose only visible state is the centre and zoom line.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Locale;

public class MapController {

    private final MapView mapView;
    private GeoPoint centre;
    private float zoom;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    /** The placeholder's markers are always clickable. */
    public void enableClick(boolean enable) {
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        show();
    }

    /** A null point leaves the map where it is. */
    public void animateTo(GeoPoint point) {
        if (point != null) {
            centre = point;
            show();
        }
    }

    /** Picks the zoom level that shows the span, about 360 degrees / 2^zoom across. */
    public void zoomToSpan(int latitudeSpanE6, int longitudeSpanE6) {
        double span = Math.max(Math.max(latitudeSpanE6, longitudeSpanE6) / 1e6, 1e-4);
        zoom = (float) Math.max(3, Math.min(19, Math.floor(Math.log(360 / span) / Math.log(2))));
        show();
    }

    private void show() {
        String text = String.format(Locale.US, "Map zoom %.0f", zoom);
        if (centre != null) {
            text += String.format(Locale.US, ", centre %.4f, %.4f",
                    centre.getLatitudeE6() / 1e6, centre.getLongitudeE6() / 1e6);
        }
        mapView.centreText.setText(text);
    }
}
