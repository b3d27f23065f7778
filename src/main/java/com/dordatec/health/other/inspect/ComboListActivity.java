/*
 * Shows a paged list of combos fetched from the server, filtered by a sex value and a direction
 * value that two pairs of toggle buttons set. initView prepares the status bar, title, loading
 * dialog, adapter and refresh layout, then requests the first page. getData sends the user id and
 * token from spUtil1 together with the filters, an item offset and a fixed limit of 10. Its
 * callback replaces the list when the offset is 0 and appends to it otherwise. Pull-to-refresh
 * reloads from offset 0, and load-more passes the number of rows already held as the offset.
 */
package com.dordatec.health.other.inspect;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.adapter.ComboAdapter;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

public class ComboListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.iv_answer)
    ImageView iv_answer;
    @BindView(R.id.btn_man)
    Button btn_man;
    @BindView(R.id.btn_gril)
    Button btn_gril;
    @BindView(R.id.btn_dong)
    Button btn_dong;
    @BindView(R.id.btn_xi)
    Button btn_xi;
    /**
     * Rows currently shown. It stays null until the first successful response, is replaced by any
     * response requested at offset 0 and is extended by later pages, and its size is the next
     * load-more offset.
     */
    List<Map<String, Object>> list;
    private AlertDialog loadingDialog;
    /**
     * page is only read by the first request in initView, so that request starts at offset 0.
     * direction becomes 2 or 3 through btn_dong and btn_xi, and sex becomes 1 or 0 through btn_man
     * and btn_gril; the defaults equal the values that btn_man and btn_dong set.
     */
    int page = 0, direction = 2, sex = 1;
    ComboAdapter adapter;
    SPUtil1 spUtil1;

    /**
     * One handler serves all six bound views. Each filter button highlights itself, resets its
     * partner's background and text colour, stores its value and reloads from offset 0, so the old
     * rows are replaced rather than appended.
     */
    @OnClick({R.id.iv_back, R.id.iv_answer, R.id.btn_man, R.id.btn_gril, R.id.btn_dong, R.id.btn_xi})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dong:
                btn_dong.setBackgroundResource(com.dordatec.health.R.drawable.login_button_border);
                btn_xi.setBackgroundResource(com.dordatec.health.R.drawable.combo_sex);
                btn_dong.setTextColor(getResources().getColor(R.color.white));
                btn_xi.setTextColor(getResources().getColor(R.color.color_666666));
                direction = 2;
                // The request is asynchronous, and the loading dialog shown on the next line is
                // dismissed by onSuccess or onError.
                getData(0, sex, direction);
                loadingDialog.show();
                break;
            case R.id.btn_gril:
                btn_gril.setBackgroundResource(com.dordatec.health.R.drawable.login_button_border);
                btn_man.setBackgroundResource(com.dordatec.health.R.drawable.combo_sex);
                btn_gril.setTextColor(getResources().getColor(R.color.white));
                btn_man.setTextColor(getResources().getColor(R.color.color_666666));
                sex = 0;
                getData(0, sex, direction);
                loadingDialog.show();
                break;
            case R.id.btn_man:
                btn_man.setBackgroundResource(com.dordatec.health.R.drawable.login_button_border);
                btn_gril.setBackgroundResource(com.dordatec.health.R.drawable.combo_sex);
                btn_man.setTextColor(getResources().getColor(R.color.white));
                btn_gril.setTextColor(getResources().getColor(R.color.color_666666));
                sex = 1;
                getData(0, sex, direction);
                loadingDialog.show();
                break;
            case R.id.btn_xi:
                btn_xi.setBackgroundResource(com.dordatec.health.R.drawable.login_button_border);
                btn_dong.setBackgroundResource(com.dordatec.health.R.drawable.combo_sex);
                btn_xi.setTextColor(getResources().getColor(R.color.white));
                btn_dong.setTextColor(getResources().getColor(R.color.color_666666));
                direction = 3;
                getData(0, sex, direction);
                loadingDialog.show();
                break;
            case R.id.iv_answer:
                // The answer icon opens InspectAnswerActivity and leaves this list as it is.
                startActivity(new Intent(this, InspectAnswerActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Status bar setup with a fixed colour and dark status bar content, repeated in
        // CompanyActivity.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("个体体检");
        // spUtil1 must exist before any getData call, because the request reads the user id and
        // token from it.
        spUtil1 = SPUtil1.newInstance(this);
        // Created before the first request because both callbacks dismiss this dialog.
        loadingDialog = DialogUtils.loadingDialog(this);
        adapter = new ComboAdapter(this);
        recyclerView.setAdapter(adapter);
        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        // This activity is the listener for both gestures, which is why onRefresh and onLoadMore
        // are overridden below.
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);
        // 设置线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器的布局方向
        manager.setOrientation(RecyclerView.VERTICAL);
        // 给RecyclerView设置布局管理器对象
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off and the size is marked fixed, so content changes do not
        // alter the RecyclerView's own size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        getData(page, sex, direction);
        loadingDialog.show();
    }

    /**
     * start is an item offset, not a page number. For example, after two full pages of 10 rows a
     * load-more sends start=20 and asks for at most 10 more.
     */
    private void getData(int start, int sex, int direction) {
        OkGo.<String>get(API.GET_INSPECT_COMBO_LIST).params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("sex", sex)
                .params("type", direction)
                .params("start", start)
                .params("limit", 10)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both refresh and load-more finish calls are made because this one callback
                // serves the first load, pull-to-refresh and load-more alike.
                try {
                    loadingDialog.dismiss();
                    smart_refresh_Layout.finishLoadMore();
                    smart_refresh_Layout.finishRefresh();
                    String json = response.body();
                    // The body is parsed into an untyped Map, so "result" comes back as a list of
                    // maps. The code is compared through String.valueOf so it can be matched
                    // against the string "0".
                    Map map = new Gson().fromJson(json, new TypeToken<Map>() {
                    }.getType());
                    if (String.valueOf(map.get("code")).equals("0")) {
                        // Offset 0 replaces the rows. An empty or missing result hides the list
                        // instead of showing an empty adapter.
                        if (start == 0) {
                            list = (List<Map<String, Object>>) map.get("result");
                            if (list != null && list.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setDataList(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages are appended to the existing list, and the adapter
                            // receives the whole combined list again.
                            List<Map<String, Object>> list1 = (List<Map<String, Object>>) map.get("result");
                            list.addAll(list1);
                            adapter.setDataList(list);
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        // For any code other than "0", the server's description is shown as a
                        // toast and the current rows stay as they were.
                        ToastUtils.show(ComboListActivity.this, String.valueOf(map.get("description")));
                    }


                } catch (Exception e) {
                    // Any exception while parsing or casting stops both indicators and hides the
                    // list.
                    loadingDialog.dismiss();
                    smart_refresh_Layout.finishLoadMore();
                    smart_refresh_Layout.finishRefresh();
                    recyclerView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error both indicators stop, but the rows already shown stay
                // visible.
                loadingDialog.dismiss();
                smart_refresh_Layout.finishLoadMore();
                smart_refresh_Layout.finishRefresh();

            }
        });
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_combo_list;
    }


    /**
     * The offset equals the number of rows already held. For example, with 10 rows loaded the
     * request asks for start=10.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Nothing loaded yet (e.g. the first request failed): start from the beginning
        getData(list == null ? 0 : list.size(), sex, direction);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh keeps the current sex and direction filters and replaces the rows from offset 0.
        getData(0, sex, direction);
    }
}
