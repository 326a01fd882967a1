// Stand-in for the Baidu map SDK (com.baidu.mapapi.BMapManager): the SDK's engine handle. There is
// no native engine here, so there is nothing to start.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    public BMapManager(Context context) {
    }

    /** Nothing to check or start; the listener is never told of a network or key error. */
    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }
}
