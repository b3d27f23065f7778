/*
 * Renders each Map in the inherited dataList as a goods row showing an image, a name and a price.
 * Tapping a row opens ShopInfoActivity for that row's product. onCreateViewHolder inflates
 * item_seckill_list with the inherited inflater. onBindViewHolder reads the keys image, name,
 * now_price and product from the row's map.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public class SeckillListAdapter extends BaseRecyclerAdapter1 {
    public SeckillListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_seckill_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the click listener below can capture this row's map.
        final Map data = this.dataList.get(position);


        // If the image fails to load, ic_default is shown instead.
        RequestOptions myOptions = new RequestOptions()
                .error(R.mipmap.ic_default);

        // Joining with an empty string makes a missing image value the text "null" rather than a
        // null model.
        Glide.with(context)
                .applyDefaultRequestOptions(myOptions)
                .load("" + data.get("image"))
                .into(viewHolder.goods_img);

        viewHolder.goods_name.setText(String.valueOf(data.get("name")));
        // A missing now_price key prints as "null" after the currency sign.
        viewHolder.goods_price.setText("￥" + data.get("now_price"));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product value becomes a string, goes through AndroidUtils.getdouletoInt, and
                // the result is joined to an empty string before ShopInfoActivity is started with
                // first argument 1.
                ShopInfoActivity.actionActivity(1, context, "" + AndroidUtils.getdouletoInt(String.valueOf(data.get("product"))));
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.goods_img)
        ImageView goods_img;

        @BindView(R.id.goods_name)
        TextView goods_name;

        @BindView(R.id.goods_price)
        TextView goods_price;

        ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
