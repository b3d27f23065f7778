/*
 * Shows a questionnaire with one question per row: the user's avatar, the question text, and
 * either a multi-select label grid or a single-choice list, chosen by the row's type. Answers go
 * out through the OnItemInspectClickListenter. A pick in the nested InspectChoiceAdapter, or a tap
 * on btn_option or tv_next for a grid question, shows the answer in ll_answer and then reports it
 * 200 ms later via onItemClick. A tap on tv_up reports onItemText with the row position. Every
 * bind rebuilds the row's grid or nested adapter from the map's answer list.
 */
package com.dordatec.health.other.inspect.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.more.bean.FilterBean;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.OnItemInspectClickListenter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.LabelGridLayout;
import com.dordatec.health.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InspectAnswerAdapter extends BaseRecyclerAdapter1 {
    /**
     * Set through setOnItemInspectClickListenter. While it is null, the option and next buttons
     * only show a toast, and a choice pick reports nothing.
     */
    public OnItemInspectClickListenter OnItemInspectClickListenter;

    public InspectAnswerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_inpect_answer, parent, false));
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Map map = (Map) dataList.get(position);
        // Holders are kept out of recycling, so each position keeps its own grid selection and
        // nested adapter instead of inheriting another question's state.
        viewHolder.setIsRecyclable(false);
        // The avatar is read from stored preferences on every bind. An empty stored value shows
        // the placeholder image; anything else is loaded as a URL.
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        if (spUtil.getHeadPic().equals("")){
            viewHolder.iv_user.setBackgroundResource(R.mipmap.user_zhan);
        }else {
            ImageLoader.getInstance().loadImageByUrl( spUtil.getHeadPic(), viewHolder.iv_user);
        }
        // Type 2 means a question shown as a multi-select label grid. Any other type, including a
        // missing one that reads as null, uses the single-choice list.
        if (String.valueOf(map.get("type")).equals("2")) {
            viewHolder.rl_option.setVisibility(View.VISIBLE);
            viewHolder.rl_choice.setVisibility(View.GONE);
            List<FilterBean> data = new ArrayList<>();

            List<FilterBean.TableMode> tableModes = new ArrayList<>();
            // The row must carry answer as a list of maps, because size is called on it directly.
            List<Map<String, Object>> maps = (List<Map<String, Object>>) map.get("answer");
            for (int i = 0; i < maps.size(); i++) {
                // Each answer becomes a label whose second argument is 1 when the answer's own
                // type is 4 and 2 otherwise. The label's id is the answer id run through
                // getdouletoInt and turned into text.
                if (String.valueOf(maps.get(i).get("type")).equals("4")) {
                    tableModes.add(new FilterBean.TableMode(String.valueOf(maps.get(i).get("name")), "1", AndroidUtils.getdouletoInt(String.valueOf(maps.get(i).get("id"))) + ""));

                } else {
                    tableModes.add(new FilterBean.TableMode(String.valueOf(maps.get(i).get("name")), "2", AndroidUtils.getdouletoInt(String.valueOf(maps.get(i).get("id"))) + ""));

                }

            }
            // All labels sit under one group headed by the fixed text meaning "all", with an empty
            // id.
            data.add(new FilterBean(new FilterBean.TableMode("全部", "1", ""), tableModes));
            // The grid allows several picks and lays the labels out one per line.
            viewHolder.lgl_label.setMulEnable(true);
            viewHolder.lgl_label.setColumnCount(1);
            viewHolder.lgl_label.setLabelBg(R.drawable.flow_popup);
            viewHolder.lgl_label.setLabelSize(13);
            viewHolder.lgl_label.setGridData(data);
        } else {
            viewHolder.rl_option.setVisibility(View.GONE);
            viewHolder.rl_choice.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.recyclerView_choice.setLayoutManager(layoutManager);
            viewHolder.recyclerView_choice.setNestedScrollingEnabled(false);
            viewHolder.recyclerView_choice.setHasFixedSize(true);
            // A new nested adapter is built on every bind. Its getChoice shows the picked name in
            // ll_answer at once. After 200 ms it sends the position, question name, question id,
            // and the picked id and type to the listener.
            viewHolder. adapter = new InspectChoiceAdapter(context) {
                @Override
                public void getChoice(final String s, final String s2,final String s3) {
                    viewHolder.ll_answer.setVisibility(View.VISIBLE);
                    viewHolder.tv_answer.setText(s2);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (OnItemInspectClickListenter != null) {
                                OnItemInspectClickListenter.onItemClick(position, String.valueOf(map.get("name")), AndroidUtils.getdouletoInt(String.valueOf(map.get("id"))) + "", s,s3);


                            }
                        }
                    }, 200);

                }
            };
            viewHolder.recyclerView_choice.setAdapter(viewHolder. adapter);
            List<Map<String, Object>> maps = (List<Map<String, Object>>) map.get("answer");
            viewHolder.adapter.setDataList(maps);
        }
        // This runs after both branches, so any answer shown by an earlier bind stays hidden until
        // a new pick is made.
        viewHolder.ll_answer.setVisibility(View.GONE);

        viewHolder.tv_wenti.setText(String.valueOf(map.get("name")));

        // The display text of the grid's picks goes into tv_answer right away. The picked ids are
        // read only when the delayed task runs, joined with commas by listToString, and sent with
        // an empty name and type. A change made during those 200 ms is what gets sent.
        viewHolder.btn_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.ll_answer.setVisibility(View.VISIBLE);
                viewHolder.tv_answer.setText(viewHolder.lgl_label.getLabelData() + "");
                Log.e("SFMWM:FOSAF", "----" + viewHolder.lgl_label.getLabelData());

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (OnItemInspectClickListenter != null) {
                            OnItemInspectClickListenter.onItemClick(position, "", AndroidUtils.getdouletoInt(String.valueOf(map.get("id"))) + "", InspectAnswerAdapter.listToString(viewHolder.lgl_label.getLabelId()),"");


                        } else {
                            ToastUtils.show(context, "chucuol");
                        }

                    }
                }, 200);

            }
        });
        // Passes only the row position to onItemText; it sends no answer data.
        viewHolder.tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OnItemInspectClickListenter != null) {
                    OnItemInspectClickListenter.onItemText(position);
                } else {
                    ToastUtils.show(context, "chucuol");
                }
            }
        });
        viewHolder.tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For a grid question, this repeats the btn_option path. For a single-choice
                // question, the listener is reached only through a pick in the list, so this tap
                // only shows a toast asking for an answer.
                if (String.valueOf(map.get("type")).equals("2")) {
                    viewHolder.ll_answer.setVisibility(View.VISIBLE);
                    viewHolder.tv_answer.setText(viewHolder.lgl_label.getLabelData() + "");
                    Log.e("SFMWM:FOSAF", "----" + viewHolder.lgl_label.getLabelData());
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (OnItemInspectClickListenter != null) {
                                OnItemInspectClickListenter.onItemClick(position, "", AndroidUtils.getdouletoInt(String.valueOf(map.get("id"))) + "", InspectAnswerAdapter.listToString(viewHolder.lgl_label.getLabelId()),"");


                            } else {
                                ToastUtils.show(context, "chucuol");
                            }

                        }
                    }, 200);


                } else {
                    ToastUtils.show(context, "请选择答案");
                }

            }
        });


    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_wenti)
        TextView tv_wenti;
        @BindView(R.id.ll_answer)
        RelativeLayout ll_answer;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.iv_user)
        CircleImageView iv_user;
        @BindView(R.id.rl_option)
        RelativeLayout rl_option;
        @BindView(R.id.lgl_label)
        LabelGridLayout lgl_label;

        @BindView(R.id.btn_option)
        Button btn_option;
        @BindView(R.id.recyclerView_choice)
        RecyclerView recyclerView_choice;
        @BindView(R.id.rl_choice)
        RelativeLayout rl_choice;
        @BindView(R.id.tv_up)
        TextView tv_up;
        @BindView(R.id.tv_next)
        TextView tv_next;
        /**
         * The nested single-choice adapter. It is created at bind time only for rows whose type is
         * not 2.
         */
        InspectChoiceAdapter adapter;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Joins the strings with commas and no spaces, so [3, 7, 12] gives "3,7,12". A null list gives
     * null, and an empty list gives an empty string. A null element is appended as the text null.
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        } else {
            StringBuilder result = new StringBuilder();
            boolean flag = true;
            for (String string : list) {
                if (flag) {
                    flag = false;
                } else {
                    result.append(",");
                }
                result.append(string);
            }
            return result.toString();
        }
    }

    public void setOnItemInspectClickListenter(OnItemInspectClickListenter OnItemInspectClickListenter) {
        this.OnItemInspectClickListenter = OnItemInspectClickListenter;
    }


}
