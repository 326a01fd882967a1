// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKRoutePlan): a route plan; the stand-in's plans hold one route.
package com.baidu.mapapi.search;

public class MKRoutePlan {

    private final MKRoute route;

    MKRoutePlan(MKRoute route) {
        this.route = route;
    }

    public MKRoute getRoute(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("one route per plan: " + index);
        }
        return route;
    }
}
