/*
 * Scans for a blood pressure meter over Bluetooth, connects to it through LeProxy, runs the
 * measurement exchange and uploads the final reading through BloodPressurePresenter. A tap on
 * tv_action checks the location permission and starts discovery; BluetoothReceiver connects to the
 * first device whose name matches, and LeProxy reports progress as local broadcasts to
 * mLocalReceiver. When services are discovered, zhiling sends a timestamped command, and incoming
 * bytes go through getData, which rebuilds packets in a ring buffer and acts on each packet's type
 * byte. Replies are scheduled through the shared CommandType field, which mRunnable reads and
 * mHandler turns into an outgoing command. A single CenterMeasureDialog is reused to show each
 * connection and measurement state.
 */
package com.dordatec.health.ble;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ble.ble.BleService;
import com.bumptech.glide.Glide;
import com.dordatec.health.R;
import com.dordatec.health.ble.update.LeProxy;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.equipment.BloodPressureHintActivity2;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.presenter.BloodPressurePresenter;
import com.dordatec.health.ui.blood_pressure.NotFoundBluetoothDeviceActivity;
import com.dordatec.health.ui.dialog.CenterMeasureDialog;
import com.dordatec.health.ui.health.view.IAddBloodPressureView;
import com.dordatec.health.utils.DateUtils;
import com.dordatec.health.utils.LogUtils;
import com.dordatec.health.utils.ToastShow;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The presenter reports back through IAddBloodPressureView, and EasyPermissions reports the
 * location permission result through PermissionCallbacks.
 */
