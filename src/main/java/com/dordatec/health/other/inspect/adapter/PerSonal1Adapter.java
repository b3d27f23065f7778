/*
 * Lists exam items from maps, showing each item's department, its name and a delete icon. Deleting
 * is left to the subclass. The icon's listener passes the item's id, run through
 * AndroidUtils.getdouletoInt and made a string, to the abstract item_delete1.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public abstract class PerSonal1Adapter extends BaseRecyclerAdapter1 {

    public PerSonal1Adapter(Context context) {
        super(context);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses item_personal, the same layout as PerSonalAdapter, but never touches that layout's
        // rl container.
        return new PerSonal1Adapter.ViewHolder(inflater.inflate(R.layout.item_personal, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder,int i) {
        int position = i;
        PerSonal1Adapter.ViewHolder holder = (PerSonal1Adapter.ViewHolder)viewholder;
        final Map data=dataList.get(position);
        // Both a missing key and an empty string show 无. The null check comes first because
        // String.valueOf(null) gives the text "null", which is not an empty string.
        if (data.get("examinationItemDepart") == null || String.valueOf(data.get("examinationItemDepart")).equals("")) {
            holder.tv_keshi.setText("无");
        } else {
            holder.tv_keshi.setText(String.valueOf(data.get("examinationItemDepart")));
        }
        // The item name has no such fallback, so a missing name shows as "null".
        holder.tv_xiang.setText(String.valueOf(data.get("examinationItemName")));
        // Reset on each bind so a recycled row deletes its current item.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item_delete1( ""+ AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))));
            }
        });
    }



    /**
     * Receives the id as a string; the adapter itself does not remove the row.
     */
    public abstract void item_delete1(String id);



    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_keshi)
        TextView tv_keshi;
        @BindView(R.id.tv_xiang)
        TextView tv_xiang;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;


        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
