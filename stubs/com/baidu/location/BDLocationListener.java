// Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener).
package com.baidu.location;

public interface BDLocationListener {

    /** The fix, or null when no position could be had. */
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