public class DeviceControlActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, IAddBloodPressureView, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "DeviceControlActivity";

    /**
     * These are ButterKnife-bound views, and initView writes to them, so binding has to happen
     * before initView runs.
     */
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.tv_action)
    TextView tv_action;

    private BluetoothGatt mBluetoothGatt;
    private ExpandableListView mGattServicesList;
    private ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics =
            new ArrayList<>();
    private boolean mConnected = false;
    private final String LIST_NAME = "NAME";
    private final String LIST_UUID = "UUID";
    private String mDeviceAddress;//设备地址
    private String mDeviceName;//设备名
    private BluetoothDevice mBluetoothDevice;
    // BluetoothAdapter 实例
    public static final int REQUEST_CODE_SELECT_DEVICE = 0;
    /**
     * This shares the value 0 with REQUEST_CODE_SELECT_DEVICE, but the two never clash because one
     * is matched in onPermissionsGranted and the other in onActivityResult.
     */
    public static final int REQUEST_PERMISSION_CODE_LOCATION = 0;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * This is the name shown in every dialog. It replaces whatever name arrives in the intent and
     * is set again on each connect.
     */
    public static final String DEVICE_NAME = "示例血压测量仪";
    /**
     * get_pointer is the read index into cmdData, save_pointer is the write index, and readbyes
     * counts the bytes received but not yet consumed. Both indices wrap at cmdData.length and stay
     * in the range 0 to 99.
     */
    private int get_pointer;
    private int save_pointer;
    private int readbyes;//接收到字节数
    private ImageView myImageView;
    private PowerManager pm;
    /**
     * This holds the length of the packet being extracted, taken from the byte after the 0x55
     * header.
     */
    private int k;
    private PowerManager.WakeLock mWakeLock;
    private Commands commands;
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    /**
     * This ring buffer holds 100 bytes and collects notification chunks until a whole packet is
     * present.
     */
    private byte[] cmdData = new byte[100];
    /**
     * The counter goes up once for every blood pressure result and is appended to the result text
     * in parentheses.
     */
    private int times;
    private LeProxy mLeProxy;
    /**
     * This is the last command built by sendDataByte(byte, byte), kept so that handler message 7
     * can format it as hex.
     */
    private byte[] sendDataByte;
    /**
     * The same dialog instance is reused by every show*Dialog helper, and showCenterDialog
     * replaces it.
     */
    private CenterMeasureDialog mCenterMeasureDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_blood_pressure_hardware;
    }

    @OnClick({R.id.app_title_back, R.id.tv_action})
    void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                if (!mConnected) {
                    finish();
                }
                break;
            case R.id.tv_action:
                if (!mConnected) {
                    requestPressionAndStartScan();
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle b) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mLeProxy = LeProxy.getInstance(); //蓝牙代理
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        final Intent intent = getIntent();
        mDeviceName = intent.getStringExtra(EXTRAS_DEVICE_NAME);
        // The name from the intent is overwritten with DEVICE_NAME every time.
        mDeviceName = DEVICE_NAME;
        mDeviceAddress = intent.getStringExtra(EXTRAS_DEVICE_ADDRESS);
        commands = new Commands();
        times = 0;
        get_pointer = 0;
        save_pointer = 0;
        readbyes = 0;
        // Binding completes asynchronously, and mServiceConnection passes the binder to LeProxy
        // once it arrives.
        bindService(new Intent(this, BleService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalReceiver, makeFilter());
        app_title.setText("连接设备");
        app_title_back.setVisibility(View.VISIBLE);
        // The presenter has to exist before a result packet reaches getData, which calls it.
        mBloodPressurePresenter=new BloodPressurePresenter(this);

        // This either registers the system Bluetooth receiver or, when the phone has no adapter,
        // shows a dialog that closes the screen.
        initBluetoothAdapter();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START:
                    sendDataByte((byte) 10, (byte) 0);
                    break;
                case BPM: // 血压
                    sendDataByte((byte) 10, (byte) 1);
                    break;
                case RESULT_PACKE:
                    sendDataByte((byte) 10, (byte) 3);
                    break;
                case ACK_PACKE:
                    sendDataByte((byte) 10, (byte) 5);
                    break;
                case HANDSHAKE_PACKET:
                    SampleGattAttributes.sendMessage(mBluetoothGatt, new byte[]{0x0b, 0x0a});//握手包
                    break;
                case 7:
                    // Each byte becomes two hex digits and a space, so {0x5A, 0x0A} becomes "5A 0A
                    // ".
                    StringBuilder sb = new StringBuilder(sendDataByte.length);

                    for (byte byteChar : sendDataByte) {
                        sb.append(String.format("%02X ", byteChar));
                    }
                    displaySendData(sb.toString());
                    break;
                case 8:

                    displayData(notifyString);

                    break;

            }
        }
    };
    // Code to manage Service lifecycle.
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // LeProxy is a singleton, so handing it the binder here makes the service available to
            // every later call to mLeProxy.
            LeProxy.getInstance().setBleService(service);
            // If LeProxy already holds a connection to mDeviceAddress when the service binds, the
            // existing GATT object is picked up instead of waiting for a new connection.
            if (mLeProxy.isConnected(mDeviceAddress)) {
                mBluetoothGatt = LeProxy.getInstance().getBluetoothGatt(mDeviceAddress);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    // 其中广播提供有关 Bluetooth LE 设备支持的 GATT 服务的信息。
    private final BroadcastReceiver mLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ".LeProxy.ACTION_GATT_CONNECTED":
                    LogUtils.e(TAG, "onReceive: 已连接");
                    break;
                //无连接状态
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    clearShowdata();
                    mConnected = false;
                    Log.i(TAG, "onReceive: 血压计连接已断开");
                    showConnectFailedDialog();
                    break;
                //设备不在周围
                case ".LeProxy.ACTION_CONNECT_TIMEOUT":
                    mConnected = false;
                    Log.i(TAG, "onReceive: 连接超时，请检查血压计是否打开");
                    showConnectFailedDialog();
                    break;
                case ".LeProxy.ACTION_CONNECT_ERROR":
                    mConnected = false;
                    Log.i(TAG, "onReceive: 连接错误");
                    showConnectFailedDialog();
                    break;
                //发现服务，这时候就可以开始写入数据的了
                case ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED":
                    Log.i(TAG, "***********************准备指令开始测量");
                    mConnected = true;
                    // The dialog is shown before zhiling(1) sends the first timestamped command,
                    // so the user sees the waiting state while the meter answers.
                    showMeasureStartDialog();
                    zhiling((byte) 1);
                    break;
                //收到设备发来的数据
                case ".LeProxy.ACTION_DATA_AVAILABLE":
                    // The measuring dialog resets its title to "0" before getData runs, so any
                    // live pressure value in this chunk, written by updateMeasureIngValue,
                    // replaces that placeholder.
                    showMeasureIngDialog();
                    Log.i(TAG, "***********************收到广播");
                    byte[] rx = intent.getByteArrayExtra(".LeProxy.EXTRA_DATA");
                    if (rx != null) {
                        getData(rx);
                    }
                    break;

            }
        }
    };

    /**
     * This receiver handles a second set of action strings, the ones listed in
     * makeGattUpdateIntentFilter, and reads its data from a different extra key than
     * mLocalReceiver.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "***********************收到广播");
            final String action = intent.getAction();
            if ("cn.jyb.gxy.ble.ACTION_GATT_CONNECTED".equals(action)) {
                Log.i(TAG, "***********************连接上");
                ToastShow.showMessage("连接上");
                invalidateOptionsMenu();
                // CommandType is set first, so when mRunnable runs one second later, mHandler
                // receives HANDSHAKE_PACKET and writes the two-byte handshake.
                CommandType = HANDSHAKE_PACKET;
                mHandler.postDelayed(mRunnable, 1000);
            } else if ("cn.jyb.gxy.ble.ACTION_GATT_DISCONNECTED".equals(action)) {
                ToastShow.showMessage("断开连接");
                Log.i(TAG, "***********************断开连接");
                clearShowdata();
                mConnected = false;
                invalidateOptionsMenu();
                ToastShow.showMessage("血压计连接已断开");
            } else if ("cn.jyb.gxy.ble.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                mConnected = true;
                updateConnectionState(R.string.connected, 0xff00ff00);
                ToastShow.showMessage("服务发现");
                Log.i(TAG, "***********************服务发现");
                // Services are only listed when mBluetoothGatt was obtained in onServiceConnected.
                if (mBluetoothGatt != null) {
                    displayGattServices(mBluetoothGatt.getServices());
                }
            } else if ("cn.jyb.gxy.ble.ACTION_DATA_AVAILABLE".equals(action)) {
                byte[] rx = intent.getByteArrayExtra("cn.jyb.gxy.ble.EXTRA_NOTIFY_DATA");
                if (rx != null) {
                    getData(rx);
                }
            }
        }
    };

    /**
     * Appends incoming bytes to the 100-byte ring buffer cmdData, then extracts every complete
     * packet it holds. A packet starts with 0x55 and its second byte is the total packet
     * length. An incomplete packet still waiting after this call is only examined the next time
     * data arrives.
     */
    private void getData(byte[] data) {
        // Every incoming byte is stored at save_pointer and counted in readbyes, and the write
        // index wraps to 0 after index 99.
        for (int i = 0; i < data.length; i++) {

            cmdData[save_pointer++] = data[i];
            readbyes++;
            if (save_pointer >= cmdData.length) {
                save_pointer = 0;
            }
        }
        boolean is_word = false;
        // Bytes before a 0x55 header are dropped one by one, and readbyes goes down with each. For
        // example, with the unread bytes 0x12 0x55 0x08, the 0x12 is skipped and the scan stops on
        // 0x55 with a declared length of 8.
        while (true) {// 这个循环就是为了取出数据包中的位置
            if (save_pointer == get_pointer) {
                is_word = false;
                break;
            }
            if (cmdData[get_pointer] != 0x55) {
                get_pointer++;
                if (get_pointer >= cmdData.length) {
                    get_pointer = 0;
                }
                readbyes--;
            } else {
                int pos = (get_pointer + 1) % (cmdData.length);
                byte packetLen = cmdData[pos];
                // packetLen is a signed byte, so any declared length above 127 reads as negative
                // and is never accepted. When only the 0x55 byte has arrived, pos already points
                // at old data, but readbyes is 1 and can never reach a length above 4.
                if (packetLen > 4 && readbyes >= packetLen) {// 校验指定数据包是否存在或满足
                    is_word = true;
                    break;
                } else {
                    // Data still not enough, continue receiving
                    is_word = false;
                    break;
                }
            }
        }


        if (is_word) {// 表示数据包中存在指定数据，就接着将数据解析出来
            int pos_55 = (get_pointer + 1) % (cmdData.length);
            k = cmdData[pos_55];

            if (k - 1 < 0) {
                Toast.makeText(this, "k=0" + "times" + (times++), Toast.LENGTH_SHORT).show();
            } else {
                // The copy includes the header and the length byte, so buf[0] is 0x55, buf[1] is
                // the length and buf[2] is the packet type tested below. get_pointer ends just
                // past the packet.
                byte[] buf = new byte[k];
                for (int i = 0; i < k; i++) {
                    buf[i] = cmdData[get_pointer++];
                    readbyes--;
                    if (get_pointer >= cmdData.length) {
                        get_pointer = 0;
                    }
                }
                StringBuilder sb = new StringBuilder(buf.length);
                for (byte byteChar : buf) {
                    sb.append(String.format("%02X ", byteChar));
                }
                notifyString = sb.toString();

                // The handler reads notifyString later on the main looper, when it handles message
                // 8.
                mHandler.sendEmptyMessage(8);//显示设备收到的数据

                switch (buf[2]) {
                    case 0x00: // 设备信息
                        if (buf.length < 14) {
                            break;
                        }

                        // Bytes 9 to 13 of a device-info packet are kept as hex text, which is why
                        // the packet has to be at least 14 bytes long.
                        byte[] date = {buf[9], buf[10], buf[11], buf[12], buf[13]};
                        StringBuilder sb1 = new StringBuilder(date.length);
                        for (byte byteChar : date) {
                            sb1.append(String.format("%02X ", byteChar));
                        }
                        sequenceString = sb1.toString();


                        // The device type chooses the first request, sent 300 ms later through
                        // mRunnable. Type 1 leads to sendDataByte(10, 1) and type 2 to
                        // sendDataByte(10, 3). Any other type sends nothing.
                        deviceType = buf[5];
                        if (deviceType == 0x01) {
                            CommandType = BPM;
                            mHandler.postDelayed(mRunnable, 300);
                        } else if (deviceType == 0x02) {
                            CommandType = RESULT_PACKE;
                            mHandler.postDelayed(mRunnable, 300);
                        }

                        break;
                    case (byte) 0xEE: // 错误
                        Toast.makeText(this, "测量错误，请重新测量", Toast.LENGTH_LONG).show();
                        Log.i(TAG, "测量错误");
                        break;
                    case 0x02:
                        if (buf.length < 7) {
                            break;
                        }

                        // The live value is taken from byte 5 and made unsigned when the signed
                        // sum goes negative. For example, buf[5] = 0x90 (-112) with buf[6] = 0
                        // gives -112, which is below 0, so 144 is shown.
                        short shiSBP = buf[5];
                        if ((short) (buf[6] * 256) + buf[5] < 0) {
                            shiSBP = (short) (buf[5] + 256);
                        }

                        String shiSBPStr = shiSBP + "";
                        Log.i(TAG, "getData: 实时血压:" + shiSBPStr + "");
                        updateMeasureIngValue(shiSBPStr);
                        break;
                    case 0x05:
                        Toast.makeText(this, "测量完成", Toast.LENGTH_SHORT).show();
                        if (deviceType == 0x01) {
                            // Only CommandType changes here, and nothing is posted, so BPM is sent
                            // only if mRunnable runs later for another reason.
                            CommandType = BPM;

                        }
                        break;
                    // RESULT_PACKE is 3, so this case matches packet type 0x03. The minimum
                    // lengths make sure byte 12 for blood pressure and byte 10 for glucose exist
                    // before they are read.
                    case RESULT_PACKE://	血压计、血糖计返回的是这个
                        if ((deviceType == 1 && buf.length < 13) || (deviceType == 2 && buf.length < 11)) {
                            break;
                        }
                        if (deviceType == 1) {
                            times++;
                            // Systolic pressure is a little-endian 16-bit value in bytes 9 and 10.
                            // For example, bytes 0x78 0x00 give 120. Diastolic pressure is byte 11
                            // read as unsigned, and pulse is byte 12 read as unsigned.
                            String SBP = (int) (getShort(buf, 9)) + "";
                            String DBP = (buf[11] & 0xff) + "";
                            String PP = (buf[12] & 0xff) + "";

                            String result = "测量结果：" + SBP + "/" + DBP + "/" + PP + "(" + times + ")";
                            Log.i(TAG, "getData: 高血压:" + SBP);
                            Log.i(TAG, "getData: 低血压:" + DBP);
                            Log.i(TAG, "getData: 脉搏:" + PP);
                            if (!haveShangchuan) {
                                haveShangchuan = true;
                            }
                            // The acknowledgement goes out at once through zhiling(5), which uses
                            // the timestamped format rather than the sendDataByte path.
                            CommandType = ACK_PACKE;
                            isFirst = false;
                            zhiling((byte) 5);
                            // The values are stored as doubles so that addBloodPressureSuccess can
                            // pass them on after the upload completes.
                            mHighBloodPressure = Double.parseDouble(SBP);
                            mLowBloodPressure = Double.parseDouble(DBP);
                            mHeart = Double.parseDouble(PP);

                            // Hiding the dialog also cancels Bluetooth discovery through
                            // stopScanBlueTooth.
                            hideCenterDialog();
                            String currentDate = DateUtils.getFormatDateString(Calendar.getInstance().getTime(),"yyyy-MM-dd HH:mm:ss");

                            // The upload is asynchronous, and on success the presenter calls
                            // addBloodPressureSuccess, which opens the hint screen and finishes
                            // this activity.
                            mBloodPressurePresenter.addBloodPressureAddCheckValue(SBP,DBP,PP,currentDate);
                        } else if (deviceType == 2) {
                            // The same 16-bit little-endian field at bytes 9 and 10 holds the
                            // glucose reading, which swithXueTang converts and formats.
                            String xuetangpinfen = (int) (getShort(buf, 9)) + "";
                            swithXueTang(xuetangpinfen);// 血糖
                            CommandType = RESULT_PACKE;
                        }
                        break;
                }
                // Calling this again with no new bytes repeats the scan, so a second complete
                // packet already in the buffer is handled now instead of waiting for the next
                // notification. The recursion ends when no complete packet is left.
                getData(new byte[0]);
            }
        }
    }

    private void displaySendData(String s) {

    }

    /**
     * This holds the hex text of the last extracted packet. getData writes it and handler message
     * 8 reads it.
     */
    private String notifyString = null;

    protected void clearShowdata() {

    }


    private void displayData(String data) {

    }

    /**
     * This holds the hex text of bytes 9 to 13 of the last device-info packet.
     */
    private String sequenceString = null;

    // GATT 更新广播的过滤器
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.jyb.gxy.ble.ACTION_GATT_CONNECTED");
        intentFilter.addAction("cn.jyb.gxy.ble.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("cn.jyb.gxy.ble.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("cn.jyb.gxy.ble.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }


    /**
     * Builds and sends a 10-byte command: a 0x5A header, a 0x0A length, the command byte, then the
     * year minus 2000, the month, day, hour, minute and second, and finally a checksum.
     */
    private void zhiling(byte shouji) {
        Time t = new Time();
        t.setToNow();// 取得系统时间。
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        int hour = t.hour;
        int minute = t.minute;
        int second = t.second;
        byte[] zhiling = new byte[10];
        zhiling[0] = (byte) 0x5a;
        zhiling[1] = (byte) 0x0a;
        zhiling[2] = shouji;
        zhiling[3] = (byte) (year - 2000);
        // android.text.format.Time numbers months from 0, so 1 is added to get 1 to 12.
        zhiling[4] = (byte) (month + 1);
        zhiling[5] = (byte) (date);
        zhiling[6] = (byte) (hour);
        zhiling[7] = (byte) (minute);
        zhiling[8] = (byte) (second);
        byte count = 0;
        // Index 9 is still 0 during the loop, so the sum covers only the first nine bytes and
        // wraps at 8 bits. For example, a sum of 300 is stored as 44, and adding 2 gives a
        // checksum of 46.
        for (int i = 0; i < zhiling.length; i++) {
            count += zhiling[i];
        }
        count += 2;
        zhiling[9] = count;
        mLeProxy.send(mDeviceAddress, zhiling, false);
    }


    // 生成命令包并发送给设备
    private void sendDataByte(byte cmd, byte size) {
        sendDataByte = commands.getSystemdate((byte) 0x5a, cmd, size);
        Log.i(TAG, "535" + mBluetoothGatt);
        mLeProxy.send(mDeviceAddress, sendDataByte, false);
    }

    /**
     * 两个字节变short类型
     */
    public static short getShort(byte[] data, int i) {
        return (short) ((data[(i + 1)] << 8) | data[i + 0] & 0xff);
    }

    /**
     * The reading is divided by 18 and formatted with exactly one fraction digit, rounding half
     * up. For example, 100 gives 5.555..., which is shown as "5.6mmol". The number format follows
     * the default locale, so the decimal separator can change with the locale.
     */
    public void swithXueTang(String result) {
        double counts = Double.parseDouble(result);
        double dU = counts / 18;
        NumberFormat f = NumberFormat.getInstance();
        f.setRoundingMode(RoundingMode.HALF_UP);
        f.setMinimumFractionDigits(1);
        f.setMaximumFractionDigits(1);
        String result2 = f.format(dU);
        displayTransformationData(result2 + "mmol");
    }

    private void displayTransformationData(String data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wake lock is taken on every resume and released on pause.
        mWakeLock.acquire();
        mLeProxy.isConnected(mDeviceAddress);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalReceiver);
        unbindService(mServiceConnection);
        // The system receiver was only registered when an adapter exists, and the same condition
        // guards the unregister call.
        unRegisterActionFoundRecever();
    }

    private void updateConnectionState(final int resourceId, final int color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Only the service whose UUID equals GATT_SERVICE_PRIMARY is listed. Each of its
     * characteristics gets a row, labelled write or read when its UUID matches, and an empty map
     * otherwise, so the rows stay in step with mGattCharacteristics.
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null)
            return;
        String uuid = null;
        String unknownServiceString = getResources().getString(R.string.uuid_service);//服务
        String writeString = getResources().getString(R.string.uuid_write);  //特征
        String readString = getResources().getString(R.string.uuid_read);
        ArrayList<HashMap<String, String>> gattServiceData =
                new ArrayList<HashMap<String, String>>();
        ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData =
                new ArrayList<ArrayList<HashMap<String, String>>>();
        // The list is rebuilt on every call so that its indices match the adapter data created
        // below.
        mGattCharacteristics =
                new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
        // 遍历可用的 GATT 服务。
        for (BluetoothGattService gattService : gattServices) {
            HashMap<String, String> currentServiceData =
                    new HashMap<String, String>();

            uuid = gattService.getUuid().toString();
            if (uuid.equals(SampleGattAttributes.GATT_SERVICE_PRIMARY)) {
                currentServiceData.put(LIST_NAME, unknownServiceString);
                currentServiceData.put(LIST_UUID, uuid);
                gattServiceData.add(currentServiceData);
                ArrayList<HashMap<String, String>> gattCharacteristicGroupData =
                        new ArrayList<HashMap<String, String>>();
                List<BluetoothGattCharacteristic> gattCharacteristics =
                        gattService.getCharacteristics();
                ArrayList<BluetoothGattCharacteristic> charas =
                        new ArrayList<BluetoothGattCharacteristic>();
                // 遍历此服务可用的特征值（Characteristic）
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    charas.add(gattCharacteristic);
                    HashMap<String, String> currentCharaData = new HashMap<String, String>();
                    uuid = gattCharacteristic.getUuid().toString();
                    if (uuid.equals(SampleGattAttributes.CHARACTERISTIC_WRITEABLE)) {
                        currentCharaData.put(
                                LIST_NAME, writeString);
                        currentCharaData.put(LIST_UUID, uuid);
                    } else if (uuid.equals(SampleGattAttributes.CHARACTERISTIC_NOTIFY)) {
                        currentCharaData.put(
                                LIST_NAME, readString);
                        currentCharaData.put(LIST_UUID, uuid);
                    }
                    gattCharacteristicGroupData.add(currentCharaData);
                }
                mGattCharacteristics.add(charas);
                gattCharacteristicData.add(gattCharacteristicGroupData);
            }
        }

        SimpleExpandableListAdapter gattServiceAdapter = new SimpleExpandableListAdapter(
                this,
                gattServiceData,
                android.R.layout.simple_expandable_list_item_2,
                new String[]{LIST_NAME, LIST_UUID},
                new int[]{android.R.id.text1, android.R.id.text2},
                gattCharacteristicData,
                android.R.layout.simple_expandable_list_item_2,
                new String[]{LIST_NAME, LIST_UUID},
                new int[]{android.R.id.text1, android.R.id.text2}
        );
        mGattServicesList.setAdapter(gattServiceAdapter);
    }


    /**
     * START, BPM and BGM are values of CommandType and also message codes for mHandler.
     * RESULT_PACKE and ACK_PACKE serve as message codes and also as packet type or command
     * numbers.
     */
    private static final int START = 0;
    private static final int BPM = 1;
    private static final int BGM = 2;
    public static final byte RESULT_PACKE = 3;
    public static final byte ACK_PACKE = 5;
    public static final byte HANDSHAKE_PACKET = 6;
    /**
     * Packet type
     */
    // Send Information Packet
    public static final byte INFORMATION_PACKE = 0;
    // Send Start Packet

    public static final byte START_PACKE = 1;

    /**
     * When CommandType holds this value, mRunnable sends nothing.
     */
    public static final int CONNECT_TIMEOUT = 888;

    /**
     * This is the next request to send. It is written by getData and mGattUpdateReceiver and read
     * by mRunnable when it runs.
     */
    private int CommandType = 0;

    /**
     * CommandType is read when the runnable runs, not when it is posted, so any change made during
     * the delay changes which command goes out.
     */
    private Runnable mRunnable = new Runnable() {


        @Override
        public void run() {

            if (CommandType != CONNECT_TIMEOUT) {
                switch (CommandType) {
                    case START:
                        mHandler.sendEmptyMessage(START);
                        break;
                    case BPM:
                        mHandler.sendEmptyMessage(BPM);
                        break;
                    case BGM:
                        mHandler.sendEmptyMessage(BGM);
                        break;

                    case RESULT_PACKE:
                        mHandler.sendEmptyMessage(RESULT_PACKE);
                        break;
                    case 4:
                        mHandler.sendEmptyMessage(4);
                        break;
                    case ACK_PACKE:
                        mHandler.sendEmptyMessage(ACK_PACKE);
                        break;
                    case HANDSHAKE_PACKET:
                        mHandler.sendEmptyMessage(HANDSHAKE_PACKET);
                        break;

                    default:
                        break;
                }
            }
        }
    };

    byte[] Data = new byte[20];
    ArrayList<Byte> dataPackage = new ArrayList<>();

    /**
     * The default of 0x01 means a result packet that arrives before any device-info packet is
     * decoded as a blood pressure reading.
     */
    private byte deviceType = 0x01;
    private boolean isFirst = true;
    private boolean haveShangchuan = false;


    /**
     * No extras are passed, so mDeviceAddress stays null until connectDevice sets it.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DeviceControlActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // 选择设备出错
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_DEVICE:
                if (data != null) {
                    BluetoothDevice device = data.getParcelableExtra("bluetooth_device");
                    connectDevice(device);
                }
                break;
        }
    }

    //连接设备
    private void connectDevice(BluetoothDevice device) {
        // The connecting dialog is shown before the null check, so it also appears when the device
        // is missing.
        showBleDialog();
        mBluetoothDevice = device;
        if (mBluetoothDevice != null) {
            mDeviceName = DEVICE_NAME;
            mDeviceAddress = mBluetoothDevice.getAddress();
            // The return value is only logged. Whether the connection succeeds or fails is
            // reported later through the broadcasts handled in mLocalReceiver.
            boolean result = mLeProxy.connect(mDeviceAddress, false);
            Log.i(TAG, "************************mDeviceName=" + mDeviceName);
            Log.i(TAG, "************************mDeviceAddress=" + mDeviceAddress);
            Log.i(TAG, "************************88连接状态result=" + result);
        } else {
            ToastShow.showMessage("设备异常");
        }
    }

    private IntentFilter makeFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(".LeProxy.ACTION_GATT_CONNECTED");
        filter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        filter.addAction(".LeProxy.ACTION_CONNECT_ERROR");
        filter.addAction(".LeProxy.ACTION_CONNECT_TIMEOUT");
        filter.addAction(".LeProxy.ACTION_GATT_SERVICES_DISCOVERED");
        // This action is registered, but mLocalReceiver has no case for it, so it has no effect.
        filter.addAction(".LeProxy.ACTION_RSSI_AVAILABLE");
        filter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");
        return filter;
    }

    // 准备测量状态
    private void showPrepareDialog() {

        // Each show*Dialog helper reuses the dialog when it is already showing and otherwise
        // creates a new one, then sets the icon, texts and cancel action for its state. This
        // helper loads its icon through Glide, while the others set a resource directly.
        if (mCenterMeasureDialog == null || !mCenterMeasureDialog.isShowing()) {
            showCenterDialog();
        }
        TextView tv_title = mCenterMeasureDialog.getTv_title();
        TextView tv_device_name = mCenterMeasureDialog.getTv_device_name();
        TextView tv_hint = mCenterMeasureDialog.getTv_hint();
        TextView tv_action = mCenterMeasureDialog.getTv_action();
        ImageView bluetooth_start = mCenterMeasureDialog.getBluetooth_start();
        bluetooth_start.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.ic_blood_pre_seach2).into(bluetooth_start);
        tv_title.setText("");
        tv_device_name.setText(mDeviceName);
        tv_hint.setText("蓝牙连接中...请将手机尽量靠近血压计");
        tv_action.setText("取消");
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling here also stops the running discovery, because hideCenterDialog calls
                // stopScanBlueTooth.
                hideCenterDialog();
            }
        });
    }

    //连接失败
    private void showConnectFailedDialog() {
        if (mCenterMeasureDialog == null || !mCenterMeasureDialog.isShowing()) {
            showCenterDialog();
        }
        TextView tv_title = mCenterMeasureDialog.getTv_title();
        TextView tv_device_name = mCenterMeasureDialog.getTv_device_name();
        TextView tv_hint = mCenterMeasureDialog.getTv_hint();
        TextView tv_action = mCenterMeasureDialog.getTv_action();
        ImageView bluetooth_start = mCenterMeasureDialog.getBluetooth_start();
        bluetooth_start.setVisibility(View.VISIBLE);
        bluetooth_start.setImageResource(R.mipmap.ic_blood_pre_error);
        tv_title.setText("");
        tv_device_name.setText(mDeviceName);
        tv_hint.setText("连接失败");
        tv_hint.setTextColor(ContextCompat.getColor(this, R.color.blue));
        tv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the hint text on the failure screen opens
                // NotFoundBluetoothDeviceActivity.
                NotFoundBluetoothDeviceActivity.actionStart(DeviceControlActivity.this);
            }
        });
        tv_action.setText("取消绑定");
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCenterDialog();
            }
        });
    }

    /**
     * This shows the state after connectDevice has started a connection attempt.
     */
    private void showBleDialog() {
        if (mCenterMeasureDialog == null || !mCenterMeasureDialog.isShowing()) {
            showCenterDialog();
        }
        TextView tv_title = mCenterMeasureDialog.getTv_title();
        TextView tv_device_name = mCenterMeasureDialog.getTv_device_name();
        TextView tv_hint = mCenterMeasureDialog.getTv_hint();
        TextView tv_action = mCenterMeasureDialog.getTv_action();
        ImageView bluetooth_start = mCenterMeasureDialog.getBluetooth_start();
        bluetooth_start.setVisibility(View.VISIBLE);
        bluetooth_start.setImageResource(R.mipmap.ic_blood_bule_ing);
        tv_title.setText("");
        tv_device_name.setText(mDeviceName);
        tv_hint.setText("蓝牙连接中...");
        tv_action.setText("取消绑定");
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCenterDialog();
            }
        });
    }

    // 等待血压计开始测量中
    private void showMeasureStartDialog() {
        if (mCenterMeasureDialog == null || !mCenterMeasureDialog.isShowing()) {
            showCenterDialog();
        }
        TextView tv_title = mCenterMeasureDialog.getTv_title();
        TextView tv_device_name = mCenterMeasureDialog.getTv_device_name();
        TextView tv_hint = mCenterMeasureDialog.getTv_hint();
        TextView tv_action = mCenterMeasureDialog.getTv_action();
        ImageView bluetooth_start = mCenterMeasureDialog.getBluetooth_start();
        bluetooth_start.setVisibility(View.VISIBLE);
        bluetooth_start.setImageResource(R.mipmap.ic_blood_bule_zhiling);
        tv_title.setText("");
        tv_device_name.setText(mDeviceName);
        tv_hint.setText("蓝牙已连接，指令发送中，请等待！");
        tv_action.setText("取消绑定");
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCenterDialog();
            }
        });
    }

    // 血压显示中状态
    private void showMeasureIngDialog() {
        if (mCenterMeasureDialog == null || !mCenterMeasureDialog.isShowing()) {
            showCenterDialog();
        }
        TextView tv_title = mCenterMeasureDialog.getTv_title();
        TextView tv_device_name = mCenterMeasureDialog.getTv_device_name();
        TextView tv_hint = mCenterMeasureDialog.getTv_hint();
        TextView tv_action = mCenterMeasureDialog.getTv_action();
        ImageView bluetooth_start = mCenterMeasureDialog.getBluetooth_start();
        // The icon is hidden and the title starts at "0", which updateMeasureIngValue later
        // replaces with live readings.
        bluetooth_start.setVisibility(View.INVISIBLE);
        tv_title.setText("0");
        tv_device_name.setText(mDeviceName);
        tv_hint.setText("测量中...");
        tv_action.setText("取消绑定");
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCenterDialog();
            }
        });
    }

    // 更新血压值
    private void updateMeasureIngValue(String str) {
        if (mCenterMeasureDialog != null) {
            TextView tv_title = mCenterMeasureDialog.getTv_title();
            tv_title.setText(str);
        }
    }

    private double mHighBloodPressure;//高血压
    private double mLowBloodPressure;//低血压
    private double mHeart;   // 心率值
    private BloodPressurePresenter mBloodPressurePresenter;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void addBloodPressureSuccess(BaseEntity baseEntity) {
        BloodPressureHintActivity2.actionActivity(this,mHighBloodPressure,mLowBloodPressure);
        hideCenterDialog();
        finish();
    }

    /**
     * 中心提示
     */
    public void showCenterDialog() {
        // A dialog that is still showing is dismissed first, which also cancels discovery. When
        // called from the show*Dialog helpers, nothing is showing at that point.
        hideCenterDialog();
        mCenterMeasureDialog = new CenterMeasureDialog(DeviceControlActivity.this);
        mCenterMeasureDialog.show();
    }

    /**
     * 隐藏提示dialog
     */
    public void hideCenterDialog() {
        // Discovery is cancelled only when a dialog was actually showing.
        if (mCenterMeasureDialog != null && mCenterMeasureDialog.isShowing()) {
            mCenterMeasureDialog.dismiss();
            stopScanBlueTooth();
        }
    }

    private boolean loop;
    private boolean isUserOpenBluetooth = false;
    private List<BluetoothDevice> mBluetoothDeviceList = new ArrayList<BluetoothDevice>();
    // 蓝牙广播接收器
    private BluetoothReceiver mBluetoothReceiver = new BluetoothReceiver();

    /**
     * This flag makes only the first matching device in a discovery run start a connection.
     * ACTION_DISCOVERY_FINISHED clears it.
     */
    private boolean isConnecteIng = false;

    class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothDevice.ACTION_FOUND: // 获取蓝牙设备
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String devName = device.getName();
                    Log.i(TAG, "**************搜索到的设备" + devName);

                    // The name is compared against two fixed names. A device with no name never
                    // matches, because equals returns false for null.
                    if ("Bioland-BPM".equals(devName) || "YMETECH".equals(devName)) {
                        if (!isConnecteIng) {
                            isConnecteIng = true;
                            connectDevice(device);
                        }
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED: // 蓝牙打开或关闭
                    final int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_OFF: // 断开
                            break;
                        case BluetoothAdapter.STATE_ON: // 打开
                            break;
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    isConnecteIng=false;
                    break;
            }
        }
    }

    private void initBluetoothAdapter() {
        //判空处理，防止有些设备不支持蓝牙功能
        //没有蓝牙设备
        if (mBluetoothAdapter == null) {
            // Confirming the dialog closes the activity, and in that case no system receiver is
            // registered.
            DialogUtils.currencyDialog(this, "当前设备不支持了，蓝牙", new DialogUtils.I_currencyDialog() {
                @Override
                public void dialog_determine() {
                    finish();
                }

                @Override
                public void dialog_cancel() {

                }
            });
            return;
        } else {
            registerActionFoundRecever();
        }
    }

    /**
     * Classic discovery results need the fine location permission. If it is already granted,
     * scanning starts at once; otherwise onPermissionsGranted starts the scan after the user
     * allows it.
     */
    void requestPressionAndStartScan() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            startScanBlueTooth();
        } else {
            EasyPermissions.requestPermissions(this, "访问蓝牙请允许权限", REQUEST_PERMISSION_CODE_LOCATION, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_PERMISSION_CODE_LOCATION) {
            startScanBlueTooth();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    void startScanBlueTooth() {
        Log.e("SDWDW", "-------" + mBluetoothAdapter.isEnabled());

        // enable() does not wait for the adapter to come on, which is what the 2.5 second delay
        // before discovery allows for.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        showPrepareDialog();
        ToastShow.showMessage("开始扫描");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cancelling first makes a discovery that is already running start over. Devices
                // found are delivered to BluetoothReceiver.
                mBluetoothAdapter.cancelDiscovery();
                mBluetoothAdapter.startDiscovery();
            }
        }, 2500);
    }

    void stopScanBlueTooth() {

        // The toast appears on every call, including when a result hides the dialog.
        ToastShow.showMessage("终止扫描");
        mBluetoothAdapter.cancelDiscovery();
    }

    void registerActionFoundRecever() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // These are system broadcasts, so the receiver is registered on the context rather than
        // with LocalBroadcastManager.
        registerReceiver(mBluetoothReceiver, intentFilter);

    }

    void unRegisterActionFoundRecever() {
        if (mBluetoothAdapter != null) {
            unregisterReceiver(mBluetoothReceiver);
        }

    }
}
