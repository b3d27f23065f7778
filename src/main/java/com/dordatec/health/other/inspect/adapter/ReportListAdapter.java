/*
 * Lists finished exam reports from the inherited dataList. Each row shows the map's "name" and
 * "dateFinalExamed", and its button opens ReportDetailActivity with eight fields of that row as
 * string extras. It reuses the item_report_list1 layout, so its holder binds the same four view
 * ids as ReportList1Adapter's.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dordatec.health.other.inspect.ReportDetailActivity;

import java.util.Map;

public class ReportListAdapter extends BaseRecyclerAdapter1 {

    public ReportListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_list1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder=(ViewHolder) viewHolder;
        // Declared final so the click listener below can capture this row's map. The listener is
        // replaced on every bind, so a recycled holder always opens the row it currently shows.
        final Map<String,Object> data=dataList.get(i);

        holder.tv_name.setText(String.valueOf(data.get("name")));
        holder.tv_date.setText(String.valueOf(data.get("dateFinalExamed")));

        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each extra goes through String.valueOf, so a missing key arrives as the string
                // "null", never as an absent extra. The receiving activity reads them under these
                // key names.
                Intent intent=new Intent(context, ReportDetailActivity.class);
                intent.putExtra("name",String.valueOf(data.get("name")));
                intent.putExtra("phone",String.valueOf(data.get("phone")));
                intent.putExtra("sex",String.valueOf(data.get("sex")));
                intent.putExtra("idCard",String.valueOf(data.get("idCard")));
                intent.putExtra("conclusion",String.valueOf(data.get("conclusion")));
                intent.putExtra("suggestion",String.valueOf(data.get("suggestion")));
                intent.putExtra("patientCode",String.valueOf(data.get("patientCode")));
                intent.putExtra("dateFinalExamed",String.valueOf(data.get("dateFinalExamed")));
                context.startActivity(intent);
            }
        });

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
