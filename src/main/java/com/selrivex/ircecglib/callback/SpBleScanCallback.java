/*
 * Listener for a Bluetooth scan, with methods for its start and success flag, each BleBean found
 * while scanning, and a list of results.
 */
package com.selrivex.ircecglib.callback;

import com.selrivex.ircecglib.bean.BleBean;

import java.util.List;

public interface SpBleScanCallback {

    /**
     * 蓝牙扫描开始
     */
    void onScanStarted(boolean success);

    /**
     * 扫描中
     */
    void onScanning(BleBean result);

    /**
     * 扫描结果
     */
    void ScanResult(List<BleBean> results);
}
