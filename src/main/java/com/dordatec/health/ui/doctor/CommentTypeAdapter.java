/*
 * Binds comment-type names into list rows and draws each row as selected or not according to a
 * position-keyed map that callers edit through getHashMap.
 */
package com.dordatec.health.ui.doctor;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.entity.CommentTypes;

import java.util.HashMap;
import java.util.List;

public class CommentTypeAdapter extends BaseQuickAdapter<CommentTypes.ResultBean, BaseViewHolder> {
    private Context context;
    /**
     * Keys are row layout positions; only their presence counts, and the stored value is never
     * read here. Callers change it and must refresh the list for rows to redraw.
     */
    private HashMap<Integer, CommentTypes.ResultBean> hashMap = new HashMap();

    public CommentTypeAdapter(@Nullable List<CommentTypes.ResultBean> data, Context context) {
        super(R.layout.item_comment_type, data);
        this.context = context;
    }

    public HashMap<Integer, CommentTypes.ResultBean> getHashMap() {
        return hashMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentTypes.ResultBean item) {
        TextView commType = helper.getView(R.id.item_comm_type);
        int index = helper.getLayoutPosition();
        // Example: with key 2 present, row 2 gets the bg_radius_f2cb51_10 background and
        // color_FFFFFF text; rows without a key get the gray pair.
        commType.setBackground(context.getResources().getDrawable(hashMap.containsKey(index) ? R.drawable.bg_radius_f2cb51_10 : R.drawable.bg_shape_gray_10));
        commType.setTextColor(context.getResources().getColor(hashMap.containsKey(index) ? R.color.color_FFFFFF : R.color.color_424242));
        helper.setText(R.id.item_comm_type, item.getName());
    }
}
