/*
 * Lists the answers to one single-choice question. Each row shows the answer's name on a
 * background that marks whether it is the chosen row. A tap on any row, even the one already
 * chosen, stores its position in selectPosition and redraws all rows. It then hands the answer's
 * id, name and type to the subclass through getChoice, which InspectAnswerAdapter implements to
 * show and report the pick.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public abstract class InspectChoiceAdapter extends BaseRecyclerAdapter1 {


    public InspectChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_choice, parent, false));
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Map data = (Map) dataList.get(position);
        viewHolder.tv_.setText(String.valueOf(data.get("name")));
        if (selectPosition == position) {
            viewHolder.rl.setBackgroundResource(R.drawable.health_choic_bg1);
        } else {
            viewHolder.rl.setBackgroundResource(R.drawable.health_choic_bg);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches do the same work, so tapping the chosen row again reports it a
                // second time.
                if (selectPosition != position) {
                    selectPosition = position;
                    notifyDataSetChanged();
                    // A missing type reads as the text null through String.valueOf. Both that and
                    // an empty type are sent as an empty string; any other type is passed as is.
                    if (String.valueOf(data.get("type")).equals("") || String.valueOf(data.get("type")) == null||String.valueOf(data.get("type")).equals("null")){
                        getChoice(AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))) + "", String.valueOf(data.get("name")),"");

                    }else {
                        getChoice(AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))) + "", String.valueOf(data.get("name")),String.valueOf(data.get("type")));

                    }

                }else {
                    selectPosition = position;
                    notifyDataSetChanged();
                    if (String.valueOf(data.get("type")).equals("") || String.valueOf(data.get("type")) == null||String.valueOf(data.get("type")).equals("null")){
                        getChoice(AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))) + "", String.valueOf(data.get("name")),"");

                    }else {
                        getChoice(AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))) + "", String.valueOf(data.get("name")),String.valueOf(data.get("type")));

                    }
                }
            }
        });
    }

    /**
     * s is the answer id after getdouletoInt, s2 is the answer name, and s3 is its type or an
     * empty string.
     */
    public  abstract void getChoice(String s, String s2,String s3);
    public class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_)
        TextView tv_;
        @BindView(R.id.rl)
        RelativeLayout rl;




        ViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Starts at 100, so no row looks chosen before the first tap unless the list reaches position
     * 100.
     */
    int selectPosition = 100;


}
