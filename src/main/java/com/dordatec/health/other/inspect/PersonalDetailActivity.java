/*
 * Shows the detail of one personal exam order. `initView` sets up the status bar and two vertical
 * lists, then reads `recordId` from the launching intent and calls `getDetail`. `getDetail` sends
 * the record id with the stored user id and token. On success, the callback fills the
 * organization, package and price views and splits the returned examination items by their `type`
 * field. Type-0 items go to the upper list, capped at six rows. All other items go to the lower
 * list, whose section is hidden when there are none. The view button sends the full, uncapped
 * type-0 list to `SeeActivity` as JSON.
 */
package com.dordatec.health.other.inspect;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dordatec.health.other.inspect.adapter.PersonalDetailAdapter;
import com.dordatec.health.other.inspect.adapter.TeamDetailAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名称 ： 个人体检详情
 **/
public class PersonalDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.zi_recy)
    RecyclerView zi_recy;
    @BindView(R.id.ll_zixuan)
    LinearLayout ll_zixuan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_combo)
    TextView tv_combo;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_address)
    TextView tv_address;

    SPUtil1 spUtil1;
    TeamDetailAdapter adapter;
    PersonalDetailAdapter adapter_zixuan;
    /**
     * Holds every type-0 item from the last successful response, not only the six shown. It stays
     * null until the callback sets it, and the `tv_chakan` click reads it.
     */
    List<Map<String,Object>> examinationItemList_system;
    /**
     * Overwritten in `initView` by the "recordId" intent extra, which is null if the caller did
     * not supply it.
     */
    String recordId="";
    @Override
    public int getResLayoutId() {
        return R.layout.activity_personal_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("个人体检详情");
        // Must be read before `getDetail` runs, because the request sends it as a parameter.
        recordId=getIntent().getStringExtra("recordId");
        // Must exist before `getDetail`, which reads the user id and token from it.
        spUtil1 = SPUtil1.newInstance(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is switched off on both lists, so neither list drives nested scrolling
        // itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // This list and adapter show the type-0 items; `zi_recy` below shows all the others.
        adapter = new TeamDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        zi_recy.setLayoutManager(manager1);
        zi_recy.setNestedScrollingEnabled(false);
        zi_recy.setHasFixedSize(true);
        adapter_zixuan = new PersonalDetailAdapter(this);
        zi_recy.setAdapter(adapter_zixuan);
        // Called last, so both adapters are attached before the callback writes data into them.
        getDetail();
    }



    @Override
    public void initData() {

    }
    /**
     * Reached through the debounced listeners that the generated binding class installs on these
     * two ids.
     */
    @OnClick({R.id.iv_back, R.id.tv_chakan})
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chakan:
                Gson gson=new Gson();

                Intent intent= new Intent(PersonalDetailActivity.this,SeeActivity.class);
               // Serializes the complete type-0 list, so `SeeActivity` can show items beyond the
               // six visible here.
               intent.putExtra("list", gson.toJson(examinationItemList_system));

                startActivity(intent);
                break;

        }
    }

    /**
     * Fetches the order detail asynchronously, tagged with this activity. `onSuccess` then updates
     * every data view and both adapters.
     */
    private void getDetail(){
        OkGo.<String>get(API.GET_INSPECT_ORDER_DETAIL)
                .params("userId",spUtil1.getId())
                .params("_token",spUtil1.getToken())
                .params("recordId", recordId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String ss = response.body();
                            // Gson parses into plain maps and lists, and it turns every JSON
                            // number into a `Double`. The string comparisons below depend on this.
                            Map<String, Object> data = new Gson().fromJson(ss, new TypeToken<Map<String, Object>>() {
                            }.getType());

                            Log.e("KSKSKFNWF11", "---" + data);
                            // The check passes only when "code" arrives as the JSON string "0". A
                            // numeric 0 would parse as 0.0 and print as "0.0".
                            if (String.valueOf(data.get("code")).equals("0")) {

                                // 正确码
                                Map<String, Object> result = (Map<String, Object>) data.get("result");

                                Map<String, Object> organization = (Map<String, Object>) result.get("organization");
                                Map<String, Object> combo = (Map<String, Object>) result.get("combo");

                                // The same organization name is written to two separate views.
                                tv_name.setText(String.valueOf(organization.get("name")));
                                tv_name1.setText(String.valueOf(organization.get("name")));
                                tv_address.setText(String.valueOf(organization.get("address")));
                                tv_combo.setText(String.valueOf(combo.get("comboName")));
                                // A numeric `sumPrice` prints as a `Double`, for example 298
                                // becomes "¥298.0".
                                tv_price.setText("¥"+combo.get("sumPrice"));


                                List<Map<String,Object>> resultList = (List<Map<String,Object>>) result.get("examinationItem");
                                // A new list on each response, so a repeated call replaces the
                                // earlier items instead of appending to them.
                                examinationItemList_system=new ArrayList<>();
                                List<Map<String,Object>> zi=new ArrayList<>();

                                // type 为 0 的是系统分析项目，其余为自选项目
                                if (resultList!=null&&resultList.size()>0){
                                    for (int i = 0; i < resultList.size(); i++) {
                                        Log.e("SNMFW<FW<>F","-----"+resultList.get(i).get("type"));
                                        // A numeric type 0 becomes the `Double` 0.0 and prints as
                                        // "0.0", which matches here. A type sent as the string "0"
                                        // would print as "0" and fall into the other list.
                                        if (String.valueOf(resultList.get(i).get("type")).equals("0.0")){
                                            examinationItemList_system.add(resultList.get(i));
                                        }else {
                                            zi.add(resultList.get(i));
                                        }
                                    }
                                }
                                List<Map<String,Object>> examinationItemList=new ArrayList<>();
                                List<Map<String,Object>> resss=new ArrayList<>();
                                // 最多显示前 6 项
                                if (examinationItemList_system.size()>=6){
                                    for (int i=0;i<6;i++){
                                        examinationItemList.add(examinationItemList_system.get(i));
                                    }
                                    adapter.setDataList(examinationItemList);
                                    adapter.notifyDataSetChanged();
                                }else{
                                    adapter.setDataList(examinationItemList_system);
                                    adapter.notifyDataSetChanged();
                                }

                                // The header and the list are hidden together, so an empty section
                                // leaves no title behind.
                                if (zi.size() > 0) {
                                    zi_recy.setVisibility(View.VISIBLE);
                                    ll_zixuan.setVisibility(View.VISIBLE);
                                    adapter_zixuan.setDataList(zi);
                                    adapter_zixuan.notifyDataSetChanged();
                                } else {
                                    zi_recy.setVisibility(View.GONE);
                                    ll_zixuan.setVisibility(View.GONE);
                                }
                            } else {
                                // On a non-zero code, the server's "description" field is shown as
                                // a toast.
                                ToastUtils.show(PersonalDetailActivity.this, String.valueOf(data.get("description")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
