package com.selrivex.ircecglib.callback;

import android.bluetooth.BluetoothGatt;

import com.selrivex.ircecglib.bean.BleBean;

/**
 * Reports the lifecycle of one BLE connection attempt and its later disconnect.
 */
public interface SpBleConnectCallback {

    /**
     * 连接开始
     */
    void onStartConnect();

    /**
     * 连接异常
     * @param bleBean
     * @param message
     */
    void onConnectFail(BleBean bleBean, String message);

    /**
     * 连接成功
     * @param bleBean
     * @param gatt
     * @param status
     */
    void onConnectSuccess(BleBean bleBean, BluetoothGatt gatt, int status);

    /**
     * 断开连接的情况；isActiveDisconnect是否是主动断开的
     * @param isActiveDisconnect
     * @param bleBean
     * @param gatt
     * @param status
     */
    void onDisConnected(boolean isActiveDisconnect, BleBean bleBean, BluetoothGatt gatt, int status);
}
