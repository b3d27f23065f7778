/*
 * Lists exam items as PerSonal1Adapter does, on the same item_personal layout, but also shows or
 * hides the rl container depending on a value read from SPUtil1 storage. Each bind sets the
 * department, or 无 when it is missing or empty, and the item name. The delete icon hands the
 * item's id, run through AndroidUtils.getdouletoInt, to the abstract item_delete.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;

import java.util.Map;

public abstract class PerSonalAdapter extends BaseRecyclerAdapter1 {

    public PerSonalAdapter(Context context) {
        super(context);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PerSonalAdapter.ViewHolder(inflater.inflate(R.layout.item_personal, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder,int i) {
        int position = i;
        PerSonalAdapter.ViewHolder holder = (PerSonalAdapter.ViewHolder)viewholder;
        final Map data=dataList.get(position);

            //配置1隐藏  其余显示

            if (SPUtil1.newInstance(context).getFrom().equals("1")) {
                // The stored setting is read again on every bind, so a change shows on the next
                // bind. Both branches set visibility because rows are recycled.
                holder.rl.setVisibility(View.GONE);
            } else
                holder.rl.setVisibility(View.VISIBLE);


        // Checked for null first because String.valueOf(null) gives "null", which would not match
        // the empty string.
        if (data.get("examinationItemDepart") == null || String.valueOf(data.get("examinationItemDepart")).equals("")) {
            holder.tv_keshi.setText("无");
        } else {
            holder.tv_keshi.setText(String.valueOf(data.get("examinationItemDepart")));
        }
        holder.tv_xiang.setText(String.valueOf(data.get("examinationItemName")));
        // The listener is replaced on each bind and captures this row's map, so a recycled row
        // deletes the right id.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item_delete( ""+ AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))));
            }
        });
    }

    /**
     * 按 id 删除项目
     */

    public abstract void item_delete(String id);



    /**
     * rl is the only field not in PerSonal1Adapter's holder. All four fields are filled by
     * PerSonalAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_keshi)
        TextView tv_keshi;
        @BindView(R.id.tv_xiang)
        TextView tv_xiang;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.rl)
        RelativeLayout rl;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
