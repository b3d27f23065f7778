/*
 * Single-choice list over the maps in the base adapter's dataList. Each row shows its "name"
 * entry, and the chosen row gets a different background. Subclasses implement getChoice to receive
 * the picked item's id and name.
 */
package com.dordatec.health.other.more.adapter;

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

public abstract class ChoiceAdapter extends BaseRecyclerAdapter1 {
    /**
     * Index of the highlighted row, starting at 100. Only the row whose position equals it gets
     * health_choic_bg1.
     */
    int selectPosition=100;

    public ChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final Map<String, Object> data = dataList.get(position);

        vh.tv_.setText(String.valueOf(data.get("name")));
        if (selectPosition==position){
            vh.rl.setBackgroundResource(R.drawable.health_choic_bg1);
        }else{
            vh.rl.setBackgroundResource(R.drawable.health_choic_bg);
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing. Otherwise the new index is
                // stored, all rows rebind so the old one reverts to the plain background, and then
                // getChoice fires.
                if (selectPosition!=position){
                    selectPosition=position;
                    notifyDataSetChanged();
                    // The "id" entry is passed through AndroidUtils.getdouletoInt and turned into
                    // a String before the subclass receives it.
                    getChoice(""+AndroidUtils.getdouletoInt(String.valueOf(data.get("id")))
                            ,String.valueOf(data.get("name")));
                }

            }
        });

    }

    public abstract void getChoice(String id, String name);

    public class ViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_)
        TextView tv_;
        @BindView(R.id.rl)
        RelativeLayout rl;

        ViewHolder(View view) {
            super(view);
        }

            }

}
