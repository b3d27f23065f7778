/*
 * Base adapter holding one list of map rows. setDataList swaps the whole list and redraws, and
 * getItemCount reports the list's size.
 */
package com.dordatec.health.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over untyped JSON rows (maps as Gson reads them); subclasses make and bind
 * the holders.
 */
public abstract class BaseRecyclerAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<Map<String, Object>> dataList = new ArrayList<>();

    public BaseRecyclerAdapter1(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDataList(List<Map<String, Object>> dataList) {
        // A null list becomes an empty one, so getItemCount never meets null. The given list is
        // stored as is, not copied, so later edits to it appear only after another notify.
        this.dataList = dataList == null ? new ArrayList<Map<String, Object>>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
