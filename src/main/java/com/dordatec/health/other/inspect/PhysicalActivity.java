/*
 * Shows one department's exam results for a patient. `initView` takes the department name, review
 * date, examiner and patient code from the launching intent. It sets the title and header text,
 * then calls `getData`. `getData` requests the results for that patient code and department. It
 * groups the returned rows by "FeeItemName" into `jieguo`, whose entries each hold the name and a
 * "res" list of rows, in the order names first appear. `Physical1Adapter` then displays the
 * grouped list.
 */
package com.dordatec.health.other.inspect;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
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
import com.dordatec.health.other.inspect.adapter.Physical1Adapter;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名称 ： 体检详情
 **/
public class PhysicalActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_name)
    TextView tv_name;

    SPUtil1 spUtil1;
    String patientCode;
    Physical1Adapter adapter;
    private AlertDialog loadingDialog;
    /**
     * Serves as both the toolbar title and the "departName" request parameter.
     */
    String keshi;
    /**
     * Shared across iterations of the grouping loop. It is set when a row joins an existing group
     * and reset after each row.
     */
    boolean matchFound=false;
    /**
     * Built up by `getData` and never cleared, so each successful response appends its groups to
     * the ones already there.
     */
    List<Map<String,Object>> jieguo;
    @Override
    public int getResLayoutId() {
        return R.layout.activity_physical;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        keshi=getIntent().getStringExtra("DepartName");
        initToolbar(keshi);
        loadingDialog = DialogUtils.loadingDialog(this);
        // These two values are read only for logging. The same extras are read again for the
        // header text below.
        String a=getIntent().getStringExtra("DepartExamTime");
        String b=getIntent().getStringExtra("DepartDoctor");

        Log.e("SMF>W<MFSF","----"+a);
        Log.e("SMF>W<MFSF","----"+b);
        jieguo=new ArrayList<>();
        tv_date.setText("审核日期："+getIntent().getStringExtra("DepartExamTime"));
        tv_name.setText("检验师：："+getIntent().getStringExtra("DepartDoctor"));
        // Must be set before `getData` is called, because the request sends it.
        patientCode = getIntent().getStringExtra("patientCode");
        spUtil1 = SPUtil1.newInstance(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new Physical1Adapter(this);
        recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    public void initData() {

    }
    @OnClick({R.id.iv_back})
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;

        }
    }

    private void getData(){
        OkGo.<String>get(API.GET_INSPECT_EXAM)
                .params("userId",spUtil1.getId())
                .params("_token",spUtil1.getToken())
                .params("patientCode", patientCode)
                .params("departName", keshi)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String ss = response.body();
                            Map<String, Object> data = new Gson().fromJson(ss, new TypeToken<Map<String, Object>>() {
                            }.getType());

                            Log.e("KSK2SKFNWF11", "---" + data);
                            // Succeeds only when "code" is the JSON string "0". Gson would print a
                            // numeric 0 as "0.0".
                            if (String.valueOf(data.get("code")).equals("0")) {
                                // 正确码
                                List<Map<String,Object>> resultList = (List<Map<String,Object>>) data.get("result");
                                // 按 FeeItemName 分组，同名结果归入同一组的 "res" 列表
                                for (int i = 0; i < resultList.size(); i++) {

                                    // `String.valueOf` turns a missing name into "null", so every
                                    // row without "FeeItemName" ends up in a single group.
                                    String name=String.valueOf(resultList.get(i).get("FeeItemName"));

                                    // Linear search over the groups built so far. For rows named
                                    // A, B, A, the result is [{A, res:[row0, row2]}, {B,
                                    // res:[row1]}].
                                    for (int i1 = 0; i1 < jieguo.size(); i1++) {
                                       if (String.valueOf(jieguo.get(i1).get("FeeItemName")).equals(name)){
                                           ((List)jieguo.get(i1).get("res")).add(resultList.get(i));
                                           matchFound=true;
                                           break;
                                       }
                                    }

                                    Log.e("S>MFW>FM>SF", "----"+jieguo);
                                    // No group has this name yet, so a new group is created with
                                    // this row as its first result.
                                    if (!matchFound){

                                        List<Map<String,Object>> map_res=new ArrayList<>();
                                        List<Map<String,Object>> jieguo_list=new ArrayList<>();
                                        Map map_jieguo=new HashMap();

                                        map_res.add(resultList.get(i));
                                        map_jieguo.put("FeeItemName",name);
                                        map_jieguo.put("res",map_res);
                                        jieguo_list.add(map_jieguo);
                                        // Adding a one-element list appends exactly one new group
                                        // at the end, which keeps first-seen order.
                                        jieguo.addAll(jieguo_list);
                                    }
                                    // Reset so the next row starts unmatched; without this, later
                                    // new names would be merged away.
                                    matchFound=false;


                                }
                                // The adapter gets `jieguo` itself, so later changes to that list
                                // would reach the adapter too.
                                adapter.setDataList(jieguo);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(PhysicalActivity.this, String.valueOf(data.get("description")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
