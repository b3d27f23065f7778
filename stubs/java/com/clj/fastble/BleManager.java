// Stand-in for FastBle's BleManager (com.clj.fastble): scan, connect, notify, read and write on
// Android's Bluetooth LE API (BluetoothLeScanner, BluetoothGatt). Results come on the main thread;
// GATT operations of one device run one at a time.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleManager {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Connected devices by address, oldest first. */
    private final LinkedHashMap<String, Connection> connected = new LinkedHashMap<>();
    private final Set<Connection> live = new HashSet<>();
    private Context context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private Scan scan;
    private int maxConnectCount = 7;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private long operateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    /** Nothing is logged here. */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        maxConnectCount = count;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /**
     * Zero or a negative size is stored as given here, and zero then divides by zero in write,
     * while FastBle ignores sizes below one.
     */
    public BleManager setSplitWriteNum(int num) {
        splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isSupportBle() {
        return context != null && adapter != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public void scan(BleScanCallback callback) {
        new Scan(callback, null).start();
    }

    public void scanAndConnect(BleScanAndConnectCallback callback) {
        new Scan(null, callback).start();
    }

    /** Stops the scan; its callback gets what was found so far. */
    public void cancelScan() {
        if (scan != null) scan.finish();
    }

    public void connect(String mac, BleGattCallback callback) {
        if (adapter == null) {
            callback.onConnectFail(null, new BleException("Bluetooth not enable!"));
            return;
        }
        connect(new BleDevice(adapter.getRemoteDevice(mac), null, 0), callback);
    }

    private void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        if (!isBlueEnable()) {
            callback.onConnectFail(device, new BleException("Bluetooth not enable!"));
            return;
        }
        new Connection(device, callback).open(reConnectCount);
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connected.values()) list.add(c.device);
        return list;
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connected.values())) c.disconnect();
    }

    /** Stops scanning and closes every link without further callbacks. */
    public void destroy() {
        if (scan != null) scan.stop();
        for (Connection c : new ArrayList<>(live)) c.close();
        connected.clear();
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, final BleNotifyCallback callback) {
        final Connection c = connected.get(device.getMac());
        if (c == null) {
            callback.onNotifyFailure(notConnected());
            return;
        }
        c.enqueue(new Op(c, serviceUuid, characteristicUuid) {
            @Override
            boolean start() {
                if (ch == null || !c.gatt.setCharacteristicNotification(ch, true)) return false;
                BluetoothGattDescriptor descriptor = ch.getDescriptor(CCCD);
                if (descriptor == null) return false;
                c.notifies.put(ch.getUuid(), callback);
                boolean indicateOnly = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
                descriptor.setValue(indicateOnly ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return c.gatt.writeDescriptor(descriptor);
            }

            @Override
            void done(int status, byte[] value) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    if (ch != null) c.notifies.remove(ch.getUuid());
                    callback.onNotifyFailure(error(status));
                }
            }
        });
    }

    public void read(BleDevice device, String serviceUuid, String characteristicUuid, final BleReadCallback callback) {
        final Connection c = connected.get(device.getMac());
        if (c == null) {
            callback.onReadFailure(notConnected());
            return;
        }
        c.enqueue(new Op(c, serviceUuid, characteristicUuid) {
            @Override
            boolean start() {
                return ch != null && c.gatt.readCharacteristic(ch);
            }

            @Override
            void done(int status, byte[] value) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onReadSuccess(value);
                } else {
                    callback.onReadFailure(error(status));
                }
            }
        });
    }

    /** Writes the data in packets of the split size, one after the other. */
    public void write(BleDevice device, final String serviceUuid, final String characteristicUuid, byte[] data, final BleWriteCallback callback) {
        final Connection c = connected.get(device.getMac());
        if (c == null || data == null) {
            callback.onWriteFailure(c == null ? notConnected() : error(-2));
            return;
        }
        final int total = Math.max(1, (data.length + splitWriteNum - 1) / splitWriteNum);
        final List<byte[]> packets = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            packets.add(Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, (i + 1) * splitWriteNum)));
        }
        c.enqueue(new Op(c, serviceUuid, characteristicUuid) {
            int index;

            @Override
            boolean start() {
                if (ch == null) return false;
                ch.setValue(packets.get(index));
                return c.gatt.writeCharacteristic(ch);
            }

            @Override
            void done(int status, byte[] value) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    callback.onWriteFailure(error(status));
                    return;
                }
                callback.onWriteSuccess(index + 1, total, packets.get(index));
                if (++index < total) c.ops.addFirst(this);
            }
        });
    }

    private static BleException notConnected() {
        return new BleException("This device not connect!");
    }

    /**
     * Every failure here is a bare BleException told apart only by its message, where FastBle uses
     * TimeoutException, GattException and OtherException subclasses with their own error codes.
     */
    private static BleException error(int status) {
        if (status == -1) return new BleException("Timeout Exception Occurred!");
        if (status == -2) return new BleException("This characteristic not found or not support this operation!");
        return new BleException("Gatt Exception Occurred! status " + status);
    }

    private boolean matches(String name, ScanRecord record) {
        String[] names = scanRule.getDeviceNames();
        if (names != null && names.length > 0) {
            boolean found = false;
            for (String n : names) {
                found |= name != null && (scanRule.isFuzzy() ? name.contains(n) : name.equals(n));
            }
            if (!found) return false;
        }
        UUID[] uuids = scanRule.getServiceUuids();
        if (uuids != null && uuids.length > 0) {
            List<ParcelUuid> advertised = record != null ? record.getServiceUuids() : null;
            if (advertised == null) return false;
            for (UUID uuid : uuids) {
                if (advertised.contains(new ParcelUuid(uuid))) return true;
            }
            return false;
        }
        return true;
    }

    /** One scan: a plain list scan, or a scan that connects to the first match. */
    private class Scan extends ScanCallback {
        private final BleScanCallback listCallback;
        private final BleScanAndConnectCallback connectCallback;
        private final Map<String, BleDevice> found = new LinkedHashMap<>();
        private final Runnable timeout = this::finish;
        private BluetoothLeScanner scanner;

        Scan(BleScanCallback listCallback, BleScanAndConnectCallback connectCallback) {
            this.listCallback = listCallback;
            this.connectCallback = connectCallback;
        }

        void start() {
            if (scan != null) scan.stop();
            scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
            boolean started = scanner != null;
            if (started) {
                scan = this;
                scanner.startScan(this);
                handler.postDelayed(timeout, scanRule.getScanTimeOut());
            }
            if (listCallback != null) {
                listCallback.onScanStarted(started);
            } else {
                connectCallback.onScanStarted(started);
            }
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            handler.post(() -> onFound(result));
        }

        private void onFound(ScanResult result) {
            if (scan != this) return;
            BluetoothDevice device = result.getDevice();
            ScanRecord record = result.getScanRecord();
            String name = device.getName() != null ? device.getName() : record != null ? record.getDeviceName() : null;
            if (found.containsKey(device.getAddress()) || !matches(name, record)) return;
            BleDevice bleDevice = new BleDevice(device, name, result.getRssi());
            found.put(device.getAddress(), bleDevice);
            if (listCallback != null) {
                listCallback.onScanning(bleDevice);
            } else {
                connectCallback.onScanning(bleDevice);
                stop();
                connectCallback.onScanFinished(bleDevice);
                connect(bleDevice, connectCallback);
            }
        }

        void stop() {
            handler.removeCallbacks(timeout);
            if (scan == this) scan = null;
            try {
                scanner.stopScan(this);
            } catch (RuntimeException ignored) {
                // The adapter was turned off meanwhile.
            }
        }

        void finish() {
            stop();
            if (listCallback != null) {
                listCallback.onScanFinished(new ArrayList<>(found.values()));
            } else {
                connectCallback.onScanFinished(null);
            }
        }
    }

    /** A GATT operation on one characteristic; status -1 is a timeout, -2 a refused start. */
    private abstract static class Op {
        final BluetoothGattCharacteristic ch;

        Op(Connection c, String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = c.gatt != null ? c.gatt.getService(UUID.fromString(serviceUuid)) : null;
            ch = service != null ? service.getCharacteristic(UUID.fromString(characteristicUuid)) : null;
        }

        abstract boolean start();

        abstract void done(int status, byte[] value);
    }

    /** One link to a device, with its queue of GATT operations. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifies = new HashMap<>();
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        BluetoothGatt gatt;
        private Op current;
        private boolean ready;
        private boolean active;
        private boolean closed;
        private int retries;
        private final Runnable connectTimeout = () -> failConnect(error(-1));
        private final Runnable opTimeout = () -> finishOp(-1, null);

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void open(int retries) {
            this.retries = retries;
            closed = false;
            live.add(this);
            BluetoothDevice d = device.getDevice();
            gatt = Build.VERSION.SDK_INT >= 23
                    ? d.connectGatt(context, scanRule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE)
                    : d.connectGatt(context, scanRule.isAutoConnect(), this);
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        private void post(final BluetoothGatt g, final Runnable r) {
            handler.post(() -> {
                if (!closed && g == gatt) r.run();
            });
        }

        void failConnect(BleException e) {
            handler.removeCallbacks(connectTimeout);
            close();
            if (retries > 0) {
                final int left = retries - 1;
                handler.postDelayed(() -> open(left), reConnectInterval);
            } else {
                callback.onConnectFail(device, e);
            }
        }

        void disconnect() {
            active = true;
            if (connected.get(device.getMac()) == this) connected.remove(device.getMac());
            gatt.disconnect();
        }

        void close() {
            handler.removeCallbacks(connectTimeout);
            handler.removeCallbacks(opTimeout);
            live.remove(this);
            if (gatt != null) gatt.close();
            gatt = null;
            closed = true;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            post(g, () -> {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices()) failConnect(error(-2));
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (!ready) {
                        failConnect(error(status));
                        return;
                    }
                    if (connected.get(device.getMac()) == this) connected.remove(device.getMac());
                    close();
                    callback.onDisConnected(active, device, g, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            post(g, () -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failConnect(error(status));
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                ready = true;
                Connection old = connected.remove(device.getMac());
                if (old != null && old != this) old.close();
                connected.put(device.getMac(), this);
                if (connected.size() > maxConnectCount) connected.values().iterator().next().disconnect();
                callback.onConnectSuccess(device, g, status);
            });
        }

        void enqueue(Op op) {
            ops.add(op);
            next();
        }

        private void next() {
            while (current == null && !ops.isEmpty()) {
                Op op = ops.poll();
                current = op;
                if (gatt != null && op.start()) {
                    handler.postDelayed(opTimeout, operateTimeout);
                } else {
                    current = null;
                    op.done(-2, null);
                }
            }
        }

        private void finishOp(int status, byte[] value) {
            handler.removeCallbacks(opTimeout);
            Op op = current;
            current = null;
            if (op != null) op.done(status, value);
            next();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            post(g, () -> finishOp(status, null));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            post(g, () -> finishOp(status, null));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            final byte[] value = characteristic.getValue();
            post(g, () -> finishOp(status, value));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final byte[] value, final int status) {
            post(g, () -> finishOp(status, value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, final BluetoothGattCharacteristic characteristic, final byte[] value) {
            post(g, () -> {
                BleNotifyCallback notify = notifies.get(characteristic.getUuid());
                if (notify != null) notify.onCharacteristicChanged(value);
            });
        }
    }
}
