/*
 * Fills a grid of shop goods from maps held by its base adapter, one row per map, reading the keys
 * name, price, image and id. Each row shows the name, the price after a yuan sign, and the image,
 * with a default picture if loading fails. A tap opens ShopInfoActivity for that good's id.
 */
package com.dordatec.health.other.healthplan.adapter;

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

public class ShopGoodsListAdapter extends BaseRecyclerAdapter1 {

    public ShopGoodsListAdapter(Context con) {
        super(con);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_shop_goods_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        final Map<String, Object> item = dataList.get(position);
        // String.valueOf turns a missing key into the text "null" rather than failing.
        holder.item_recomm_title.setText(String.valueOf(item.get("name")));
        holder.item_recomm_Price.setText("￥"+item.get("price"));

        // ic_default is shown when the image at the given URL fails to load.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_default);
        Glide.with(context).applyDefaultRequestOptions(options).load(String.valueOf(item.get("image"))).into(holder.item_recomm_image);
        //绑定数据
        /** 设置recyclerview条目点击监听 **/
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes through AndroidUtils.getdouletoInt and is turned into a String by
                // concatenation, then passed along with the fixed value 1.
                ShopInfoActivity.actionActivity(1, context,
                        "" + AndroidUtils.getdouletoInt(String.valueOf(item.get("id"))));

            }
        });
    }

    /**
     * The binding class in this package assigns these fields by resource id; they are null until
     * it runs and again after its unbind.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_recomm_image)
        ImageView item_recomm_image;
        @BindView(R.id.item_recomm_title)
        TextView item_recomm_title;
        @BindView(R.id.item_recomm_Price)
        TextView item_recomm_Price;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
