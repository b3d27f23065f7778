/*
 * Shows each blood pressure record as a list row with its creation time, the hyper/hypo pair and
 * heart rate, and a level icon. The level comes from BloodPressureUtils, fed with the two
 * pressures directly, with no conversion. The level-to-icon mapping matches the ambulatory reading
 * rows. The delete view is exposed as a child click target.
 */
package com.dordatec.health.other.equipment.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.BloodPressureLineDataResponse;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.utils.BloodPressureUtils;

import java.util.List;

public class BloodPressureReadAdapter extends BaseQuickAdapter<BloodPressureLineDataResponse.BloodPressure, BaseViewHolder> {

    /**
     * Kept only to give Glide a context for loading or clearing the icon.
     */
    private Context context;

    public BloodPressureReadAdapter(@Nullable List<BloodPressureLineDataResponse.BloodPressure> data, Context context) {
        super(R.layout.item_blood_pressure_read, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodPressureLineDataResponse.BloodPressure item) {
        helper.setText(R.id.item_blood_time, item.getCreateTime());
        helper.setText(R.id.item_blood_hyper_hypo, item.getHyper() + "/" + item.getHypo() + "\nmmHg");
        helper.setText(R.id.item_blood_heartrate, item.getHeartrate() + "\nBMP");

        ImageView imageView = helper.getView(R.id.item_blood_image);
        // Argument order matters: hyper is passed as the first pressure and hypo as the second.
        int bloodPressureLevel = BloodPressureUtils.getBloodPressureLevel(item.getHyper(), item.getHypo());
        // Level 3 and unlisted levels load no image and clear the recycled ImageView.
        switch (bloodPressureLevel) {
            case BloodPressureUtils.LEVEL_IDEAL:
            case BloodPressureUtils.LEVEL_NORMAL:
                GlideUtils.initToImage(context, R.mipmap.ic_health_heartbeat_t, imageView); break;
            case BloodPressureUtils.LEVEL_LOW: //2、偏低
                GlideUtils.initToImage(context, R.mipmap.ic_health_heartbeat_l, imageView ); break;
            case BloodPressureUtils.LEVEL_MILD: //4、偏高
            case BloodPressureUtils.LEVEL_MODERATE: //5、中度
            case BloodPressureUtils.LEVEL_SEVERE: //6、重度
                GlideUtils.initToImage(context, R.mipmap.ic_health_heartbeat_h, imageView ); break;
            default:
                // Cancelling the Glide request first stops an icon still loading for a recycled
                // row from landing after the drawable is cleared.
                Glide.with(context).clear(imageView);
                imageView.setImageDrawable(null); break;
        }

        // The owning screen tells this tap apart from others by the item_delete view id.
        helper.addOnClickListener(R.id.item_delete);
    }
}
