/*
 * Wraps the FastBle BleManager to scan for, connect to and stream ECG packets from a single
 * device, turning library results into this module's own beans and callbacks. The expected order
 * is initSpBle, then scanDevice, connectDevice, startMeasure and stopMeasure. startMeasure stores
 * the data callback and subscribes to the heart-data characteristic. Once that subscription
 * succeeds, the notify callback writes the start order, and each later notification is decoded
 * into an EcgBean holding raw and filtered samples. Measurement calls always act on the first
 * connected device, and the connect count is limited to one.
 */
package com.selrivex.ircecglib;

import android.app.Application;
import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.selrivex.ircecglib.bean.BleBean;
import com.selrivex.ircecglib.bean.EcgBean;
import com.selrivex.ircecglib.bluetooth.BTOrderUtils;
import com.selrivex.ircecglib.bluetooth.UUIDUtils;
import com.selrivex.ircecglib.callback.EcgDataCallback;
import com.selrivex.ircecglib.callback.SpBleConnectCallback;
import com.selrivex.ircecglib.callback.SpBleScanCallback;

import irc.com.cn.algorithm.CppLinker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 蓝牙操作类
 */
public class SpBle {

    private static SpBle instance;
    //ecg数据回调
    private EcgDataCallback ecgDataCallback;

    /**
     * Calls CppLinker.initFilterFu on every call, not only the first, before lazily creating the
     * single instance.
     */
    public static SpBle getInstance() {
        CppLinker.initFilterFu();
        if (instance == null) {
            instance = new SpBle();
        }
        return instance;
    }


    private SpBle() {

    }

    /**
     * 初始化蓝牙
     */
    public void initSpBle(Application application) {
        // Call this once before scanDevice or connectDevice; the connection limit and scan rule
        // set here shape both.
        BleManager.getInstance().init(application);
        BleManager.getInstance()
                .enableLog(false)
                .setMaxConnectCount(1);
        // Scans filter on the device name "iRC" and stop after 3000 ms, when onScanFinished
        // reports the collected list.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setDeviceName(true, "iRC")
                .setScanTimeOut(3000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }


    /**
     * 扫描设备
     */
    public void scanDevice(SpBleScanCallback callback) {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (callback != null) {
                    callback.onScanStarted(success);
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                if (callback != null) {
                    // Each found device is wrapped in a fresh BleBean that holds only the Android
                    // device and its RSSI.
                    BleBean bleBean = new BleBean();
                    bleBean.setDevice(result.getDevice());
                    bleBean.setRssi(result.getRssi());
                    callback.onScanning(bleBean);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // A null or empty result list produces no ScanResult call at all, so callers get
                // no notice of a scan that found nothing.
                if (callback != null && scanResultList != null && scanResultList.size() > 0) {
                    List<BleBean> bleBeanList = new ArrayList<>();
                    for (int i = 0; i < scanResultList.size(); i++) {
                        BleBean bleBean = new BleBean();
                        bleBean.setDevice(scanResultList.get(i).getDevice());
                        bleBean.setRssi(scanResultList.get(i).getRssi());
                        bleBeanList.add(bleBean);
                    }
                    callback.ScanResult(bleBeanList);
                }
            }
        });
    }

