/*
 * Finds a nearby Bluetooth LE device, lets the user pick it and connects to it, then opens
 * HeartRateEcgActivity. Opening the screen runs initView, which sets up the shared progress
 * dialog, the device list, the SpBle library and the BleManager scan rule. It then starts the
 * chain actionScan, scanDevice, actionBleScan, checking location permission, Bluetooth support and
 * Bluetooth being switched on along the way. A completed scan fills devices and shows a chooser
 * dialog; the choice comes back through actionNextBle, which connects. The same progress dialog is
 * reused for scanning and for connecting, and onDestroy tears down the shared BleManager.
 */
package com.dordatec.health.other.equipment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.utils.ToastShow;
import com.selrivex.ircecglib.SpBle;
import com.selrivex.ircecglib.bean.BleBean;
import com.selrivex.ircecglib.callback.SpBleConnectCallback;
import com.selrivex.ircecglib.callback.SpBleScanCallback;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HeartRateActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, DialogUtils.I_heartRateDialog {

    @BindView(R.id.app_title)
    TextView app_title;//标题
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title_upData)
    TextView app_title_upData;//记录

    @BindView(R.id.heart_rate_action)
    TextView heart_rate_action;

    /**
     * Passed to the permission request and checked in onPermissionsGranted, so the scan resumes
     * only for this request.
     */
    private static final int REQUEST_CODE_LOCATION = 100;

    /**
     * Refilled from each non-empty scan result; the same list instance is handed to the chooser
     * dialog.
     */
    private List<BleBean> devices;//蓝牙数据

    /**
     * Created once in initView and reused: actionBleScan and the connect callbacks only change its
     * message and show or dismiss it.
     */
    private ProgressDialog progressdialog;

    private BleBean mBleb = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heart_rate;
    }

    /**
     * The binding class attaches this to all four ids; zhuyi has no field of its own, only this
     * click route.
     */
    @OnClick({R.id.app_title_back, R.id.app_title_upData, R.id.heart_rate_action, R.id.zhuyi})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:   //返回
                finish();
                break;

            case R.id.zhuyi:    //设置
                startActivity(new Intent(HeartRateActivity.this, HeartSetting.class));
                break;

            case R.id.app_title_upData: //记录
                HeartRateEcgRecordActivity.actionActivity(HeartRateActivity.this, "0", "", 0, "", 0, "", "");
                break;

            // Lets the user start a new scan, for example after the chooser was dismissed or a
            // connection failed.
            case R.id.heart_rate_action:
                actionScan();
                break;
        }
    }

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, HeartRateActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title.setText("扫描设备");
        app_title_back.setVisibility(View.VISIBLE);
        app_title_upData.setText("记录");
        app_title_upData.setVisibility(View.VISIBLE);

        // Must run before actionScan below, because the scan and connect callbacks call show and
        // dismiss on the dialog it creates.
        initDialog("扫描设备中...");

        //数据集合
        devices = new ArrayList<>();

        //初始化蓝牙库
        SpBle.getInstance().initSpBle(getApplication());

        //初始化扫描规则
        initScanRule();

        // Scans as soon as the screen opens; it depends on the list, library and scan rule set up
        // just above.
        actionScan();
    }

    /**
     * The dialog can be cancelled with back, and cancelling only dismisses it: the scan or
     * connection already under way is not stopped.
     */
    private void initDialog(String msg) {
        progressdialog = new ProgressDialog(this);
        progressdialog.setCancelable(true);
        progressdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }


    /**
     * Only coarse location is checked; if it is missing, the scan picks up again in
     * onPermissionsGranted once the user allows it.
     */
    private void actionScan() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Log.e("TAG", "已获取蓝牙权限");
            scanDevice();
        } else {
            Log.e("TAG", "未获取蓝牙权限");
            EasyPermissions.requestPermissions(this, "需要定位权限", REQUEST_CODE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }


    /**
     * 设置扫描规则
     */
    private void initScanRule() {
        // Allows one connection at a time and sets the shared BleManager's rule before any scan:
        // no auto-connect, filter on the name "iRC", and a timeout of 20000 ms, which is 20
        // seconds.
        BleManager.getInstance().setMaxConnectCount(1);
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)      // 是否需要设备自动连接
                .setDeviceName(true, "iRC")   // 扫描过滤的设备名称
                .setScanTimeOut(20000)      // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public void scanDevice() {
        // Devices without BLE get a toast and no scan.
        if (!BleManager.getInstance().isSupportBle()) {
            ToastShow.showMessage("该设备不支持蓝牙");
            return;
        }

        // If Bluetooth is off, the system enable prompt is opened with request code 1, and
        // onActivityResult starts the scan once the user accepts.
        if (BleManager.getInstance().isBlueEnable()) {
            actionBleScan();
        } else {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 1);
        }
    }

    private void actionBleScan() {
        progressdialog.setMessage("扫描设备中...");
        progressdialog.show();

        // ScanResult receives the collected list when the scan ends; the progress dialog is
        // dismissed there whether or not anything was found.
        SpBle.getInstance().scanDevice(new SpBleScanCallback() {
            @Override
            public void ScanResult(List<BleBean> scanResultList) {
                progressdialog.dismiss();

                // A null or empty result shows nothing further, so the user has to tap the scan
                // action again.
                if (scanResultList != null && scanResultList.size() > 0) {
                    // Cleared before copying, so the chooser shows only devices from the latest
                    // scan and none from earlier ones.
                    devices.clear();
                    for (int i = 0; i < scanResultList.size(); i++) {
                        devices.add(scanResultList.get(i));
                    }
                    DialogUtils.heartRateDialog(HeartRateActivity.this, devices, HeartRateActivity.this);
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                Log.e("TAG", "onScanStarted: " + success);
            }

            @Override
            public void onScanning(BleBean result) {
                Log.e("TAG", "onScanning: 扫描到符合规则的设备" + new Gson().toJson(result.getDevice().getName()));
                // An exact name match ends the scan early instead of waiting for the 20 s timeout.
                if ("iRC".equals(result.getDevice().getName())) {
                    BleManager.getInstance().cancelScan();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted enable request (code 1) restarts the scan; if the user declines,
        // nothing happens.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            actionBleScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Scans only when coarse location is among the granted permissions for this request code.
        if (requestCode == REQUEST_CODE_LOCATION) {
            //表示同意定位权限申请
            for (int i = 0; i < perms.size(); i++) {
                if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(perms.get(i))) {
                    scanDevice();
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "onDestroy: 释放蓝牙资源");
        // Disconnects and destroys the shared BleManager, so closing this screen ends every BLE
        // connection it holds, including one the ECG screen opened from here may be using.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    public void actionNextBle(BleBean mBleb) {
        this.mBleb = mBleb;

        SpBle.getInstance().connectDevice(mBleb, new SpBleConnectCallback() {
            @Override
            public void onStartConnect() {
                progressdialog.setMessage("连接设备中...");
                progressdialog.show();
            }

            @Override
            public void onConnectFail(BleBean bleDevice, String exception) {
                progressdialog.dismiss();
                // On failure the user stays on this screen and can scan and pick again.
                ToastShow.showMessage("连接失败，请重试！");
            }

            @Override
            public void onConnectSuccess(BleBean bleDevice, BluetoothGatt gatt, int status) {
                progressdialog.dismiss();
                // This activity is not finished, so it stays underneath the ECG screen and its
                // onDestroy runs only when it is closed later.
                HeartRateEcgActivity.actionActivity(HeartRateActivity.this);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleBean device, BluetoothGatt gatt, int status) {

            }
        });

    }
}
