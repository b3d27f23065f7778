// Stand-in for the BLE meter SDK's BleService (com.ble.ble): a bound Service that connects to
// meters by address over Android's BluetoothGatt. After service discovery it switches on
// notification of the first notifying characteristic and writes to the first writable one (the
// meter's UUIDs are not known here); events go to the BleCallBack on the main thread.
// Must be registered in the manifest.
package com.ble.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleService extends Service {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long CONNECT_TIMEOUT = 10000;

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, BluetoothGattCharacteristic> writeChars = new HashMap<>();
    private final Set<String> connected = new HashSet<>();
    private BleCallBack callBack;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        for (BluetoothGatt gatt : gatts.values()) gatt.close();
        gatts.clear();
        connected.clear();
        super.onDestroy();
    }

    public void setBleCallBack(BleCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean connect(final String address, boolean autoConnect) {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return false;
        disconnect(address);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        BluetoothGatt gatt = device.connectGatt(this, autoConnect, new GattCallback(address));
        if (gatt == null) return false;
        gatts.put(address, gatt);
        handler.postDelayed(() -> {
            if (gatts.get(address) == gatt && !connected.contains(address)) {
                close(address);
                if (callBack != null) callBack.onConnectTimeout(address);
            }
        }, CONNECT_TIMEOUT);
        return true;
    }

    private void disconnect(String address) {
        BluetoothGatt gatt = gatts.get(address);
        if (gatt != null) gatt.disconnect();
        close(address);
    }

    private void close(String address) {
        BluetoothGatt gatt = gatts.remove(address);
        if (gatt != null) gatt.close();
        writeChars.remove(address);
        connected.remove(address);
    }

    public boolean isConnected(String address) {
        return connected.contains(address);
    }

    public BluetoothGatt getBluetoothGatt(String address) {
        return gatts.get(address);
    }

    /** Writes the bytes to the meter's writable characteristic (no encoding is applied here). */
    public boolean send(String address, byte[] data, boolean encode) {
        BluetoothGatt gatt = gatts.get(address);
        BluetoothGattCharacteristic ch = writeChars.get(address);
        if (gatt == null || ch == null || data == null) return false;
        ch.setValue(data);
        return gatt.writeCharacteristic(ch);
    }

    private void ready(String address) {
        if (callBack != null) callBack.onServicesDiscovered(address);
    }

    private class GattCallback extends BluetoothGattCallback {
        private final String address;

        GattCallback(String address) {
            this.address = address;
        }

        private void post(BluetoothGatt gatt, Runnable r) {
            handler.post(() -> {
                if (gatts.get(address) == gatt) r.run();
            });
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            post(gatt, () -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    close(address);
                    if (callBack != null) callBack.onConnectionError(address, status);
                } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                    connected.add(address);
                    if (callBack != null) callBack.onConnected(address);
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    close(address);
                    if (callBack != null) callBack.onDisconnected(address);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            post(gatt, () -> {
                BluetoothGattCharacteristic notify = null;
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                        int p = ch.getProperties();
                        if (notify == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                            notify = ch;
                        }
                        if (!writeChars.containsKey(address) && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            writeChars.put(address, ch);
                        }
                    }
                }
                BluetoothGattDescriptor descriptor = notify != null && gatt.setCharacteristicNotification(notify, true)
                        ? notify.getDescriptor(CCCD) : null;
                if (descriptor != null) {
                    descriptor.setValue((notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                            ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    if (gatt.writeDescriptor(descriptor)) return;
                }
                ready(address);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            post(gatt, () -> ready(address));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final byte[] value) {
            post(gatt, () -> {
                if (callBack != null) callBack.onCharacteristicChanged(address, value);
            });
        }
    }
}
