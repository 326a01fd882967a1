// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKCityListInfo): another city with matches for a POI search.
package com.baidu.mapapi.search;

public class MKCityListInfo {

    public String city;
}
