/*
 * Shows a caller-supplied list of ResultBean prescriptions, and lets each row be opened,
 * long-pressed or deleted on the server. onBindViewHolder writes six labelled fields and attaches
 * the optional item listener to the row's tap area. It also wires the delete button, which closes
 * the swipe menu and sends a delete request for the bean's id. On success it removes the bean from
 * mList and redraws the list. mList is the same List object passed to the constructor, so the
 * caller and the adapter each see the other's changes.
 */
package com.dordatec.health.other.more.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.more.bean.ResultBean;
import com.dordatec.health.other.view.SwipeMenuLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 处方展示适配器
 */
public class PrescriptionListAdapter extends RecyclerView.Adapter<PrescriptionListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and changed in place when an item is deleted. getItemCount treats a null
     * list as empty.
     */
    private List<ResultBean> mList;

    /**
     * 添加点击事件
     */
    private I_OnItemClickListener itemClickListener;

    /**
     * The listener is only attached during binding. Rows bound before this call get no click
     * handlers until they are bound again.
     */
    public void setItemClickListener(I_OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 构造
     */
    public PrescriptionListAdapter(Context context, List<ResultBean> resultBeans) {
        this.mContext = context;
        this.mList = resultBeans;
    }

    /**
     * 创建视图持有
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prescription, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 视图绑定
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        final ResultBean resultBean = mList.get(position);
        viewHolder.item_pre_01.setText("处方号：" + resultBean.getPNumber());
        viewHolder.item_pre_02.setText("日期：" + resultBean.getAddTime());
        // 性别显示："0" 为男，其余为女
        viewHolder.item_pre_03.setText("性别：" + ("0".equals(resultBean.getSex()) ? "男" : "女"));
        viewHolder.item_pre_04.setText("科室：" + resultBean.getDepartmentName());
        viewHolder.item_pre_05.setText("姓名：" + resultBean.getDoctorName());
        viewHolder.item_pre_06.setText("年龄：" + resultBean.getAge());

        if (itemClickListener != null) {
            viewHolder.item_pre_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
            // 长按
            viewHolder.item_pre_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemClickListener.onItemLongClick(viewHolder.itemView, position);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

        }

        viewHolder.item_pre_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuLayout) viewHolder.itemView).quickClose();
                // OkGo tags the request with mContext so that it can be cancelled by that tag. The
                // id is read from the bean at the position captured when this row was bound.
                OkGo.<CurrencyBean>get(API.DELETE_PRESCRIPTION)
                        .tag(mContext)
                        .params("id", mList.get(position).getId())
                        .execute(new JsonCallback<CurrencyBean>(mContext, true) {
                            @Override
                            public void onSuccess(Response<CurrencyBean> response) {
                                if (response != null) {
                                    Toast.makeText(mContext, response.body().getDescription(), Toast.LENGTH_SHORT).show();
                                }
                                // The item is removed whether or not the response was null.
                                // notifyDataSetChanged then rebinds every visible row, so each
                                // delete button captures its new position. For example, after
                                // position 1 of three items is deleted, the item formerly at
                                // position 2 is rebound as position 1.
                                mList.remove(position);
                                notifyDataSetChanged();
                            }
                        });
            }
        });
    }

    /**
     * item总数
     */
    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    // 列表项的视图持有者
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pre_delete)
        Button item_pre_delete;
        @BindView(R.id.item_pre_layout)
        LinearLayout item_pre_layout;

        @BindView(R.id.item_pre_01)
        TextView item_pre_01;
        @BindView(R.id.item_pre_02)
        TextView item_pre_02;
        @BindView(R.id.item_pre_03)
        TextView item_pre_03;
        @BindView(R.id.item_pre_04)
        TextView item_pre_04;
        @BindView(R.id.item_pre_05)
        TextView item_pre_05;
        @BindView(R.id.item_pre_06)
        TextView item_pre_06;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
