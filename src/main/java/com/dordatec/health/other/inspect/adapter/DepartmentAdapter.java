/*
 * Lists departments by name from the inherited list of maps. On a row tap it passes that
 * department's name, exam time and doctor to the abstract to method, which subclasses implement.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;

import java.util.Map;

public abstract class DepartmentAdapter extends BaseRecyclerAdapter1 {

    public DepartmentAdapter(Context context) {
        super(context);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the item root keeps its layout params
        // and RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_department,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Map data = dataList.get(position);

        viewHolder.tv_keshi.setText(String.valueOf(data.get("DepartName")));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is read at tap time from the map captured at bind. A missing key
                // becomes the string "null", never a null reference.
                String name = String.valueOf(data.get("DepartName"));
                String time = String.valueOf(data.get("DepartExamTime"));
                String doctor = String.valueOf(data.get("DepartDoctor"));
                to(name,time,doctor);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_keshi)
        TextView tv_keshi;

        ViewHolder(View view) {
            super(view);
        }
    }

    public abstract void to(String name, String time, String doctor);
}
