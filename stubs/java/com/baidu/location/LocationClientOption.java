/*
 * Options of a location request. Stand-in for Baidu location (com.baidu.location, host service
 * not rebuilt): whether the address (province, city) is wanted; off by default, as in the SDK.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
