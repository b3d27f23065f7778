package com.selrivex.ircecglib.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device found by a scan, with its signal strength.
 */
public class BleBean {
    /**
     * Until a scan fills them, device is null and rssi is 0.
     */
    private BluetoothDevice device;
    private int rssi;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
