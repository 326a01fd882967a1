// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKWalkingRouteResult): the result of a walking search, one plan.
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {

    private final MKRoutePlan plan;

    MKWalkingRouteResult(MKRoutePlan plan) {
        this.plan = plan;
    }

    public MKRoutePlan getPlan(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("one plan: " + index);
        }
        return plan;
    }
}
