/*
 * Shows a list of doctors, one row per map in the inherited dataList, and opens a doctor's detail
 * page when a row is tapped. onCreateViewHolder inflates item_list_follow_doctor and wraps it in a
 * ViewHolder. onBindViewHolder reads the map at the given position and fills in the name, position
 * and hospital text. It also loads the head picture through ImageLoader and sets the row's click
 * listener.
 */
package com.dordatec.health.other.more.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;
import com.dordatec.health.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class FollowDoctorAdapter extends BaseRecyclerAdapter1 {

    public FollowDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_list_follow_doctor, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        final Map map = dataList.get(position);

        // String.valueOf turns a missing key or a null value into the text "null", so an absent
        // field shows that word instead of throwing.
        vh.tv_doctor_name.setText(String.valueOf(map.get("doctorName")));
        vh.tv_doctor_zhicheng.setText(String.valueOf(map.get("positionName")));
        vh.tv_yiyuan_name.setText(String.valueOf(map.get("hospitalName")));
        ImageLoader.getInstance().loadImageByUrl(String.valueOf(map.get("doctorHeadPic")),vh.iv_doctor);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The doctorId is read when the tap happens, from the map captured for this bound
                // position. The other arguments are fixed values.
                DoctorInfoActivity.actionStart(context,String.valueOf(map.get("doctorId")),0,null,null,"");
            }
        });

    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_doctor)
        CircleImageView iv_doctor;
        @BindView(R.id.tv_doctor_name)
        TextView tv_doctor_name;
        @BindView(R.id.tv_doctor_zhicheng)
        TextView tv_doctor_zhicheng;
        @BindView(R.id.tv_yiyuan_name)
        TextView tv_yiyuan_name;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
