/*
 * Lists bookable time slots. Each row shows the slot's timeQuantum text, a count taken from differ
 * inside a label meaning "number of people who can book", and a check mark on the chosen row. The
 * select field holds the chosen position. A tap on a row that is not chosen stores that position,
 * passes the slot's time to the subclass through gets, and redraws every row so only the new row
 * shows checked.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public abstract class InpectTimeAdapter extends BaseRecyclerAdapter1 {


    public InpectTimeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_inpect_time, parent, false));
    }


    /**
     * Starts at 100, so no row is checked before the first tap unless the list reaches position
     * 100.
     */
    int select = 100;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Map cate = (Map) dataList.get(position);
        // Values are read from the row map with String.valueOf, so a missing key shows as the text
        // null.
        viewHolder.tv_time.setText(String.valueOf(cate.get("timeQuantum")));
        viewHolder.tv_num.setText("可预约人数："+AndroidUtils.getdouletoInt(String.valueOf(cate.get("differ")))+"人");
        if (select == position) {
            viewHolder.iv_check.setBackgroundResource(R.mipmap.ic_shop_checkbox_true);
        } else {
            viewHolder.iv_check.setBackgroundResource(R.mipmap.ic_shop_checkbox_false);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already chosen does nothing, so gets fires only when the
                // choice changes.
                if (select != position) {
                    select = position;
                    gets(String.valueOf(cate.get("timeQuantum")));
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Supplied by the caller to receive the timeQuantum text of the newly chosen row.
     */
    public abstract  void gets(String time);
    public class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.iv_check)
        ImageView iv_check;





        ViewHolder(View view) {
            super(view);
        }
    }



}
