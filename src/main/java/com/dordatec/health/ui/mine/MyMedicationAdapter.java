/*
 * Binds each medication record into item_my_medication. Three of its rows are label-and-value
 * pairs rendered as HTML, with a blue label and a black value.
 */
package com.dordatec.health.ui.mine;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.MyMedicationListResponse;

import java.util.List;

public class MyMedicationAdapter extends BaseQuickAdapter<MyMedicationListResponse.MyMedicationBean, BaseViewHolder> {


    public MyMedicationAdapter(int layoutResId, @Nullable List<MyMedicationListResponse.MyMedicationBean> data) {
        super(layoutResId, data);
    }

    /**
     * Uses the fixed row layout; the activity passes in its own backing list here.
     */
    public MyMedicationAdapter(@Nullable List<MyMedicationListResponse.MyMedicationBean> data) {
        super(R.layout.item_my_medication, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMedicationListResponse.MyMedicationBean item) {
        helper.setText(R.id.item_mr_time, item.getMedicine_time());
        helper.setText(R.id.item_mr_name, Html.fromHtml("<font color='#3F7CE7'> 药品名称: </font> <font color='#000000'>" + item.getMedicine_name() + "</font>"));
        // The dose row joins getDdds, a fixed phrase, getSingle_dose and a tablet unit inside the
        // black font.
        helper.setText(R.id.item_mr_dose, Html.fromHtml("<font color='#3F7CE7'> 单次剂量: </font> <font color='#000000'>" + item.getDdds() + "服用,每次" + item.getSingle_dose() + "(片)" + "</font>"));
        // This start-time row and the item_mr_time row both show getMedicine_time.
        helper.setText(R.id.item_mr_start_time, Html.fromHtml("<font color='#3F7CE7'> 开始时间: </font> <font color='#000000'>" + item.getMedicine_time() + "</font>"));
    }
}
