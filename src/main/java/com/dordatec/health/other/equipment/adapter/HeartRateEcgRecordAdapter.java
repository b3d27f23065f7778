/*
 * Shows ECG recording rows with the average heart rate, start and end times built from timestamps,
 * a record-time text, data size, report state and upload or download state. The upload flag
 * decides whether the upload or the download view is shown. The report flag picks the report label
 * text and the backgrounds of the upload view and the label. All three action views are child
 * click targets, so the screen acts on taps by view id.
 */
package com.dordatec.health.other.equipment.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.utils.DateUtil;
import com.selrivex.ircecglib.utils.FileUtils;

import java.util.List;

public class HeartRateEcgRecordAdapter extends BaseQuickAdapter<RecordBean3, BaseViewHolder> {

    public HeartRateEcgRecordAdapter(int layoutResId, @Nullable List<RecordBean3> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordBean3 item) {
        helper.setText(R.id.item_ecg_rec_hea, "平均心率：" + item.getHeartRate());
        helper.setText(R.id.item_ecg_rec_time, "开始时间：" + DateUtil.getDateStrFromTimestamp(item.getStartTime()));
        helper.setText(R.id.item_ecg_rec_time2, DateUtil.getRecordTimeFromTimestamp(item.getStartTime()));
        helper.setText(R.id.item_ecg_rec_time_end, "结束时间："+ DateUtil.getDateStrFromTimestamp(item.getEndTime()));
        FileUtils.getFileSize(item.getFilePath() + ".data");
        helper.setText(R.id.item_ecg_rec_size, "数据大小：" + item.getFileSize());

        // The label reads "查询报告" when a report exists and "暂无报告" otherwise.
        helper.setText(R.id.item_ecg_is_pdf, item.isIs_pdf() ? "查询报告" : "暂无报告");
        if (item.isIs_put()){
            // An uploaded record shows only the download view, with the same background the report
            // label gets when a report exists.
            helper.getView(R.id.item_ecg_rec_up).setVisibility(View.GONE);
            helper.getView(R.id.item_ecg_rec_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_ecg_rec_down).setBackgroundResource(R.drawable.bg_radius_32847e_8);
        } else {
            helper.getView(R.id.item_ecg_rec_up).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_ecg_rec_down).setVisibility(View.GONE);
        }

        // This runs even when the upload view is hidden. The upload view and the report label
        // always get opposite backgrounds: c5c5c5 and 32847e when a report exists, reversed when
        // it does not.
        helper.getView(R.id.item_ecg_rec_up).setBackgroundResource(item.isIs_pdf() ? R.drawable.bg_radius_c5c5c5_8 : R.drawable.bg_radius_32847e_8);
        helper.getView(R.id.item_ecg_is_pdf).setBackgroundResource(item.isIs_pdf() ? R.drawable.bg_radius_32847e_8 : R.drawable.bg_radius_c5c5c5_8);

        // Taps on these three views go to the item-child click listener, and the handler tells
        // them apart by view id.
        helper.addOnClickListener(R.id.item_ecg_rec_up);
        helper.addOnClickListener(R.id.item_ecg_is_pdf);
        helper.addOnClickListener(R.id.item_ecg_rec_down);
    }
}
