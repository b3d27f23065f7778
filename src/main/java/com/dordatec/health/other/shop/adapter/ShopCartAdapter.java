/*
 * Shows the shopping-cart list in a RecyclerView, one row per ShopCartBean, with image, name,
 * spec, price, quantity, a select toggle and a delete button. Selected rows are kept as adapter
 * positions in a map exposed through getHashMap, which allSelector and cartDelete rewrite. Select
 * and quantity taps are only passed on to the I_Shop_Cart_Price listener. Delete is handled here
 * by a network call that, on success, removes the row and renumbers the selection. Both
 * allSelector and cartDelete end in notifyDataSetChanged, so every row rebinds with fresh
 * positions.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.Constants;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.shop.bean.ShopCartBean;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车Adapter
 */
public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.ViewHolder> {

    /**
     * Selection set keyed by row position, where each value equals its key. Keys must stay in step
     * with the indexes of mList, which is why deletion shifts them.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();

    private ArrayList<ShopCartBean> mList;
    private Context context;
    /**
     * Must be set before the plus or minus buttons are tapped; only the select tap tolerates it
     * being null.
     */
    private I_Shop_Cart_Price iShopCartPrice;

    public ShopCartAdapter(Context context, ArrayList<ShopCartBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setiShopCartPrice(I_Shop_Cart_Price iShopCartPrice) {
        this.iShopCartPrice = iShopCartPrice;
    }

    /**
     * Returns the live map rather than a copy, so a caller's edits change which rows show as
     * selected on the next bind.
     */
    public HashMap<Integer, Integer> getHashMap() {
        return hashMap;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ShopCartBean bean = mList.get(position);
        GlideUtils.initToImage(context, Constants.SHOP_IMAGE_HTTP + bean.getImage(), holder.item_cart_image);
        holder.item_cart_name.setText(bean.getName());

        //规格
        holder.item_cart_full_name.setText("规格：" + bean.getSpec_name());
        holder.item_cart_price.setText("¥:" + String.valueOf(bean.getPrice()));
        holder.spec_show_number.setText(String.valueOf(bean.getQuantity()));

        // Shows the selected icon only when this position is a key in hashMap; for example, the
        // map {0,2} marks rows 0 and 2.
        holder.item_cart_is_select.setImageResource(hashMap.containsKey(position) ? R.mipmap.ic_shop_cart_true : R.mipmap.ic_check_box_false2);

        //选中事件  取消选中事件
        holder.item_cart_is_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not toggle hashMap itself; any change to the selection, and its
                // redraw, is left to the listener.
                if (iShopCartPrice != null) {
                    iShopCartPrice.onItemClick(position);
                }
            }
        });

        //添加数量
        holder.spec_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True means increase. The shown quantity is not changed here; the tap is only
                // reported together with the row position.
                iShopCartPrice.onEditQuantityClick(position, true);
            }
        });

        //减少数量
        holder.spec_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iShopCartPrice.onEditQuantityClick(position, false);
            }
        });

        holder.item_pre_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes straight away through cartDelete, without consulting the listener.
                cartDelete(position);
            }
        });
    }


    /**
     * 修改购物车
     */
    private void editCart(final ShopCartBean bean, final TextView textView, final int que, final int position) {
        OkGo.<CurrencyBean>get(API.GET_SHOP_EDIT_CART).tag(this)
                .params("cid", bean.getCart(), new boolean[0])
                .params("pid", bean.getProduct(), new boolean[0])
                .params("quantity", que, new boolean[0])
                .execute(new JsonCallback<CurrencyBean>(context, false) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean cartBean = response.body();
                        if (cartBean != null) {
                            if ("0".equals(cartBean.getCode())) {
                                mList.get(position).setQuantity(que);
                                textView.setText(String.valueOf(que));
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, cartBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 删除购物车数据
     */
    private void cartDelete(final int position) {
        // Asks the server to delete this row's cart entry, sending its cart id as cid and its item
        // id as ctid, with the request tagged by the context.
        OkGo.<CurrencyBean>get(API.DELETE_SHOP_CART)
                .tag(context)
                .params("cid", mList.get(position).getCart(), new boolean[0])
                .params("ctid", mList.get(position).getId(), new boolean[0])
                .execute(new JsonCallback<CurrencyBean>(context, true) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean cartBean = response.body();
                        if (cartBean != null) {
                            // The server message is shown on every non-null reply, whether the
                            // delete succeeded or not.
                            ToastUtils.show(context, cartBean.getMessage());
                            // Codes "0" and "2" are both treated as removed; any other code leaves
                            // the list and the selection untouched.
                            if ("0".equals(cartBean.getCode()) || "2".equals(cartBean.getCode())) {
                                if (hashMap.containsKey(position)) {
                                    // This key is dropped, and the keys of rows after it are
                                    // shifted below to match their new positions after the list
                                    // removal.
                                    hashMap.remove(position);
                                }
                                // Renumbers selections above the deleted row down by one. For
                                // example, selection {0,2,3} with row 2 deleted becomes {0,3},
                                // then {0,2}.
                                HashMap<Integer, Integer> shifted = new HashMap<>();
                                for (Integer key : hashMap.keySet()) {
                                    int newKey = key > position ? key - 1 : key;
                                    shifted.put(newKey, newKey);
                                }
                                hashMap.clear();
                                hashMap.putAll(shifted);
                                // mList is the same list object passed to the constructor, so this
                                // removal also changes the caller's list.
                                mList.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    /**
     * 全选操作  true 全部选中  false 全部取消
     */
    public void allSelector(boolean isSelectAll) {
        // 不管怎么都要先清除，然后重新全选
        hashMap.clear();
        // For example, with three rows the map becomes {0,1,2}; when deselecting, or with an empty
        // list, it stays empty.
        if (isSelectAll) {
            for (int i = 0; i < mList.size(); i++) {
                hashMap.put(i, i);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Row view fields, filled by ButterKnife from the item_shop_cart layout when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cart_is_select)
        ImageView item_cart_is_select;
        @BindView(R.id.item_cart_image)
        ImageView item_cart_image;
        @BindView(R.id.item_cart_name)
        TextView item_cart_name;
        @BindView(R.id.item_cart_price)
        TextView item_cart_price;
        @BindView(R.id.spec_reduce)
        TextView spec_reduce;
        @BindView(R.id.spec_show_number)
        TextView spec_show_number;
        @BindView(R.id.spec_plus)
        TextView spec_plus;
        @BindView(R.id.item_pre_delete)
        Button item_pre_delete;
        @BindView(R.id.item_cart_full_name)
        TextView item_cart_full_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks from a cart row. isRemoveOrAdd is true for the plus button and false for the minus
     * button, and positions are adapter positions as of the last bind.
     */
    public interface I_Shop_Cart_Price {
        //添加数量和删除数量
        void onEditQuantityClick(int position, boolean isRemoveOrAdd);

        //选中那一项
        void onItemClick(int position);
    }

}
