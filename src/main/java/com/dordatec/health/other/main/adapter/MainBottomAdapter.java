/*
 * Draws the bottom navigation tabs from MainBottomBean items. The tab whose position equals
 * isSelector gets its selected image and text color #32847E, and the others get their unselected
 * image and #949494. Each tab also shows a badge with its message count. Callers switch tabs with
 * TabNotifyDataSetChanged and update a badge with setMessage.
 */
package com.dordatec.health.other.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.main.bean.MainBottomBean;

import java.util.List;

/**
 * app底部的适配器
 */
public class MainBottomAdapter extends BaseQuickAdapter<MainBottomBean, BaseViewHolder> {
    private List<MainBottomBean> data;
    /**
     * Position of the highlighted tab. -1 matches no position, so all tabs start unselected.
     */
    private int isSelector = -1;

    private Context context;

    public MainBottomAdapter(@Nullable List<MainBottomBean> data , Context context) {
        super(R.layout.item_main_bottom, data);
        this.data = data;
        this.context = context;
    }

    public int getIsSelector() {
        return isSelector;
    }

    /**
     * Changes the highlight without redrawing. Rows update only on a later notify call, unlike
     * with TabNotifyDataSetChanged.
     */
    public void setIsSelector(int isSelector) {
        this.isSelector = isSelector;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBottomBean item) {
        TextView tv = helper.getView(R.id.item_main_bottom_text);
        ImageView img = helper.getView(R.id.item_main_bottom_image);
        TextView message = helper.getView(R.id.item_main_bottom_message);
        tv.setText(item.getTitle());
        tv.setTextColor(Color.parseColor(isSelector == helper.getLayoutPosition() ? "#32847E" : "#949494"));
        img.setImageResource(isSelector == helper.getLayoutPosition() ? item.getSelector_image() : item.getUn_selector_image());

        // A count of zero or less hides the badge, and counts above 99 are capped: 150 shows
        // "99+", and 7 shows "7".
        message.setVisibility(item.getMessage() > 0 ? View.VISIBLE : View.GONE);
        message.setText(item.getMessage() > 99 ? "99+" : item.getMessage()+"");

    }



    public void setMessage(int position,int message){
        // Edits the list reference kept by the constructor, the same one handed to the base
        // adapter. position must be a valid index, or get throws.
        data.get(position).setMessage(message);
        notifyItemChanged(position);
    }

    public void TabNotifyDataSetChanged(int isSelector){
        this.isSelector = isSelector;
        // All tabs are redrawn because both the old and the new selection change.
        notifyDataSetChanged();
    }

}
