/*
 * List adapter that inflates the item_report_list1 row layout into a holder with name, date,
 * address and button views. Its rows are string-keyed maps from the inherited dataList.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;

import java.util.Map;

public class ReportList1Adapter extends BaseRecyclerAdapter1 {

    public ReportList1Adapter(Context context) {
        super(context);
    }

    /**
     * Passing the parent with attachToRoot false lets the row get the parent's layout params while
     * RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_list1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder=(ViewHolder) viewHolder;
        Map<String,Object> map=dataList.get(i);

    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.btn)
        Button btn;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
