/*
 * Shows a list of category titles taken from map rows, highlights the row at selectPosition, and
 * reports a tap on any other row to the subclass through setType. The highlight is one index
 * shared by all rows. A tap updates it and then redraws the whole list so the old and new rows
 * swap styles.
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

public abstract class InformationTypeAdapter extends BaseRecyclerAdapter1 {
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    int selectPosition = 0;

    public InformationTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.item_type_video, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Map data = dataList.get(position);
        // If the row has no "classify" key, String.valueOf shows the text "null".
        viewHolder.tv_type_title.setText(String.valueOf(data.get("classify")));
        if (selectPosition == position) {
            viewHolder.tv_type_title.setTextColor(context.getResources().getColor(R.color.qidong));
            viewHolder.tv_type_title.getPaint().setFakeBoldText(true);
        } else {
            viewHolder.tv_type_title.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.tv_type_title.getPaint().setFakeBoldText(false);
        }
        viewHolder.tv_type_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing and does not call setType
                // again.
                if (selectPosition != position) {
                    // Updated before setType so the subclass sees the new selection.
                    selectPosition = position;
                    setType("" + AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))), position);
                    // A full refresh is needed because the previously highlighted row must also
                    // lose its colour and bold text.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Subclasses get the tapped row's id, turned into a string, and its position.
     */
    public abstract void setType(String id, int position);

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type_title)
        TextView tv_type_title;

        ViewHolder(View view) {
            super(view);
        }
    }

}
