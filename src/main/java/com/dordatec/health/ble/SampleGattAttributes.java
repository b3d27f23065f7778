package com.dordatec.health.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * GATT layout of the blood pressure meter: one primary service holding a write and a notify
 * characteristic.
 */
public class SampleGattAttributes {
    /**
     * 16-bit ids written in the Bluetooth base UUID form.
     */
    public static final String GATT_SERVICE_PRIMARY = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_WRITEABLE = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";

    /**
     * Writes the bytes to the write characteristic; false when there is no link or the meter lacks
     * the service.
     */
    public static boolean sendMessage(BluetoothGatt gatt, byte[] data) {
        if (gatt == null) {
            return false;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(GATT_SERVICE_PRIMARY));
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(CHARACTERISTIC_WRITEABLE));
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(data);
        // True only means the write was started; Android refuses a new write while another is
        // still pending.
        return gatt.writeCharacteristic(characteristic);
    }
}
