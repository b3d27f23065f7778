/*
 * Checks for a Bluetooth adapter, listens for device-found, discovery-finished and adapter-state
 * broadcasts, and starts classic discovery once the adapter is on. When no adapter exists,
 * initView shows a dialog that closes the screen. Otherwise it registers the receiver and wires
 * the action button, which opens the device list screen for a result. startScanBlueTooth switches
 * the adapter on itself, waits five seconds, then reads the shared isUserOpenBluetooth flag that
 * the receiver sets from state broadcasts. If the adapter is still off, it falls back to the
 * system enable prompt, whose OK result re-enters the scan. Found devices are only logged.
 */
package com.dordatec.health.ui.blood_pressure

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import com.dordatec.health.R
import com.dordatec.health.base.BaseActivity
import com.dordatec.health.ui.dialog.BottomHintDialog
import com.dordatec.health.utils.LogUtils
import com.dordatec.health.utils.ToastShow

import kotlinx.android.synthetic.main.activity_bind_blood_pressure_hardware.*

import pub.devrel.easypermissions.EasyPermissions

class BindBloodPressureHardwareActivity : BaseActivity(),
    View.OnClickListener, EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Set by BluetoothReceiver on STATE_ON and STATE_OFF broadcasts and read by the delayed
         * check in startScanBlueTooth. Living in the companion, it keeps its value across
         * instances of this screen.
         */
        var isUserOpenBluetooth: Boolean = false

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BindBloodPressureHardwareActivity::class.java))
        }
    }

    /**
     * Request code for the coarse-location permission; onPermissionsGranted starts the scan only
     * when the grant carries this code.
     */
    val REQUEST_PERMISSION_CODE_LOCATION = 0
    // Not 0: the device list is started for a result with request code 0 (tv_action).
    val REQUEST_CODE_OPEN_BLUETOOTH = 1
    /**
     * Null only when the device has no Bluetooth; the !! uses below rely on initView having found
     * an adapter.
     */
    var mBluetoothAdapter: BluetoothAdapter? = null

    override fun getResLayoutId(): Int {
        return R.layout.activity_bind_blood_pressure_hardware
    }

    override fun initData() {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if(requestCode == REQUEST_PERMISSION_CODE_LOCATION) {
            startScanBlueTooth()
        }
    }

    override fun onClick(v: View?) {
        // The device list returns its result under request code 0, which onActivityResult does not
        // act on; only REQUEST_CODE_OPEN_BLUETOOTH leads anywhere there.
        if (v!!.id == R.id.tv_action) {
            BluetoothDeviceListActivity.actionStartForResult(this.getContext() as Activity,0)
        }
    }

    override fun initView() {
        titlebar.setTitle("绑定方法")

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // In this branch the receiver is never registered, which is why onDestroy checks for null
        // before unregistering.
        if (mBluetoothAdapter == null) {
            showBottomHintDialog("当前设备不支持蓝牙", object :
                BottomHintDialog.BottomBtnClickListener {
                override fun onClick(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }
            })
        } else {
            registerActionFoundRecever()
            tv_action.setOnClickListener(this)
        }
    }

    /**
     * Scans at once if coarse location is already held; otherwise it asks, and the scan resumes
     * from onPermissionsGranted.
     */
    fun requestPressionAndStartScan() {
        val perms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (EasyPermissions.hasPermissions(this, *perms))
            startScanBlueTooth()
        else
            EasyPermissions.requestPermissions(this, "访问蓝牙请允许权限",REQUEST_PERMISSION_CODE_LOCATION, *perms)
    }

    fun startScanBlueTooth() {
        if (!mBluetoothAdapter!!.isEnabled) {
            // enable() only starts switching the adapter on, so discovery is not attempted now and
            // the adapter is checked again later.
            mBluetoothAdapter!!.enable()
            // 5秒后蓝牙仍未打开则请求用户开启
            tv_action.postDelayed({
                // This runs 5000 ms after enable() was called and reads the flag at that moment,
                // so it only prompts the user if no STATE_ON broadcast arrived in between.
                // The flag outlives this screen, so the adapter itself is asked as well; a
                // stale true must not skip the prompt (nor re-enter this wait without end).
                if (!isUserOpenBluetooth || !mBluetoothAdapter!!.isEnabled) {
                    val intentOpenBluetooth = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(
                        intentOpenBluetooth,
                        REQUEST_CODE_OPEN_BLUETOOTH
                    )
                } else {
                    // Both the flag and the adapter say Bluetooth is on, so this second pass skips
                    // the wait and goes straight to discovery.
                    startScanBlueTooth()
                }
            }, 5000)
            return
        }
        ToastShow.showMessage("开始扫描")
        // Stops any discovery already running, so a repeated call restarts it instead of leaving
        // the old one going.
        mBluetoothAdapter!!.cancelDiscovery()
        // This is reached only when the adapter is already on; otherwise the scan is restarted
        // once it has been enabled.
        mBluetoothAdapter!!.startDiscovery()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBluetoothAdapter != null) {
            unRegisterActionFoundRecever()
        }

    }

    fun registerActionFoundRecever() {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        registerReceiver(mReceiver, filter)
    }

    /**
     * A single instance is created with the activity and shared by register and unregister, so the
     * receiver that was registered is the one removed.
     */
    val mReceiver = BluetoothReceiver()
    fun unRegisterActionFoundRecever() {
        unregisterReceiver(mReceiver)
    }

    /**
     * A nested rather than inner class, so it cannot reach the activity and reports adapter state
     * only through the companion flag.
     */
    class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent!!.action){
                BluetoothDevice.ACTION_FOUND -> {
                    val device =
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    LogUtils.e(
                        "BluetoothReceiver",
                        device?.name + "==>" + device?.address + "\n"
                    )
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                }
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra yields 0, which matches neither case below and leaves the
                    // flag as it was.
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (blueState) {
                        BluetoothAdapter.STATE_OFF -> isUserOpenBluetooth =
                            false
                        BluetoothAdapter.STATE_ON -> isUserOpenBluetooth =
                            true
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or refused enable prompt ends here, so the scan is not retried.
        if(resultCode != Activity.RESULT_OK)
            return
        when(requestCode){
            REQUEST_CODE_OPEN_BLUETOOTH -> startScanBlueTooth()
        }
    }

}
