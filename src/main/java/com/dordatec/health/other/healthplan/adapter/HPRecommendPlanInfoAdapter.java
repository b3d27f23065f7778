/*
 * Shows each plan of a recommendation's details as a rounded image with its name and its reason
 * text.
 */
package com.dordatec.health.other.healthplan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.bean.HPRecommendInfoBean;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

public class HPRecommendPlanInfoAdapter extends BaseQuickAdapter<HPRecommendInfoBean.DataBean.PlansBean, BaseViewHolder> {

    private Context context;

    /**
     * The context is kept only for the image loader call in convert.
     */
    public HPRecommendPlanInfoAdapter(@Nullable List<HPRecommendInfoBean.DataBean.PlansBean> data, Context context) {
        super(R.layout.item_hp_recommend_info, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, HPRecommendInfoBean.DataBean.PlansBean item) {
        ImageView imageView = helper.getView(R.id.item_hp_recommend_image);

        // Uses the same corner value of 10 as the other plan adapters, so images look alike across
        // these lists.
        GlideUtils.initRoundedImage(context,imageView,item.getImage(),10);

        helper.setText(R.id.item_hp_recommend_title,item.getName());
        helper.setText(R.id.item_hp_recommend_info,item.getReason());

    }
}
