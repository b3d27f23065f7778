/*
 * Shows the result of a completed health assessment: a type label, assessment name, summary text,
 * a level image and two lists, analyses and suggestions. Data comes one of two ways, chosen by the
 * "from" intent extra: when it is "2" the result JSON arrives in the "json" extra and is parsed
 * locally, otherwise the activity fetches it by "assessmentResultId" from the server. Both paths
 * fill the same views and the adapters built in initView, so views and adapters must exist before
 * initData runs. The id field, taken from the intent or from the fetched "pid", is what the retake
 * button passes on to the test screen.
 */
package com.dordatec.health.other.more;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.dordatec.health.other.more.adapter.AnalysisAdapter;
import com.dordatec.health.other.more.adapter.ProposalAdapter;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;
import java.util.Map;

public class AnswerEndActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.assessment)
    TextView assessment;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_plan)
    RecyclerView recyclerView_plan;
    @BindView(R.id.btn_again)
    Button btn_again;
    @BindView(R.id.btn_more)
    Button btn_more;

    AnalysisAdapter analysisAdapter;
    ProposalAdapter proposalAdapter;

    /**
     * id holds the value forwarded to HealthTest1Activity on retake; from picks both the data
     * source in initData and the exit behaviour of btn_more.
     */
    String id, from;

    /**
     * Sets the status bar colour and toolbar title, then gives each RecyclerView its own vertical
     * LinearLayoutManager and an empty adapter that initData or getData fills later.
     */
    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);   //设置状态栏黑色字体
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("测评报告");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // With nested scrolling off, this list does not take part in nested scrolling with its
        // parent; the plan list below is set up the same way.
        recyclerView.setNestedScrollingEnabled(false);
        analysisAdapter = new AnalysisAdapter(this);
        recyclerView.setAdapter(analysisAdapter);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        mLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView_plan.setLayoutManager(mLayoutManager2);
        recyclerView_plan.setNestedScrollingEnabled(false);
        proposalAdapter = new ProposalAdapter(this);
        recyclerView_plan.setAdapter(proposalAdapter);
    }

    /**
     * Reads "id" and "from" first, because btn_again and btn_more use them even when the fetch in
     * getData fails.
     */
    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");

        // "2" means the full result is already in the intent; any other value triggers a network
        // fetch.
        if (from.equals("2")){
            try {
                String json = getIntent().getStringExtra("json");
                Gson gson = new Gson();
                Map<String, Object> mapquery = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
                // The result fields sit under the top-level "data" object; a missing key yields
                // the text "null" in the views.
                Map<String, Object> data = (Map<String, Object>) mapquery.get("data");
                tv_type.setText(String.valueOf(data.get("type")));
                assessment.setText(String.valueOf(data.get("assessName")));
                tv_result.setText(String.valueOf(data.get("summarize")));
                // Gson parses untyped JSON numbers as Double, so a level of 1 becomes 1.0 and
                // prints as "1.0"; that is why the strings compared here carry ".0". A missing or
                // unmatched level falls through to the default image.
                if (String.valueOf(data.get("leven")).equals("1.0")) {
                    iv_type.setBackgroundResource(R.mipmap.iv_type_1);
                } else if (String.valueOf(data.get("leven")).equals("2.0")) {
                    iv_type.setBackgroundResource(R.mipmap.iv_type_2);
                } else if (String.valueOf(data.get("leven")).equals("3.0")) {
                    iv_type.setBackgroundResource(R.mipmap.iv_type_3);
                } else if (String.valueOf(data.get("leven")).equals("4.0")) {
                    iv_type.setBackgroundResource(R.mipmap.iv_type_4);
                } else if (String.valueOf(data.get("leven")).equals("5.0")) {
                    iv_type.setBackgroundResource(R.mipmap.iv_type_5);
                } else {
                    iv_type.setBackgroundResource(R.mipmap.iv_type_);
                }
                // Both lists are turned back into text and parsed a second time with Gson as lists
                // of maps before going to the adapters.
                String assessmentAnalyses = String.valueOf(data.get("assessmentAnalyses"));
                String assessmentSuggest = String.valueOf(data.get("assessmentSuggest"));
                List<Map<String, Object>> analysisList = gson.fromJson(assessmentAnalyses, new TypeToken<List<Map<String, Object>>>() {
                }.getType());
                analysisAdapter.setDataList(analysisList);
                analysisAdapter.notifyDataSetChanged();

                List<Map<String, Object>> proposalList = gson.fromJson(assessmentSuggest, new TypeToken<List<Map<String, Object>>>() {
                }.getType());
                proposalAdapter.setDataList(proposalList);
                proposalAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // In this path id stays the intent's "id" extra until a successful response replaces
            // it with "pid".
            getData(getIntent().getStringExtra("assessmentResultId"));
        }

    }


    /**
     * Fetches one assessment result by id with the stored token and, on a reply whose status is
     * "1", fills the same views as the local path in initData. The request is tagged with this
     * activity so OkGo can cancel it by tag. Replies with any other status change nothing.
     */
    private void getData(String assessmentResultId) {
        SPUtil1 sp = SPUtil1.newInstance(this);
        GetRequest<String> mGetRequest = OkGo.<String>get(API.GET_HEALTH_DETAIL)
                .params("_token", sp.getToken())
                .params("id", assessmentResultId)
                .tag(this);
        mGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    Gson gson = new Gson();
                    Map<String, Object> mapquery = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    Log.e("KSKSKFNWF11", "---" + mapquery);
                    // Status is also a parsed value, so it is compared as text; a numeric 1 in the
                    // JSON would read "1.0" and not match.
                    String Status = String.valueOf(mapquery.get("status"));
                    if (Status.equals("1")) {
                        Map<String, Object> map = (Map<String, Object>) mapquery.get("data");
                        tv_type.setText(String.valueOf(map.get("type")));
                        assessment.setText(String.valueOf(map.get("assessName")));
                        tv_result.setText(String.valueOf(map.get("summarize")));
                        if (String.valueOf(map.get("leven")).equals("1.0")) {
                            iv_type.setBackgroundResource(R.mipmap.iv_type_1);
                        } else if (String.valueOf(map.get("leven")).equals("2.0")) {
                            iv_type.setBackgroundResource(R.mipmap.iv_type_2);
                        } else if (String.valueOf(map.get("leven")).equals("3.0")) {
                            iv_type.setBackgroundResource(R.mipmap.iv_type_3);
                        } else if (String.valueOf(map.get("leven")).equals("4.0")) {
                            iv_type.setBackgroundResource(R.mipmap.iv_type_4);
                        } else if (String.valueOf(map.get("leven")).equals("5.0")) {
                            iv_type.setBackgroundResource(R.mipmap.iv_type_5);
                        } else {
                            iv_type.setBackgroundResource(R.mipmap.iv_type_);
                        }
                        // pid is read as a double and passed through AndroidUtils.getdouletoInt,
                        // then stored as text in id for the retake button.
                        id = "" + AndroidUtils.getdouletoInt(String.valueOf(map.get("pid")));
                        // Here the lists come straight from the parsed map as lists of maps,
                        // unlike the local path, which re-parses their text.
                        List<Map<String, Object>> suggestList = (List<Map<String, Object>>) map.get("suggest");
                        List<Map<String, Object>> analysisList = (List<Map<String, Object>>) map.get("analyses");

                        proposalAdapter.setDataList(suggestList);
                        proposalAdapter.notifyDataSetChanged();

                        analysisAdapter.setDataList(analysisList);
                        analysisAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler for the three bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_again, R.id.btn_more})
    public void OnClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_again:
                // Retake opens HealthTest1Activity with the current id and closes this report so
                // it is not left on the back stack.
                Intent intent = new Intent(AnswerEndActivity.this, HealthTest1Activity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_more:
                // When the result came from the intent, closing is enough; otherwise result code 5
                // goes back to the caller with an empty intent.
                if (from.equals("2")){
                    finish();
                }else {
                    setResult(5, new Intent());
                    finish();
                }
                break;
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_answer_end;
    }
}
