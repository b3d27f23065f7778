/*
 * Adapts a list of video-type maps into a row of tabs. Each tab shows the videoTypeName value and
 * highlights the tab at selectPosition. Tapping any other tab changes the selection, passes that
 * entry's videoType to the abstract setType hook and then redraws every tab. The owning screen
 * provides setType to reload its list for the chosen type.
 */
package com.dordatec.health.other.information;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public abstract class VideoTypeadapter extends BaseRecyclerAdapter1 {
    /**
     * The highlighted tab index starts at 0. This matches the owner picking the first type when it
     * loads the tabs.
     */
    int selectPosition = 0;

    public VideoTypeadapter(Context context) {
        super(context);
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type_title)
        TextView tv_type_title;


        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item layout's root layout parameters are not
        // applied against the list.
        return new ViewHolder(inflater.inflate(R.layout.item_type_video, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder yoholder = (ViewHolder) holder;
        // Each entry in dataList must be a Map. A different element type fails this cast when the
        // row is bound.
        Map<String, ?> data = (Map<String, ?>) dataList.get(position);
        yoholder.tv_type_title.setText(String.valueOf(data.get("videoTypeName")));

        // Every bind resets both the colour and the bold state. This stops a recycled row from
        // keeping the highlight of the tab it showed before.
        if (selectPosition == position) {
            yoholder.tv_type_title.setTextColor(context.getResources().getColor(R.color.qidong));

            yoholder.tv_type_title.getPaint().setFakeBoldText(true);
        } else {
            yoholder.tv_type_title.setTextColor(context.getResources().getColor(R.color.color_333333));
            yoholder.tv_type_title.getPaint().setFakeBoldText(false);
        }

        yoholder.tv_type_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing. Otherwise the selection
                // moves first, then setType is called, and a full redraw clears the old highlight
                // and applies the new one.
                if (selectPosition != position) {
                    selectPosition = position;
                    setType(String.valueOf(AndroidUtils.getdouletoInt(String.valueOf(data.get("videoType")))), position);
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * The owner implements this method to react to a newly chosen type string and the tab's
     * position.
     */
    public abstract void setType(String type, int position);
}
