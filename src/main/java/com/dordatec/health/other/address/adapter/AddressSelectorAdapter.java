/*
 * Lists AddressProvinceBean entries for picking a province, a city or a district, reusing one
 * adapter for all three levels by switching type. type decides which field of each bean becomes
 * the row text. A tap reports the type and the position to the registered I_AddressSelectorClick,
 * so the caller knows which level the choice belongs to.
 */
package com.dordatec.health.other.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.other.address.bean.AddressProvinceBean;

import java.util.ArrayList;

public class AddressSelectorAdapter extends RecyclerView.Adapter<AddressSelectorAdapter.ViewHolder> {
    private Context context;
    private ArrayList<AddressProvinceBean> mList;
    /**
     * The values 1, 2 and 3 show province, city and area. Any other value, including the default
     * 0, leaves the title unset on that bind.
     */
    private int type;

    /**
     * Changing type does not refresh any row by itself. The caller must notify the adapter for the
     * visible rows to show the new level.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setSelectorClick(I_AddressSelectorClick selectorClick) {
        this.selectorClick = selectorClick;
    }

    public interface I_AddressSelectorClick {
        void onItemClick(int type, int position);
    }

    private I_AddressSelectorClick selectorClick;

    public AddressSelectorAdapter(Context context, ArrayList<AddressProvinceBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_sele, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AddressProvinceBean addressProvinceBean = mList.get(position);
        if (type == 1){
            //省
            holder.item_address_title.setText(addressProvinceBean.getProvince());
        }else if (type == 2){
            //市
            holder.item_address_title.setText(addressProvinceBean.getCity());
        }else if (type == 3){
            //区
            holder.item_address_title.setText(addressProvinceBean.getArea());
        }

        // Attached only when a callback was set before the row was bound. The listener reads the
        // type field at click time, not at bind time, so a later setType changes what a tap
        // reports.
        if (selectorClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectorClick.onItemClick(type,position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_address_title)
        TextView item_address_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
