/*
 * Lists product parameters with BaseQuickAdapter, one item_shop_params row per ShopParamsBean.
 */
package com.dordatec.health.other.shop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.shop.bean.ShopParamsBean;

import java.util.List;

public class ShopParamsAdapter extends BaseQuickAdapter<ShopParamsBean, BaseViewHolder> {

    public ShopParamsAdapter(@Nullable List<ShopParamsBean> data) {
        super(R.layout.item_shop_params, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopParamsBean item) {
        // Joins option and value with a full-width colon; for example, option Weight with value
        // 2kg reads Weight：2kg.
        helper.setText(R.id.item_shop_params_info, item.getOptions() + "：" + item.getParam_value());
    }
}
