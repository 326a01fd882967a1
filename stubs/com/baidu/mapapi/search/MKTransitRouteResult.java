// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKTransitRouteResult): the result of a transit search, one plan.
package com.baidu.mapapi.search;

public class MKTransitRouteResult {

    private final MKTransitRoutePlan plan;
    private final MKPlanNode start;

    MKTransitRouteResult(MKTransitRoutePlan plan, MKPlanNode start) {
        this.plan = plan;
        this.start = start;
    }

    public MKTransitRoutePlan getPlan(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("one plan: " + index);
        }
        return plan;
    }

    public MKPlanNode getStart() {
        return start;
    }
}
