/*
 * Shows a RecyclerView of saved addresses, one row per AddressBean in the list given to the
 * constructor. Each row shows the name, the phone and one line joining the region parts with the
 * street address, and it marks the address whose state is 0 as the default. Row taps and
 * set-default taps go to the registered I_AddressItemClick, and edit opens
 * AddOrEditAddressActivity. Delete sends a request to the server and, when the reply code is "0",
 * removes the bean and redraws the whole list. isSelector holds the id of the currently chosen
 * address, which cannot be deleted.
 */
package com.dordatec.health.other.address.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.address.AddOrEditAddressActivity;
import com.dordatec.health.other.address.bean.AddressBean;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<AddressBean> mList;
    /**
     * Holds an address id, not a row position, because the delete handler compares it with
     * getId(). It defaults to -1.
     */
    private int isSelector = -1;
    private boolean isShop = true;

    public void setShop(boolean shop) {
        isShop = shop;
    }

    public int getIsSelector() {
        return isSelector;
    }

    public void setIsSelector(int isSelector) {
        this.isSelector = isSelector;
    }

    /**
     * The list is held by reference, so a removal made on delete also changes the caller's list.
     */
    public AddressListAdapter(Context context, ArrayList<AddressBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClick(I_AddressItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback for row taps and for taps on the set-default icon. onSetDefaultClick is called only
     * for rows whose state is not 0.
     */
    public interface I_AddressItemClick {
        void onItemClick(View view, int position);

        void onSetDefaultClick(View view, int position);
    }

    private I_AddressItemClick onItemClick;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final AddressBean addressBean = mList.get(position);
        // State 0 marks the default address: it gets the checked icon, the label "默认地址" (default
        // address) and the first colour. Any other state shows "设为默认" (set as default) with the
        // second colour.
        holder.item_is_set_default.setImageResource(addressBean.getState() == 0 ? R.mipmap.ic_shop_cart_true : R.mipmap.ic_check_box_false2);
        holder.item_is_set_default_show.setText(addressBean.getState() == 0 ? "默认地址" : "设为默认");

        holder.item_is_set_default_show.setTextColor(Color.parseColor(addressBean.getState() == 0 ? "#FE3A46" : "#909090"));

        holder.item_address_name.setText(addressBean.getCnee());

        holder.item_address_phone.setText(addressBean.getTel());

        // Each region part loses everything up to and including its first comma, so "a,b" becomes
        // "b". Three spaces then separate the regions from the street address.
        holder.item_address_info.setText(addressSubString(addressBean.getProvince()) + addressSubString(addressBean.getCity()) + addressSubString(addressBean.getArea()) + "   " + addressBean.getAddress());

        // The row-tap listener is attached only if a callback was set before this row was bound.
        if (onItemClick != null) {
            holder.item_address_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onItemClick(holder.item_address_layout, position);
                }
            });
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default address and the address whose id equals isSelector are refused
                // locally with a toast, and no request is sent.
                if (addressBean.getState() == 0) {
                    ToastUtils.show(context, "默认地址不可以删除！");
                    return;
                }
                if (isSelector == addressBean.getId()) {
                    ToastUtils.show(context, "已选中的地址不可以删除");
                    return;
                }
                // The request is tagged with the context, so OkGo can cancel it by that tag.
                OkGo.<CurrencyBean>get(API.POST_SHOP_DELETE_ADDRESS)//
                        .tag(context)//
                        .params("id", addressBean.getId())//
                        .execute(new JsonCallback<CurrencyBean>(context, true) {
                            @Override
                            public void onSuccess(Response<CurrencyBean> response) {
                                CurrencyBean body = response.body();
                                if (body != null) {
                                    ToastUtils.show(context, body.getMessage());
                                    // The server message is shown whatever the result, but the
                                    // bean is removed only when the code is the string "0".
                                    // notifyDataSetChanged then rebinds every row, which refreshes
                                    // the positions captured by the other listeners.
                                    if ("0".equals(body.getCode())) {
                                        mList.remove(addressBean);
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        });
            }
        });

        holder.item_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddOrEditAddressActivity.actionActivity(context, false, addressBean);
            }
        });

        holder.item_is_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the state through the position captured at bind time. Calling
                // onSetDefaultClick needs setOnItemClick to have been called before this icon is
                // tapped.
                if (mList.get(position).getState() == 0) {
                    ToastUtils.show(context, "已经是默认地址了");
                } else {
                    onItemClick.onSetDefaultClick(view, position);
                }
            }
        });

    }

    /**
     * Returns the text after the first comma. With no comma, indexOf gives -1 and the whole string
     * comes back; a null argument throws.
     */
    private String addressSubString(String s) {
        return s.substring(s.indexOf(",") + 1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_address_layout)
        RelativeLayout item_address_layout;
        @BindView(R.id.item_address_name)
        TextView item_address_name;
        @BindView(R.id.item_address_phone)
        TextView item_address_phone;
        @BindView(R.id.item_address_info)
        TextView item_address_info;
        @BindView(R.id.item_address_edit)
        TextView item_address_edit;
        @BindView(R.id.item_delete)
        Button item_delete;
        @BindView(R.id.item_is_set_default)
        ImageView item_is_set_default;
        @BindView(R.id.item_is_set_default_show)
        TextView item_is_set_default_show;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
