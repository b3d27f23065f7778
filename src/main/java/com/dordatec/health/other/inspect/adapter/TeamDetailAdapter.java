/*
 * A RecyclerView adapter that shows each check-up item of a package as a row with the item's
 * department and name, read from the maps held in dataList.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;

import java.util.Map;

/**
 * The items of a check-up package, each with its department ("无" when it has none).
 */
public class TeamDetailAdapter extends BaseRecyclerAdapter1 {

    public TeamDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row uses c3_item_exam, which holds the department and name text views.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.c3_item_exam, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Map<String, Object> data = dataList.get(position);
        // A department that is null or equal to "" shows "无"; an absent item name shows as "null"
        // through String.valueOf.
        Object depart = data.get("examinationItemDepart");
        ((TextView) holder.itemView.findViewById(R.id.c3_exam_depart)).setText(depart == null || "".equals(depart) ? "无" : String.valueOf(depart));
        ((TextView) holder.itemView.findViewById(R.id.c3_exam_name)).setText(String.valueOf(data.get("examinationItemName")));
    }
}
