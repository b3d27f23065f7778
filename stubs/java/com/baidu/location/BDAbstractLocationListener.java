/*
 * Receives location fixes. Stand-in for Baidu location (com.baidu.location, host service not
 * rebuilt); LocationClient calls it on the main thread.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
