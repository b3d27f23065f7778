/*
 * Simulates a BLE glucose meter for Robolectric tests by registering a GATT connection interceptor
 * on a fake remote device, so that an app's connectGatt call gets a primary service with two
 * notifying characteristics and then a connection callback. advertise() must run while the app's
 * LE scan is active, because it hands one scan result to whichever scan callbacks are registered
 * at that moment. status() and result() work only after the app has connected, since they use the
 * gatt, callback and service that the interceptor stores. The connection callback and every
 * notification are posted to the main looper and arrive only when the test idles it.
 */
package com.dordatec.health.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * A simulated BLE glucose meter (service 1808) on Robolectric's Bluetooth shadows: advertised to the
 * running LE scans, it accepts a link with the status characteristic 2a6d (one byte: 1 awake, 2 new strip,
 * 3 used strip, 4 unknown strip, 5 blood applied) and the Glucose Measurement 2a18 (SFLOAT mol/L).
 */
public final class GlucoseMeterSimulator {
    public static final String ADDRESS = "00:22:44:66:88:AA";
    static final UUID SERVICE = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
    static final UUID STATUS = UUID.fromString("00002a6d-0000-1000-8000-00805f9b34fb");
    static final UUID RESULT = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattService service;

    public GlucoseMeterSimulator() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter must report enabled, so code that checks isEnabled() sees Bluetooth on.
        shadowOf(adapter).setEnabled(true);
        // the phone has Bluetooth LE
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Glucose");
        // Runs on each connectGatt to this device; a second connection replaces the stored gatt,
        // callback and service.
        shadowOf(device).setGattConnectionInterceptor(g -> {
            gatt = g;
            service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (UUID uuid : new UUID[]{STATUS, RESULT}) {
                BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
                // Each characteristic gets a writable CCCD, so the app can write the descriptor
                // that turns notifications on.
                c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
                service.addCharacteristic(c);
                // The shadow gatt accepts setCharacteristicNotification only for characteristics
                // allowed here.
                shadowOf(gatt).allowCharacteristicNotification(c);
            }
            shadowOf(gatt).addDiscoverableService(service);
            // This is the callback the app passed to connectGatt; send() calls it directly to
            // deliver notifications.
            app = shadowOf(gatt).getGattCallback();
            // Posted, so the connect callback comes only after connectGatt has returned and the
            // test idles the looper.
            handler.post(() -> shadowOf(gatt).notifyConnection(ADDRESS));
        });
    }

    /** Advertises the meter (service 1808) to every LE scan running. */
    public void advertise() {
        byte[] adv = {3, 0x03, 0x08, 0x18, 8, 0x09, 'G', 'l', 'u', 'c', 'o', 's', 'e'};
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv), -50, System.nanoTime());
        // Scans started after this call receive nothing, so the app must be scanning first.
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    public void status(int state) {
        send(STATUS, new byte[]{(byte) state});
    }

    /** A Glucose Measurement: flags (concentration present, mol/L), sequence, time, SFLOAT value. */
    public void result(double mmol) {
        int mantissa = (int) Math.round(mmol * 10); // mol/L = mmol * 1e-3 -> mantissa * 10^-4
        // Packs a 4-bit exponent of -4 above a 12-bit mantissa: for 5.6 mmol the mantissa is 56
        // and the exponent nibble is 0xC, giving 0xC038.
        int sfloat = ((-4 & 0xF) << 12) | (mantissa & 0x0FFF);
        // The SFLOAT is written low byte first, as GATT values are little-endian.
        send(RESULT, new byte[]{0x06, 1, 0, (byte) 0xE8, 0x07, 3, 5, 8, 30, 0, (byte) sfloat, (byte) (sfloat >> 8), 0x11});
    }

    private void send(UUID uuid, byte[] value) {
        handler.post(() -> {
            // Looked up when the posted task runs, so a connection must exist by then or service
            // is still null.
            BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
            // setValue keeps the characteristic's own value in step with the bytes handed to the
            // callback.
            c.setValue(value);
            app.onCharacteristicChanged(gatt, c, value);
        });
    }
}
