// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKTransitRoutePlan): a transit plan, here one route from start to end.
package com.baidu.mapapi.search;

public class MKTransitRoutePlan extends MKRoutePlan {

    MKTransitRoutePlan(MKRoute route) {
        super(route);
    }
}
