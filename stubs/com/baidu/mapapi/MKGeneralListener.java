// Stand-in for the Baidu map SDK (com.baidu.mapapi.MKGeneralListener): engine error callbacks.
package com.baidu.mapapi;

public interface MKGeneralListener {

    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
