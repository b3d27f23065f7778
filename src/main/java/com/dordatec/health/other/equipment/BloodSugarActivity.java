/*
 * Drives a Bluetooth LE glucose meter from this screen. It configures the BleManager singleton,
 * makes sure the coarse-location permission is granted and the Bluetooth radio is on, then scans
 * for and connects to a device advertising the service in Uuids. Once connected it subscribes to
 * two characteristics of that service, one after the other. Each notification is decoded to text
 * by ByteUtils.GlucoseData and passed to uiSwitch with a type: 1 for the first characteristic, 2
 * for the second. Type 1 drives the strip-status picture and the countdown, and type 2 shows the
 * reading and uploads it with the stored user id; the connection and manager are released in
 * onDestroy.
 */
package com.dordatec.health.other.equipment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.ByteUtils;
import com.dordatec.health.other.utils.DateUtil;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 血糖仪
 */
public class BloodSugarActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, DialogUtils.I_BloodSugarDialog {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.blood_sugar_state)
    TextView blood_sugar_state;
    @BindView(R.id.blood_sugar_time)
    TextView blood_sugar_time;
    @BindView(R.id.blood_sugar_image)
    ImageView blood_sugar_image;
    @BindView(R.id.layout_count_down)
    LinearLayout layout_count_down;
    @BindView(R.id.count_down_time)
    TextView count_down_time;
    @BindView(R.id.layout_result)
    LinearLayout layout_result;
    @BindView(R.id.result_value)
    TextView result_value;
    @BindView(R.id.result_company)
    TextView result_company;
    @BindView(R.id.result_company2)
    TextView result_company2;
    @BindView(R.id.result_action)
    TextView result_action;
    @BindView(R.id.cancel)
    TextView cancel;

    private static final String TAG = "BloodSugarActivity";
    //蓝牙权限申请的请求码
    private static final int REQ_PERSION_CODE = 1001;

    //扫描过滤用的血糖服务UUID
    private UUID[] Uuids = {
            UUID.fromString("00001808-0000-1000-8000-00805f9b34fb"),
    };

    private int time_count_down = 7;
    /**
     * Scan progress dialog, created in onScanStarted. It is dismissed on connect success, on
     * connect failure, or when the scan finds nothing, so after a device is found it stays up
     * until the connection outcome is known.
     */
    private AlertDialog bloodSugarDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_sugar;
    }

    /**
     * Back and cancel both just close the screen; the result action opens the records screen while
     * this one stays open.
     */
    @OnClick({R.id.app_title_back, R.id.cancel, R.id.result_action})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.result_action:
                BloodSugarRecordActivity.actionActivity(this);
                break;
        }
    }

    @Override
    public void getValue(boolean value) {

    }

    /**
     * Launches this screen from any context; no extras are passed or read.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, BloodSugarActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("血糖仪");
        blood_sugar_time.setText(DateUtil.getCurTimeFormat());
        //蓝牙初始化
        initBle();
        //校验权限
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // initBle has already run at this point, so bleScan can query the configured manager.
        // Without the permission, scanning is deferred until EasyPermissions reports a grant in
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {// 有权限
            bleScan();
        } else {// 申请权限
            EasyPermissions.requestPermissions(this, "需要蓝牙相关权限", REQ_PERSION_CODE, perms);
        }
    }

    /**
     * Configures the shared BleManager: logging on, one reconnect attempt after 5000 ms, writes
     * split into 20-byte packets, a 10000 ms connect timeout and a 5000 ms operation timeout. init
     * receives the application rather than the activity, and the scan rule limits results to
     * devices advertising the Uuids service, stopping after 60000 ms.
     */
    private void initBle() {
        //初始化配置
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
        BleManager.getInstance().init(getApplication());
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(Uuids)
                .setScanTimeOut(60000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the result and calls back onPermissionsGranted or
        // onPermissionsDenied for REQ_PERSION_CODE.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        ToastShow.showMessage("蓝牙权限获取成功");
        bleScan();
    }
    // 蓝牙扫描
    private void bleScan() {
        // Three outcomes: no BLE support shows a toast and stops, Bluetooth on scans at once,
        // Bluetooth off opens the system enable prompt with request code 1. In that last case
        // onActivityResult resumes the scan only if the user accepts.
        if (!BleManager.getInstance().isSupportBle()) {
            ToastShow.showMessage("该设备不支持蓝牙");
            return;
        }
        if (BleManager.getInstance().isBlueEnable()) {
            actionBleScan();
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }
    //蓝牙扫描
    private void actionBleScan(){
        //搜索连接设备
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            // scanAndConnect connects to a matching device found by the scan; the dialog stored
            // here is the one the later connect and scan-finished callbacks dismiss.
            @Override
            public void onScanStarted(boolean success) { //开始搜索
                Log.e(TAG, "onScanStarted: 开始扫描");
                bloodSugarDialog = DialogUtils.bloodSugarDialog(BloodSugarActivity.this,BloodSugarActivity.this);
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.e(TAG, "onScanning: 扫描完成");
            }

            @Override
            public void onStartConnect() {
                Log.e(TAG, "onStartConnect: 开始连接");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e(TAG, "onConnectFail: 连接失败");
                bloodSugarDialog.dismiss();
                blood_sugar_state.setText("设备："+bleDevice.getName()+"连接失败");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                blood_sugar_state.setText("设备："+bleDevice.getName()+"已连接");
                bloodSugarDialog.dismiss();
                Log.e(TAG, "onConnectSuccess: 连接成功");
                // Notifications are set up only after a successful connection, using the connected
                // BleDevice.
                actionNotify(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.e(TAG, "onDisConnected: 连接断开");
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                // A null result means the scan ended (at most 60000 ms) without a matching device,
                // so nothing will connect and the dialog is closed here.
                if(scanResult == null){
                    Log.e(TAG, "onScanFinished: 未扫描到");
                    bloodSugarDialog.dismiss();
                }else {
                    Log.e(TAG, "onScanFinished: "+scanResult.getName());
                }
            }
        });
    }
    //持续获取数据
    private void actionNotify(BleDevice bleDevice){
        // Subscribes to the first characteristic. The second subscription in actionNotify2 is
        // started only from onNotifySuccess, so the two setup requests run one after the other,
        // and if this one fails the second is never requested.
        BleManager.getInstance().notify(bleDevice,"00001808-0000-1000-8000-00805f9b34fb","00002a6d-0000-1000-8000-00805f9b34fb", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.e(TAG, "onNotifySuccess: 00002a6d-0000-1000-8000-00805f9b34fb");
                actionNotify2(bleDevice);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, "onNotifyFailure: 00002a6d-0000-1000-8000-00805f9b34fb");
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e(TAG, "onCharacteristicChanged: 00002a6d-0000-1000-8000-00805f9b34fb"+ ByteUtils.GlucoseData(data));
                // Data from this characteristic goes to the type 1 branch of uiSwitch, which
                // handles strip and meter status text.
                uiSwitch(1,ByteUtils.GlucoseData(data));
            }
        });
    }

    private void actionNotify2(BleDevice bleDevice){
        BleManager.getInstance().notify(bleDevice,"00001808-0000-1000-8000-00805f9b34fb","00002a18-0000-1000-8000-00805f9b34fb", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.e(TAG, "onNotifyFailure: 00002a18-0000-1000-8000-00805f9b34fb");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, "onNotifyFailure: 00002a18-0000-1000-8000-00805f9b34fb");
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e(TAG, "onCharacteristicChanged: 00002a18-0000-1000-8000-00805f9b34fb"+ ByteUtils.GlucoseData(data));
                // Data from this characteristic goes to the type 2 branch, which displays the
                // reading and uploads it.
                uiSwitch(2,ByteUtils.GlucoseData(data));
            }
        });
    }



    /**
     * Type 1 compares the whole decoded string with fixed status texts. The wake-up text and the
     * new-strip text each show their own picture, the two bad-strip texts only raise a toast, and
     * any other text hides the picture and starts a countdown. Type 2 reads the comma-separated
     * fields as a result. Any other type changes nothing.
     */
    private void uiSwitch(int type,final String s){
        // The comma split is used only by the type 2 branch and the log line; type 1 compares the
        // unsplit string.
        List<String> strings = Arrays.asList(s.split(","));
        Log.e(TAG, "uiSwitch: "+new Gson().toJson(strings) );
        if(type == 1){
            if("已唤醒，试纸".equals(s)){
                layout_result.setVisibility(View.GONE);
                blood_sugar_image.setVisibility(View.VISIBLE);
                layout_count_down.setVisibility(View.GONE);
                blood_sugar_image.setImageResource(R.mipmap.ic_blood_sugar_1);
            }else if("不能识别试纸".equals(s) || "使用过的试纸".equals(s)){
                ToastShow.showMessage(s);
            }else if("全新试纸插入".equals(s)){
                layout_result.setVisibility(View.GONE);
                blood_sugar_image.setVisibility(View.VISIBLE);
                layout_count_down.setVisibility(View.GONE);
                blood_sugar_image.setImageResource(R.mipmap.ic_blood_suger_2);
            }else {
                blood_sugar_image.setVisibility(View.INVISIBLE);
                layout_count_down.setVisibility(View.VISIBLE);
                layout_result.setVisibility(View.GONE);
                // Counts down 8000 ms in 1000 ms ticks and shows whole seconds left by integer
                // division, e.g. 6500 ms left shows 6. Each unmatched type 1 message starts a new
                // timer.
                new CountDownTimer(8000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            count_down_time.setText(String.valueOf(millisUntilFinished /1000));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            }
        }else if(type == 2){
            blood_sugar_image.setVisibility(View.GONE);
            layout_count_down.setVisibility(View.GONE);
            layout_result.setVisibility(View.VISIBLE);
            // Expects at least three fields. For example, "x,5.6mmol/L,mmol/L" gives value "5.6"
            // (text before the first 'm' of field 1) and unit "mmol/L" (field 2). Shorter input
            // logs an error, leaves the previous text on screen and uploads nothing.
            try {
                List<String> strings1 = Arrays.asList(strings.get(1).split("m"));
                Log.e(TAG, "uiSwitch: "+new Gson().toJson(strings1) );
                result_value.setText(strings1.get(0));
                result_company.setText(strings.get(2));
                result_company2.setText(strings.get(2));
            }catch (Exception e){
                Log.e(TAG, "uiSwitch: 结果显示错误");
                return;
            }

            // The value shown (parsed above) is uploaded; the readers of the records expect a number.
            SPUtil1 spUtil = SPUtil1.newInstance(this);
            // Sends the value now on screen and the id from SPUtil1 as query parameters. This
            // callback overrides only onSuccess, which shows a confirmation toast.
            OkGo.<BaseEntity>get(API.POST_ADD_USER_BLOODSUGAR)
                    .params("bloodSugar",result_value.getText().toString())
                    .params("userId", spUtil.getId())
                    .execute(new JsonCallback<BaseEntity>(this,true) {
                        @Override
                        public void onSuccess(Response<BaseEntity> response) {
                            ToastShow.showMessage("提交成功");
                        }
                    });
        }
    }



    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastShow.showMessage("蓝牙权限获取失败");
        // Without the location permission the scan cannot start, so the screen closes.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁所有的蓝牙连接，释放资源
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 1, the enable prompt from bleScan, starts
        // scanning. If the user refuses, the screen stays open with no scan running.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        actionBleScan();
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }
}
