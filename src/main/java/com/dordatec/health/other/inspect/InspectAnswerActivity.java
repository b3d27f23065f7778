/*
 * Runs a paged questionnaire and submits it to get a recommended check-up package. initView sets
 * up a horizontal list the user cannot swipe, so pages change only through show(). Its adapter
 * listener stores each answer by question position and then shows the next page, or calls submit
 * after the last question; the back text moves one page back. initData loads the questions and
 * sets count and the progress bar's maximum. On success, submit sends every stored answer in
 * question order and opens PersonalActivity with the whole reply.
 */
package com.dordatec.health.other.inspect;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.adapter.InspectAnswerAdapter;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.OnItemInspectClickListenter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Questionnaire that recommends a check-up package: the questions of GET_INSPECT_PROBLEM one per
 * page; the answers go to GET_INSPECT_ANSWER, whose package then opens like one picked from the
 * list.
 */
public class InspectAnswerActivity extends BaseActivity {
    /**
     * initView uses these fields directly, so they must be bound before it runs.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.tv_number)
    TextView tv_number;

    private InspectAnswerAdapter adapter;
    private SPUtil1 spUtil1;
    /**
     * Number of loaded questions, 0 until the reply arrives; it decides whether an answer moves to
     * the next page or submits.
     */
    private int count;
    /**
     * Answers by question position, so answering a question again replaces its answer.
     */
    private final TreeMap<Integer, Map<String, Object>> answers = new TreeMap<>();

    /**
     * Only the back arrow is routed here, so this handler always finishes.
     */
    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        finish();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_inspect_answer;
    }

    @Override
    public void initView() {
        tv_title.setText("智能推荐");
        spUtil1 = SPUtil1.newInstance(this);
        // Returning false blocks user swipes while scrollToPosition still works, so only show()
        // moves between pages.
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        adapter = new InspectAnswerAdapter(this);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemInspectClickListenter(new OnItemInspectClickListenter() {
            @Override
            public void onItemClick(int i, String name, String question, String answer, String type) {
                // A fresh map for each answer. The name argument is not stored, only question,
                // answer and type.
                Map<String, Object> map = new HashMap<>();
                map.put("question", question);
                map.put("answer", answer);
                map.put("type", type);
                // Answering position i again replaces its entry, so each question keeps one
                // answer.
                answers.put(i, map);
                // With count 5, answering index 3 shows index 4, and answering index 4 calls
                // submit.
                if (i + 1 < count) {
                    show(i + 1);
                } else {
                    submit();
                }
            }

            @Override
            public void onItemText(int i) {
                // Back from the first page does nothing, and stored answers stay until they are
                // answered again.
                if (i > 0) {
                    show(i - 1);
                }
            }
        });
    }

    /**
     * Progress is 1-based: index 2 of 5 shows "3/5" and sets the bar to 3 of a maximum of 5.
     */
    private void show(int i) {
        recycler_view.scrollToPosition(i);
        progress_bar.setProgress(i + 1);
        tv_number.setText((i + 1) + "/" + count);
    }

    @Override
    public void initData() {
        OkGo.<String>get(API.GET_INSPECT_PROBLEM)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("result");
                            adapter.setDataList(list);
                            // count follows the list size, or is 0 when result is missing; with 0
                            // no page is shown.
                            count = list == null ? 0 : list.size();
                            // The maximum is set before show(), so the first setProgress is not
                            // clamped to the old maximum.
                            progress_bar.setMax(count);
                            if (count > 0) {
                                show(0);
                            }
                        } else if (map != null) {
                            ToastUtils.show(InspectAnswerActivity.this, String.valueOf(map.get("description")));
                        }
                    }
                });
    }

    private void submit() {
        OkGo.<String>get(API.GET_INSPECT_ANSWER)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("arr", new Gson().toJson(new ArrayList<>(answers.values())))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Map<String, Object> map = new Gson().fromJson(body, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            // A success reply must carry result.combo, because both are read here
                            // without a check.
                            Map<String, Object> combo = (Map<String, Object>) ((Map<String, Object>) map.get("result")).get("combo");
                            // The from value "1" is saved in SPUtil1 and also passed as an extra
                            // below.
                            spUtil1.saveFrom("1");
                            Intent intent = new Intent(InspectAnswerActivity.this, PersonalActivity.class);
                            // The whole unparsed reply is passed on, not only combo.
                            intent.putExtra("json", body);
                            // Gson gives sex as a Double, so String.valueOf yields text such as
                            // "1.0" before AndroidUtils.getdouletoInt is applied, and "" + makes
                            // the result a string.
                            intent.putExtra("sex", "" + AndroidUtils.getdouletoInt(String.valueOf(combo.get("sex"))));
                            intent.putExtra("from", "1");
                            startActivity(intent);
                            // Finishing drops the questionnaire from the back stack, so going back
                            // from the package screen does not return here.
                            finish();
                        } else if (map != null) {
                            ToastUtils.show(InspectAnswerActivity.this, String.valueOf(map.get("description")));
                        }
                    }
                });
    }
}
