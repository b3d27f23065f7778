/*
 * Shows each hot term as one text row prefixed with its rank and passes taps to an optional
 * I_OnItemClickListener. The list is kept by reference, so the caller changes it and notifies the
 * adapter; a null list counts as empty.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.shop.bean.SearchHotBean;

import java.util.List;

/**
 * Hot search terms, numbered by rank.
 */
public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ViewHolder> {
    private final Context context;
    private final List<SearchHotBean.ResultBean> list;
    private I_OnItemClickListener onItemClickListener;

    public SearchHotAdapter(Context context, List<SearchHotBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(I_OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.c3_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The rank is position + 1 followed by two spaces, so the first entry reads "1  " and then
        // its name.
        holder.text.setText((position + 1) + "  " + list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens, so the index matches the
                    // list at that moment.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.c3_text);
        }
    }
}
