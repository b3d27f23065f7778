/*
 * Lists health history records from the inherited dataList and leaves navigation to a subclass.
 * onBindViewHolder fills the row's title, summary, type and creation time from the map at that
 * position. A tap on the row calls the abstract to method with the record's id. Because the class
 * is abstract, it must be subclassed to supply to before it can be used.
 */
package com.dordatec.health.other.more.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public abstract class HealthistoryAdapter extends BaseRecyclerAdapter1 {

    public HealthistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Called when a row is tapped. Both arguments are built from the same id value, and the
     * implementation decides what to open.
     */
    public abstract void to(String id, String type);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_health_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        final Map map = dataList.get(position);

        vh.tv_title.setText(String.valueOf(map.get("name")));
        vh.tv_content.setText(String.valueOf(map.get("summarize")));
        // The type field goes into tv_result, not into a separate type view. Any missing key is
        // shown as the text "null".
        vh.tv_result.setText(String.valueOf(map.get("type")));
        vh.tv_time.setText(String.valueOf(map.get("createTime")));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed through AndroidUtils.getdouletoInt, and the result is turned
                // into a String by prefixing an empty string.
                to("" + AndroidUtils.getdouletoInt(String.valueOf(map.get("id"))), "" + AndroidUtils.getdouletoInt(String.valueOf(map.get("id"))));
            }
        });
        vh.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_result)
        TextView tv_result;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
