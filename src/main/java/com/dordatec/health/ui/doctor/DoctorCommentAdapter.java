/*
 * Binds each doctor review into a row showing the reviewer's name, a star rating and the review
 * text.
 */
package com.dordatec.health.ui.doctor;

import android.text.TextUtils;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.DoctorComment;

import java.util.List;

public class DoctorCommentAdapter extends BaseQuickAdapter<DoctorComment.ResultBean.DoctorEvaluateBean, BaseViewHolder> {
    public DoctorCommentAdapter( @Nullable List<DoctorComment.ResultBean.DoctorEvaluateBean> data) {
        super(R.layout.item_doctor_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DoctorComment.ResultBean.DoctorEvaluateBean resultBean) {
        holder.setText(R.id.item_doctor_com_title, resultBean.getUserName());
        RatingBar ratingBar = holder.getView(R.id.item_doctor_com_ratingBar);
        // The level arrives as text: null or empty becomes 0, "4.5" becomes 4.5, and non-numeric
        // text makes Float.parseFloat throw NumberFormatException while binding.
        ratingBar.setRating(Float.parseFloat(TextUtils.isEmpty(resultBean.getLevel())?"0":resultBean.getLevel()));
        holder.setText(R.id.item_doctor_com_content, resultBean.getContent());
    }
}
