/*
 * Shows the user's health plan screen: a list whose header holds the avatar, name, level, a
 * completed/total count for today, a horizontal strip of today's plan items and up to three
 * greeting lines, followed by recommendation rows. initView builds the list and its header, then
 * sends two requests, one for today's plan and one for recommendations; each response fills a
 * backing list and notifies that list's adapter. Tapping a plan item opens one of two detail
 * screens, chosen by the item's result type. When a HealthPlanEvent arrives on RxBus, the matching
 * item is replaced and the completed count goes up by one. The activity registers on the bus in
 * initView and unregisters in onDestroy.
 */
package com.dordatec.health.other.healthplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.healthplan.adapter.HPItemAdapter;
import com.dordatec.health.other.healthplan.adapter.HealthPlanAdapter;
import com.dordatec.health.other.healthplan.bean.HPRecommendBean;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanHomeInFoBean;
import com.dordatec.health.other.healthplan.event.HealthPlanEvent;
import com.dordatec.health.other.healthplan.model.HealthPlanModel;
import com.dordatec.health.other.utils.DateUtil;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.OverlapRecyclerView;
import com.dordatec.health.ui.WebViewActivity;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName HealthPlanActivity
 * @Description 健康计划列表页面
 */
public class HealthPlanActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Log tag used only by the event handler.
     */
    private static final String TAG = "HealthPlanActivity";

    /**
     * These four views are assigned by HealthPlanActivity_ViewBinding, which also sends back-arrow
     * clicks to click().
     */
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    //********************************** header_view *****************************************//
    private TextView item_user_info_level;//等级
    /**
     * Holds the "completed/total" label, which getHealthPlanData and healthPlanChange rewrite.
     */
    private TextView item_plan_stat;
    private RecyclerView header_view_recyclerView;
    private HPItemAdapter mHPItemAdapter;
    /**
     * Backing list of mHPItemAdapter; an index into it is passed to the detail screens and comes
     * back in HealthPlanEvent.
     */
    private List<HPResultBean> mItemHpList;
    private OverlapRecyclerView header_view_subscribe;
    private TextView header_view_greeting_01;
    private TextView header_view_greeting_02;
    private TextView header_view_greeting_03;
    /**
     * Handed to HealthPlanAdapter at construction; nothing in this class adds to it.
     */
    private List<Map<String, Object>> goods_list;//订阅id

    //********************************** header_view *****************************************//

    private HealthPlanAdapter healthPlanAdapter;
    /**
     * Rows of the main list below the header; only the recommendation response appends to it.
     */
    private List<HealthPlanBean> mHealthPlanList;
    /**
     * Both counts are kept as the server's strings; finished is parsed, incremented and turned
     * back into a string on each event.
     */
    private String gross;//总计划数
    private String finished;//完成数量
    SPUtil1 spUtil1;

    /**
     * Only the back arrow is wired here, and it closes the screen.
     */
    @OnClick({R.id.app_title_back})
    public void click(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.app_title_back:
                finish();
                break;
        }
    }


    /**
     * @param isFinished是否结束本页
     */
    public static void actionStart(Context context, int position, boolean isFinished) {
        // The position extra is read back after the plan loads, to scroll the item strip to that
        // item; passing isFinished as true closes the caller, so the context must then be an
        // Activity.
        Intent intent = new Intent(context, HealthPlanActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
        if (isFinished) {
            ((Activity) context).finish();
        }

    }

    /**
     * @param healthPlanEvent 完成计划刷新
     */
    @Subscribe
    public void healthPlanChange(HealthPlanEvent healthPlanEvent) {
        Log.e(TAG, "healthPlanChange: " + new Gson().toJson(healthPlanEvent));
        int position = healthPlanEvent.getPosition();
        // Positions outside the current item list are ignored, for example an event that arrives
        // before the plan has loaded, while the list size is still 0.
        if (position < mItemHpList.size()) {
            HPResultBean hpResultBean = healthPlanEvent.getHpResultBean();
            mItemHpList.set(position, hpResultBean);
            mHPItemAdapter.notifyItemChanged(position);
            // With finished "2" and gross "5", the label becomes 今日计划已完成3/5 and finished is stored
            // as "3".
            Integer integer = Integer.valueOf(finished) + 1;
            item_plan_stat.setText("今日计划已完成" + integer + "/" + gross);
            finished = String.valueOf(integer);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set first, because addHeaderView and both requests read the token, id, user name
        // and head picture from it.
        spUtil1 = SPUtil1.newInstance(this);
        //注册
        RxBus.get().register(this);

        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("我的健康计划");

        //下拉刷新
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh and load-more are both turned off, so onRefresh and onLoadMore only
        // close the indicator.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mHealthPlanList = new ArrayList<>();
        goods_list = new ArrayList<>();
        // The adapter keeps these list references, so later changes to them need a notify call to
        // show.
        healthPlanAdapter = new HealthPlanAdapter(mHealthPlanList, goods_list, this);
        recycler_view.setAdapter(healthPlanAdapter);

        // Order matters: the header needs healthPlanAdapter to exist, and it must be built before
        // the requests, whose callbacks write into header views and mItemHpList.
        addHeaderView();
        getHealthPlanData();
        getHealthPlanRecommendData();

    }

    private void addHeaderView() {
        // Inflated without a parent and attached as the list header at the end of this method.
        View view_health_plan = LayoutInflater.from(this).inflate(R.layout.header_view_health_plan, null, false);
        ImageView item_user_info_image = view_health_plan.findViewById(R.id.item_user_info_image);
        TextView item_user_info_time = view_health_plan.findViewById(R.id.item_user_info_time);
        item_user_info_level = view_health_plan.findViewById(R.id.item_user_info_level);
        // The avatar address is a fixed prefix plus the stored head picture path, and the image is
        // cropped to a circle.
        GlideUtils.initCircleCropImage(this, item_user_info_image, "http://images.example/" + spUtil1.getHeadPic());
        item_user_info_time.setText(spUtil1.getUserName() + "," + DateUtil.getHoursDate());

        view_health_plan.findViewById(R.id.item_user_info_rule).setOnClickListener(this);
        item_plan_stat = view_health_plan.findViewById(R.id.item_plan_stat);

        header_view_recyclerView = view_health_plan.findViewById(R.id.header_view_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Today's items scroll sideways inside the header.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        header_view_recyclerView.setLayoutManager(linearLayoutManager);
        mItemHpList = new ArrayList<>();
        mHPItemAdapter = new HPItemAdapter(mItemHpList, HealthPlanActivity.this);
        header_view_recyclerView.setAdapter(mHPItemAdapter);
        mHPItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A resultType of 0 opens HPlanInfoActivity, and any other value opens
                // HPMusicInfoActivity; both receive the index and the item so that a later event
                // can target the same slot.
                HPResultBean hpResultBean = mItemHpList.get(position);
                int resultType = hpResultBean.getResultType();
                Log.e("SDSDSDSD", "----" + resultType);
                if (resultType == 0) {
                    HPlanInfoActivity.actionStart(HealthPlanActivity.this, position, false, hpResultBean);
                } else {
                    HPMusicInfoActivity.actionStart(HealthPlanActivity.this, position, false, hpResultBean);
                }

            }
        });
        header_view_subscribe = view_health_plan.findViewById(R.id.header_view_subscribe);
        header_view_subscribe.initData();
        header_view_greeting_01 = view_health_plan.findViewById(R.id.header_view_greeting_01);
        header_view_greeting_02 = view_health_plan.findViewById(R.id.header_view_greeting_02);
        header_view_greeting_03 = view_health_plan.findViewById(R.id.header_view_greeting_03);
        healthPlanAdapter.addHeaderView(view_health_plan);
    }

    /**
     * @Mehtods 首页今日计划接口
     */
    private void getHealthPlanData() {
        // Requests today's plan with the stored token and user id, passing "detail" as the request
        // type.
        HealthPlanModel.getHealthPlan(this, spUtil1.getToken(), spUtil1.getId(), "detail", new JsonCallback2<HealthPlanHomeInFoBean>(this, false) {
            @Override
            public void onSuccess(Response<HealthPlanHomeInFoBean> response) {
                HealthPlanHomeInFoBean healthPlanHomeInFo = response.body();
                if (healthPlanHomeInFo != null) {
                    String status = healthPlanHomeInFo.getStatus();
                    // Only status "1" or "2" updates the header; any other status, or a null body,
                    // leaves it unchanged.
                    if ("1".equals(status) || "2".equals(status)) {
                        if (healthPlanHomeInFo.getData() != null) {
                            List<HPResultBean> result = healthPlanHomeInFo.getData().getResult();
                            if (result != null) {
                                // Clearing the list first replaces its contents, so loading again
                                // does not duplicate items.
                                mItemHpList.clear();
                                mItemHpList.addAll(result);
                                mHPItemAdapter.notifyDataSetChanged();
                                // Scrolls to the index from the launch intent, or to the first
                                // item when the intent has none.
                                int position = getIntent().getIntExtra("position", 0);
                                header_view_recyclerView.scrollToPosition(position);

                            }

                            ArrayList<String> greeting = healthPlanHomeInFo.getData().getGreeting();
                            if (greeting != null && greeting.size() > 0) {
                                // Only the first three greetings are shown; if there are two, the
                                // third view keeps its layout text.
                                for (int i = 0; i < greeting.size(); i++) {
                                    if (i == 0) {
                                        header_view_greeting_01.setText(greeting.get(i));
                                    }
                                    if (i == 1) {
                                        header_view_greeting_02.setText(greeting.get(i));
                                    }
                                    if (i == 2) {
                                        header_view_greeting_03.setText(greeting.get(i));
                                    }
                                }
                            } else {
                                // A missing or empty greeting list falls back to these three
                                // default lines.
                                header_view_greeting_01.setText("亲，你好！");
                                header_view_greeting_02.setText("为你定制的健康计划已经生成，请按照指定的计划合理的分配时间。完成计划可以获得健康豆，实现你0元购买你想要的商品。加油，你是最棒的！");
                                header_view_greeting_03.setText("每天坚持完成，健康一生！");
                            }

                            //plan
                            HealthPlanHomeInFoBean.DataBean.PlanBean plan = healthPlanHomeInFo.getData().getPlan();
                            // Storing the server's counts lets healthPlanChange increment from
                            // them.
                            finished = plan.getFinished();
                            gross = plan.getGross();
                            item_plan_stat.setText("今日计划已完成" + finished + "/" + gross);

                            //level
                            HealthPlanHomeInFoBean.DataBean.LevelBean level = healthPlanHomeInFo.getData().getLevel();
                            // Shown as "lv" plus the level value, for example lv3.
                            item_user_info_level.setText("lv" + level.getLv());
                        }

                    }
                }
            }
        });

    }


    private void getHealthPlanRecommendData() {
        // Each non-null result becomes one new row appended after any existing rows.
        HealthPlanModel.getHealthPlanRecommend(this, spUtil1.getToken(), spUtil1.getId(), 0, 3, new JsonCallback2<HPRecommendBean>(this, false) {
            @Override
            public void onSuccess(Response<HPRecommendBean> response) {
                HPRecommendBean hpRecommendBean = response.body();
                if (hpRecommendBean != null && hpRecommendBean.getResult() != null) {
                    List<HPRecommendBean.RecommendResultBean> result = hpRecommendBean.getResult();
                    // All recommendations go into a single row of type TYPE_HP_RECOMMEND, not one
                    // row each.
                    HealthPlanBean healthPlanBean = new HealthPlanBean(HealthPlanBean.TYPE_HP_RECOMMEND, result);
                    mHealthPlanList.add(healthPlanBean);
                    healthPlanAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Closes the indicator straight away, since there is nothing to load.
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        // After the base teardown, unregistering from RxBus stops events from reaching this closed
        // screen; it pairs with the register call in initView.
        super.onDestroy();
        //注销
        RxBus.get().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.item_user_info_rule: //规则
                // Opens the rules page in WebViewActivity, passing the key "16".
                WebViewActivity.actionStart(this, "16");
                break;
        }
    }

}
