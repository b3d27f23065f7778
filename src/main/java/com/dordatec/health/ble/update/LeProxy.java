/*
 * Holds the bound BleService and turns its callbacks into local broadcasts. connect, isConnected,
 * getBluetoothGatt and send forward to the service. They return false or null before setBleService
 * has run, or when the address is null. Each callback becomes an Intent named by its event, with
 * the address in EXTRA_ADDRESS; received bytes go in EXTRA_DATA.
 */
package com.dordatec.health.ble.update;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ble.ble.BleCallBack;
import com.ble.ble.BleService;

/**
 * Single entry point of the blood pressure meter link. The screen binds BleService and hands the
 * binder in through setBleService; connection events and received bytes then come back to it as
 * local broadcasts with the actions below, the bytes in EXTRA_DATA.
 */
public class LeProxy {
    /**
     * Receivers must register with these same constants; the leading dot is part of each string.
     */
    public static final String ACTION_GATT_CONNECTED = ".LeProxy.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = ".LeProxy.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_CONNECT_TIMEOUT = ".LeProxy.ACTION_CONNECT_TIMEOUT";
    public static final String ACTION_CONNECT_ERROR = ".LeProxy.ACTION_CONNECT_ERROR";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = ".LeProxy.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_ADDRESS = ".LeProxy.EXTRA_ADDRESS";
    public static final String EXTRA_DATA = ".LeProxy.EXTRA_DATA";

    /**
     * Made on the first getInstance. The method is synchronized, so two threads calling at once
     * still share one proxy.
     */
    private static LeProxy sInstance;

    /**
     * Null until setBleService; every forwarding method checks it before use.
     */
    private BleService mBleService;

    private LeProxy() {
    }

    public static synchronized LeProxy getInstance() {
        if (sInstance == null) {
            sInstance = new LeProxy();
        }
        return sInstance;
    }

    public void setBleService(IBinder binder) {
        // The binder must be BleService's LocalBinder, or the cast throws ClassCastException. No
        // broadcasts are sent before the callback is registered here.
        mBleService = ((BleService.LocalBinder) binder).getService();
        mBleService.setBleCallBack(mBleCallBack);
    }

    public boolean connect(String address, boolean autoConnect) {
        return mBleService != null && address != null && mBleService.connect(address, autoConnect);
    }

    public boolean isConnected(String address) {
        return mBleService != null && address != null && mBleService.isConnected(address);
    }

    public BluetoothGatt getBluetoothGatt(String address) {
        return mBleService == null || address == null ? null : mBleService.getBluetoothGatt(address);
    }

    public boolean send(String address, byte[] data, boolean encode) {
        return mBleService != null && address != null && mBleService.send(address, data, encode);
    }

    private final BleCallBack mBleCallBack = new BleCallBack() {
        @Override
        public void onConnected(String address) {
            broadcast(ACTION_GATT_CONNECTED, address, null);
        }

        @Override
        public void onDisconnected(String address) {
            broadcast(ACTION_GATT_DISCONNECTED, address, null);
        }

        @Override
        public void onConnectTimeout(String address) {
            broadcast(ACTION_CONNECT_TIMEOUT, address, null);
        }

        @Override
        public void onConnectionError(String address, int error) {
            // The error code is not passed on; receivers only learn that the connection failed.
            broadcast(ACTION_CONNECT_ERROR, address, null);
        }

        @Override
        public void onServicesDiscovered(String address) {
            broadcast(ACTION_GATT_SERVICES_DISCOVERED, address, null);
        }

        @Override
        public void onCharacteristicChanged(String address, byte[] data) {
            broadcast(ACTION_DATA_AVAILABLE, address, data);
        }
    };

    // LocalBroadcastManager delivers on the main thread, whatever thread the service calls from.
    private void broadcast(String action, String address, byte[] data) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_ADDRESS, address);
        // Only ACTION_DATA_AVAILABLE passes bytes, so the other actions carry no EXTRA_DATA.
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        // The service serves as the Context. The callback runs only after setBleService has stored
        // the service, so it is set by the time this line runs.
        LocalBroadcastManager.getInstance(mBleService).sendBroadcast(intent);
    }
}
