/*
 * Shows every item of the package being booked and lets the user remove items from it. The list
 * arrives as JSON in the extra "list" and is held in items, which both the adapter and delete use.
 * A delete asks for confirmation, calls the server with the package id "comboId", and on success
 * removes the matching entry locally and refreshes the list. The result 16 is set as soon as the
 * view is built, so the calling screen gets it however this screen is left.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.adapter.PerSonalAdapter;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All items of the package being booked (extra "list", JSON; package "comboId"). An item may be
 * removed (GET_INSPECT_ITEM_DELETE); leaving answers 16, so the package screen reloads.
 */
public class MoreActivity extends BaseActivity {
    /**
     * Starts as the parsed extra and is the list delete removes entries from before notifying the
     * adapter.
     */
    private List<Map<String, Object>> items;
    private PerSonalAdapter adapter;

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_inspect_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("全部项目");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set here, before any finish, so both the back arrow and system back return 16.
        setResult(16);
    }

    @Override
    public void initData() {
        // Gson returns null for a null string, so a missing extra ends up as an empty list instead
        // of a null.
        items = new Gson().fromJson(getIntent().getStringExtra("list"), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        if (items == null) {
            items = new ArrayList<>();
        }
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous subclass supplies item_delete, which the adapter calls with the item's id.
        adapter = new PerSonalAdapter(this) {
            @Override
            public void item_delete(final String id) {
                DialogUtils.currencyDialog(MoreActivity.this, "确定删除该项目吗？", new DialogUtils.I_currencyDialog() {
                    @Override
                    public void dialog_determine() {
                        // The server is called only after the user confirms; cancelling does
                        // nothing.
                        delete(id);
                    }

                    @Override
                    public void dialog_cancel() {

                    }
                });
            }
        };
        adapter.setDataList(items);
        list.setAdapter(adapter);
    }

    private void delete(final String id) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        // pid is the package's id from the intent, and id is the item being removed from it.
        OkGo.<String>get(API.GET_INSPECT_ITEM_DELETE)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("pid", getIntent().getStringExtra("comboId"))
                .params("id", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            // Gson reads untyped JSON numbers as Double, so a stored id of 12 is
                            // held as 12.0 and is passed through getdouletoInt before the string
                            // comparison with id "12". Only the first match is removed.
                            for (int i = 0; i < items.size(); i++) {
                                if (id.equals("" + AndroidUtils.getdouletoInt(String.valueOf(items.get(i).get("id"))))) {
                                    items.remove(i);
                                    break;
                                }
                            }
                            // The list is refreshed even when no entry matched, which leaves it
                            // unchanged.
                            adapter.notifyDataSetChanged();
                        } else if (map != null) {
                            // Any other code shows the server's description as a toast, and the
                            // list is left as it was.
                            ToastUtils.show(MoreActivity.this, String.valueOf(map.get("description")));
                        }
                    }
                });
    }
}
