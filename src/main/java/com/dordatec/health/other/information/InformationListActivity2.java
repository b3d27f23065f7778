/*
 * Screen listing health articles, with a horizontal strip of categories, pull-to-refresh,
 * load-more, and a popup that toggles sorting by time or by read count. initView wires the views
 * and loads a first page with no category, then getType fetches the categories, selects the first
 * one and loads again. Every load goes through getData with the current category and both sort
 * flags. An RxBus event from the article detail screen swaps the changed article back in at its
 * position.
 */
package com.dordatec.health.other.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.information.modle.InformationModel;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.event.ArticleListChangeEvent;
import com.dordatec.health.ui.health.ArticleInfoActivity;
import com.dordatec.health.ui.main.adapter.HealthInformationAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationListActivity2 extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;

    @BindView(R.id.smart_recyclerView)
    RecyclerView smart_recyclerView;

    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.type_recyclerView)
    RecyclerView type_recyclerView;

    private PopupWindow mPopupWindow;

    private HealthInformationAdapter mInformationAdapter;
    private List<ArticleListResponse.ArticleBean> mInformationList = new ArrayList<>();

    @BindView(R.id.sort_time)
    TextView sort_time;
    @BindView(R.id.sort_read_num)
    TextView sort_read_num;

    /**
     * Sort flags sent with every request; time starts on and read count off, and each popup tap
     * flips one of them independently, so both can be on at once.
     */
    private boolean isTime = true;
    private boolean isReadNum = false;

    /**
     * Current category id; null until a category is tapped or the category list loads, and passed
     * as-is to each request.
     */
    String type;

    /**
     * The two back buttons both close the screen and the right icon opens the sort popup.
     */
    @OnClick({R.id.app_title_back, R.id.sort_time, R.id.sort_read_num, R.id.iv_back, R.id.iv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showPop();
                break;
        }

    }


    /**
     * The parameters shadow the fields, so this styles whichever label it is given: highlight
     * colour and the "true" icon when the flag is on, black and the "false" icon when off. It then
     * reloads from the start, so the new sort takes effect at once.
     */
    private void initSelector(TextView sort_time, boolean isTime) {
        sort_time.setTextColor(getResources().getColor(isTime ? R.color.color_32847E : R.color.color_000000));
        Drawable drawable = getResources().getDrawable(isTime ? R.mipmap.ic_sort_true : R.mipmap.ic_sort_false);
        sort_time.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        getData(0, type, 1);
    }

    public static void actionActivity(Context activity) {
        Intent intent = new Intent(activity, InformationListActivity2.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_list2;
    }

    /**
     * Receives the article changed on the detail screen; the position is the one the item click
     * passed to ArticleInfoActivity.actionStart. The size check skips the update when the list has
     * since shrunk, for example after a refresh returned fewer items.
     */
    @Subscribe
    public void handleArticleListChange(ArticleListChangeEvent event) {
        int position = event.getPosition();
        ArticleListResponse.ArticleBean articleBean = event.getArticleBean();
        if (position < mInformationList.size()) {
            mInformationList.set(position, articleBean);
            mInformationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The content view is inflated anew on each open, so listeners go on fresh labels every time;
     * these local labels are not the bound fields of the same name. Focusable plus
     * outside-touchable lets a tap outside close it, and the −100 x offset shifts it left of the
     * icon.
     */
    private void showPop() {
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_screen, null));
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(iv_right, -100, 0);
        TextView sort_time = mPopupWindow.getContentView().findViewById(R.id.sort_time);
        TextView sort_read_num = mPopupWindow.getContentView().findViewById(R.id.sort_read_num);
        sort_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping rather than setting means a second tap switches the same sort back off.
                isTime = !isTime;
                initSelector(sort_time, isTime);
                mPopupWindow.dismiss();
            }
        });
        sort_read_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isReadNum = !isReadNum;
                initSelector(sort_read_num, isReadNum);
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets handleArticleListChange receive events; onDestroy unregisters to stop
        // delivery to a finished screen.
        RxBus.get().register(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("健康资讯");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.shipin_shaixuan);
        mPopupWindow = new PopupWindow(this);
        //刷新控件初始化
        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);

        smart_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInformationAdapter = new HealthInformationAdapter(mInformationList);
        smart_recyclerView.setAdapter(mInformationAdapter);
        mInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListResponse.ArticleBean articleBean = mInformationList.get(position);
                ArticleInfoActivity.actionStart(InformationListActivity2.this, articleBean, position);
            }
        });
        // First load uses a null category; getType below loads again once the categories arrive.
        getData(0, type, 1);
        CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        type_recyclerView.setLayoutManager(layoutManager);
        // When the adapter reports a chosen category, the strip scrolls it to its centre through
        // CenterLinearLayoutManager, its id becomes the current type and the list reloads from the
        // start.
        typeadapter = new InformationTypeAdapter(this) {
            @Override
            public void setType(String string, int position) {
                type_recyclerView.smoothScrollToPosition(position);
                type = string;
                getData(0, type, 1);
            }
        };
        type_recyclerView.setAdapter(typeadapter);
        getType();
    }

    InformationTypeAdapter typeadapter;

    /**
     * Fetches the category list as raw JSON rather than a typed bean. On status "1" it fills the
     * category strip, makes the first category current and reloads; with an empty list it reloads
     * with the current category.
     */
    private void getType() {
        OkGo.<String>get(API.GET_ARTICLE_TYPE_LIST)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            // Gson reads an untyped map, so nested numbers come back as doubles;
                            // the id is therefore turned back into an integer string.
                            Map<String, Object> map = new Gson().fromJson(body, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            // A missing status makes equals throw, which the catch below turns
                            // into a reload; any status other than "1" reloads nothing.
                            Object status = map.get("status");
                            if (status.equals("1")) {
                                List list = (List) map.get("data");
                                if (list != null && list.size() > 0) {
                                    typeadapter.setDataList(list);
                                    typeadapter.notifyDataSetChanged();
                                    type = "" + AndroidUtils.getdouletoInt(String.valueOf(((Map) list.get(0)).get("id")));
                                    getData(0, type, 1);

                                } else {
                                    getData(0, type, 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getData(0, type, 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request nothing is reloaded, so the list keeps the first
                        // page loaded without a category.
                        super.onError(response);
                    }
                });
    }


    /**
     * start is the offset: 0 for a fresh page, or the number of rows already shown when loading
     * more, e.g. 20 rows shown gives start 20 and the results are added after them. The sort flags
     * are read at call time, so the latest popup choice applies.
     */
    private void getData(int start, String type, int num) {
//        start ==0 时刷新
        InformationModel.actionGetInformationList(this, start, isTime, isReadNum, "",
                type, new JsonCallback2<ArticleListResponse>(this, true) {
                    @Override
                    public void onSuccess(Response<ArticleListResponse> response) {
                        ArticleListResponse articleListResponse = response.body();
                        // A null body or a status other than "1" leaves the list as it was, so a
                        // failed refresh keeps the old rows on screen.
                        if (articleListResponse != null && "1".equals(articleListResponse.getStatus())) {
                            if (start == 0) {
                                mInformationList.clear();
                            }
                            List<ArticleListResponse.ArticleBean> articleBeanList = articleListResponse.getData();
                            mInformationList.addAll(articleBeanList);
                            mInformationAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smart_refresh_Layout.finishLoadMore();
                        smart_refresh_Layout.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(mInformationList.size(), type, 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(0, type, 1);
    }
}
