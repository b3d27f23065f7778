/*
 * Shows blood sugar records as rows with the creation time split over two lines, the value rounded
 * to at most two decimals with an "mmol" suffix, and the record's flag text.
 */
package com.dordatec.health.other.equipment.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.equipment.bean.BloodSugarRecordBean;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class BloodSugarRecordAdapter extends BaseQuickAdapter<BloodSugarRecordBean.DataBean, BaseViewHolder> {

    public BloodSugarRecordAdapter(@Nullable List<BloodSugarRecordBean.DataBean> data) {
        super(R.layout.item_bloo_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodSugarRecordBean.DataBean item) {
        String createTime = item.getCreateTime();
        // The date part and the time part go on separate lines. Any tokens after the second are
        // dropped. Text with no space makes strings.get(1) throw, and the catch then shows the raw
        // createTime on one line.
        try {
            List<String> strings = Arrays.asList(createTime.split(" "));
            helper.setText(R.id.item_record_time, strings.get(0) + "\n" + strings.get(1));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.item_record_time, createTime);
        }

        double data = Double.valueOf(item.getBloodSugar());
        // The "#.##" pattern drops trailing zeros, so 5.678 shows as "5.68" and 6.0 as "6".
        DecimalFormat df = new DecimalFormat("#.##");
        helper.setText(R.id.item_record_num, df.format(data) + "mmol");

        Log.e("SKFMW", "----" + item.getFlag());

        helper.setText(R.id.item_record_info, item.getFlag());
    }
}
