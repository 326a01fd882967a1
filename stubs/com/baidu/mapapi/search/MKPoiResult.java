// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKPoiResult): one page of a POI search.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKPoiResult {

    private final ArrayList<MKPoiInfo> pois;

    MKPoiResult(ArrayList<MKPoiInfo> pois) {
        this.pois = pois;
    }

    public ArrayList<MKPoiInfo> getAllPoi() {
        return pois;
    }

    public int getCurrentNumPois() {
        return pois.size();
    }

    /** The seed places all lie in one city, so no other city is ever suggested. */
    public int getCityListNum() {
        return 0;
    }

    public MKCityListInfo getCityListInfo(int index) {
        throw new IndexOutOfBoundsException("no other cities: " + index);
    }
}
