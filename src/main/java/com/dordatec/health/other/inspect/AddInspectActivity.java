/*
 * Screen that loads the check items for one combo record, groups them by department and returns
 * the ids the user ticked to the calling activity. initView reads comboId from the launching
 * intent and starts getData. getData parses the JSON reply as raw maps and builds jieguo, one
 * entry per department. It round-trips jieguo through Gson into ItemDataBean objects kept in data,
 * then gives data to the adapter. Submit walks data for checked items and finishes with result
 * code 15 and the joined ids; back finishes with code 10 and no extras.
 */
package com.dordatec.health.other.inspect;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.dordatec.health.other.inspect.adapter.Adapter;
import com.dordatec.health.other.inspect.bean.ItemDataBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddInspectActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.list)
    RecyclerView list;
    private AlertDialog loadingDialog;

    /**
     * Grouping buffer filled by getData. Each map has itemName, a department name, and itemInfo,
     * the raw item maps for that department, in the order departments first appear.
     */
    List<Map<String, Object>> jieguo;
    SPUtil1 spUtil1;
    List<ItemDataBean> itemDataBeans = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, and submit reads each item's checked flag
     * from it.
     */
    List<ItemDataBean> data;
    int count = 0;
    /**
     * Combo record id taken from the intent's comboId extra and sent as comboRecordId.
     */
    String comboId = "";
    /**
     * Ids of checked items, gathered on submit and turned into the single id extra.
     */
    List<String> list_id = new ArrayList<>();

    @Override
    public int getResLayoutId() {
        return R.layout.activity_add_inspect;
    }

    @OnClick({R.id.iv_back, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Code 10 with an empty intent, distinct from submit's 15, lets the caller tell a
                // back press from a submission.
                setResult(10, new Intent());
                finish();
                break;
            case R.id.submit:
                // data is only set after a successful load, so submitting before that does
                // nothing.
                if (data == null) {
                    break;
                }
                for (ItemDataBean itemDataBean : data) {
                    List<ItemDataBean.ItemInfoDTO> dtos = new ArrayList<>();
                    // Departments without an item list are skipped instead of throwing on a null
                    // itemInfo.
                    if (itemDataBean.getItemInfo() != null) {
                        for (ItemDataBean.ItemInfoDTO dto : itemDataBean.getItemInfo()) {
                            if (dto.isChecked()) {
                                dtos.add(dto);
                                count++;
                                list_id.add(dto.getId() + "");
                            }
                        }
                    }
                }
                Log.e("SNFW>F<","----"+list_id);
                Intent intent = new Intent();
                // The result extra id carries all collected ids as one string built by
                // StringUtils.
                intent.putExtra("id", StringUtils.getStringFromListSplitByComma(list_id));
                setResult(15,intent);
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("新增检查项");
        loadingDialog = DialogUtils.loadingDialog(this);
        jieguo = new ArrayList<>();

        spUtil1 = SPUtil1.newInstance(this);
        // Must be read before getData, which sends it as comboRecordId.
        comboId = getIntent().getStringExtra("comboId");
        getData();
        // The callback that dismisses the dialog runs later on the main thread, so showing it
        // after the request starts still works.
        loadingDialog.show();

    }
    /**
     * Match flag for the department search in getData. It is reset after each row so the next row
     * starts unmatched.
     */
    boolean found = false;

    private void getData() {
        OkGo.<String>get(API.GET_PROJECT)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("comboRecordId",comboId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Map map_ = new Gson().fromJson(json, new TypeToken<Map>() {
                            }.getType());
                            Log.e("KSKSKFNWF11", "---"+map_);

                            // The code is compared as a string against "0". Any other value shows
                            // the reply's description in a toast.
                            if (String.valueOf(map_.get("code")).equals("0")) {
                                List<Map> result = (List<Map>) map_.get("result");
                                // Rows with departmentsName A, B, A produce two entries: A with
                                // itemInfo [row0, row2] and B with [row1]. A linear search over
                                // jieguo finds an existing group.
                                for (int i = 0; i < result.size(); i++) {
                                    String departmentsName = String.valueOf(result.get(i).get("departmentsName"));
                                    Log.e("KKKKSSSSLLL","-----"+(count++));
                                    // group items by department name
                                    for (int j = 0; j < jieguo.size(); j++) {
                                        if (String.valueOf(jieguo.get(j).get("itemName")).equals(departmentsName)){
                                            ((List<Object>)jieguo.get(j).get("itemInfo")).add(result.get(i));
                                            found=true;
                                            break;
                                        }
                                    }
                                    Log.e("S>MFW>FM>SF","----"+jieguo);
                                    // No group matched, so a new one starts with this row as its
                                    // first item.
                                    if (!found) {
                                        List<Object> itemInfo = new ArrayList<>();
                                        List<Map<String,Object>> mapList=new ArrayList<>();
                                        Map<String,Object> itemNameAndInfo=new HashMap<>();
                                        itemInfo.add(result.get(i));

                                        itemNameAndInfo.put("itemName",departmentsName);
                                        itemNameAndInfo.put("itemInfo",itemInfo);

                                        mapList.add(itemNameAndInfo);

                                        jieguo.addAll(mapList);
                                    }
                                    found=false;
                                }

                                // The dialog is dismissed here on success and in the else branch on
                                // a nonzero code; an exception leaves it showing.
                                loadingDialog.dismiss();
                                Gson gson = new Gson();

                                // jieguo is turned back into JSON and parsed as
                                // List<ItemDataBean>, which converts the maps into typed beans.
                                // For this to work, the keys itemName and itemInfo must match
                                // ItemDataBean's fields.
                                String s = gson.toJson(jieguo);

                                Gson gson1 = new Gson();
                                data = gson1.fromJson(s, new TypeToken<List<ItemDataBean>>() {
                                }.getType());

                                list.setLayoutManager(new LinearLayoutManager(AddInspectActivity.this));

                                // Each successful load sets a new layout manager and a new
                                // adapter.
                                com.dordatec.health.other.inspect.adapter.Adapter adapter = new Adapter(data);
                                list.setAdapter(adapter);
                            } else {
                                loadingDialog.dismiss();
                                ToastUtils.show(AddInspectActivity.this, String.valueOf(map_.get("description")));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure only hides the dialog; data stays null, so submit does
                        // nothing.
                        loadingDialog.dismiss();
                    }
                });

    }

    @Override
    public void initData() {

    }
}
