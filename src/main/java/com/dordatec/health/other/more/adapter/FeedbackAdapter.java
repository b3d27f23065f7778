/*
 * Lists feedback questions from the base adapter's dataList of maps, showing each map's "question"
 * text. Tapping a row opens FeedbackActivity2 for that entry.
 */
package com.dordatec.health.other.more.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.more.FeedbackActivity2;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public class FeedbackAdapter extends BaseRecyclerAdapter1 {

    public FeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final Map<String, Object> data = dataList.get(position);
        // String.valueOf shows a missing "question" key as the text "null" instead of throwing.
        vh.tv_wenti.setText(String.valueOf(data.get("question")));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's "id" goes through AndroidUtils.getdouletoInt and is passed to
                // FeedbackActivity2 as a String extra named "id".
                Intent intent=new Intent(context,FeedbackActivity2.class);
                intent.putExtra("id",""+AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Declares no binding call of its own, so the tv_wenti field depends on what BaseViewHolder's
     * constructor does.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_wenti)
        TextView tv_wenti;

        ViewHolder(View view) {
            super(view);
        }
    }
}
