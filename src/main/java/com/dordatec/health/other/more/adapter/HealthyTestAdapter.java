/*
 * Lists health tests from the inherited dataList and sends a tap to one of two screens, depending
 * on the item's assessmentType. onBindViewHolder shows the name and description, loads the item's
 * image with Glide, and shows btn_type only for type "1". The click listener checks the same field
 * again. It opens AnswerEndActivity with the saved result for type "1", and HealthTest1Activity
 * otherwise.
 */
package com.dordatec.health.other.more.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.more.AnswerEndActivity;
import com.dordatec.health.other.more.HealthTest1Activity;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public class HealthyTestAdapter extends BaseRecyclerAdapter1 {

    public HealthyTestAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_health_test, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        final Map map = dataList.get(position);

        vh.tv_title.setText(String.valueOf(map.get("name")));
        vh.tv_content.setText(String.valueOf(map.get("description")));
        // If the image load fails, Glide shows ic_default instead. A missing image key becomes the
        // text "null" and is loaded as that string.
        RequestOptions options1 = new RequestOptions().error(R.mipmap.ic_default);
        Glide.with(context).applyDefaultRequestOptions(options1).load(map.get("image") + "").into(vh.iv);

        // The test compares the text form of the value, so a number stored as 1.0 would read "1.0"
        // and take the else branch. Both branches set the visibility, because a recycled holder
        // keeps whatever state a previous item left.
        if (String.valueOf(map.get("assessmentType")).equals("1")) {
            vh.btn_type.setVisibility(View.VISIBLE);
        } else {
            vh.btn_type.setVisibility(View.GONE);
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (String.valueOf(map.get("assessmentType")).equals("1")) {
                    Intent intent = new Intent(context, AnswerEndActivity.class);
                    // Only this branch sends assessmentResultId and the from marker "1". Both
                    // branches send the id after passing it through AndroidUtils.getdouletoInt.
                    intent.putExtra("assessmentResultId", String.valueOf(map.get("assessmentResultId")));
                    intent.putExtra("id", "" + AndroidUtils.getdouletoInt(String.valueOf(map.get("id"))));
                    intent.putExtra("from", "1");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, HealthTest1Activity.class);
                    intent.putExtra("id", "" + AndroidUtils.getdouletoInt(String.valueOf(map.get("id"))));
                    context.startActivity(intent);
                }
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.btn_type)
        Button btn_type;
        @BindView(R.id.iv)
        ImageView iv;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
