/*
 * Shows one hospital's details as a RecyclerView list built from three row kinds: name with
 * location, an appointment line, and a description. Each list entry carries a raw type from 1 to
 * 3. getItemViewType maps that type to a view-type constant, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the entry's hospital bean. Taps on the
 * appointment row go to a listener registered from outside, which receives the tapped position.
 */
package com.dordatec.health.ui.health;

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
import com.dordatec.health.entity.HospitalListResponse;
import com.dordatec.health.model.HospitalinfoBean;

import java.util.ArrayList;

public class HospitalinfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter reads this list directly, so callers that change it must notify the adapter
     * themselves; a null list gives zero rows.
     */
    private ArrayList<HospitalinfoBean> mList;

    /**
     * getItemViewType returns these for raw entry types 1, 2 and 3 respectively, and
     * onCreateViewHolder chooses a layout by them.
     */
    private static final int VIEW_TYPE_1 = 1001;//标题、地址
    private static final int VIEW_TYPE_2 = 1002;//是否预约报名
    private static final int VIEW_TYPE_3 = 1003;//简介

    /**
     * Callback for taps on the appointment row; it receives the adapter position of that row.
     */
    public interface I_item_host_is_make {
        void item_host_is_makeClick(int position);
    }

    private I_item_host_is_make iItemHostIsMake;

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches a click listener only
     * if one is present at that moment.
     */
    public void setiItemHostIsMake(I_item_host_is_make iItemHostIsMake) {
        this.iItemHostIsMake = iItemHostIsMake;
    }

    public HospitalinfoAdapter(Context context, ArrayList<HospitalinfoBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    //获取数据的类型（1：标题、地址 2 是否预约报名，3 简介）
    @Override
    public int getItemViewType(int position) {
        // For example, an entry of type 2 yields 1002 and gets the appointment layout; any other
        // type value is returned unchanged.
        int type = mList.get(position).getType();
        if (type == 1) {
            return VIEW_TYPE_1;
        } else if (type == 2) {
            return VIEW_TYPE_2;
        } else if (type == 3) {
            return VIEW_TYPE_3;
        } else {
            return type;
        }
    }

    //创建不同的viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_1) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.item_host_1, parent, false);
            return new ViewHolder_1(view1);
        } else if (viewType == VIEW_TYPE_2) {
            View view2 = LayoutInflater.from(context).inflate(R.layout.item_host_2, parent, false);
            return new ViewHolder_2(view2);
        } else if (viewType == VIEW_TYPE_3) {
            View view3 = LayoutInflater.from(context).inflate(R.layout.item_host_3, parent, false);
            return new ViewHolder_3(view3);
        }
        return null;
    }

    //给不同的viewholder绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every row reads the hospital bean, so each entry needs one whatever its type.
        HospitalListResponse.HospitalBean item = mList.get(position).getHospitalBean();
        if (holder instanceof ViewHolder_1) {
            ViewHolder_1 holder1 = (ViewHolder_1) holder;
            holder1.item_host_title.setText(item.getHospitalName());
            holder1.item_host_address.setText(item.getHospitalLocation());
        } else if (holder instanceof ViewHolder_2) {
            ViewHolder_2 holder2 = (ViewHolder_2) holder;
            String text = "预约报名";
            // When status is true, the sign-up prompt is replaced by a confirmation that includes
            // the appointment time.
            if (item.isStatus()) {
                text = "您当前已经预约成功，请于" + item.getAppointTime() + "到达该医院就诊";
            }
            holder2.item_host_is_make.setText(text);
            if (iItemHostIsMake != null) {
                holder2.item_host_is_make.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured when this row was bound.
                        iItemHostIsMake.item_host_is_makeClick(position);
                    }
                });
            }
        } else if (holder instanceof ViewHolder_3) {
            ViewHolder_3 holder3 = (ViewHolder_3) holder;
            holder3.item_host_info.setText(item.getHospitalDesc());
        }
    }

    //返回条目数
    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Row showing the hospital name and location; ButterKnife.bind in the constructor fills the
     * annotated fields from itemView.
     */
    public class ViewHolder_1 extends RecyclerView.ViewHolder {

        @BindView(R.id.item_host_title)
        TextView item_host_title;
        @BindView(R.id.item_host_address)
        TextView item_host_address;

        public ViewHolder_1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder_2 extends RecyclerView.ViewHolder {
        @BindView(R.id.item_host_is_make)
        TextView item_host_is_make;

        public ViewHolder_2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder_3 extends RecyclerView.ViewHolder {

        @BindView(R.id.item_host_info)
        TextView item_host_info;

        public ViewHolder_3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
