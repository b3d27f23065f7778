/*
 * Fills each list row with a Bluetooth device's name and address. The one-argument constructor
 * uses item_bluetooth_device. The other takes a layout from the caller, which must contain tv_name
 * and tv_address.
 */
package com.dordatec.health.ui.blood_pressure;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;

import java.util.List;

public class BluetoothDeviceAdapter extends BaseQuickAdapter<BluetoothDevice,BaseViewHolder> {
    public BluetoothDeviceAdapter(int layoutResId, @Nullable List<BluetoothDevice> data) {
        super(layoutResId, data);
    }

    public BluetoothDeviceAdapter( @Nullable List<BluetoothDevice> data) {
        super(R.layout.item_bluetooth_device,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        // TextUtils.isEmpty covers both a null and an empty name, so either one shows "UnKnown".
        if(TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name,"UnKnown");
        }else{
            helper.setText(R.id.tv_name,item.getName());
        }
        helper.setText(R.id.tv_address,item.getAddress());
    }
}
