/*
 * Shows one recommended plan: a header with image, name and description, followed by the plans it
 * contains. The caller passes the chosen RecommendResultBean as a serializable extra. initView
 * builds the list and header, then fetches the detail by that item's id and fills both the header
 * views and mList from the response. Tapping a contained plan opens HPlanInfoActivity or
 * HPMusicInfoActivity, depending on its result type.
 */
package com.dordatec.health.other.healthplan;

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
import com.dordatec.health.R;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.healthplan.adapter.HPRecommendPlanInfoAdapter;
import com.dordatec.health.other.healthplan.bean.HPRecommendBean;
import com.dordatec.health.other.healthplan.bean.HPRecommendInfoBean;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.healthplan.model.HealthPlanModel;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.OverlapRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HPRecommendPlanInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView header_view_hp_info_back;
    private ImageView header_view_hp_info_image;
    /**
     * These header views are assigned in addHeaderView and written by the request callback, so the
     * header must exist before a response arrives.
     */
    private TextView header_view_hp_info_title, header_view_hp_info_title2, header_view_hp_info_description;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private List<HPRecommendInfoBean.DataBean.PlansBean> mList;
    private HPRecommendPlanInfoAdapter mAdapter;

    /**
     * The bean goes in under the key ResultBean, which initView reads back. Putting it as an extra
     * requires RecommendResultBean to be Serializable.
     */
    public static void actionStart(Context context, HPRecommendBean.RecommendResultBean recommendResultBean) {
        Intent intent = new Intent(context, HPRecommendPlanInfoActivity.class);
        intent.putExtra("ResultBean", recommendResultBean);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hprecommend_plan_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new HPRecommendPlanInfoAdapter(mList, this);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HPRecommendInfoBean.DataBean.PlansBean PlansBean = mList.get(position);
                HPResultBean hpResultBean = new HPResultBean();
                // Builds a fresh HPResultBean that carries just planStatus, classId and the id as
                // a string for the opened screen.
                hpResultBean.setPlanStatus(true);
                hpResultBean.setClassId(PlansBean.getClassId());
                hpResultBean.setId(String.valueOf(PlansBean.getId()));
                // Only a result type of exactly "0" opens HPlanInfoActivity, and any other value,
                // including null, opens HPMusicInfoActivity. isFinish is false, so
                // HPlanInfoActivity does not finish this screen.
                if ("0".equals(PlansBean.getResultType())) {
                    HPlanInfoActivity.actionStart(HPRecommendPlanInfoActivity.this, position, false, hpResultBean);
                } else {
                    HPMusicInfoActivity.actionStart(HPRecommendPlanInfoActivity.this, position, false, hpResultBean);
                }
            }
        });
        // The header is attached before the request starts, so its view fields are set when the
        // callback writes them. With no extra, no request is made and the header keeps its layout
        // contents.
        addHeaderView();
        HPRecommendBean.RecommendResultBean recommendResultBean = (HPRecommendBean.RecommendResultBean) getIntent().getSerializableExtra("ResultBean");
        if (recommendResultBean != null) {
            getHPRecommendInfoData(recommendResultBean);
        }
    }

    private void addHeaderView() {
        // Inflated without a parent, since the adapter places it above the plan rows.
        View HPlanInfoView = LayoutInflater.from(this).inflate(R.layout.header_view_health_plan_info, (ViewGroup) null, false);
        this.header_view_hp_info_image = HPlanInfoView.findViewById(R.id.header_view_hp_info_image);
        this.header_view_hp_info_back = HPlanInfoView.findViewById(R.id.header_view_hp_info_back);
        this.header_view_hp_info_title = HPlanInfoView.findViewById(R.id.header_view_hp_info_title);
        // This screen reveals the recommend-plan group of the shared header layout, which
        // HPlanInfoActivity leaves as it is.
        HPlanInfoView.findViewById(R.id.header_view_hp_recommend_plan_group).setVisibility(View.VISIBLE);
        this.header_view_hp_info_title2 = HPlanInfoView.findViewById(R.id.header_view_hp_info_title2);
        this.header_view_hp_info_description = HPlanInfoView.findViewById(R.id.header_view_hp_info_description);
        this.header_view_hp_info_back.setOnClickListener(this);
        OverlapRecyclerView overlapRecyclerView = HPlanInfoView.findViewById(R.id.header_view_subscribe);
        overlapRecyclerView.initData();
        mAdapter.addHeaderView(HPlanInfoView);
    }

    private void getHPRecommendInfoData(HPRecommendBean.RecommendResultBean recommendResultBean) {
        SPUtil1 spUtil = SPUtil1.newInstance(this);
        // Asks for the detail of the chosen recommendation by its id, sent as a string, together
        // with the app token and the stored user id.
        HealthPlanModel.getHealthPlanRecommendInfo(this, HealthApp.getToken(), spUtil.getId(), String.valueOf(recommendResultBean.getId()), new JsonCallback2<HPRecommendInfoBean>(this, true) {
            @Override
            public void onSuccess(Response<HPRecommendInfoBean> response) {
                HPRecommendInfoBean body = response.body();
                // A status of "1" counts as success, and any other status or a null body leaves
                // the screen unchanged.
                if (body != null && "1".equals(body.getStatus())) {
                    HPRecommendInfoBean.DataBean data = body.getData();
                    GlideUtils.initToImage(HPRecommendPlanInfoActivity.this, data.getImage(), header_view_hp_info_image);
                    header_view_hp_info_title.setText(data.getName());
                    header_view_hp_info_title2.setText(data.getName());
                    header_view_hp_info_description.setText(data.getDescription());

                    List<HPRecommendInfoBean.DataBean.PlansBean> plans = data.getPlans();
                    // Plans are appended rather than replaced. initView makes this request once,
                    // so the list starts empty.
                    mList.addAll(plans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_view_hp_info_back) {
            finish();
        }
    }

}
