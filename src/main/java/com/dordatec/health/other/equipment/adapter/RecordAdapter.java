/*
 * Binds each RecordBean3 to a row in the quick adapter's convert callback, showing the average
 * heart rate, the start time formatted from its timestamp by DateUtil, and the file size. The
 * is_pdf flag sets the report button's label and gives each button one of two backgrounds, so the
 * report and upload buttons always show opposite ones.
 */
package com.dordatec.health.other.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.utils.DateUtil;

import java.util.List;

/**
 * Row of a locally stored ECG record: heart rate, start time and size, with the report and upload
 * buttons reported through child clicks.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordBean3, BaseViewHolder> {

    public RecordAdapter(int layoutResId, @Nullable List<RecordBean3> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordBean3 item) {
        helper.setText(R.id.item_ecg_rec_hea, "平均心率：" + item.getHeartRate());
        helper.setText(R.id.item_ecg_rec_time, "开始时间：" + DateUtil.getDateStrFromTimestamp(item.getStartTime()));
        helper.setText(R.id.item_ecg_rec_size, "数据大小：" + item.getFileSize());
        helper.setText(R.id.item_ecg_is_pdf, item.isIs_pdf() ? "查询报告" : "暂无报告");
        // With a report, the upload button takes the c5c5c5 background and the report button the
        // 32847e one; without a report the two swap.
        helper.getView(R.id.item_ecg_rec_up).setBackgroundResource(item.isIs_pdf() ? R.drawable.bg_radius_c5c5c5_8 : R.drawable.bg_radius_32847e_8);
        helper.getView(R.id.item_ecg_is_pdf).setBackgroundResource(item.isIs_pdf() ? R.drawable.bg_radius_32847e_8 : R.drawable.bg_radius_c5c5c5_8);
        // Both ids are registered so a child-click listener can tell a report tap from an upload
        // tap.
        helper.addOnClickListener(R.id.item_ecg_is_pdf);
        helper.addOnClickListener(R.id.item_ecg_rec_up);
    }
}
