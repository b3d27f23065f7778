/*
 * Fills each hospital row from a HospitalBean: name, logo loaded by URL, distance label, and
 * location text. It also sets the subscribe button's text and background color from the booked
 * status. Taps on that button are registered as child clicks, so the activity's
 * OnItemChildClickListener receives them.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.HospitalListResponse;
import com.dordatec.health.utils.ImageLoader;

import java.util.List;

public class HospitalListAdapter extends BaseQuickAdapter<HospitalListResponse.HospitalBean, BaseViewHolder> {
    /**
     * Needed to resolve color resources for the subscribe button.
     */
    private Context context;

    public HospitalListAdapter(int layoutResId, @Nullable List<HospitalListResponse.HospitalBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalListResponse.HospitalBean item) {
        helper.setText(R.id.tv_name, item.getHospitalName());
        ImageView imageView = helper.getView(R.id.iv_logo);
        ImageLoader.getInstance().loadImageByUrl(item.getHospitalLogo(),imageView);
        helper.setText(R.id.tv_distance, item.getDistanceLabel());
        helper.setText(R.id.tv_location_info, item.getHospitalLocation());
        TextView textView = helper.getView(R.id.tv_subscribe);
        // A booked row shows the booked label on grey; an unbooked row shows the booking label on
        // the teal color.
        textView.setText(item.isStatus() ? "已预约" : "预约");
        textView.setBackgroundColor(context.getResources().getColor(item.isStatus() ? R.color.color_C5C5C5 : R.color.color_32847E));
        // Without this registration, taps on tv_subscribe never reach the item child click
        // listener.
        helper.addOnClickListener(R.id.tv_subscribe);
    }
}
