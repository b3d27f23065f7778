/*
 * Shows a list of CardTicketItemBean coupons in a RecyclerView, using one of three layouts picked
 * once by the constructor's type. Type 1 shows vouchers that open the shop when tapped, type 2
 * shows red envelopes read-only, and type 3 is a picker that returns the tapped row to the calling
 * Activity. onCreateViewHolder chooses the holder class from type alone and ignores viewType, so
 * every row in one adapter shares a layout. onBindViewHolder then fills the row according to the
 * holder class it receives. Each holder binds its views through ButterKnife in its constructor.
 */
package com.dordatec.health.other.more.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.dordatec.health.other.more.bean.CardTicketItemBean;
import com.dordatec.health.other.shop.ShopHomeActivity;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.ShopListActivity;
import com.dordatec.health.other.shop.bean.ShopRecommendBean;

import java.util.List;

public class CardTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, reading colours and launching screens; the picker layout also casts
     * it to an Activity.
     */
    private Context context;
    private List<CardTicketItemBean> mList;
    /**
     * Fixed for the adapter's lifetime. The values 1, 2 and 3 select the voucher, red-envelope and
     * picker layouts.
     */
    private int type;

    public CardTicketAdapter(Context context, List<CardTicketItemBean> mList, int type) {
        this.context = context;
        this.mList = mList;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (type == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_card_tivket, parent, false);
            return new Big_ViewHolder(view);
        } else if (type == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_read_envelopes, parent, false);
            return new Red_Envelopes_ViewHolder(view);
        } else if (type == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_card_tivket_selector, parent, false);
            return new Selector_ViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount reports mList's size, so position indexes an existing bean here.
        CardTicketItemBean cardTicketItemBean = mList.get(position);

        if (holder instanceof Big_ViewHolder) {
            Big_ViewHolder big_viewHolder = (Big_ViewHolder) holder;
            // The price is prefixed with the yuan sign. The info line reads "usable on purchases
            // of" getFull() "yuan or more".
            big_viewHolder.item_card_tk_price.setText("¥：" + cardTicketItemBean.getSubtract());
            big_viewHolder.item_card_tk_title.setText(cardTicketItemBean.getDiscountCouponName());
            big_viewHolder.item_card_tk_info.setText("购物满" + cardTicketItemBean.getFull()+ "元可用");
            // An employType of 1 styles the state label as a red button reading "use now". Values
            // 2 and 3 grey it out as "used" and "expired".
            if ("1".equals(cardTicketItemBean.getEmployType())) {
                big_viewHolder.item_card_tk_state.setBackgroundResource(R.drawable.bg_radius_ff0000_50);
                big_viewHolder.item_card_tk_state.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                big_viewHolder.item_card_tk_state.setText("去使用");
            } else if ("2".equals(cardTicketItemBean.getEmployType()) ||
                    "3".equals(cardTicketItemBean.getEmployType())) {
                big_viewHolder.item_card_tk_state.setBackgroundResource(R.drawable.bg_radius_e9edf0_50);
                big_viewHolder.item_card_tk_state.setTextColor(context.getResources().getColor(R.color.color_D9D9D9));
                // Only "2" or "3" reach here, so anything other than "2" shows "expired".
                big_viewHolder.item_card_tk_state.setText("2".equals(cardTicketItemBean.getEmployType()) ?
                        "已用" : "已过期");
            }
            // Vouchers show an end date ("valid until"), whereas the other two layouts show a
            // length in days from getValidDay.
            big_viewHolder.item_card_tk_time.setText("有效期至"+ cardTicketItemBean.getExpirationTime());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The coupon scope picks the destination: the shop home, the shop list
                    // filtered by getDiscountsShopId in mode 2, or the item detail page for that
                    // id. Any other value makes the tap do nothing.
                    String discountCoupon = cardTicketItemBean.getDiscountCoupon();
                    if ("1".equals(discountCoupon)) { // 全平台通用
                        ShopHomeActivity.actionActivity(context);
                    } else if ("2".equals(discountCoupon)) { // 指定服务门店可用
                        ShopListActivity.actionActivity2(context, 2, cardTicketItemBean.getDiscountsShopId());
                    } else if ("3".equals(discountCoupon)) { // 指定商品可用
                        // The shop id passes through a new ResultBean and is read straight back
                        // before ShopInfoActivity gets it with mode 1.
                        ShopRecommendBean.ResultBean bean = new ShopRecommendBean.ResultBean();
                        bean.setId(cardTicketItemBean.getDiscountsShopId());
                        ShopInfoActivity.actionActivity(1, context, bean.getId());
                    }
                }
            });
        } else if (holder instanceof Red_Envelopes_ViewHolder) {
            // Red-envelope rows set no click listener, so tapping them does nothing.
            Red_Envelopes_ViewHolder red_envelopes_viewHolder = (Red_Envelopes_ViewHolder) holder;
            red_envelopes_viewHolder.item_card_tk_price.setText("¥：" + cardTicketItemBean.getSubtract());
            red_envelopes_viewHolder.item_card_tk_title.setText(cardTicketItemBean.getDiscountCouponName());
            red_envelopes_viewHolder.item_card_tk_info.setText("购物满" + cardTicketItemBean.getFull() + "元可用");
            // Both red-envelope and picker rows hide the state label entirely, so employType is
            // never consulted for them.
            red_envelopes_viewHolder.item_card_tk_state.setVisibility(View.GONE);
            red_envelopes_viewHolder.item_card_tk_time.setText("有效期" + cardTicketItemBean.getValidDay() + "天");
        } else if (holder instanceof Selector_ViewHolder) {
            Selector_ViewHolder selector_viewHolder = (Selector_ViewHolder) holder;
            selector_viewHolder.item_card_tk_price.setText("¥：" + cardTicketItemBean.getSubtract());
            selector_viewHolder.item_card_tk_title.setText(cardTicketItemBean.getDiscountCouponName());
            selector_viewHolder.item_card_tk_info.setText("购物满" + cardTicketItemBean.getFull() + "元可用");
            selector_viewHolder.item_card_tk_state.setVisibility(View.GONE);
            selector_viewHolder.item_card_tk_time.setText("有效期" + cardTicketItemBean.getValidDay() + "天");

            // Requires context to be an Activity, or the cast throws ClassCastException. The tap
            // returns RESULT_OK with the tapped position under the extra "selector", using the
            // Activity's own launching intent as the result data, and then closes that Activity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check mark is set before the result is sent and the screen is finished.
                    selector_viewHolder.item_card_tk_check.setImageResource(R.mipmap.ic_shop_checkbox_true);
                    ((Activity)context).setResult(Activity.RESULT_OK,
                            ((Activity)context).getIntent().putExtra("selector", position));
                    ((Activity)context).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * 代金券
     */
    public class Big_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_card_tk_price)
        TextView item_card_tk_price;
        @BindView(R.id.item_card_tk_title)
        TextView item_card_tk_title;
        @BindView(R.id.item_card_tk_info)
        TextView item_card_tk_info;
        @BindView(R.id.item_card_tk_state)
        TextView item_card_tk_state;
        @BindView(R.id.item_card_tk_time)
        TextView item_card_tk_time;

        public Big_ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so they are non-null by the time
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 红包
     */
    public class Red_Envelopes_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_card_tk_price)
        TextView item_card_tk_price;
        @BindView(R.id.item_card_tk_title)
        TextView item_card_tk_title;
        @BindView(R.id.item_card_tk_info)
        TextView item_card_tk_info;
        @BindView(R.id.item_card_tk_state)
        TextView item_card_tk_state;
        @BindView(R.id.item_card_tk_time)
        TextView item_card_tk_time;

        public Red_Envelopes_ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding happens once per holder; rebinding a recycled holder only changes text and
            // visibility.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 选择优惠券
     */
    public class Selector_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_card_tk_price)
        TextView item_card_tk_price;
        @BindView(R.id.item_card_tk_title)
        TextView item_card_tk_title;
        @BindView(R.id.item_card_tk_info)
        TextView item_card_tk_info;
        @BindView(R.id.item_card_tk_state)
        TextView item_card_tk_state;
        @BindView(R.id.item_card_tk_time)
        TextView item_card_tk_time;
        @BindView(R.id.item_card_tk_check)
        ImageView item_card_tk_check;

        /**
         * Unlike the other holders, this one also binds item_card_tk_check, which the picker's tap
         * handler changes.
         */
        public Selector_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
