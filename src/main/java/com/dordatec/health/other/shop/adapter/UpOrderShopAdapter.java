/*
 * Shows the cart items chosen for an order as read-only rows, and derives order totals from the
 * same list. priceTotal sums price times quantity over all items, and getItemIds joins their ids
 * with commas. Both read the list at call time, so they reflect whatever the caller's list holds
 * then.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.http.Constants;
import com.dordatec.health.other.shop.bean.ShopCartBean;
import com.dordatec.health.other.utils.CalcUtils;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.ArrayList;

/**
 * 购物车提交订单
 */
public class UpOrderShopAdapter extends RecyclerView.Adapter<UpOrderShopAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ShopCartBean> mShopList;

    public UpOrderShopAdapter(Context context, ArrayList<ShopCartBean> mShopList) {
        this.context = context;
        this.mShopList = mShopList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_up_order_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopCartBean bean = mShopList.get(position);
        GlideUtils.initToImage(context, Constants.SHOP_IMAGE_HTTP + bean.getImage(), holder.up_order_shop_image);
        // Falls back to the name when the description is null or empty.
        holder.up_order_shop_title.setText(TextUtils.isEmpty(bean.getBewrite()) ? bean.getName() : bean.getBewrite());
        holder.up_order_shop_price.setText("¥：" + bean.getPrice());
        // Shows the quantity as, for example, X3.
        holder.up_order_shop_number.setText("X" + bean.getQuantity());
    }

    @Override
    public int getItemCount() {
        return mShopList != null ? mShopList.size() : 0;
    }

    /**
     * 计算总金额
     */
    public double priceTotal() {
        // Each item adds price times quantity through CalcUtils. The quantity is converted to text
        // and parsed back into a Double before multiplying. With no items, the result is 0.0.
        Double total = 0.000;
        for (int i = 0; i < mShopList.size(); i++) {
            total = CalcUtils.add(total, CalcUtils.multiply(Double.valueOf(mShopList.get(i).getPrice()), Double.valueOf(String.valueOf(mShopList.get(i).getQuantity()))));
        }
        return total;
    }

    /**
     * 获取Items
     */
    public String getItemIds() {
        // A separator goes after every id except the last. Ids 5, 8 and 9 give "5,8,9", a single
        // id gives just that id, and an empty list gives an empty string.
        String ids = "";
        for (int i = 0; i < mShopList.size(); i++) {
            ids += mShopList.get(i).getId();
            if (mShopList.size() - 1 != i) {
                ids += ",";
            }
        }
        return ids;
    }


    /**
     * Row fields filled by ButterKnife from the item_up_order_shop layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.up_order_shop_image)
        ImageView up_order_shop_image;
        @BindView(R.id.up_order_shop_title)
        TextView up_order_shop_title;
        @BindView(R.id.up_order_shop_price)
        TextView up_order_shop_price;
        @BindView(R.id.up_order_shop_number)
        TextView up_order_shop_number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
