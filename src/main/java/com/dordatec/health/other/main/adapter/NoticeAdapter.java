/*
 * Binds each notice row from a map in the inherited dataList to a row layout that holds a title
 * and a body text.
 */
package com.dordatec.health.other.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;

import java.util.Map;

/**
 * System notices, each row its title and text.
 */
public class NoticeAdapter extends BaseRecyclerAdapter1 {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.c1_item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Map<String, Object> data = dataList.get(position);
        // String.valueOf shows a missing title as the text "null" instead of failing.
        vh.title.setText(String.valueOf(data.get("title")));
        // The body is parsed as HTML, so markup in content shows as formatting rather than as raw
        // tags.
        vh.content.setText(Html.fromHtml(String.valueOf(data.get("content"))));
    }

    /**
     * Holds the two text views so that binding does not search the row again each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.c1_notice_title);
            content = view.findViewById(R.id.c1_notice_content);
        }
    }
}
