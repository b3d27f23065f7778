/*
 * Binds a live room's message maps, each holding type, name and content, onto single TextView
 * rows. The type value picks the style: chat rows show a coloured sender name followed by the
 * content, and any other type shows just the name field in teal.
 */
package com.dordatec.health.other.tcg;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;

import java.util.Map;

/**
 * The message list of a live room: type "1" rows are system lines (joins, leaves), type "2" rows
 * are chat lines, the sender's name before the content.
 */
public class LiveAdapter extends BaseRecyclerAdapter1 {

    public LiveAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The layout's root must be a
        // TextView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.c3_item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Map<String, Object> data = dataList.get(position);
        TextView text = (TextView) holder.itemView;
        // String.valueOf turns a missing type into "null", which falls through to the system-line
        // style.
        if ("2".equals(String.valueOf(data.get("type")))) {
            text.setTextColor(Color.WHITE);
            // Both parts are escaped, so markup typed into a name or message shows as text. Only
            // the name gets the yellow font tag; the content inherits the white set just above.
            text.setText(Html.fromHtml("<font color='#FFD35C'>" + Html.escapeHtml(String.valueOf(data.get("name")))
                    + "</font>" + Html.escapeHtml(String.valueOf(data.get("content")))));
        } else {
            text.setTextColor(Color.parseColor("#9DE8DC"));
            text.setText(String.valueOf(data.get("name")));
        }
    }
}
