/*
 * Shows one health-check package's details, built first from the "json" intent extra and then
 * refreshed from the server. initView parses that JSON, shows up to six system items, stores
 * comboId and asks the server for the organization and package name. Deleting an item, adding
 * items from AddInspectActivity or returning from MoreActivity all end in getData. getData reloads
 * the item list, splits it into system and self-selected items, and updates both lists and the
 * price. The "from" extra hides the rl section and adds a sex check before booking, and a
 * successful booking result closes the screen.
 */
package com.dordatec.health.other.inspect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dordatec.health.other.inspect.adapter.PerSonal1Adapter;
import com.dordatec.health.other.inspect.adapter.PerSonalAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity {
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

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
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

    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Set in initView. Supplies the user id and token sent with every request, and the stored sex
     * used by the booking check.
     */
    SPUtil1 spUtil1;

    /**
     * Raw package JSON from the intent. It is read only once, in initView.
     */
    String json = "";
    /**
     * Taken from the intent JSON in initView. It is sent as pid, or as recordId in getDetail, to
     * every server call and passed on to each child screen.
     */
    String comboId = "";
    /**
     * A value of "1" hides rl and turns on the sex check in OnClick.
     */
    String from = "";
    String sex = "";

    @Override
    public int getResLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * The four ids are wired to this method by the generated binding class. Each child screen is
     * started with its own request code (15, 16 or 17), which onActivityResult matches.
     */
    @OnClick({R.id.btn_book, R.id.iv_back, R.id.tv_to_add, R.id.jv_all})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_book:

                // When from is "1", the stored sex is compared with the sex extra first, and
                // booking is either started or refused with a toast.
                if (from.equals("1")) {

                    if (!spUtil1.getSex().equals(sex)) {

                        Intent intent = new Intent(PersonalActivity.this, BookDataActivity.class);
                        intent.putExtra("comboId", comboId);
                        intent.putExtra("from", "2");
                        // Request code 17 makes onActivityResult finish this screen when
                        // BookDataActivity returns result 17.
                        startActivityForResult(intent, 17);
                    } else {
                        ToastUtils.show(PersonalActivity.this, "请选择对应性别的套餐");
                    }


                } else {
                    Intent intent = new Intent(PersonalActivity.this, BookDataActivity.class);
                    intent.putExtra("comboId", comboId);
                    intent.putExtra("from", "2");
                    startActivityForResult(intent, 17);
                }


                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_add:
                Intent intent = new Intent(PersonalActivity.this, AddInspectActivity.class);
                intent.putExtra("comboId", comboId);
                // AddInspectActivity is expected to return result 15 with the chosen ids in the
                // "id" extra.
                startActivityForResult(intent, 15);
                break;
            case R.id.jv_all:

                Gson gson = new Gson();
                Intent intent1 = new Intent(PersonalActivity.this, MoreActivity.class);
                // Sends the whole system list as JSON, not the six-item subset that recyclerView
                // shows.
                intent1.putExtra("list", gson.toJson(examinationItemList_system));
                intent1.putExtra("comboId", comboId);
                startActivityForResult(intent1, 16);
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Both adapters are created in initView, and getData later feeds them new lists. Their delete
     * callbacks both open the same confirmation dialog.
     */
    PerSonalAdapter adapter;
    PerSonal1Adapter adapter_zixuan;

    List<Map<String, Object>> list;
    /**
     * 所有检查事项--系统--在界面中仅展示6条
     **/
    List<Map<String, Object>> examinationItemList_system;
    /**
     * 所有检查事项--自选
     **/
    List<Map<String, Object>> examinationItemList_since;

    /**
     * 最终展示检查事项--系统
     **/
    List<Map<String, Object>> ins_list;

    /**
     * Sets up the status bar and title, then reads the intent extras and parses the package JSON.
     * It starts the detail request and builds both lists. The "from" extra must be present,
     * because it is compared right away.
     */
    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("个人体检详情");
        spUtil1 = SPUtil1.newInstance(PersonalActivity.this);

        json = getIntent().getStringExtra("json");
        from = getIntent().getStringExtra("from");
        sex = getIntent().getStringExtra("sex");

        if (from.equals("1")) {
            rl.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.VISIBLE);
        }


        Gson gson = new Gson();
        // A raw Map type, so Gson turns nested objects into Maps, arrays into Lists and JSON
        // numbers into Doubles.
        java.lang.reflect.Type type = new TypeToken<Map>() {
        }.getType();
        Map map = gson.fromJson(json, type);
        examinationItemList_system = new ArrayList<>();
        ins_list = new ArrayList<>();

        // Expects the shape {result: {examinationItemList: [...], combo: {comboName, sumPrice,
        // comboId}}}, where result and combo are non-null.
        Map result = (Map) map.get("result");
        examinationItemList_system = (List) result.get("examinationItemList");
        Map combo = (Map) result.get("combo");

        tv_combo.setText(String.valueOf(combo.get("comboName")));
        tv_price.setText("¥" + combo.get("sumPrice"));
        tv_total_price.setText("¥" + combo.get("sumPrice"));

        // String.valueOf keeps a JSON string as it is. A JSON number would show up as its Double
        // form, such as 12.0.
        comboId = String.valueOf(combo.get("comboId"));

        // This request is asynchronous, so its response fills the organization views after the
        // lists below are set up.
        getDetail(comboId);
        // Only the first six system items are shown. With 9 items ins_list gets items 0 to 5; with
        // 4 items it gets all 4.
        if (examinationItemList_system.size() > 6) {
            for (int i = 0; i < 6; i++) {
                ins_list.add(examinationItemList_system.get(i));
            }
        } else {
            for (int i = 0; i < examinationItemList_system.size(); i++) {
                ins_list.add(examinationItemList_system.get(i));
            }
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The lists sit inside a scrolling parent, so nested scrolling is turned off and the
        // parent scrolls them.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The anonymous subclass sends the adapter's delete callback to the confirmation dialog.
        adapter = new PerSonalAdapter(PersonalActivity.this) {
            @Override
            public void item_delete(String item_id) {
                getDeleteDialgo(item_id);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setDataList(ins_list);
        adapter.notifyDataSetChanged();


        LinearLayoutManager manager_zixuan = new LinearLayoutManager(this);
        manager_zixuan.setOrientation(RecyclerView.VERTICAL);
        zi_recy.setLayoutManager(manager_zixuan);
        zi_recy.setNestedScrollingEnabled(false);
        zi_recy.setHasFixedSize(true);
        // Self-selected items share the same delete flow. This adapter gets no data until getData
        // runs.
        adapter_zixuan = new PerSonal1Adapter(PersonalActivity.this) {
            @Override
            public void item_delete1(String item_id) {
                getDeleteDialgo(item_id);
            }
        };
        zi_recy.setAdapter(adapter_zixuan);
        // The self-selected section starts hidden; getData shows it, with zi_recy inside, once
        // self-selected items exist.
        ll_zixuan.setVisibility(View.GONE);


    }

    /**
     * Builds a confirmation dialog from a custom layout. Only the delete button sends a request,
     * and cancel just closes the dialog.
     */
    private void getDeleteDialgo(String item_id) {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_inspect_item, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // the place of the default one that AlertDialog installs.
        dialog.show();
        dialog.getWindow().setContentView(ll);
        // A transparent background, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is 80% of the screen width; on a 1080px-wide screen lp.width is 864.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(lp);
        // 解决dialog不能弹出键盘的
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        Button btn_cancel = ll.findViewById(R.id.btn_cancel);
        Button btn_delete = ll.findViewById(R.id.btn_delete);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs in the background, so the dialog closes right away without
                // waiting for the result.
                DeleteItem(item_id);
                dialog.dismiss();
            }
        });

    }

    /**
     * Asks the server to remove one item from package comboId. On success it reloads everything
     * through getData, and on failure it shows the server's description text.
     */
    private void DeleteItem(final String item_id) {
        OkGo.<String>get(API.GET_INSPECT_ITEM_DELETE)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("pid", comboId)
                .params("id", item_id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String results = response.body();
                            Gson gson = new Gson();
                            java.lang.reflect.Type type = new TypeToken<Map>() {
                            }.getType();
                            Map map = gson.fromJson(results, type);
                            Log.e("KSKSKFNWF11", "---" + map);
                            // The code is compared as a string, and only "0" counts as success.
                            if (String.valueOf(map.get("code")).equals("0")) {
                                getData();
                            } else {
                                ToastUtils.show(PersonalActivity.this, String.valueOf(map.get("description")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Gets the organization and package name for the given id; the caller passes comboId. If code
     * is not "0", the description is shown as a toast.
     */
    private void getDetail(final String recordId) {
        OkGo.<String>get(API.GET_INSPECT_DETAIL)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("recordId", recordId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String results = response.body();
                            Gson gson = new Gson();
                            java.lang.reflect.Type type = new TypeToken<Map>() {
                            }.getType();
                            Map map = gson.fromJson(results, type);
                            Log.e("KSKSKFNWF11", "---" + map);
                            if (String.valueOf(map.get("code")).equals("0")) {

                                Map result = (Map) map.get("result");

                                Map organization = (Map) result.get("organization");
                                Map combo = (Map) result.get("combo");
                                Log.e("MFW>M<F:WF","---"+organization.get("name"));
                                // The organization name fills two separate views.
                                tv_name.setText(String.valueOf(organization.get("name")));
                                tv_name1.setText(String.valueOf(organization.get("name")));
                                tv_address.setText(String.valueOf(organization.get("address")));
                                tv_combo.setText(String.valueOf(combo.get("comboName")));

                            } else {
                                ToastUtils.show(PersonalActivity.this, String.valueOf(map.get("description")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reloads the package's full item list and replaces both lists, so after this, jv_all sends
     * the new system list. The server's SumPrice value updates both price views.
     */
    private void getData() {
        OkGo.<String>get(API.GET_INSPECT_COMBO)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("pid", comboId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String results = response.body();
                            Gson gson = new Gson();
                            java.lang.reflect.Type type = new TypeToken<Map>() {
                            }.getType();
                            Map map = gson.fromJson(results, type);
                            Log.e("KSKSKFNWF11", "---" + map);
                            if (String.valueOf(map.get("code")).equals("0")) {

                                Map result = (Map) map.get("result");
                                List<Map<String, Object>> list = (List) result.get("examinationItemList");

                                // New lists are created on every call, so items removed on the
                                // server disappear from the screen.
                                examinationItemList_system = new ArrayList<>();
                                examinationItemList_since = new ArrayList<>();

                                // This reads the key SumPrice, while initView reads sumPrice from
                                // the intent JSON.
                                tv_total_price.setText("¥" + result.get("SumPrice"));
                                tv_price.setText("¥" + result.get("SumPrice"));

                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Log.e("SNMFW<FW<>F", "-----" + list.get(i).get("type"));
                                        // Gson 将数字解析为 double，type 为 0 表示系统项目
                                        if (String.valueOf(list.get(i).get("type")).equals("0.0")) {
                                            examinationItemList_system.add(list.get(i));
                                        } else {
                                            examinationItemList_since.add(list.get(i));
                                        }
                                    }
                                }

                                List<Map<String, Object>> list1 = new ArrayList<>();
                                List<Map<String, Object>> list2 = new ArrayList<>();

                                // As in initView, only the first six system items are shown: with
                                // 8 items the adapter gets items 0 to 5; with 3 items it gets the
                                // full list.
                                if (examinationItemList_system.size() >= 6) {
                                    for (int i = 0; i < 6; i++) {
                                        list1.add(examinationItemList_system.get(i));
                                    }
                                    adapter.setDataList(list1);
                                    adapter.notifyDataSetChanged();
                                } else {

                                    adapter.setDataList(examinationItemList_system);
                                    adapter.notifyDataSetChanged();
                                }


                                // Any non-empty self-selected list is passed to adapter_zixuan,
                                // and its section is made visible.
                                if (examinationItemList_since.size() >= 6) {
                                    for (int i = 0; i < 6; i++) {
                                        list2.add(examinationItemList_since.get(i));
                                    }
                                    zi_recy.setVisibility(View.VISIBLE);
                                    ll_zixuan.setVisibility(View.VISIBLE);
                                    adapter_zixuan.setDataList(examinationItemList_since);
                                    adapter_zixuan.notifyDataSetChanged();
                                } else {

                                    if (examinationItemList_since.size() > 0) {
                                        zi_recy.setVisibility(View.VISIBLE);
                                        ll_zixuan.setVisibility(View.VISIBLE);
                                        adapter_zixuan.setDataList(examinationItemList_since);
                                        adapter_zixuan.notifyDataSetChanged();
                                    } else {
                                        // With no self-selected items, both the list and its
                                        // container are hidden.
                                        zi_recy.setVisibility(View.GONE);
                                        ll_zixuan.setVisibility(View.GONE);
                                    }

                                }


                            } else {
                                ToastUtils.show(PersonalActivity.this, String.valueOf(map.get("description")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds the chosen items, sent as ids, to package comboId, and on success reloads through
     * getData.
     */
    private void AddInspect(String ids) {
        OkGo.<String>get(API.GET_ADD_INSPECT_ITEM)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("pid", comboId)
                .params("ids", ids)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String results = response.body();
                            Gson gson = new Gson();
                            java.lang.reflect.Type type = new TypeToken<Map>() {
                            }.getType();
                            Map map = gson.fromJson(results, type);
                            Log.e("KSKSKFNWF11", "---" + map);
                            if (String.valueOf(map.get("code")).equals("0")) {
                                getData();
                            } else {
                                ToastUtils.show(PersonalActivity.this, String.valueOf(map.get("description")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Handles a result only when its result code equals the request code. Other results, such as a
     * cancel, do nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 15 && resultCode == 15) {
            // The "id" extra is read only after both codes match, which is when AddInspectActivity
            // has returned data.
            String ids = data.getStringExtra("id");
            AddInspect(ids);
        } else if (requestCode == 16 && resultCode == 16) {
            getData();

        } else if (requestCode == 17 && resultCode == 17) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
