/*
 * Binds each map in the inherited dataList to a c3_item_order_goods row showing picture, name,
 * spec, price and quantity. The holder keeps no view references, so every bind looks the views up
 * again.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.http.Constants;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.Map;

/**
 * The goods of one order (the order_items maps of GET_SHOP_ORDER_DETAIL).
 */
public class OrderDetailAdapter extends BaseRecyclerAdapter1 {

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is what makes an
        // instance possible.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.c3_item_order_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The image name is appended to SHOP_IMAGE_HTTP, and a missing spec_name shows as empty
        // text. The quantity goes to AndroidUtils.getdouletoInt as its String.valueOf text.
        Map<String, Object> item = dataList.get(position);
        View view = holder.itemView;
        GlideUtils.initToImage(context, Constants.SHOP_IMAGE_HTTP + item.get("image"), (ImageView) view.findViewById(R.id.c3_goods_image));
        ((TextView) view.findViewById(R.id.c3_goods_name)).setText(String.valueOf(item.get("name")));
        ((TextView) view.findViewById(R.id.c3_goods_spec)).setText(item.get("spec_name") == null ? "" : String.valueOf(item.get("spec_name")));
        ((TextView) view.findViewById(R.id.c3_goods_price)).setText("¥" + item.get("price"));
        ((TextView) view.findViewById(R.id.c3_goods_number)).setText("x" + AndroidUtils.getdouletoInt(String.valueOf(item.get("quantity"))));
    }
}
