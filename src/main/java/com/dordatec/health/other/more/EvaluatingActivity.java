/*
 * Runs a question-and-answer assessment one question at a time. getData loads the questions for
 * the id passed in the Intent into list and sizes the progress bar to that count; the adapter's
 * callbacks then drive the flow. Each answer is appended to answerList, and test moves to the next
 * question that applies, skipping those tied to the other sex and two named questions. Once past
 * the last question, Submit sends all answers and opens AnswerEndActivity. Going back removes the
 * last answer and returns to the previous applicable question, with sex, i and answerCount shared
 * between these steps.
 */
package com.dordatec.health.other.more;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.more.adapter.EvaluatingAdapter;
import com.dordatec.health.other.utils.OnItemClickListenter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluatingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    EvaluatingAdapter adapter;

    /**
     * Questions from the server, each a map parsed by Gson; its divisiveIssue and name entries
     * decide which questions are skipped.
     */
    List<Map<String, Object>> list;
    /**
     * Answers in the order given, each a map with question, answer and type keys; sent as JSON on
     * submit.
     */
    List<Map<String, Object>> answerList;

    SPUtil1 spUtil1;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.tv_number)
    TextView tv_number;
    String id;
    Gson gson;

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_evaluating;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);

        initToolbar("问答");

        // User swiping is disabled, so moving between questions happens only through
        // scrollToPosition in test or onItemText.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter = new EvaluatingAdapter(this);
        recycler_view.setAdapter(adapter);

        // Questionnaire id; sent as id when loading, as pid when submitting, and passed on to the
        // result screen.
        id = getIntent().getStringExtra("id");
        answerList = new ArrayList<>();
        spUtil1 = SPUtil1.newInstance(this);
        gson = new Gson();


        getData();
        adapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void onItemClick(int i, String sex, String question, String answer, String type) {
                Log.e("SMFW", "---" + answer);
                Map<String, Object> map = new HashMap<>();
                map.put("question", question);
                map.put("answer", answer);
                map.put("type", type);
                // The answer is stored before test runs, so the last question's answer is already
                // in the list when test calls Submit.
                answerList.add(map);
                test(i, sex);
            }

            @Override
            public void onItemText(int i) {
                // At the first question there is no previous page; otherwise step back to the
                // previous question that applies, drop its earlier answer, and show that position
                // as 1-based progress.
                if (i != 0) {
                    int j = i - 1;
                    // The j > 0 bound makes position 0 a stop even if isSkipped would hold for it.
                    while (j > 0 && isSkipped(j)) {
                        j--;
                    }
                    if (!answerList.isEmpty()) {
                        answerList.remove(answerList.size() - 1);
                    }
                    recycler_view.scrollToPosition(j);
                    progress_bar.setProgress(j + 1);
                    tv_number.setText(j + 1 + "/" + answerCount);
                }
            }

            @Override
            public void onItemClickGender(int i, String sex) {

            }
        });
    }

    /**
     * Question count, 0 until getData succeeds; test submits once its index reaches this value.
     */
    int answerCount = 0;//数量
    /**
     * Last non-empty sex passed to test; until one is given it stays empty, which takes the
     * non-"男" branch.
     */
    String sex = "";
    /**
     * Index of the question test last moved to.
     */
    int i = 0;//下角标

    /**
     * Moves from position a to the next question that applies. A skipped index calls test again
     * with an empty sex, so the saved sex is kept. Example with answerCount 5: answering at 2 when
     * index 3 is skipped gives i=3 (skipped), then i=4, shown with progress 5 and text "5/5". If 4
     * were skipped too, i=5 reaches the count and Submit runs.
     */
    private void test(int a, String sexs) {
        if (!sexs.equals("")) {
            sex = sexs;
        }
        //判断在整数部分是男的1.0还是女的1.0
        i = a + 1;
        if (i < answerCount) {


            // Gson parses JSON numbers into Double, so an integer divisiveIssue reads as "1.0" or
            // "2.0". A missing key reads as "null", matches neither value, and the question is
            // shown.
            String divisiveIssue = String.valueOf(list.get(i).get("divisiveIssue"));
            if (sex.equals("男")) {
                // For "男" the "2.0" questions are skipped; for any other sex the "1.0" questions
                // are skipped.
                if (divisiveIssue.equals("2.0")) {
                    test(i, "");
                } else {
                    String name = String.valueOf(list.get(i).get("name"));
                    if (name.equals("您的饮食习惯?") || name.equals("您是否有以下症状?")) {
                        test(i, "");
                    } else {
                        recycler_view.scrollToPosition(i);
                        adapter.notifyItemChanged(i);
                        progress_bar.setProgress(i + 1);
                        tv_number.setText(i + 1 + "/" + answerCount);
                    }
                }
            } else {
                if (divisiveIssue.equals("1.0")) {
                    test(i, "");
                } else {
                    String name = String.valueOf(list.get(i).get("name"));
                    if (name.equals("您的饮食习惯?") || name.equals("您是否有以下症状?")) {
                        test(i, "");
                    } else {
                        recycler_view.scrollToPosition(i);
                        adapter.notifyItemChanged(i);
                        progress_bar.setProgress(i + 1);
                        tv_number.setText(i + 1 + "/" + answerCount);
                    }
                }
            }
        } else {
            // Past the last question: fill the bar and send all answers.
            progress_bar.setProgress(answerCount);
            Log.e("ksafwmgq", "----" + gson.toJson(answerList));

            Submit();
        }
    }

    /**
     * Applies the same skip rule as test, so stepping backwards lands only on questions that test
     * would have shown.
     */
    private boolean isSkipped(int j) {
        String divisiveIssue = String.valueOf(list.get(j).get("divisiveIssue"));
        String name = String.valueOf(list.get(j).get("name"));
        return divisiveIssue.equals(sex.equals("男") ? "2.0" : "1.0")
                || name.equals("您的饮食习惯?") || name.equals("您是否有以下症状?");
    }

    @Override
    public void initData() {


    }

    private void getData() {
        // The response is parsed as an untyped map. Only a status whose string form is "1" loads
        // questions; any parse error is printed and leaves list unset.
        OkGo.<String>get(API.GET_HEALTH_SESSMENTOPTIONS).params("userId", spUtil1.getId()).params("_token", spUtil1.getToken()).params("id", id).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map>() {
                    }.getType();
                    Map map = gson.fromJson(body, type);
                    Log.e("KSKSKFNWF11", "---" + map);
                    String status = String.valueOf(map.get("status"));
                    if (status.equals("1")) {

                        list = (List<Map<String, Object>>) map.get("data");
                        adapter.setDataList(list);
                        adapter.notifyDataSetChanged();

                        answerCount = list.size();
                        progress_bar.setMax(answerCount);
                        // Progress counts from 1 because the first question is already on screen.
                        progress_bar.setProgress(1);
                        tv_number.setText("1/" + answerCount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void Submit() {
        // answerList is serialized to JSON and sent in the arr parameter, with the questionnaire
        // id as pid.
        OkGo.<String>get(API.GET_HEALTH_SUBMIT).params("userId", spUtil1.getId()).params("_token", spUtil1.getToken()).params("pid", id).params("arr", gson.toJson(answerList)).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map>() {
                    }.getType();
                    Map map = gson.fromJson(body, type);
                    Log.e("KSKSKFNWF11", "---" + map);
                    String status = String.valueOf(map.get("status"));
                    // On success the raw response body goes to AnswerEndActivity, and finish
                    // removes this screen from the back stack.
                    if (status.equals("1")) {
                        Intent intent2 = new Intent(EvaluatingActivity.this, AnswerEndActivity.class);
                        intent2.putExtra("json", body);
                        intent2.putExtra("id", id);
                        intent2.putExtra("from", "2");
                        startActivity(intent2);
                        finish();
                    } else {
                        // Otherwise the server's message is shown and the answers stay in
                        // answerList.
                        ToastUtils.show(EvaluatingActivity.this, String.valueOf(map.get("message")));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(EvaluatingActivity.this, "提交失败");
                }
            }

            // A network failure shows the same failure toast as a parse error.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(EvaluatingActivity.this, "提交失败");
            }
        });
    }

}
