/*
 * Lists the values of one product spec as text rows and highlights the one row whose position
 * equals isSelector. The host reads and writes that index through getIsSelector and setIsSelector,
 * and receives taps through an I_OnItemClickListener. The adapter never changes the index on its
 * own.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.shop.bean.ShopSpeBean;

import java.util.List;

/**
 * 商品规格  自定义商品规格
 */
public class SpecAdapter extends RecyclerView.Adapter<SpecAdapter.ViewHolder> {
    private Context context;
    private List<ShopSpeBean.ValueBean> mList;
    //默认选中
    private int isSelector = -1;
    private I_OnItemClickListener itemClickListener;

    public SpecAdapter(Context context, List<ShopSpeBean.ValueBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Only stores the index, so a notify call must follow for the colours to change. The starting
     * value -1 matches no row, so nothing is highlighted at first.
     */
    public void setIsSelector(int isSelector) {
        this.isSelector = isSelector;
    }

    public int getIsSelector() {
        return isSelector;
    }

    public void setItemClickListener(I_OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //获取当前项数据
        ShopSpeBean.ValueBean bean = mList.get(position);
        holder.item_spec_text.setText(bean.getName());
        // The selected row is red (#FE3A46) and every other row is grey (#878787).
        holder.item_spec_text.setTextColor(Color.parseColor(isSelector == position ? "#FE3A46" : "#878787"));

        //设置点击事件
        if (itemClickListener != null) {
            // Listeners are attached only if a click listener was set before this row was bound;
            // rows bound earlier need a rebind to pick up a listener set later.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_spec_text)
        TextView item_spec_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
