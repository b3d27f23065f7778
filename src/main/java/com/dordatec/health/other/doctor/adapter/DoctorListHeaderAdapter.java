/*
 * Renders header cards for doctors. The card background is chosen from the item's type, and each
 * card shows the avatar, online badge, name, title and expertise. The Context given to the
 * constructor is kept for the circular avatar loading done through GlideUtils.
 */
package com.dordatec.health.other.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.doctor.bean.DoctorListBean;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

public class DoctorListHeaderAdapter extends BaseQuickAdapter<DoctorListBean.DoctorItemBean, BaseViewHolder> {

    private Context context;

    public DoctorListHeaderAdapter(@Nullable List<DoctorListBean.DoctorItemBean> data, Context context) {
        super(R.layout.item_doctor_list_header, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DoctorListBean.DoctorItemBean item) {

        LinearLayout linearLayout = baseViewHolder.getView(R.id.item_doctor_layout);
        // Types 1, 2 and 3 select the exclusive, recommended and talk-history backgrounds. The
        // default 0, or any other value, sets nothing, so a recycled card keeps its earlier
        // background.
        switch (item.getType()) {
            case 1:
                linearLayout.setBackgroundResource(R.mipmap.ic_bg_doctor_exclusive);
                break;
            case 2:
                linearLayout.setBackgroundResource(R.mipmap.ic_bg_doctor_recommend);
                break;
            case 3:
                linearLayout.setBackgroundResource(R.mipmap.ic_bg_doctor_talkhistory);
                break;
        }
        ImageView headerImage = baseViewHolder.getView(R.id.item_doctor_header_image);
        ImageView iv_zai = baseViewHolder.getView(R.id.iv_zai);
        // A null isOnline throws inside the try and is caught, and the badge keeps whatever
        // background the view already had; "0" selects iv_li and any other value selects iv_zai.
        try {
            if (item.getIsOnline().equals("0")){
                iv_zai.setBackgroundResource(R.mipmap.iv_li);
            }else {
                iv_zai.setBackgroundResource(R.mipmap.iv_zai);
            }
        }catch (Exception e){}
        // Loads the avatar into headerImage, cropped to a circle, using the stored context.
        GlideUtils.initCircleCropImage(context, headerImage, item.getDoctorHeadPic());

        Log.e("SM<>FFS","----"+item.getIsOnline());
        baseViewHolder.setText(R.id.item_doctor_header_name, item.getDoctorName());
        baseViewHolder.setText(R.id.item_doctor_header_title, item.getPositionName());
        // Uses the same expertise fallback as the recommended list: null or empty shows the
        // unknown label.
        baseViewHolder.setText(R.id.item_doctor_header_expertise,TextUtils.isEmpty(item.getAdept())?"擅长:未知":"擅长:"+item.getAdept());

    }
}
