package com.dordatec.health.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ble.ble.BleService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A simulated blood pressure meter "Bioland-BPM" on Robolectric's Bluetooth shadows: found by classic
 * discovery (announce), it accepts a GATT link (service fff0, write fff2, notify fff1) and speaks the
 * meter protocol: on the start command (5A 0A 01 ...) it sends its info packet (type 1, BP); on the
 * BP request it streams the live cuff pressures and the result; the app then acknowledges (code 05).
 * Readings come from the system property "bp.meter.readings" ("SBP/DBP/pulse", default 128/82/75).
 */
public final class BpMeterSimulator {
    public static final String ADDRESS = "00:11:22:33:44:55";
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    public final List<byte[]> received = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int sbp;
    private final int dbp;
    private final int pulse;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    /** A meter that is switched off past discovery never answers the link. */
    public boolean answers = true;

    public BpMeterSimulator(String name) {
        // Format "SBP/DBP/pulse"; fewer than three parts throws ArrayIndexOutOfBoundsException,
        // and a non-number throws NumberFormatException.
        String[] r = System.getProperty("bp.meter.readings", "128/82/75").split("/");
        sbp = Integer.parseInt(r[0]);
        dbp = Integer.parseInt(r[1]);
        pulse = Integer.parseInt(r[2]);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without an enabled adapter, discovery and connection would not proceed.
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(name);
        // Every connectGatt to this address ends up in accept().
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        // bindService(BleService) answers with the running service, as Android's service manager would
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                Robolectric.setupService(BleService.class).onBind(null));
    }

    /** Discovery reports the meter (as the adapter would while discovering). */
    public void announce(Context context) {
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Lets the app's request to enable notifications on fff1 succeed.
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // The app's callback is kept and wrapped, so each write reaches the app as usual and is
        // also handled as a meter command.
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

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                // A copy of the value is stored, so a later write to the same characteristic
                // cannot change what was recorded.
                command(c.getValue().clone());
            }
        });
        // With answers false the link is never reported as connected. The report is posted, so it
        // arrives after connectGatt has returned.
        if (answers) handler.post(() -> shadowOf(gatt).notifyConnection(ADDRESS));
    }

    private void command(byte[] cmd) {
        received.add(cmd);
        // Every write is recorded, but only frames of at least 3 bytes starting with 0x5A are
        // treated as commands.
        if (cmd.length < 3 || cmd[0] != 0x5A) return;
        // Only when a 01 command is the very first write does it get the info packet; any later 01
        // starts a measurement.
        if (cmd[2] == 0x01 && received.size() == 1) {
            // info packet: 55 L 00 .. [5]=1 (BP) .. [9..13] serial
            send(new byte[]{0x55, 14, 0x00, 0, 0, 0x01, 0, 0, 0, 0x12, 0x34, 0x56, 0x78, (byte) 0x9A});
        } else if (cmd[2] == 0x01) {
            // the cuff inflates 40 mmHg a second, then the result
            long t = 0;
            // With sbp 128 the loop sends 40, 80 and 120 (160 is above 148) at 1000, 2000 and 3000
            // ms, and the result goes out at 4000 ms.
            for (int p = 40; p <= sbp + 20; p += 40) {
                send(new byte[]{0x55, 7, 0x02, 0, 0, (byte) p, 0}, t += 1000);
            }
            // SBP goes low byte first in bytes 9 and 10 (128 -> 0x80, 0x00); DBP and pulse take
            // one byte each.
            send(new byte[]{0x55, 13, 0x03, 0, 0, 0, 0, 0, 0, (byte) sbp, (byte) (sbp >> 8), (byte) dbp, (byte) pulse}, t + 1000);
        }
    }

    /** A notification from the meter. */
    public void send(byte[] packet) {
        send(packet, 0);
    }

    /**
     * Packets are posted on the main looper, so a test must idle or advance the clock before
     * delayed packets arrive.
     */
    private void send(byte[] packet, long delay) {
        handler.postDelayed(() -> {
            notify.setValue(packet);
            app.onCharacteristicChanged(gatt, notify, packet);
        }, delay);
    }

    /** The meter drops the link. */
    public void disconnect() {
        handler.post(() -> shadowOf(gatt).notifyDisconnection(ADDRESS));
    }
}
