/*
 * Renders one exam item per row and chooses one of three panels from its reference range. With no
 * range, only the value is shown. A range containing a digit shows low and high bounds with an up,
 * down or normal marker. Any other range shows the range text next to the value. Every field is
 * read with String.valueOf from a raw map in the inherited dataList, so a missing key becomes the
 * text "null", not an empty string. Because rows are recycled, each branch sets the visibility of
 * every view it controls.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;

import java.util.Map;

public class PhysicalAdapter extends BaseRecyclerAdapter1 {

    public PhysicalAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_physical, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder=(ViewHolder) viewHolder;
        // Raw Map row. The keys read below are RefRange, ExamItemValue, LabItemFlag, ExamItemName
        // and ValueUnit.
        Map map=dataList.get(i);

        // Only an exactly empty string picks the value-only panel. A missing RefRange gives
        // "null", which has no digit and so falls through to the text panel.
        if (String.valueOf(map.get("RefRange")).equals("")){
            holder.ll_type_2.setVisibility(View.VISIBLE);
            holder.ll_type_1.setVisibility(View.GONE);
            holder.ll_type_3.setVisibility(View.GONE);

            // An empty value is replaced by a fixed placeholder text, the same rule used in every
            // branch below.
            if (String.valueOf(map.get("ExamItemValue")).equals("")){
                holder.tv_type_2.setText("未知");
            }else {
                holder.tv_type_2.setText(String.valueOf(map.get("ExamItemValue")));
            }

        }else if (isContainsNum(String.valueOf(map.get("RefRange")))){
            // Numeric range panel, reached for ranges such as "3.5--5.5" or "<5".
            holder.ll_type_1.setVisibility(View.VISIBLE);
            holder.ll_type_2.setVisibility(View.GONE);
            holder.ll_type_3.setVisibility(View.GONE);

            String s=String.valueOf(map.get("RefRange"));
            // Both bounds are cleared first. A recycled row, or a range with neither "--" nor "<"
            // such as ">10", then keeps no stale text.
            holder.tv_xiao.setText("");
            holder.tv_da.setText("");

            // Split at the first "--": "3.5--5.5" gives low "3.5", s1 becomes "--5.5", and
            // dropping its two dashes gives high "5.5".
            if (s.contains("--")){
                holder.tv_xiao.setText(s.substring(0, s.indexOf("--")));
                String s1 = s.substring(s.indexOf("--"));
                holder.tv_da.setText(s1.substring(2));

            }
            // A "<" range has no lower bound, so low is shown as 0: "<5" gives "0" and "5". This
            // check runs after the "--" one and overwrites its result if both appear.
            if (s.contains("<")){
                holder.tv_xiao.setText("0");
                String s1 = s.substring(s.indexOf("<"));
                holder.tv_da.setText(s1.substring(1));
            }



            // The flag must equal the arrow character exactly. Up shows the high-side marker and
            // value, down shows the low-side ones, and anything else, including a missing flag, is
            // treated as normal.
            if (String.valueOf(map.get("LabItemFlag")).equals("↑")){
                holder.iv_da.setVisibility(View.VISIBLE);
                holder.tv_yichang_da.setVisibility(View.VISIBLE);
                holder.da.setVisibility(View.VISIBLE);
                holder.iv_xiao.setVisibility(View.GONE);
                holder.iv.setVisibility(View.GONE);
                holder.xiao.setVisibility(View.GONE);
                holder.tv_1.setVisibility(View.GONE);
                holder.tv_zhengchang.setVisibility(View.GONE);
                holder.yichang_xiao.setVisibility(View.GONE);

                if (String.valueOf(map.get("ExamItemValue")).equals("")){
                    holder.da.setText("未知");
                }else {
                    holder.da.setText(String.valueOf(map.get("ExamItemValue")));
                }



            }else if (String.valueOf(map.get("LabItemFlag")).equals("↓")){
                holder.iv_da.setVisibility(View.GONE);
                holder.tv_yichang_da.setVisibility(View.GONE);
                holder.da.setVisibility(View.GONE);
                holder.iv_xiao.setVisibility(View.VISIBLE);
                holder.iv.setVisibility(View.GONE);
                holder.xiao.setVisibility(View.VISIBLE);
                holder.tv_1.setVisibility(View.GONE);
                holder.tv_zhengchang.setVisibility(View.GONE);
                holder.yichang_xiao.setVisibility(View.VISIBLE);

                if (String.valueOf(map.get("ExamItemValue")).equals("")){
                    holder.xiao.setText("未知");
                }else {
                    holder.xiao.setText(String.valueOf(map.get("ExamItemValue")));
                }

            }else {
                // Normal case: only the plain marker, the value and the normal label stay visible.
                holder.iv_da.setVisibility(View.GONE);
                holder.tv_yichang_da.setVisibility(View.GONE);
                holder.da.setVisibility(View.GONE);
                holder.iv_xiao.setVisibility(View.GONE);
                holder.iv.setVisibility(View.VISIBLE);
                holder.xiao.setVisibility(View.GONE);
                holder.tv_1.setVisibility(View.VISIBLE);
                holder.tv_zhengchang.setVisibility(View.VISIBLE);
                holder.yichang_xiao.setVisibility(View.GONE);

                if (String.valueOf(map.get("ExamItemValue")).equals("")){
                    holder.tv_1.setText("未知");
                }else {
                    holder.tv_1.setText(String.valueOf(map.get("ExamItemValue")));
                }
            }


        }else {
            // Text panel for ranges without any digit, such as a word result. The range and the
            // value are shown as given.
            holder.ll_type_1.setVisibility(View.GONE);
            holder.ll_type_2.setVisibility(View.GONE);
            holder.ll_type_3.setVisibility(View.VISIBLE);

            if (String.valueOf(map.get("RefRange")).equals("")){
                holder.tv_type_cankao.setText("未知");
            }else {
                holder.tv_type_cankao.setText(String.valueOf(map.get("RefRange")));
            }

            if (String.valueOf(map.get("ExamItemValue")).equals("")){
                holder.tv_type_jieguo.setText("未知");
            }else {
                holder.tv_type_jieguo.setText(String.valueOf(map.get("ExamItemValue")));
            }

        }

        // Name and unit are set on every path after the panel choice. The unit is appended to a
        // fixed label prefix, so a missing unit shows as "null".
        holder.tv_name.setText(String.valueOf(map.get("ExamItemName")));

        holder.tv_danwei.setText("单位："+map.get("ValueUnit"));

    }

    /**
     * Returns true at the first character Character.isDigit accepts, which includes non-ASCII
     * digits, and an empty string returns false. For example, "3.5--5.5" returns true at index 0,
     * while a range made only of letters returns false.
     */
    public static boolean isContainsNum(String str) {
        int l = str.length();
        for (int i = 0; i < l; i++) {
            if (Character.isDigit(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_danwei)
        TextView tv_danwei;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ll_type_1)
        LinearLayout ll_type_1;
        @BindView(R.id.ll_type_2)
        LinearLayout ll_type_2;
        @BindView(R.id.ll_type_3)
        LinearLayout ll_type_3;

        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_xiao)
        TextView tv_xiao;
        @BindView(R.id.tv_da)
        TextView tv_da;
        @BindView(R.id.tv_type_2)
        TextView tv_type_2;
        @BindView(R.id.tv_type_jieguo)
        TextView tv_type_jieguo;
        @BindView(R.id.tv_type_cankao)
        TextView tv_type_cankao;
        @BindView(R.id.yichang_xiao)
        TextView yichang_xiao;
        /**
         * Bound to R.id.yichang_da even though the field is named tv_yichang_da. Only the up-flag
         * branch makes it visible.
         */
        @BindView(R.id.yichang_da)
        TextView tv_yichang_da;
        @BindView(R.id.iv_xiao)
        ImageView iv_xiao;
        @BindView(R.id.iv_da)
        ImageView iv_da;
        @BindView(R.id.xiao)
        TextView xiao;
        @BindView(R.id.da)
        TextView da;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_zhengchang)
        TextView tv_zhengchang;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }



}
