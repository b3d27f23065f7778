/*
 * Adapts a list of maps into one text row per entry, with the "name" value on the first line and
 * the "content" value under it.
 */
package com.dordatec.health.other.more.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;

import java.util.Map;

/**
 * The analysis of a health test result: each entry's name over its content.
 */
public class AnalysisAdapter extends BaseRecyclerAdapter1 {

    public AnalysisAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The layout's root must be a
        // TextView, because onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.c3_item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Map<String, Object> data = dataList.get(position);
        // Either key may be missing. name "Heart rate" with content "Normal" gives "Heart
        // rate\nNormal". Without a name only "Normal" shows, and without content the text is
        // "Heart rate\n".
        Object name = data.get("name");
        Object content = data.get("content");
        ((TextView) holder.itemView).setText((name == null ? "" : name + "\n") + (content == null ? "" : content));
    }
}
