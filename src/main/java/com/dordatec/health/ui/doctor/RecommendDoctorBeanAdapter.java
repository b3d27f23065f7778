/*
 * Fills each recommended-doctor row: it loads the avatar from its URL, then writes the name,
 * title, hospital, specialty, acceptance rate and inquiry count, substituting fixed text when a
 * value is empty. It registers the consult button for item-child click callbacks and shows the
 * chat badge only when the doctor's talk flag is "0".
 */
package com.dordatec.health.ui.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.utils.ImageLoader;

import java.util.List;

public class RecommendDoctorBeanAdapter extends BaseQuickAdapter<RecommendDoctorListResponse.ResultBean.RecommendDoctorBean, BaseViewHolder> {

    public RecommendDoctorBeanAdapter(int layoutResId, @Nullable List<RecommendDoctorListResponse.ResultBean.RecommendDoctorBean> data) {
        super(layoutResId, data);
    }

    /**
     * Defaults to the item_recommend_doctor row layout.
     */
    public RecommendDoctorBeanAdapter(@Nullable List<RecommendDoctorListResponse.ResultBean.RecommendDoctorBean> data) {
        super(R.layout.item_recommend_doctor, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, RecommendDoctorListResponse.ResultBean.RecommendDoctorBean item) {
        ///头像
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        ImageLoader.getInstance().loadImageByUrl(item.getDoctorHeadPic(), ivLogo);
        //姓名
        helper.setText(R.id.tv_name, item.getDoctorName());
        //等级
        helper.setText(R.id.tv_gradle, item.getPositionName());
        //医院
        helper.setText(R.id.tv_hospital, item.getHospitalName());
        //擅长
        helper.setText(R.id.tv_pro, TextUtils.isEmpty(item.getAdept()) ? "擅长:未知" : "擅长:" + item.getAdept());
        //接诊率
        helper.setText(R.id.tv_acceptsRate, TextUtils.isEmpty(item.getAcceptsRate()) ? "接诊率:0%" : "接诊率:" + item.getAcceptsRate() );
        // A null or empty count shows "问诊量:0". Here the prefix is added outside the conditional,
        // unlike the two lines above.
        helper.setText(R.id.tv_ask_count, "问诊量:" + (TextUtils.isEmpty(item.getInquiryCount()) ? "0" : item.getInquiryCount()));
        //咨询
        helper.addOnClickListener(R.id.tv_ask);
        //tv_is_Interrogation 是否可以沟通
        TextView tvCanGoChat = helper.getView(R.id.tv_is_Interrogation);
        // Comparing with the literal "0" first means a null flag hides the badge instead of
        // throwing. Any value other than "0" also hides it.
        tvCanGoChat.setVisibility("0".equals(item.getIsTalk()) ? View.VISIBLE : View.GONE);
    }
}
