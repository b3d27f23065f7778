/*
 * Lets the user pick a blood-pressure monitor found by Bluetooth discovery and returns it to the
 * caller as an activity result. initView sets up the list and calls initBluetoothAdapter, which
 * registers the receiver and checks the location permission. Scanning starts at once if the
 * permission is already granted, or later in onPermissionsGranted. The receiver adds to the list
 * only devices with the names it accepts, ends the refresh animation when discovery finishes, and
 * scans again when the adapter turns on. Pull-to-refresh empties the list and repeats the
 * permission check. Tapping a row stops discovery and finishes with the device under
 * BLUETOOTH_DEVICE.
 */
package com.dordatec.health.ui.blood_pressure;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.ui.dialog.BottomHintDialog;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.DividerItemDecoration;
import com.dordatec.health.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BluetoothDeviceListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * Passed to requestPermissions and checked in onPermissionsGranted to start the scan.
     */
    public static final int REQUEST_PERMISSION_CODE_LOCATION = 0;
    public static final int REQUEST_CODE_OPEN_BLUETOOTH = 0;
    /**
     * Intent extra key under which the chosen BluetoothDevice, a Parcelable, is returned.
     */
    public static final String BLUETOOTH_DEVICE = "bluetooth_device";

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The adapter displays this same list, so the receiver adds to it, a refresh clears it and a
     * row click reads from it by position, and the positions always match.
     */
    private List<BluetoothDevice> mBluetoothDeviceList = new ArrayList<>();
    private BluetoothDeviceAdapter mBluetoothDeviceAdapter;
    private boolean isUserOpenBluetooth = false;
    private BluetoothReceiver mBluetoothReceiver = new BluetoothReceiver();

    /**
     * The caller gets the chosen device in its onActivityResult under the requestCode it passed
     * here.
     */
    public static void actionStartForResult(Activity activity,int requestCode){
        Intent intent = new Intent(activity, BluetoothDeviceListActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_titlebar_smart_refresh_with_recyclerview;
    }

    @Override
    public void initView() {
        mTitlebar.setTitle("选择设备");
        mBluetoothDeviceAdapter = new BluetoothDeviceAdapter(mBluetoothDeviceList);
        mBluetoothDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Discovery is stopped before leaving, so the scan does not keep running after the
                // activity finishes.
                mBluetoothAdapter.cancelDiscovery();
                BluetoothDevice bluetoothDevice= mBluetoothDeviceList.get(position);
                Intent intent = new Intent();
                intent.putExtra(BLUETOOTH_DEVICE,bluetoothDevice);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        mRecyclerview.setAdapter(mBluetoothDeviceAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.divider_shadow_1));
        initBluetoothAdapter();
        //相应 smartRefreshLayout下拉刷新.自动开启扫描
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old results are cleared and the adapter notified before the new scan, so the
                // list is empty until fresh ACTION_FOUND broadcasts arrive.
                mBluetoothDeviceList.clear();
                mBluetoothDeviceAdapter.notifyDataSetChanged();
                requestPressionAndStartScan();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 获取蓝牙BluetoothAdapter 注册BluetoothReceiver广播,添加到列表中
     * 请求蓝牙权限并开启扫描
     */
    private void initBluetoothAdapter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the phone has no Bluetooth. Then no receiver is registered
        // and no scan runs, and the dialog's button closes the activity.
        if(mBluetoothAdapter==null){
            showBottomHintDialog("当前设备不支持蓝牙", new BottomHintDialog.BottomBtnClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            return;
        }
        // The receiver is registered before discovery starts, so the first ACTION_FOUND broadcasts
        // are not missed.
        registerActionFoundRecever();
        requestPressionAndStartScan();
    }




    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Results for any other request code are ignored.
        if(requestCode==REQUEST_PERMISSION_CODE_LOCATION){
            //获取权限成功
            startScanBlueTooth();
        }
    }

    /**
     * On denial nothing happens: no scan starts and the list stays empty.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * 获取权限并开始扫描
     */
    void requestPressionAndStartScan(){
        // Coarse location is the only permission checked before a scan.
        String[] params = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if(EasyPermissions.hasPermissions(this,params)){
            startScanBlueTooth();
        }else{
            EasyPermissions.requestPermissions(this,"访问蓝牙请允许权限",REQUEST_PERMISSION_CODE_LOCATION,params);
        }
    }

    /**
     * 检测蓝牙是否打开并开始扫描
     */
    void startScanBlueTooth(){
        // When Bluetooth is off, enable() is called and, 5000 ms later, the system enable request
        // is started anyway. Discovery below is still started at once; when the adapter later
        // reports STATE_ON, the receiver calls this method again.
        if(!mBluetoothAdapter.isEnabled()){
            mBluetoothAdapter.enable();
            //启动蓝牙
            mTitlebar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent,REQUEST_CODE_OPEN_BLUETOOTH);
                }
            },5000);
        }
        ToastShow.showMessage("开始扫描");
        //取消正在进行的搜索
        mBluetoothAdapter.cancelDiscovery();
        //开始搜索
        mBluetoothAdapter.startDiscovery();
        // Shows only the refresh indicator while discovery runs; ACTION_DISCOVERY_FINISHED in the
        // receiver ends it.
        mSmartRefreshLayout.autoRefreshAnimationOnly();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //广播只在蓝牙可用时注册
        if (mBluetoothAdapter != null) {
            unRegisterActionFoundRecever();
        }
    }

    /**
     * 注册广播接收者，获取广播发送消息
     */
    void registerActionFoundRecever(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBluetoothReceiver,intentFilter);
    }

    /**
     * 注销广播接收者
     */
    void unRegisterActionFoundRecever(){
        // Valid only if the receiver was registered, which is why onDestroy calls this only when
        // mBluetoothAdapter is non-null, the same condition under which it was registered.
        unregisterReceiver(mBluetoothReceiver);
    }

    /**
     * An inner class, so it reads and changes the activity's list, adapter and refresh layout
     * directly.
     */
    class BluetoothReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action){
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // The 0 default for a missing extra matches neither STATE_ON nor
                        // STATE_OFF, so such a broadcast is ignored.
                        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0)){
                            case BluetoothAdapter.STATE_ON:
                                isUserOpenBluetooth = true;
                                startScanBlueTooth();
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                isUserOpenBluetooth = false;
                                break;
                        }
                        break;
                    case BluetoothDevice.ACTION_FOUND:
                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        String name = bluetoothDevice.getName();
                        //只显示支持的血压计设备
                        if("Bioland-BPM".equals(name) || "YMETECH".equals(name)) {
                            mBluetoothDeviceList.add(bluetoothDevice);
                            mBluetoothDeviceAdapter.notifyDataSetChanged();
                        }
                        break;
                    //搜索完成
                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        mSmartRefreshLayout.finishRefresh();
                        // Runs after each finished discovery, so an empty result shows the hint
                        // once per scan.
                        if(mBluetoothDeviceList.isEmpty()){
                            ToastShow.showMessage("没有发现可用的血压计设备");
                        }
                        break;
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither result does anything beyond super. A successful enable still reaches the
        // receiver as STATE_ON, which restarts the scan.
        switch (resultCode){
            case RESULT_OK:
                break;
            case RESULT_CANCELED:
                break;
        }
    }
}
