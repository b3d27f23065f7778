/*
 * Outer list adapter for grouped exam results. Each row is a map whose "FeeItemName" labels a
 * button and whose "res" entry, a list of maps, feeds a nested vertical list driven by a
 * PhysicalAdapter. The inner adapter and layout manager are rebuilt on every bind, so a recycled
 * row never shows the previous group's items.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class Physical1Adapter extends BaseRecyclerAdapter1 {

    public Physical1Adapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_physical_1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type. dataList,
        // inflater and context are inherited from the base adapter.
        final ViewHolder holder=(ViewHolder) viewHolder;
        Map<String,Object> map=dataList.get(i);
        LinearLayoutManager mLayoutManage=new LinearLayoutManager(context);

        holder.tv_btn.setText(String.valueOf(map.get("FeeItemName")));

        mLayoutManage.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerView.setLayoutManager(mLayoutManage);
        // With nested scrolling disabled, the inner list moves with the outer one and does not
        // scroll on its own.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setHasFixedSize(true);

        holder.adapter = new PhysicalAdapter(context);
        holder.recyclerView.setAdapter(holder.adapter);

        // Unchecked cast: "res" must hold a List of maps or this throws ClassCastException. A
        // missing key passes null on to setDataList.
        List<Map<String,Object>> list = (List<Map<String, Object>>) map.get("res");
        Log.e("SM<>FWFA","-----"+list);

        holder.adapter.setDataList(list);
        holder.adapter.notifyDataSetChanged();



    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_btn)
        Button tv_btn;

        // 适配器
        PhysicalAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
