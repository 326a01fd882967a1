// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). There is no GPS here: the
// position comes from the system properties stubs.location.lat / stubs.location.lon (degrees;
// default 30.6573, 104.0665). An empty stubs.location.lat means no fix (listeners get null).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored: unlike the SDK client, this one starts no location service.
     */
    public LocationClient(Context context) {
    }

    public void setAK(String key) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Reports one fix to every registered listener, later, on the main thread. */
    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Drops a fix not yet delivered, and the listeners. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private static BDLocation currentLocation() {
        String latitude = System.getProperty("stubs.location.lat", "30.6573");
        if (latitude.isEmpty()) {
            return null;
        }
        String longitude = System.getProperty("stubs.location.lon", "104.0665");
        return new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }
}
