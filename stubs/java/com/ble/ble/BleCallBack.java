// Stand-in for the BLE meter SDK's BleCallBack (com.ble.ble): the events BleService reports for
// a meter address, on the main thread.
package com.ble.ble;

public interface BleCallBack {
    void onConnected(String address);

    void onDisconnected(String address);

    void onConnectTimeout(String address);

    void onConnectionError(String address, int error);

    /** The link is ready: notification is on and send can be used. */
    void onServicesDiscovered(String address);

    void onCharacteristicChanged(String address, byte[] data);
}
