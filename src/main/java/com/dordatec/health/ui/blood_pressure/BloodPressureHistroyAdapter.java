/*
 * Fills each row of a blood pressure history list from one record. Each row shows the date and
 * time split from the record's creation timestamp, the two pressure values, the heart rate and a
 * status icon chosen from the level. The BaseQuickAdapter base inflates the row layout, handles
 * view recycling and calls convert once for each row it binds.
 */
package com.dordatec.health.ui.blood_pressure;

import android.content.Context;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.BloodPressureLineDataResponse;
import com.dordatec.health.utils.BloodPressureUtils;
import com.dordatec.health.utils.DateUtils;

import java.util.List;

public class BloodPressureHistroyAdapter extends BaseQuickAdapter<BloodPressureLineDataResponse.BloodPressure,BaseViewHolder>{
    /**
     * Used only as the Glide context when loading the status icons.
     */
    private Context context ;
    public BloodPressureHistroyAdapter(@Nullable List<BloodPressureLineDataResponse.BloodPressure> data,Context context) {
        super(R.layout.item_blood_pressure_histroy, data);
        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodPressureLineDataResponse.BloodPressure item) {
        // The same timestamp is parsed twice with the pattern yyyy-MM-dd HH:mm:ss: once for the
        // date field and once for the time field, where a time part of 08:05:00 becomes 08:05.
        helper.setText(R.id.tv_date, DateUtils.reFormat(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        helper.setText(R.id.tv_time,DateUtils.reFormat(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        // Appending an empty string turns each value into its text form before it is shown.
        helper.setText(R.id.tv_high_blood_pressure,item.getHyper()+"");
        helper.setText(R.id.tv_low_blood_pressure,item.getHypo()+"");
        helper.setText(R.id.tv_heart,item.getHeartrate()+"");
        ImageView iv_status = helper.getView(R.id.iv_status);
        int level = BloodPressureUtils.getBloodPressureLevel(item.getHyper() ,item.getHypo());
        // Levels 4 to 6 show the high icon, 2 the low icon, 0 and 1 the normal icon; level 3 or
        // any other value clears the icon, so a recycled view does not keep its earlier one.
        switch (level){
            case BloodPressureUtils.LEVEL_MILD:
            case BloodPressureUtils.LEVEL_MODERATE:
            case BloodPressureUtils.LEVEL_SEVERE:
                Glide.with(context).load(R.mipmap.ic_health_heartbeat_h).into(iv_status);
                break ;
            case BloodPressureUtils.LEVEL_LOW:
                Glide.with(context).load(R.mipmap.ic_health_heartbeat_l).into(iv_status);

                break ;
            case BloodPressureUtils.LEVEL_NORMAL:
            case BloodPressureUtils.LEVEL_IDEAL:
                Glide.with(context).load(R.mipmap.ic_health_heartbeat_t).into(iv_status);
                break ;
            default:
                Glide.with(context).clear(iv_status);
                iv_status.setImageDrawable(null);
                break ;
        }
        // Registers the delete view for child clicks, which the adapter passes to its item child
        // click listener together with the row position.
        helper.addOnClickListener(R.id.item_delete);


    }
}