    /**
     * 连接蓝牙设备
     */
    public void connectDevice(final BleBean device, final SpBleConnectCallback connectCallback) {
        // Any existing connection is dropped first, which keeps the get(0) lookups in the
        // measurement methods pointing at this device.
        if (BleManager.getInstance().getAllConnectedDevice() != null && BleManager.getInstance().getAllConnectedDevice().size() > 0) {
            BleManager.getInstance().disconnectAllDevice();
        }
        // Connects by MAC address. The callbacks hand back the caller's own BleBean rather than
        // the library's BleDevice.
        BleManager.getInstance().connect(device.getDevice().getAddress(), new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (connectCallback != null) {
                    connectCallback.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (connectCallback != null) {
                    connectCallback.onConnectFail(device, exception.getDescription());
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (connectCallback != null) {
                    connectCallback.onConnectSuccess(device, gatt, status);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (connectCallback != null) {
                    connectCallback.onDisConnected(isActiveDisConnected, device, gatt, status);
                }
            }
        });
    }

    /**
     * 开始测量
     */
    public void startMeasure(EcgDataCallback ecgDataCallback) {
        // The callback is stored before the connection check. It therefore replaces any earlier
        // one even when no device is connected and nothing gets subscribed.
        this.ecgDataCallback = ecgDataCallback;
        if (BleManager.getInstance().getAllConnectedDevice().size() > 0) {
            BleDevice bleDevice = BleManager.getInstance().getAllConnectedDevice().get(0);
            BleManager.getInstance().notify(
                    bleDevice,
                    UUIDUtils.DATA_SERVICE_UUID,
                    UUIDUtils.CHAR_HEART_DATA_UUID,
                    ecgNotifyCallback);
        }
    }

    /**
     * 停止测量
     */
    public void stopMeasure() {
        // Only the stop order is written and the subscription stays active; a later startMeasure
        // subscribes again and resends the start order. Write outcomes are ignored.
        if (BleManager.getInstance().getAllConnectedDevice().size() > 0) {
            BleDevice bleDevice = BleManager.getInstance().getAllConnectedDevice().get(0);
            BleManager.getInstance().write(
                    bleDevice,
                    UUIDUtils.DATA_SERVICE_UUID,
                    UUIDUtils.CHAR_ORDER_UUID,
                    HexUtil.hexStringToBytes(BTOrderUtils.ORDER_HEART_DATA_STOP),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                        }
                    });
        }
    }

    /**
     * 心电数据回调
     */
    private final BleNotifyCallback ecgNotifyCallback = new BleNotifyCallback() {

        // The start order is written only after notifications are enabled, so samples sent right
        // after it reach an active subscription.
        @Override
        public void onNotifySuccess() {
            if (BleManager.getInstance().getAllConnectedDevice().size() > 0) {
                BleDevice bleDevice = BleManager.getInstance().getAllConnectedDevice().get(0);
                BleManager.getInstance().write(
                        bleDevice,
                        UUIDUtils.DATA_SERVICE_UUID,
                        UUIDUtils.CHAR_ORDER_UUID,
                        HexUtil.hexStringToBytes(BTOrderUtils.ORDER_HEART_DATA_START),
                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                            }
                        });
            }
        }

        // If the subscription fails, nothing is reported: no start order is sent and
        // ecgDataCallback never fires.
        @Override
        public void onNotifyFailure(BleException exception) {
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Packets shorter than the two header bytes are dropped.
            if (data == null || data.length < 2) {
                return;
            }
            EcgBean ecgBean = new EcgBean();
            // Byte 0 is the packet number and byte 1 the state, both read unsigned; for example
            // 0xF0 gives 240, not -16.
            ecgBean.setNumber((short) (data[0] & 0xff));
            ecgBean.setState((short) (data[1] & 0xff));
            // 每包9个采样点，每点2字节大端
            short[] ecgData = new short[9];
            short[] filterEcgData = new short[9];
            // Sample k (0 to 8) sits at bytes 2k+2 and 2k+3, and the loop stops after nine samples
            // or at the end of the data. With 20 bytes, i runs 2 to 18 and fills all nine. With 7
            // bytes, i=6 reads past the end, copyOfRange pads with zero, and that sample's low
            // byte becomes 0. Unfilled slots stay 0 in both arrays.
            for (int i = 2; i < data.length && i / 2 - 1 < ecgData.length; i += 2) {
                byte[] tmp = Arrays.copyOfRange(data, i, i + 2);
                // The pair is read big-endian: the high byte is shifted with its sign and the low
                // byte is masked. For example 0x01,0xF4 gives 500 and 0xFF,0x38 gives -200.
                ecgData[i / 2 - 1] = (short) ((tmp[0] << 8) | (tmp[1] & 0xff));
                // Values above 0x7FFC are capped only when the packet number is non-zero, while
                // values below -0x7FFC are always raised to -0x7FFC. So 0x7FFF stays 0x7FFF in
                // packet 0 and becomes 0x7FFC in any other packet.
                if (ecgData[i / 2 - 1] > 0x7ffc && data[0] != 0x00) {
                    ecgData[i / 2 - 1] = 0x7ffc;
                } else if (ecgData[i / 2 - 1] < -0x7ffc) {
                    ecgData[i / 2 - 1] = -0x7ffc;
                }
                // Each clamped sample goes through filterLp in arrival order, one at a time, and
                // the result is cast back to short.
                filterEcgData[i / 2 - 1] = (short) CppLinker.filterLp(ecgData[i / 2 - 1]);
            }
            ecgBean.setEcgData(ecgData);
            ecgBean.setFilterEcgData(filterEcgData);
            // With no callback set, the decoded packet is discarded.
            if (ecgDataCallback != null) {
                ecgDataCallback.ecgData(ecgBean);
            }
        }
    };
}
