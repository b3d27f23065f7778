/*
 * Lists Bluetooth LE devices by name and address, using a row layout the caller chooses.
 */
package com.dordatec.health.other.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.selrivex.ircecglib.bean.BleBean;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<BleBean, BaseViewHolder> {
    public DeviceAdapter(int layoutId, @Nullable List<BleBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BleBean bleBean) {
        // A device with no name shows only the placeholder text, so its address is hidden too.
        if (bleBean.getDevice().getName() != null){
            baseViewHolder.setText(R.id.tv_name, bleBean.getDevice().getName() + "  " + bleBean.getDevice().getAddress());
        } else {
            baseViewHolder.setText(R.id.tv_name, "无");
        }
    }
}
