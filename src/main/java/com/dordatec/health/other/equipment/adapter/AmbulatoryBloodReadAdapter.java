/*
 * Shows each ambulatory blood pressure reading as a list row with its measurement time, the
 * systolic/diastolic pair and heart rate on two lines, and an icon for the pressure level.
 * BloodPressureUtils computes that level from the two pressures. The switch below turns the level
 * into one of three mipmap icons. The row's delete view is registered as a child click target, so
 * the screen that owns the adapter handles deletion.
 */
package com.dordatec.health.other.equipment.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.equipment.bean.AmbulatoryBloodReadBean;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.utils.BloodPressureUtils;

import java.util.List;

public class AmbulatoryBloodReadAdapter extends BaseQuickAdapter<AmbulatoryBloodReadBean.DataBean, BaseViewHolder> {

    /**
     * Needed only for Glide, both to load an icon and to clear the image view.
     */
    private Context context;

    public AmbulatoryBloodReadAdapter(@Nullable List<AmbulatoryBloodReadBean.DataBean> data, Context context) {
        super(R.layout.item_ambulator_blood_read, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AmbulatoryBloodReadBean.DataBean item) {
        helper.setText(R.id.item_blood_time, item.getMeasure_accurate_time());
        helper.setText(R.id.item_blood_hyper_hypo, item.getBp_sys() + "/" + item.getBp_dia() + "\nmmHg");
        helper.setText(R.id.item_blood_heartrate, item.getBp_heart_rate() + "\nBMP");

        ImageView imageView = helper.getView(R.id.item_blood_image);
        // Both pressure getters go through Integer.valueOf before the level lookup, systolic first
        // and diastolic second.
        int bloodPressureLevel = BloodPressureUtils.getBloodPressureLevel(Integer.valueOf(item.getBp_sys()), Integer.valueOf(item.getBp_dia()));
        // Levels 0 and 1 share one icon, 4 to 6 share another; level 3 and any other value clear
        // the image, so a recycled view does not keep its previous icon.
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
                // Clearing through Glide also cancels a pending load from an earlier bind, which
                // could otherwise finish later and put an old icon back over the null drawable.
                Glide.with(context).clear(imageView);
                imageView.setImageDrawable(null); break;
        }

        // Taps on the delete view reach the adapter's item-child click listener, not the whole-row
        // item click listener.
        helper.addOnClickListener(R.id.item_delete);
    }
}
