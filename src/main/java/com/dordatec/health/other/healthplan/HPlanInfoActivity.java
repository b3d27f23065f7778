/*
 * Shows one health plan's detail, with a button that marks the plan finished. initView reads the
 * HPResultBean extra and starts two chained requests. getGoods fetches up to 20 goods for the
 * plan's class into data1, then getHealthPlanInfo loads the plan's image and description and
 * copies data1 into goods_list, which the adapter shares along with mHealthPlanList. Pressing the
 * finish button reports completion to the server, marks the bean done and posts a HealthPlanEvent
 * carrying the list position before the screen closes.
 */
package com.dordatec.health.other.healthplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.healthplan.adapter.HealthPlanAdapter;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanInFoBean;
import com.dordatec.health.other.healthplan.event.HealthPlanEvent;
import com.dordatec.health.other.healthplan.model.HealthPlanModel;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.OverlapRecyclerView;
import com.hwangjr.rxbus.RxBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HPlanInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView header_view_hp_info_back;
    private ImageView header_view_hp_info_image;
    private TextView header_view_hp_info_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SPUtil1 spUtil1;
    private List<HealthPlanBean> mHealthPlanList;
    /**
     * The adapter holds this list by reference together with mHealthPlanList. It is filled from
     * data1 only in getHealthPlanInfo.
     */
    private List<Map<String, Object>> goods_list;
    private HealthPlanAdapter mAdapter;
    /**
     * Read from the intent in initView. The child-click listener checks it for null at click time,
     * because the listener is registered before this field is set.
     */
    private HPResultBean hpResultBean;

    /**
     * position is stored so the completion event can name the list row that changed. When isFinish
     * is true the context is cast to Activity and finished, so the caller must pass an Activity in
     * that case.
     */
    public static void actionStart(Context context, int position, boolean isFinish, HPResultBean resultBean) {
        Intent indextent = new Intent(context, HPlanInfoActivity.class);
        indextent.putExtra("position", position);
        indextent.putExtra("HPResultBean", resultBean);
        context.startActivity(indextent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_plan_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spUtil1 = SPUtil1.newInstance(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHealthPlanList = new ArrayList<>();
        goods_list = new ArrayList<>();
        mAdapter = new HealthPlanAdapter(mHealthPlanList, goods_list, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.hp_info_button) {
                    if (hpResultBean != null) {
                        actionFinishHPlan(hpResultBean);
                    }

                }
            }
        });
        // The header must be added before the title is set, because addHeaderView assigns
        // header_view_hp_info_title. With no extra, no request is made.
        addHeaderView();
        hpResultBean = (HPResultBean) getIntent().getSerializableExtra("HPResultBean");
        if (hpResultBean != null) {
            header_view_hp_info_title.setText(hpResultBean.getPlanName());
            getGoods(hpResultBean);
        }

    }

    private void addHeaderView() {
        // Inflated with no parent, since the adapter positions it as the list header. Unlike the
        // recommend screen, the recommend-plan group keeps its layout visibility here.
        View HPlanInfoView = LayoutInflater.from(this).inflate(R.layout.header_view_health_plan_info, (ViewGroup) null, false);
        this.header_view_hp_info_image = HPlanInfoView.findViewById(R.id.header_view_hp_info_image);
        this.header_view_hp_info_back = HPlanInfoView.findViewById(R.id.header_view_hp_info_back);
        this.header_view_hp_info_title = HPlanInfoView.findViewById(R.id.header_view_hp_info_title);
        this.header_view_hp_info_back.setOnClickListener(this);
        OverlapRecyclerView overlapRecyclerView = HPlanInfoView.findViewById(R.id.header_view_subscribe);
        overlapRecyclerView.initData();
        mAdapter.addHeaderView(HPlanInfoView);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_view_hp_info_back) {
            finish();
        }
    }

    /**
     * Holds the raw goods rows from getGoods until getHealthPlanInfo copies them into goods_list,
     * so getGoods has to succeed first.
     */
    List<Map<String, Object>> data1;

    private void getHealthPlanInfo(HPResultBean hpResultBean) {
        // Uses the bean's classId and id to fetch the plan detail. It is called only from
        // getGoods, once the goods list has arrived.
        HealthPlanModel.getHealthPlanInfo(this, spUtil1.getToken(), spUtil1.getId(), hpResultBean.getClassId(), hpResultBean.getId(), new JsonCallback2<HealthPlanInFoBean>(this, true) {
            @Override
            public void onSuccess(Response<HealthPlanInFoBean> response) {
                HealthPlanInFoBean body = response.body();
                if (body != null && "1".equals(body.getStatus())) {
                    HealthPlanInFoBean.DataBean data = body.getData();
                    GlideUtils.initToImage(HPlanInfoActivity.this, data.getImageTwo(), header_view_hp_info_image);
                    hpResultBean.getResultType();

                    String string2=data.getDescription();
                    // The description becomes one rich-text row. Its finished state comes from the
                    // activity's hpResultBean field rather than the parameter, and the two are the
                    // same object when reached from initView.
                    HealthPlanBean healthPlanBean = new HealthPlanBean(HealthPlanBean.TYPE_HP_RICH_TEXT,string2,HPlanInfoActivity.this.hpResultBean.isPlanStatus());
                    mHealthPlanList.add(healthPlanBean);
                    // goods_list and mHealthPlanList are the adapter's own lists, so appending and
                    // then notifying is enough to show both.
                    goods_list.addAll(data1);
                    mAdapter.notifyDataSetChanged();
                } else
                    ToastUtils.show(HPlanInfoActivity.this, "数据请求失败");
            }
        });
    }

    // Loads the goods list first; the plan details are requested once it arrives
    private void getGoods(HPResultBean hpResultBean) {
        // Requests the first 20 goods (start 0, limit 20) for the plan's class with module 1.
        // Tagging the request with the activity lets pending requests be cancelled by that tag.
        OkGo.<String>get(API.GET_HEALTH_GOODS)
                .params("_token", this.spUtil1.getToken())
                .params("module", "1")
                .params("classId", hpResultBean.getClassId())
                .params("start", 0)
                .params("limit", 20)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Type type = new TypeToken<Map>() {
                            }.getType();
                            // The body is parsed into an untyped Map, so status is compared
                            // through String.valueOf and data is cast to a list of rows.
                            Map bean = (Map) new Gson().fromJson(json, type);
                            if (String.valueOf(bean.get("status")).equals("1")) {
                                data1 = (List) bean.get("data");
                                mAdapter.notifyDataSetChanged();
                                getHealthPlanInfo(hpResultBean);
                            }
                        } catch (Exception e) {
                            // Any parse or cast error is only printed, so the detail request is
                            // not made and the screen keeps just its header.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends completion for this bean. On a status of "1", the bean is marked finished with
     * animation, and a HealthPlanEvent with the launching row position (-1 if none was passed) is
     * posted on RxBus before the screen closes.
     */
    private void actionFinishHPlan(HPResultBean hpResultBean) {
        HealthPlanModel.getFinishHealthPlan(this, spUtil1.getToken(), spUtil1.getId(), hpResultBean, new JsonCallback2<BaseEntity>(this, true) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity entity = response.body();
                if (entity != null && "1".equals(entity.getStatus())) {
                    ToastUtils.show(HPlanInfoActivity.this, "本计划已完成");
                    hpResultBean.setPlanStatus(true);
                    hpResultBean.setAnim(true);
                    HealthPlanEvent healthPlanEvent = new HealthPlanEvent(HPlanInfoActivity.this.getIntent().getIntExtra("position", -1), hpResultBean);
                    RxBus.get().post(healthPlanEvent);
                    HPlanInfoActivity.this.finish();
                }

            }
        });
    }


}
