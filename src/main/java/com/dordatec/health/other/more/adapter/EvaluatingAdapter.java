/*
 * Shows a questionnaire as a RecyclerView list with one question per row, where each row's map
 * selects the answer section that is visible: sex, birthday, height, weight or waist wheels, a
 * multi-select label grid, or a single-choice list. onCreateViewHolder inflates the row, and
 * onBindViewHolder rebuilds the wheels, resets the row's stored answers, picks the section from
 * the map's "type" value and wires the buttons. When the user answers, the row shows the answer
 * text and, 200 ms later on the same thread, reports the question id, the answer value and the
 * question type to the OnItemClickListenter set through setOnItemClickListenter.
 */
package com.dordatec.health.other.more.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.more.bean.FilterBean;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.OnItemClickListenter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.LabelGridLayout;
import com.dordatec.health.other.view.WheelView;
import com.dordatec.health.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Uses dataList, context and inflater from BaseRecyclerAdapter1; each dataList entry is cast to a
 * Map read by the keys name, id, type and, for gender, option and choice questions, answer.
 */
public class EvaluatingAdapter extends BaseRecyclerAdapter1 {

    /**
     * Read when a delayed report runs, not when the row is bound. When it is null, most buttons
     * show a toast instead of reporting, but the female choice and the choice list skip the report
     * without any message.
     */
    public OnItemClickListenter onItemClickListenter;
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_wenti)
        TextView tv_wenti;
        @BindView(R.id.ll_sex)
        LinearLayout ll_sex;
        @BindView(R.id.rl_man)
        RelativeLayout rl_man;
        @BindView(R.id.rl_girl)
        RelativeLayout rl_girl;
        @BindView(R.id.ll_answer)
        RelativeLayout ll_answer;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.wheelview_year)
        WheelView wheelview_year;
        @BindView(R.id.wheelview_month)
        WheelView wheelview_month;
        @BindView(R.id.wheelview_day)
        WheelView wheelview_day;
        @BindView(R.id.rl_birthday)
        RelativeLayout rl_birthday;
        @BindView(R.id.btn_birthday)
        Button btn_birthday;
        @BindView(R.id.rl_height)
        RelativeLayout rl_height;
        @BindView(R.id.wheelview_height)
        WheelView wheelview_height;
        @BindView(R.id.btn_height)
        Button btn_height;
        @BindView(R.id.rl_weight)
        RelativeLayout rl_weight;
        @BindView(R.id.wheelview_weight)
        WheelView wheelview_weight;
        @BindView(R.id.btn_weight)
        Button btn_weight;
        @BindView(R.id.rl_waist)
        RelativeLayout rl_waist;
        @BindView(R.id.wheelview_waist)
        WheelView wheelview_waist;
        @BindView(R.id.btn_waist)
        Button btn_waist;
        @BindView(R.id.rl_option)
        RelativeLayout rl_option;
        @BindView(R.id.btn_option)
        Button btn_option;
        @BindView(R.id.lgl_label)
        LabelGridLayout lgl_label;
        @BindView(R.id.recyclerView_choice)
        RecyclerView recyclerView_choice;
        /**
         * Not taken from the layout: a new instance is created on every bind of a choice question
         * (type 1.0), and for any other type the field keeps the value from an earlier bind.
         */
        ChoiceAdapter adapter;
        @BindView(R.id.rl_choice)
        RelativeLayout rl_choice;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.iv_2)
        ImageView iv_2;
        @BindView(R.id.iv_user)
        CircleImageView iv_user;
        /**
         * Tapping this view reports only the row position, through onItemText.
         */
        @BindView(R.id.sssss)
        TextView sssss;
        // This row's answers; binding the row resets them to the defaults.
        String year,month,day,height,weight,waist;

        ViewHolder(View view) {
            super(view);
        }



    }

    public EvaluatingAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_problem layout whatever the viewType. attachToRoot is false
        // because RecyclerView adds the view to the list itself.
        return new ViewHolder(inflater.inflate(R.layout.item_problem, parent, false));
    }

    /**
     * Rebuilds the whole row on each bind because holders are recycled: wheels, default answers,
     * section visibility and every click listener are set again. The listeners capture position
     * and data as they are at bind time, so a later report names the position the row had when it
     * was bound.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The row's question map, which supplies name, id, type and the answer list, all read by
        // key.
        final Map data = (Map) dataList.get(position);
        final SPUtil1 sp = SPUtil1.newInstance(context);

        // An empty head-picture string sets the placeholder drawable as the avatar's background;
        // any other value is loaded into the avatar as a URL.
        if (sp.getHeadPic().equals("")) {
            viewHolder.iv_user.setBackgroundResource(R.mipmap.user_zhan);
        } else {
            ImageLoader.getInstance().loadImageByUrl(sp.getHeadPic(), viewHolder.iv_user);
        }

        // default answers, matching the initial wheel selections
        viewHolder.year = "1990";
        viewHolder.month = "06";
        viewHolder.day = "01";
        viewHolder.height = "150cm";
        viewHolder.weight = "60kg";
        viewHolder.waist = "60cm";

        // Produces "1940年" to "2024年", 85 items, by growing the array one slot per insert;
        // selection index 50 is "1990年", which gives the year default.
        String[] year = new String[0];
        for (int i = 1940; i<2025;i++){
            year = insert(year,i+"年");
        }
        viewHolder.wheelview_year.setOffset(2);
        viewHolder.wheelview_year.setItems(Arrays.asList(year));
        viewHolder.wheelview_year.setSeletion(50);
        viewHolder.wheelview_year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Drops the trailing unit character, so "1990年" is stored as "1990".
                viewHolder.year = item.substring(0,item.length()-1);
            }
        });

        // Items run from "1月" to "12月"; selection index 5 is "6月", which the default "06" stands
        // for.
        String[] month = new String[0];
        for (int i = 1; i<13;i++){
            month = insert(month,i+"月");
        }
        viewHolder.wheelview_month.setOffset(2);
        viewHolder.wheelview_month.setItems(Arrays.asList(month));
        viewHolder.wheelview_month.setSeletion(5);
        viewHolder.wheelview_month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String item1 = item.substring(0,item.length()-1);
                // Pads single-digit months to two digits: "6月" gives "06", while "11月" stays "11",
                // so the birthday reads like 1990-06-01.
                if (Integer.parseInt(item1) >9){
                    viewHolder.month = item1;
                }else {
                    viewHolder.month = "0"+item1;
                }
            }
        });

        // Offers "1日" to "31日" whatever month is selected; selection index 0 is "1日", the "01"
        // default.
        String[] day = new String[0];
        for (int i = 1; i<32;i++){
            day = insert(day,i+"日");
        }
        viewHolder.wheelview_day.setOffset(2);
        viewHolder.wheelview_day.setItems(Arrays.asList(day));
        viewHolder.wheelview_day.setSeletion(0);
        viewHolder.wheelview_day.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String item1 = item.substring(0,item.length()-1);
                // Uses the same two-digit padding as the month: "9日" gives "09".
                if (Integer.parseInt(item1) >9){
                    viewHolder.day = item1;
                }else {
                    viewHolder.day = "0"+item1;
                }
            }
        });

        // Heights run from "50cm" to "219cm", 170 items; selection index 100 is "150cm".
        String[] height = new String[0];
        for (int i = 50; i<220;i++){
            height = insert(height,i+"cm");
        }
        viewHolder.wheelview_height.setOffset(2);
        viewHolder.wheelview_height.setItems(Arrays.asList(height));
        viewHolder.wheelview_height.setSeletion(100);
        viewHolder.wheelview_height.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Stores the item with its unit, so the reported height reads like "150cm".
                viewHolder.height = item;
            }
        });

        String[] weight = new String[0];
        // The loop counter is a double, so every item prints with one decimal: "30.0kg", "30.5kg"
        // and so on up to "149.5kg", 240 items. Selection index 60 is 30 + 60 × 0.5, which gives
        // "60.0kg".
        for (double i = 30; i<150;i= i + 0.5){
            weight = insert(weight,i+"kg");
        }
        viewHolder.wheelview_weight.setOffset(2);
        viewHolder.wheelview_weight.setItems(Arrays.asList(weight));
        viewHolder.wheelview_weight.setSeletion(60);
        viewHolder.wheelview_weight.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Stores the item exactly as shown, for example "72.5kg".
                viewHolder.weight = item;
            }
        });

        String[] waist = new String[0];
        // Waists run from "30cm" to "149cm", 120 items; selection index 30 is "60cm".
        for (int i = 30; i<150;i++){
            waist = insert(waist,i+"cm");
        }
        viewHolder.wheelview_waist.setOffset(2);
        viewHolder.wheelview_waist.setItems(Arrays.asList(waist));
        viewHolder.wheelview_waist.setSeletion(30);
        viewHolder.wheelview_waist.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                viewHolder.waist = item;
            }
        });



        // The type is matched by its printed form, so it must be a floating value such as 3.0. A
        // type that matches none of these branches leaves each section's visibility as an earlier
        // bind of this holder left it. Type 3.0 shows the sex choice and resets both icons to
        // unselected, so a recycled holder does not show another row's pick.
        if (String.valueOf(data.get("type")).equals("3.0")){
            viewHolder.ll_sex.setVisibility(View.VISIBLE);
            viewHolder.iv_2.setBackgroundResource(R.mipmap.ic_gril);
            viewHolder.iv_1.setBackgroundResource(R.mipmap.ic_man);
            viewHolder.rl_birthday.setVisibility(View.GONE);
            viewHolder.rl_height.setVisibility(View.GONE);
            viewHolder.rl_weight.setVisibility(View.GONE);
            viewHolder.rl_waist.setVisibility(View.GONE);
            viewHolder.rl_option.setVisibility(View.GONE);
            viewHolder.rl_choice.setVisibility(View.GONE);
        }else if (String.valueOf(data.get("type")).equals("4.0")){
            viewHolder.ll_sex.setVisibility(View.GONE);
            viewHolder.rl_birthday.setVisibility(View.GONE);
            viewHolder.rl_height.setVisibility(View.VISIBLE);
            viewHolder.rl_weight.setVisibility(View.GONE);
            viewHolder.rl_waist.setVisibility(View.GONE);
            viewHolder.rl_option.setVisibility(View.GONE);
            viewHolder.rl_choice.setVisibility(View.GONE);
        }else if (String.valueOf(data.get("type")).equals("8.0")){
            viewHolder.rl_birthday.setVisibility(View.VISIBLE);
            viewHolder.ll_sex.setVisibility(View.GONE);
            viewHolder.rl_height.setVisibility(View.GONE);
            viewHolder.rl_weight.setVisibility(View.GONE);
            viewHolder.rl_waist.setVisibility(View.GONE);
            viewHolder.rl_option.setVisibility(View.GONE);
            viewHolder.rl_choice.setVisibility(View.GONE);
        }else if (String.valueOf(data.get("type")).equals("5.0")){
            viewHolder.rl_birthday.setVisibility(View.GONE);
            viewHolder.ll_sex.setVisibility(View.GONE);
            viewHolder.rl_height.setVisibility(View.GONE);
            viewHolder.rl_weight.setVisibility(View.VISIBLE);
            viewHolder.rl_waist.setVisibility(View.GONE);
            viewHolder.rl_option.setVisibility(View.GONE);
            viewHolder.rl_choice.setVisibility(View.GONE);
        }else if (String.valueOf(data.get("type")).equals("6.0")){
            viewHolder.rl_birthday.setVisibility(View.GONE);
            viewHolder.ll_sex.setVisibility(View.GONE);
            viewHolder.rl_height.setVisibility(View.GONE);
            viewHolder.rl_weight.setVisibility(View.GONE);
            viewHolder.rl_waist.setVisibility(View.VISIBLE);
            viewHolder.rl_option.setVisibility(View.GONE);
            viewHolder.rl_choice.setVisibility(View.GONE);
        }else if (String.valueOf(data.get("type")).equals("2.0")){
            viewHolder.rl_birthday.setVisibility(View.GONE);
            viewHolder.ll_sex.setVisibility(View.GONE);
            viewHolder.rl_height.setVisibility(View.GONE);
            viewHolder.rl_weight.setVisibility(View.GONE);
            viewHolder.rl_waist.setVisibility(View.GONE);
            viewHolder.rl_option.setVisibility(View.VISIBLE);
            viewHolder.rl_choice.setVisibility(View.GONE);
            List<FilterBean> strings = new ArrayList<>();
            List<FilterBean.TableMode> allSelect =new ArrayList();
            List tags = (List) data.get("answer");
            // An answer whose type is missing or null prints as "null" and is given type "2".
            // Otherwise its type goes through getdouletoInt, and the id always does, before each
            // is turned into a string.
            for (int i = 0;i<tags.size();i++){
                if (String.valueOf(((Map)tags.get(i)).get("type")) == null||"null".equals(String.valueOf(((Map)tags.get(i)).get("type")))){
                    allSelect.add(new FilterBean.TableMode(String.valueOf(((Map)tags.get(i)).get("name")), "2",""+AndroidUtils.getdouletoInt(String.valueOf(((Map)tags.get(i)).get("id")))));
                }else {
                    allSelect.add(new FilterBean.TableMode(String.valueOf(((Map)tags.get(i)).get("name")),""+AndroidUtils.getdouletoInt(String.valueOf(((Map)tags.get(i)).get("type"))),""+AndroidUtils.getdouletoInt(String.valueOf(((Map)tags.get(i)).get("id")))));
                }
            }
            // All answers become the children of a single FilterBean whose header entry is "全部"
            // with type "1" and an empty id; setGridData receives this as the only group.
            strings.add(new FilterBean(new FilterBean.TableMode("全部", "1", ""),allSelect));
            viewHolder.lgl_label.setMulEnable(true); // 允许多选
            viewHolder.lgl_label.setColumnCount(1); // 设置列数
            viewHolder.lgl_label.setLabelBg(R.drawable.flow_popup);// 设置标签背景
            viewHolder.lgl_label.setLabelSize(13);
            viewHolder.lgl_label.setGridData(strings);
        }else if (String.valueOf(data.get("type")).equals("1.0")){
            viewHolder.rl_birthday.setVisibility(View.GONE);
            viewHolder.ll_sex.setVisibility(View.GONE);
            viewHolder.rl_height.setVisibility(View.GONE);
            viewHolder.rl_weight.setVisibility(View.GONE);
            viewHolder.rl_waist.setVisibility(View.GONE);
            viewHolder.rl_option.setVisibility(View.GONE);
            viewHolder.rl_choice.setVisibility(View.VISIBLE);
            // Each bind of a choice row attaches a new vertical layout manager and a new adapter.
            // Turning off nested scrolling stops the inner list from taking part in the outer
            // list's scrolling, and setHasFixedSize tells RecyclerView that data changes do not
            // resize it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            viewHolder.recyclerView_choice.setLayoutManager(layoutManager);
            viewHolder.recyclerView_choice.setNestedScrollingEnabled(false);
            viewHolder.recyclerView_choice.setHasFixedSize(true);
            // When getChoice is called with an answer's id and name, the override shows the name
            // at once. After 200 ms it reports that answer id together with this row's position,
            // question id and type.
            viewHolder.adapter = new ChoiceAdapter(context) {

                @Override
                public void getChoice(final String id, final String name) {
                    viewHolder.ll_answer.setVisibility(View.VISIBLE);
                    viewHolder.tv_answer.setText(name);

                    // A Handler built with no looper uses the calling thread's looper, here the
                    // main thread that handles the tap, so the delayed report also runs on that
                    // thread.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (EvaluatingAdapter.this.onItemClickListenter != null) {
                                EvaluatingAdapter.this.onItemClickListenter.onItemClick(position, "", ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))),id,""+AndroidUtils.getdouletoInt(String.valueOf(data.get("type"))));
                            }
                        }
                    };
                    handler.postDelayed(runnable, 200);


                }
            };
            viewHolder.recyclerView_choice.setAdapter(viewHolder.adapter);
            List item = (List) data.get("answer");
            viewHolder.adapter.setDataList(item);
        }
        // Runs after the branch for every type and hides the answer banner that a recycled holder
        // may still show. The banner reappears only when an answer is picked.
        viewHolder.ll_answer.setVisibility(View.GONE);
        viewHolder.tv_wenti.setText(String.valueOf(data.get("name")));

        // Tapping female shows "女", marks iv_2 as chosen and iv_1 as not chosen, then after 200 ms
        // reports the id of answer index 0 and calls onItemClickGender.
        viewHolder.rl_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.ll_answer.setVisibility(View.VISIBLE);
                viewHolder.tv_answer.setText("女");
                viewHolder.iv_2.setBackgroundResource(R.mipmap.gril_true);
                viewHolder.iv_1.setBackgroundResource(R.mipmap.ic_man);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListenter != null) {
                            List m = (List) data.get("answer");
                            // The answer list is read when the delayed report runs; an answer list
                            // with no entries throws at m.get(0).
                            onItemClickListenter.onItemClick(position, "女", "" + AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))), "" + AndroidUtils.getdouletoInt(String.valueOf(((Map) m.get(0)).get("id"))), "" + AndroidUtils.getdouletoInt(String.valueOf(data.get("type"))));
                            onItemClickListenter.onItemClickGender(position, "女");
                        }
                    }
                };
                handler.postDelayed(runnable, 200);
            }
        });

        // Mirrors the female choice but reports the id of answer index 1, so a gender question
        // needs at least two answers.
        viewHolder.rl_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.ll_answer.setVisibility(View.VISIBLE);
                viewHolder.tv_answer.setText("男");
                viewHolder.iv_2.setBackgroundResource(R.mipmap.ic_gril);
                viewHolder.iv_1.setBackgroundResource(R.mipmap.man_true);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListenter != null) {
                            List m = (List) data.get("answer");
                            onItemClickListenter.onItemClick(position, "男", "" + AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))), "" + AndroidUtils.getdouletoInt(String.valueOf(((Map) m.get(1)).get("id"))), "" + AndroidUtils.getdouletoInt(String.valueOf(data.get("type"))));
                            onItemClickListenter.onItemClickGender(position, "男");
                        } else {
                            ToastUtils.show(context, "chucuol");
                        }
                    }
                };
                handler.postDelayed(runnable, 200);
            }
        });
        // Shows the date as year-month-day, for example 1990-06-01 with the default wheels. The
        // fields are read again when the delayed report runs, so a wheel moved within those 200 ms
        // changes the reported value but not the text shown.
        viewHolder.btn_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.ll_answer.setVisibility(View.VISIBLE);
                // This reads this holder's year, month and day fields, set by its own wheels.
                viewHolder.tv_answer.setText(viewHolder.year+"-"+viewHolder.month+"-"+viewHolder.day);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListenter != null) {
                            onItemClickListenter.onItemClick(position, "", ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))), viewHolder.year+"-"+viewHolder.month+"-"+viewHolder.day, ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("type"))));
                        }else {
                            ToastUtils.show(context,"chucuol");
                        }
                    }
                };
                handler.postDelayed(runnable, 200);
            }
        });
        // Height, weight and waist work the same way: the holder's stored wheel value, such as
        // "150cm", is shown and then reported as the answer.
        viewHolder.btn_height.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.ll_answer.setVisibility(View.VISIBLE);
                viewHolder.tv_answer.setText(viewHolder.height);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListenter != null) {
                            onItemClickListenter.onItemClick(position, "", ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))), viewHolder.height, ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("type"))));
                        }else {
                            ToastUtils.show(context,"chucuol");
                        }
                    }
                };
                handler.postDelayed(runnable, 200);
            }
        });
        viewHolder.btn_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.ll_answer.setVisibility(View.VISIBLE);
                viewHolder.tv_answer.setText(viewHolder.weight);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListenter != null) {
                            onItemClickListenter.onItemClick(position, "", ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))), viewHolder.weight, ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("type"))));
                        }else {
                            ToastUtils.show(context,"chucuol");
                        }
                    }
                };
                handler.postDelayed(runnable, 200);
            }
        });
        viewHolder.btn_waist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.ll_answer.setVisibility(View.VISIBLE);
                viewHolder.tv_answer.setText(viewHolder.waist);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListenter != null) {
                            onItemClickListenter.onItemClick(position, "", ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))), viewHolder.waist, ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("type"))));
                        }else {
                            ToastUtils.show(context,"chucuol");
                        }
                    }
                };
                handler.postDelayed(runnable, 200);
            }
        });
        viewHolder.btn_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires at least one selected label; with none, or when getLabelData returns
                // null, only a toast asking for a selection appears and nothing is reported.
                if (viewHolder.lgl_label.getLabelData() == null||viewHolder.lgl_label.getLabelData().size() <= 0){
                    ToastUtils.show(context,"请选择");
                }else {
                    viewHolder.ll_answer.setVisibility(View.VISIBLE);
                    viewHolder.tv_answer.setText(viewHolder.lgl_label.getLabelData()+"");

                    Log.e("SFMWM:FOSAF","----"+viewHolder.lgl_label.getLabelData());
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (onItemClickListenter != null) {
                                // getLabelId is read when the report runs and its ids are joined
                                // with commas, so "3" and "7" are reported as "3,7".
                                onItemClickListenter.onItemClick(position, "", ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("id"))), EvaluatingAdapter.listToString(viewHolder.lgl_label.getLabelId()), ""+AndroidUtils.getdouletoInt(String.valueOf(data.get("type"))));
                            }else {
                                ToastUtils.show(context,"chucuol");
                            }
                        }
                    };
                    handler.postDelayed(runnable, 200);
                }
            }
        });

        // Reports only the position, at once, without a delay and without showing the answer
        // banner.
        viewHolder.sssss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListenter != null) {
                    onItemClickListenter.onItemText(position);
                }else {
                    ToastUtils.show(context,"chucuol");
                }
            }
        });

    }


    /**
     * Joins the items with commas and no spaces: ["3", "7"] gives "3,7", an empty list gives "", a
     * null list gives null, and a null item is appended as the text "null".
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for(String string :list) {
            if (first) {
                first=false;
            }else{
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * Returns a new array one slot longer with str at the end and leaves arr unchanged: ["1月"]
     * with "2月" gives ["1月", "2月"]. Building n items this way copies the array n times.
     */
    private static String[] insert(String[] arr, String str)
    {
        int size = arr.length;
        String[] tmp = new String[size + 1];
        System.arraycopy(arr, 0, tmp, 0, size);
        tmp[size] = str;
        return tmp;
    }


    /**
     * Replaces any earlier listener. Delayed reports read the field when they run, so taps made
     * just before this call are reported to the new listener.
     */
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }
}
