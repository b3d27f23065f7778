/*
 * Renders a chat list in which each row is a map. Rows whose is_doctor is "1" show a left-side
 * doctor bubble. All other rows show a right-side user bubble, with the head picture read from
 * SPUtil1. A doctor row whose message is "1" also shows a gender picker, and its highlight follows
 * the shared sex field. A tap stores the choice in sex and reports it through the abstract setSex,
 * but the click redraws nothing itself; the highlight changes when the row is next bound.
 */
package com.dordatec.health.other.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public abstract class ChatAdapter extends BaseRecyclerAdapter1 {

    /**
     * Shared by all rows, so every visible picker shows the same choice. The value lives only as
     * long as this adapter instance.
     */
    int sex=0;//0 未知 1 男 2 女

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row layout serves every item and viewType is ignored. Each row holds both bubbles,
        // and onBindViewHolder toggles between them.
        return new ViewHolder(inflater.inflate(R.layout.item_chat_daozhen,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // String.valueOf turns a missing key into "null", so a row without is_doctor is treated as
        // a user row instead of failing.
        Map<String,Object> map = dataList.get(position);
        if(String.valueOf(map.get("is_doctor")).equals("1")){//医生发布的问答
            viewHolder.ll_chat_left.setVisibility(View.VISIBLE);
            viewHolder.ll_chat_right.setVisibility(View.GONE);
            viewHolder.tv_chat_doctor.setText(String.valueOf(map.get("content")));
            //判断介绍后是否需要展示选择性别
            if(String.valueOf(map.get("message")).equals("1")){
                viewHolder.check_Gender.setVisibility(View.VISIBLE);
                // Every branch sets both buttons and both labels, so a recycled row never keeps
                // another row's highlight. For example, sex 2 gives btn_gril chat_sex and
                // color_32847E text on tv_nv, while btn_man falls back to chat_man with
                // color_333333.
                if (sex==0){
                    viewHolder.btn_man.setBackgroundResource(R.drawable.chat_man);
                    viewHolder.btn_gril.setBackgroundResource(R.drawable.chat_man);
                    viewHolder.tv_nan.setTextColor(context.getResources().getColor(R.color.color_333333));
                    viewHolder.tv_nv.setTextColor(context.getResources().getColor(R.color.color_333333));
                }else if (sex==1){
                    viewHolder.btn_man.setBackgroundResource(R.drawable.chat_sex);
                    viewHolder.btn_gril.setBackgroundResource(R.drawable.chat_man);
                    viewHolder.tv_nan.setTextColor(context.getResources().getColor(R.color.color_32847E));
                    viewHolder.tv_nv.setTextColor(context.getResources().getColor(R.color.color_333333));
                }else if (sex==2){
                    viewHolder.btn_man.setBackgroundResource(R.drawable.chat_man);
                    viewHolder.btn_gril.setBackgroundResource(R.drawable.chat_sex);
                    viewHolder.tv_nan.setTextColor(context.getResources().getColor(R.color.color_333333));
                    viewHolder.tv_nv.setTextColor(context.getResources().getColor(R.color.color_32847E));
                }
            }else{
                // Hiding the picker matters here because a recycled row may have shown it for an
                // earlier doctor message.
                viewHolder.check_Gender.setVisibility(View.GONE);
            }
            //选择性别 1 男 2 女
            viewHolder.btn_man.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are replaced on every bind. The field is set before setSex, so the
                    // next bind already reflects the choice.
                    sex=1;
                    setSex(1);
                }
            });
            //选择性别 1 男 2 女
            viewHolder.btn_gril.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sex=2;
                    setSex(2);
                }
            });
        }else{//用户的问答
            viewHolder.ll_chat_left.setVisibility(View.GONE);
            // Hidden explicitly, since a recycled doctor row may have left the picker visible.
            viewHolder.check_Gender.setVisibility(View.GONE);
            viewHolder.ll_chat_right.setVisibility(View.VISIBLE);
            viewHolder.tv_chat_user.setText(String.valueOf(map.get("content")));
            // The head picture comes from stored preferences, not from the row map, so every user
            // bubble shows the same image.
            SPUtil1 spUtil = SPUtil1.newInstance(context);
            ImageLoader.getInstance().loadImageByUrl(spUtil.getHeadPic(),viewHolder.iv_user);
        }

    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_doctor)
        CircleImageView iv_doctor;
        @BindView(R.id.iv_user)
        CircleImageView iv_user;
        @BindView(R.id.tv_chat_doctor)
        TextView tv_chat_doctor;
        @BindView(R.id.tv_chat_user)
        TextView tv_chat_user;
        @BindView(R.id.ll_chat_right)
        RelativeLayout ll_chat_right;
        @BindView(R.id.ll_chat_left)
        RelativeLayout ll_chat_left;
        @BindView(R.id.check_Gender)
        RelativeLayout check_Gender;//选择性别

        @BindView(R.id.btn_man)
        RelativeLayout btn_man;
        @BindView(R.id.btn_gril)
        RelativeLayout btn_gril;
        @BindView(R.id.tv_nan)
        TextView tv_nan;
        @BindView(R.id.tv_nv)
        TextView tv_nv;

        ViewHolder(View view) {
            super(view);
        }


    }
    /**
     * Called with 1 or 2 on each gender tap, after sex already holds that value. The subclass
     * decides what the choice triggers.
     */
    public abstract void setSex(int sex);

    /**
     * Only passes context up. onBindViewHolder relies on the inherited context, inflater and
     * dataList.
     */
    public ChatAdapter(Context context) {
        super(context);
    }
}
