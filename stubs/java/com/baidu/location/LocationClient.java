/*
 * Gets the device location. Stand-in for Baidu location (com.baidu.location, host service not
 * rebuilt): there is no positioning here; the fix comes from the system properties
 * "stub.location.lat" and "stub.location.lng" (decimal degrees), with "stub.location.province"
 * and "stub.location.city" as its address (given when the option asks for it). After start() it is delivered once to every registered
 * listener on the main thread; without both coordinates set, no fix comes.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        String lat = System.getProperty("stub.location.lat");
        String lng = System.getProperty("stub.location.lng");
        if (lat == null || lng == null) {
            return;
        }
        boolean address = option.isNeedAddress;
        final BDLocation location = new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng),
                address ? System.getProperty("stub.location.province") : null,
                address ? System.getProperty("stub.location.city") : null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
