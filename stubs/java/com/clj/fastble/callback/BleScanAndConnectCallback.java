// Stand-in for FastBle's BleScanAndConnectCallback: a scan that connects to the first matching
// device (onScanFinished gets it, or null when none was found in time), then the connect steps.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(BleDevice scanResult);
}
