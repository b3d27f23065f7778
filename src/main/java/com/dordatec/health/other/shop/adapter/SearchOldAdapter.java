/*
 * Shows a list of strings in a RecyclerView, one string per item_seach_old row. onBindViewHolder
 * puts the string at the row's position into the holder's text view. If a listener has been set,
 * it also routes clicks and long clicks to that listener with the same position. The listener is
 * checked at bind time, so rows bound before setOnItemClickListener get no click handlers until
 * they are bound again.
 */
package com.dordatec.health.other.shop.adapter;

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
import com.dordatec.health.other.base.I_OnItemClickListener;

import java.util.ArrayList;

public class SearchOldAdapter extends RecyclerView.Adapter<SearchOldAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor keeps a reference to the caller's list rather than a copy. A null list shows
     * zero rows through getItemCount.
     */
    private ArrayList<String> mList;

    public SearchOldAdapter(Context context, ArrayList<String> mList) {
        this.context = context;
        this.mList = mList;
    }

    private I_OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(I_OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seach_old, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The position must be a valid index into mList, or get throws.
        holder.item_search_old.setText(mList.get(position));

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed here is the one captured when this row was last bound.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long click, so the plain click handler does not
                    // also fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_search_old)
        TextView item_search_old;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills item_search_old from itemView through the binding class, which throws if the
            // id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
