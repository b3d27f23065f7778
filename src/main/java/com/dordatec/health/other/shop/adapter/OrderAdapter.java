/*
 * Binds OrderBean rows to c3_item_order. Each row shows the first item's picture, name, spec,
 * price and quantity, plus the total quantity of all items and the amount paid. A chain of checks
 * on the state fields picks the status text and which of the two buttons appear. Cancel, confirm
 * and review all go through send, which makes a GET with the order id and member id. When the
 * reply's code is "0", send calls the abstract getName so the subclass reloads the list.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.Constants;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.shop.OrderDetailActivity;
import com.dordatec.health.other.shop.PayActivity;
import com.dordatec.health.other.shop.bean.OrderBean;
import com.dordatec.health.other.shop.bean.ShopCartBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders of one tab. A row opens the order's details; its buttons follow the order's state:
 * unpaid (cancel, pay), shipped (confirm receipt), received and not reviewed (review). After a
 * change the host reloads the list through getName().
 */
public abstract class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private final Context context;
    private final List<OrderBean> list = new ArrayList<>();

    public OrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Asks the host to load the list again.
     */
    public abstract void getName();

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the rows already held, so a reload needs removeAll first; a null beans list makes
     * addAll throw.
     */
    public void setOrderBeans(List<OrderBean> beans) {
        list.addAll(beans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.c3_item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderBean bean = list.get(position);
        holder.sn.setText("订单号：" + bean.getSn());
        // When order_items is null or empty, the item views are not written and count stays 0, so
        // the total reads 共0件商品.
        List<ShopCartBean> items = bean.getOrder_items();
        int count = 0;
        if (items != null && items.size() > 0) {
            ShopCartBean first = items.get(0);
            GlideUtils.initToImage(context, Constants.SHOP_IMAGE_HTTP + first.getImage(), holder.image);
            holder.name.setText(first.getName());
            holder.spec.setText(first.getSpec_name());
            holder.price.setText("¥" + first.getPrice());
            holder.number.setText("x" + first.getQuantity());
            // count sums every item's quantity rather than counting lines: quantities 2 and 3 give
            // 共5件商品.
            for (ShopCartBean item : items) {
                count += item.getQuantity();
            }
        }
        holder.total.setText("共" + count + "件商品  合计：¥" + bean.getAmount_paid());
        // Both buttons start hidden because holders are reused; each state branch below shows only
        // the buttons it needs.
        holder.action1.setVisibility(View.GONE);
        holder.action2.setVisibility(View.GONE);
        // The checks run in order and the first match wins: unpaid, then unshipped, then not yet
        // received, then awaiting review, else done. Example: payment 1, shipping 1, order_status
        // 1 gives 待收货 with a confirm-receipt button.
        if (is(bean.getPayment_status(), 0)) {
            holder.state.setText("待支付");
            // Cancel goes through send with no content; pay opens PayActivity with the order id
            // instead.
            action(holder.action1, "取消订单", API.GET_SHOP_ORDER_CANCEL, bean);
            holder.action2.setVisibility(View.VISIBLE);
            holder.action2.setText("去支付");
            holder.action2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayActivity.actionActivity(context, bean.getId());
                }
            });
        } else if (is(bean.getShipping_status(), 0)) {
            holder.state.setText("待发货");
        } else if (!is(bean.getOrder_status(), 2)) {
            // A missing or unparsable order_status also lands here, since is returns false for it.
            holder.state.setText("待收货");
            action(holder.action1, "确认收货", API.GET_SHOP_ORDER_Receiving, bean);
        } else if (bean.isIs_appraise()) {
            holder.state.setText("待评价");
            holder.action1.setVisibility(View.VISIBLE);
            holder.action1.setText("评价");
            holder.action1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text entered in the dialog becomes the content parameter of the evaluate
                    // request.
                    DialogUtils.actionInputDialog(context, new DialogUtils.I_actionInputDialog() {
                        @Override
                        public void getValue(String value) {
                            send(API.GET_SHOP_ORDER_EVALUATE, bean, value);
                        }
                    });
                }
            });
        } else {
            holder.state.setText("已完成");
        }
        // The whole row opens OrderDetailActivity with the order id as the oid extra, whatever the
        // order's state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("oid", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shows the button with the given label; a tap sends url for this order with no content.
     */
    private void action(Button button, String text, final String url, final OrderBean bean) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(url, bean, null);
            }
        });
    }

    /**
     * oid is the order id, member is the id stored through SPUtil1, and content is the review text
     * or null. Only code "0" triggers getName; any other code shows its message in a toast, and a
     * null body does nothing. The request is tagged with the context, so cancelling that tag also
     * drops it.
     */
    private void send(String url, OrderBean bean, String content) {
        OkGo.<CurrencyBean>get(url)
                .tag(context)
                .params("oid", bean.getId())
                .params("member", SPUtil1.newInstance(context).getId())
                .params("content", content)
                .execute(new JsonCallback<CurrencyBean>(context, true) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean body = response.body();
                        if (body != null && "0".equals(body.getCode())) {
                            getName();
                        } else if (body != null) {
                            ToastUtils.show(context, body.getMessage());
                        }
                    }
                });
    }

    /**
     * Whether a state field holds the number n, sent as "2" or "2.0".
     */
    private static boolean is(String value, int n) {
        // null throws NullPointerException and text such as "abc" throws NumberFormatException,
        // and both end in false. "2.0" parses to 2.0, which equals 2.
        try {
            return Double.parseDouble(value) == n;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not search for them
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView sn;
        final TextView state;
        final ImageView image;
        final TextView name;
        final TextView spec;
        final TextView price;
        final TextView number;
        final TextView total;
        final Button action1;
        final Button action2;

        ViewHolder(View itemView) {
            super(itemView);
            sn = itemView.findViewById(R.id.c3_order_sn);
            state = itemView.findViewById(R.id.c3_order_state);
            image = itemView.findViewById(R.id.c3_goods_image);
            name = itemView.findViewById(R.id.c3_goods_name);
            spec = itemView.findViewById(R.id.c3_goods_spec);
            price = itemView.findViewById(R.id.c3_goods_price);
            number = itemView.findViewById(R.id.c3_goods_number);
            total = itemView.findViewById(R.id.c3_order_total);
            action1 = itemView.findViewById(R.id.c3_order_action1);
            action2 = itemView.findViewById(R.id.c3_order_action2);
        }
    }
}
