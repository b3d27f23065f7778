/*
 * Shows a list of images in one row layout, each cropped to a circle by GlideUtils. Items are
 * typed as Object and passed straight to GlideUtils, so which item types work depends on that
 * helper.
 */
package com.dordatec.health.other.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

public class OverlapAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private Context context;

    public OverlapAdapter(@Nullable List<Object> data ,Context context) {
        super(R.layout.item_overlap_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView img = helper.getView(R.id.item_overlap_image);
        GlideUtils.initCircleCropImage(context,img,item);
    }
}
