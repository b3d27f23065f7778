/*
 * Fills each row of a recommended-doctor list from one DoctorItemBean: avatar, name, title,
 * hospital, expertise, acceptance rate, consultation count and two status markers. One
 * RecommendDoctorListPresenter is made per adapter and shared by every row's ask button. That
 * button passes the row's doctor id and name, together with the id read from SPUtil1, to
 * getInquiryJudge1. Empty text values are shown with fixed fallbacks instead of blanks.
 */
package com.dordatec.health.other.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.other.doctor.bean.DoctorListBean;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.doctor.presenter.RecommendDoctorListPresenter;
import com.dordatec.health.utils.ImageLoader;

import java.util.List;

public class DoctorListAdapter2 extends BaseQuickAdapter<DoctorListBean.DoctorItemBean, BaseViewHolder> {
    RecommendDoctorListPresenter mRecommendDoctorListPresenter;
    public DoctorListAdapter2(@Nullable List<DoctorListBean.DoctorItemBean> data) {
        super(R.layout.item_recommend_doctor, data);
        mRecommendDoctorListPresenter = new RecommendDoctorListPresenter((IBaseView) mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DoctorListBean.DoctorItemBean item) {
        ImageView iv = helper.getView(R.id.iv_logo);
        ImageView iv_zai = helper.getView(R.id.iv_zai);
        // The "0".equals form keeps a null isOnline from throwing; any value other than
        // "0" shows the iv_zai image.
        if ("0".equals(item.getIsOnline())){
            iv_zai.setBackgroundResource(R.mipmap.iv_li);
        }else {
            iv_zai.setBackgroundResource(R.mipmap.iv_zai);
        }
        ImageLoader.getInstance().loadImageByUrl(item.getDoctorHeadPic(), iv);
        helper.setText(R.id.tv_name, item.getDoctorName());
        helper.setText(R.id.tv_gradle, item.getPositionName());
        helper.setText(R.id.tv_hospital, item.getHospitalName());
        // TextUtils.isEmpty covers both null and "", so a missing expertise shows the unknown
        // label; adept "内科" shows "擅长:内科".
        helper.setText(R.id.tv_pro, TextUtils.isEmpty(item.getAdept()) ? "擅长:未知" : "擅长:" + item.getAdept());
        // A present rate is shown exactly as received, with no percent sign added; only the null
        // or empty case gets the literal "0%".
        helper.setText(R.id.tv_acceptsRate, TextUtils.isEmpty(item.getAcceptsRate()) ? "0%" : "" + item.getAcceptsRate());
        helper.setText(R.id.tv_ask_count, "" + (TextUtils.isEmpty(item.getInquiryCount()) ? "0" : item.getInquiryCount()));
        // Each bind sets a new listener, so a recycled row always asks about the doctor it now
        // shows.
        helper.getView(R.id.tv_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SPUtil1 is read when the button is tapped, so the id passed is the one stored at
                // tap time, not at bind time.
                SPUtil1 spUtil = SPUtil1.newInstance(mContext);
                mRecommendDoctorListPresenter.getInquiryJudge1(mContext, item.getDoctorId(), spUtil.getId(), item.getDoctorName());
            }
        });
        // Only an isTalk of exactly "0" shows the marker; null or any other value hides it with
        // GONE.
        helper.getView(R.id.tv_is_Interrogation).setVisibility("0".equals(item.getIsTalk()) ? View.VISIBLE : View.GONE);
    }
}
