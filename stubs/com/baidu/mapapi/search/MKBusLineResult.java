// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKBusLineResult): a bus line's details.
// The stand-in offers no bus-line search, so none is ever filled in.
package com.baidu.mapapi.search;

public class MKBusLineResult {

    public MKRoute getBusRoute() {
        return null;
    }

    public String getBusName() {
        return null;
    }
}
