/*
 * Simulates an ECG patch named "iRC" on Robolectric's Bluetooth shadows. It is advertised to
 * running LE scans, and it builds its GATT services only when the app connects: an order
 * characteristic, a notifying heart-data characteristic, and a readable, notifying battery level.
 * A wrapper callback forwards every event to the app's own callback and also parses each write as
 * an order. The start order begins a loop on the main looper that sends 20-byte packets of nine
 * samples at 250 samples a second until the stop order. Samples are read from a file, or generated
 * as one synthetic beat, and are played in a loop.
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

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

/**
 * A simulated ECG patch "iRC" on Robolectric's Bluetooth shadows: advertised to the running LE scans, it
 * accepts a link with service fe00 (order fe01, heart data fe02) and the battery level 180f/2a19 (one byte).
 * On the order 7F 11 it streams 20-byte packets (sequence, state, 9 big-endian int16 samples) at 250 samples
 * a second until 7F 13. The samples come from the file named by the system property "ecg.patch.samples"
 * (integers separated by white space or commas, played in a loop), else a synthetic ECG at "ecg.patch.bpm"
 * beats a minute (75 when unset).
 */
public final class EcgPatchSimulator {
    public static final String ADDRESS = "00:33:66:99:CC:FF";
    /**
     * RATE fixes both the length of a synthetic beat and the packet interval.
     */
    public static final int RATE = 250;
    static final UUID SERVICE = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb");
    static final UUID ORDER = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    static final UUID DATA = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    /**
     * One loop of samples, indexed by next.
     */
    private final int[] samples;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic data;
    private boolean streaming;
    /**
     * next and sequence are never reset, so a restarted stream continues where the last one
     * stopped; only sent starts again from zero.
     */
    private int next;
    private int sequence;
    /** Samples sent since the last start. */
    public int sent;

    public EcgPatchSimulator(int batteryPercent) throws Exception {
        samples = samples();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // LE support is declared on the shadow package manager, so code that checks for this
        // feature finds it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("iRC");
        // The interceptor runs when the app connects, and only then are the services built and
        // attached to that connection.
        shadowOf(device).setGattConnectionInterceptor(g -> {
            // gatt must be set first, because notifying() calls shadowOf(gatt).
            gatt = g;
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(ORDER, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            data = notifying(service, DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            BluetoothGattService battery = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            notifying(battery, BATTERY, BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ)
                    .setValue(new byte[]{(byte) batteryPercent});
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).addDiscoverableService(battery);
            // The app's callback is saved before being replaced; the wrapper forwards to it, so
            // the app sees every event as usual.
            app = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                    app.onDescriptorWrite(g, d, status);
                }

                // Both read overloads are forwarded, so the app receives reads whichever of the
                // two it implements.
                @Override
                public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
                    app.onCharacteristicRead(g, c, value, status);
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    app.onCharacteristicRead(g, c, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    app.onCharacteristicWrite(g, c, status);
                    // A copy of the written value is passed to order().
                    order(c.getValue().clone());
                }
            });
            // The connection is posted to the main looper, so the app's connection callback
            // arrives after connectGatt returns, once the looper runs.
            handler.post(() -> shadowOf(gatt).notifyConnection(ADDRESS));
        });
    }

    /**
     * Each notifying characteristic gets a CCCD descriptor the app can write to enable
     * notifications, and the shadow is told to allow notifications on it.
     */
    private BluetoothGattCharacteristic notifying(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        shadowOf(gatt).allowCharacteristicNotification(c);
        return c;
    }

    private static int[] samples() throws Exception {
        String file = System.getProperty("ecg.patch.samples");
        if (file != null) {
            // The file is trimmed and split on runs of white space or commas; an empty file yields
            // one empty token, and parseInt then throws.
            String[] parts = new String(Files.readAllBytes(Paths.get(file))).trim().split("[\\s,]+");
            int[] values = new int[parts.length];
            for (int i = 0; i < parts.length; i++) values[i] = Integer.parseInt(parts[i]);
            return values;
        }
        // Integer.getInteger falls back to 75 when the property is unset.
        return synthetic(Integer.getInteger("ecg.patch.bpm", 75));
    }

    /** One beat at the given rate: P, Q, R, S and T waves as Gaussian bumps (units as the patch: R about 1000). */
    public static int[] synthetic(int bpm) {
        // One beat lasts RATE*60/bpm samples: at 75 that is 15000/75 = 200 samples (0.8 s), and at
        // 70 it is 214 after integer division. A bpm of 0 throws ArithmeticException.
        int n = RATE * 60 / bpm;
        int[] beat = new int[n];
        double[][] waves = {{0.10, 0.025, 120}, {0.18, 0.010, -150}, {0.20, 0.012, 1000}, {0.22, 0.010, -250}, {0.45, 0.050, 250}};
        for (int i = 0; i < n; i++) {
            double t = (double) i / RATE, v = 0;
            // Each wave adds amplitude·exp(-((t-centre)/width)²), with the centre and width in
            // seconds. At t = 0.20 s the R wave gives about 1000, pulled down somewhat by the
            // neighbouring Q and S waves.
            for (double[] w : waves) v += w[2] * Math.exp(-Math.pow((t - w[0]) / w[1], 2));
            beat[i] = (int) Math.round(v);
        }
        return beat;
    }

    /** Advertises the patch to every LE scan running. */
    public void advertise() {
        // A single advertising record of length 4 carries the three name characters.
        byte[] adv = {4, 0x09, 'i', 'R', 'C'};
        // The result is built with an RSSI of -55 and the current time.
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv), -55, System.nanoTime());
        // Only callbacks of scans already running receive it; with no scan running, nothing
        // happens.
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private void order(byte[] order) {
        // Orders shorter than two bytes, or not starting with 0x7F, are ignored.
        if (order.length < 2 || order[0] != 0x7F) return;
        // A start while already streaming is ignored and does not reset sent.
        if (order[1] == 0x11 && !streaming) {
            streaming = true;
            sent = 0;
            handler.post(this::packet);
        } else if (order[1] == 0x13) {
            // Stopping only clears the flag; the pending packet() call sees it and does not
            // reschedule.
            streaming = false;
        }
    }

    private void packet() {
        if (!streaming) return;
        byte[] packet = new byte[20];
        // The sequence byte wraps from 255 to 0. Byte 1, the state, stays 0.
        packet[0] = (byte) sequence++;
        for (int i = 0; i < 9; i++) {
            // Each sample is written as a big-endian int16: 1000 becomes 0x03 0xE8, and -150
            // becomes 0xFF 0x6A.
            int v = samples[next++ % samples.length];
            packet[2 + 2 * i] = (byte) (v >> 8);
            packet[3 + 2 * i] = (byte) v;
        }
        sent += 9;
        data.setValue(packet);
        app.onCharacteristicChanged(gatt, data, packet);
        // The interval is 9*1000/250 = 36 ms, so nine samples every 36 ms give exactly 250 samples
        // a second.
        handler.postDelayed(this::packet, 9 * 1000 / RATE);
    }
}
