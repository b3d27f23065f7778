/*
 * Loads one checkup order's detail from the server and fills the screen with it. initView reads
 * the recordId extra, sets up two vertical lists with their adapters, and then calls getDetail.
 * The getDetail callback writes the person, organization and package fields and splits the
 * returned items into two lists. Items whose type parses as 0 feed the main list, capped at six
 * rows, and are kept whole in examinationItemList_system; every other item feeds the second list,
 * which is hidden when empty. Tapping tv_chakan sends that kept list, as JSON, to SeeActivity.
 */
package com.dordatec.health.other.inspect.fragment;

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
import com.dordatec.health.other.inspect.SeeActivity;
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

public class InpectOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_combo)
    TextView tv_combo;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_jigou)
    TextView tv_jigou;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_zixuan)
    LinearLayout ll_zixuan;
    @BindView(R.id.zi_recy)
    RecyclerView zi_recy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows at most the first six items whose type is 0.
     */
    TeamDetailAdapter adapter;
    /**
     * Shows every item whose type is not 0.
     */
    PersonalDetailAdapter adapter_zixuan;
    /**
     * Replaced in initView by the "recordId" extra, which is null when the extra is absent.
     */
    String recordId="";
    SPUtil1 spUtil1;
    /**
     * Full list of type-0 items from the latest successful response; null until one arrives, and
     * replaced wholesale on each response.
     */
    List<Map<String, Object>> examinationItemList_system;
    /**
     * Receives clicks from iv_back and tv_chakan, wired up by the binding class.
     */
    @OnClick({R.id.tv_chakan,R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chakan:
                Gson gson = new Gson();
                Intent intent = new Intent(this, SeeActivity.class);
                // The whole list is sent, not the six-row preview; before any response the field
                // is null and Gson writes the string "null".
                intent.putExtra("list",gson.toJson(examinationItemList_system));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_inpect_order_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        //设置状态栏字体颜色(如果状态栏色值为浅色时建议设置为true,为深色时设置为false)
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("体检详情");
        recordId = getIntent().getStringExtra("recordId");
        spUtil1 = SPUtil1.newInstance(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new TeamDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager managera = new LinearLayoutManager(this);
        managera.setOrientation(LinearLayoutManager.VERTICAL);
        zi_recy.setLayoutManager(managera);
        zi_recy.setNestedScrollingEnabled(false);
        zi_recy.setHasFixedSize(true);
        adapter_zixuan = new PersonalDetailAdapter(this);
        zi_recy.setAdapter(adapter_zixuan);
        // Called last because the response callback writes into both adapters and the bound views,
        // so they must exist by then.
        getDetail();
    }

    @Override
    public void initData() {

    }
    /**
     * 获取登录用户体检详情
     */
    private void getDetail() {
        // Sends userId, _token and recordId as query parameters; the tag ties the request to this
        // activity so OkGo can cancel it by tag.
        OkGo.<String>get(API.GET_INSPECT_ORDER_DETAIL)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("recordId",recordId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Gson gson = new Gson();
                            // Parsing into Map<String, Object> makes Gson turn every JSON number
                            // into a Double, which is why later checks compare against strings
                            // such as "1.0" and "0.0".
                            Map<String, Object> map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            Log.e("KSKSKFNWF11", "---" + map);
                            // Only a code whose string form is exactly "0" counts as success;
                            // anything else shows the server's description as a toast.
                            if (String.valueOf(map.get("code")).equals("0")) {
                                // If result, organization, combo or userInfo is missing or of
                                // another shape, a lookup or cast throws, the catch below prints
                                // it, and fields already set keep their values.
                                Map<String, Object> map1 = (Map<String, Object>) map.get("result");
                                Map<String, Object> organization = (Map<String, Object>) map1.get("organization");
                                Map<String, Object> combo = (Map<String, Object>) map1.get("combo");
                                Map<String, Object> userInfo = (Map<String, Object>) map1.get("userInfo");
                                tv_name.setText(String.valueOf(userInfo.get("userName")));
                                tv_phone.setText(String.valueOf(userInfo.get("phone")));
                                tv_data.setText(String.valueOf(userInfo.get("appointTime")));
                                // A numeric sex of 1 arrives as 1.0 and selects the first label;
                                // any other value, including a missing one (read as "null"),
                                // selects the second.
                                if (String.valueOf(userInfo.get("sex")).equals("1.0")) {
                                    tv_sex.setText("女");
                                } else {
                                    tv_sex.setText("男");
                                }
                                // Compared as the string "1"; every other value, null included,
                                // selects the personal label.
                                if (String.valueOf(userInfo.get("examinationNature")).equals("1")) {
                                    tv_type.setText("团体体检");
                                } else {
                                    tv_type.setText("个人体检");
                                }
                                tv_jigou.setText(String.valueOf(organization.get("name")));
                                tv_address.setText(String.valueOf(organization.get("address")));
                                tv_combo.setText(String.valueOf(combo.get("comboName")));
                                // The concatenation keeps Gson's Double form, so a sumPrice of 299
                                // shows as ¥299.0, and a missing one shows ¥null.
                                tv_price.setText("¥"+combo.get("sumPrice"));

                                List<Map<String, Object>> examinationItemList = (List<Map<String, Object>>) map1.get("examinationItem");
                                List<Map<String, Object>> examinationItemList_zixuan = new ArrayList<>();
                                // Rebuilt on each response, so a repeated call never appends to
                                // the previous result.
                                examinationItemList_system = new ArrayList<>();
                                if (examinationItemList != null && examinationItemList.size() > 0) {
                                    for (int i = 0; i < examinationItemList.size(); i++) {
                                        Log.e("SNMFW<FW<>F", "-----" + examinationItemList.get(i).get("type"));
                                        // Type 0 is read as "0.0"; a missing type becomes "null"
                                        // and lands in the second list.
                                        if (String.valueOf(examinationItemList.get(i).get("type")).equals("0.0")) {
                                            examinationItemList_system.add(examinationItemList.get(i));
                                        } else {
                                            examinationItemList_zixuan.add(examinationItemList.get(i));
                                        }
                                    }

                                }
                                List<Map<String, Object>> list = new ArrayList<>();

                                // Example: 9 type-0 items fill the main list with items 0 to 5,
                                // while tv_chakan still sends all 9; with 4 items the whole list
                                // is used directly.
                                if (examinationItemList_system.size()>=6) {
                                    for (int i = 0; i < 6; i++) {
                                        list.add(examinationItemList_system.get(i));
                                    }
                                    adapter.setDataList(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.setDataList(examinationItemList_system);
                                    adapter.notifyDataSetChanged();
                                }

                                // The section layout and its list are shown or hidden together, so
                                // an order with only type-0 items shows no empty section.
                                if (examinationItemList_zixuan.size()>0) {
                                    zi_recy.setVisibility(View.VISIBLE);
                                    ll_zixuan.setVisibility(View.VISIBLE);
                                    adapter_zixuan.setDataList(examinationItemList_zixuan);
                                    adapter_zixuan.notifyDataSetChanged();
                                }else {
                                    zi_recy.setVisibility(View.GONE);
                                    ll_zixuan.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtils.show(InpectOrderDetailActivity.this, String.valueOf(map.get("description")));
                            }
                        } catch (Exception e) {
                            // Any parse or cast failure is only printed; the screen stays as it
                            // was and no message is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
