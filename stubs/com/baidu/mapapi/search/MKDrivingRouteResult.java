// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKDrivingRouteResult): the result of a driving search, one plan.
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {

    private final MKRoutePlan plan;

    MKDrivingRouteResult(MKRoutePlan plan) {
        this.plan = plan;
    }

    public MKRoutePlan getPlan(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("one plan: " + index);
        }
        return plan;
    }
}
