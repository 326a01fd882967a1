// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption). The stand-in's fix
// comes from a setting (see LocationClient), so none of these options changes it.
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void disableCache(boolean disable) {
    }

    public void setPoiExtraInfo(boolean poiExtraInfo) {
    }

    public void setPriority(int priority) {
    }

    public void setAddrType(String addrType) {
    }

    public void setServiceName(String serviceName) {
    }
}
