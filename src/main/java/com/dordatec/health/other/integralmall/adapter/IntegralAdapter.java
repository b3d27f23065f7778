/*
 * Shows point records in a RecyclerView, one row per ResultBean with its source, time and change
 * amount. The adapter keeps the caller's list itself and reads it on each bind and count, so later
 * edits to that list appear once the adapter is notified. A null list gives zero rows.
 */
package com.dordatec.health.other.integralmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.other.integralmall.bean.IntegralItemBean;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder> {

    private Context context;
    private List<IntegralItemBean.ResultBean> mList;

    public IntegralAdapter(Context context, List<IntegralItemBean.ResultBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so the row gets layout params, but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IntegralItemBean.ResultBean itemBean = mList.get(position);

        holder.item_integral_show.setText(itemBean.getSource());
        holder.item_integral_time.setText(itemBean.getAddTime());
        holder.item_integral_number.setText(itemBean.getNum());
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_integral_show)
        TextView item_integral_show;//板块
        @BindView(R.id.item_integral_time)
        TextView item_integral_time;//时间
        @BindView(R.id.item_integral_number)
        TextView item_integral_number;//变更数

        /**
         * ButterKnife fills the three bound fields once per holder, so each later bind only sets
         * text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
