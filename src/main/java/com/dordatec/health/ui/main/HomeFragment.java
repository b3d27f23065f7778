/*
 * Builds the home tab: a pull-to-refresh list of health articles with a header that holds a top
 * banner, shortcut buttons and a horizontal strip of class videos, plus a location label. initView
 * creates the presenters, adapters and header, and initData then requests the videos, the first
 * article page and location permission. The presenters report back through success and failure
 * callbacks that refill healthInformationList and classMateVideoList in place, while startPosition
 * tracks the article paging offset. RxBus events replace single items in those lists, and the
 * fragment stays registered on the bus from initView until onDestroy.
 */
package com.dordatec.health.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseFragment;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.entity.HomeBannerData;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.myapp.API;
import com.dordatec.health.myapp.Constants;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.doctor.DoctorListActivity;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.other.information.VideoListActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.ui.event.ArticleListChangeEvent;
import com.dordatec.health.ui.event.VideoListChangeEvent;
import com.dordatec.health.ui.health.ArticleInfoActivity;
import com.dordatec.health.ui.health.HealthClassroomActivity;
import com.dordatec.health.ui.health.HospitalListActivity;
import com.dordatec.health.ui.health.presenter.HealthArticleListPresenter;
import com.dordatec.health.ui.health.presenter.HealthVideoListPresenter;
import com.dordatec.health.ui.health.view.IGetArticleListView;
import com.dordatec.health.ui.health.view.IGetVideoListView;
import com.dordatec.health.ui.main.adapter.HealthClassmateAdapter;
import com.dordatec.health.ui.main.adapter.HealthInformationAdapter;
import com.dordatec.health.ui.main.home.HomeFragmentPresent;
import com.dordatec.health.ui.main.home.IGetBannerDataView;
import com.dordatec.health.utils.ListUtils;
import com.dordatec.health.views.CustomRecyclerView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <pre>
 * desc   : 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, IGetVideoListView, IGetArticleListView,
        EasyPermissions.PermissionCallbacks, IGetBannerDataView {




    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_location_content)
    TextView tv_location_content;
    @BindView(R.id.llayout_top)
    LinearLayout llayout_top;
    /**
     * Adapter for the video strip in the header; it is built from classMateVideoList, and changes
     * to that list show after a notify call.
     */
    private HealthClassmateAdapter mHealthClassmateAdapter;
    private HealthArticleListPresenter mHealthArticleListPresenter;
    private HealthVideoListPresenter mHealthVideoListPresenter;
    private HomeFragmentPresent mHomeFragmentPresent;
    private ConvenientBanner cbanner_top,cbanner_center;
    private LinearLayout llayout_home_xueya, llayout_home_xuetang, llayout_home_china_doctor;
    private ImageView iv_connect_doctor, iv_ask_doctor_quickly;
    private RecyclerView recyclerview_health_classmate;
    private HealthInformationAdapter mHealthInfomationAdapter;
    /**
     * Backing list of the article adapter; it is only cleared, refilled or updated by index and is
     * never reassigned.
     */
    private List<ArticleListResponse.ArticleBean> healthInformationList = new ArrayList<>();
    private View headerView;
    /**
     * Offset of the next article page, sent as a string. At 0 the next response replaces the list;
     * after each success it equals the number of articles held.
     */
    private int startPosition = 0;
    private List<VideoListResponse.VideoBean> classMateVideoList = new ArrayList<>();
    /**
     * Latest location from the location callback, used for the city label and the upload.
     */
    private BDLocation mBDLocation;

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.llayout_top})
    public void click(View view) {
        if (view.getId() == R.id.llayout_top)
        {
            HospitalListActivity.actionStart(getContext());
        }
    }

    @Subscribe
    public void handleArticleListChange(ArticleListChangeEvent event) {
        Log.e("TAG", "handleArticleListChange: 文章 数据刷新");
        int position = event.getPosition();
        ArticleListResponse.ArticleBean articleBean = event.getArticleBean();
        // The bound check keeps set from throwing when the index is at or beyond the current list
        // size; such events are ignored.
        if (position < healthInformationList.size()) {
            healthInformationList.set(position, articleBean);
            mHealthInfomationAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void videoListChange(VideoListChangeEvent event) {
        Log.e("TAG", "videoListChange: 视频 数据刷新");
        int position = event.getPosition();
        VideoListResponse.VideoBean videoBean = event.getVideoBean();
        // Same bound check as for articles, applied to the video strip.
        if (position < classMateVideoList.size()) {
            classMateVideoList.set(position, videoBean);
            mHealthClassmateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus stops delivering events to a destroyed
        // fragment.
        RxBus.get().unregister(this);
    }

    @Override
    public void initView() {
        // Registering lets the two Subscribe methods receive list change events.
        RxBus.get().register(this);
        mHealthVideoListPresenter = new HealthVideoListPresenter(this);
        mHealthArticleListPresenter = new HealthArticleListPresenter(this);
        mHomeFragmentPresent = new HomeFragmentPresent(this);
        setSmartRefreshLayout(mSmartRefreshLayout);
        // A pull reloads the videos and the first article page; both the success and failure
        // callbacks end the refresh animation.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestVideoList();
                refreshArticleList();
            }
        });

        // The adapter must exist before addHeader runs, because addHeader attaches the header to
        // it at the end.
        healthInformationList.clear();
        mHealthInfomationAdapter = new HealthInformationAdapter(healthInformationList);
        addHeader();

        mHealthInfomationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListResponse.ArticleBean articleBean1 = healthInformationList.get(position);
                ArticleInfoActivity.actionStart(getContext(), articleBean1, position);
            }
        });

        // Each load-more asks for the page starting at startPosition, which the previous success
        // set to the list size.
        mHealthInfomationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestArticleList();
            }
        }, mRecyclerview);

        mRecyclerview.setAdapter(mHealthInfomationAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        // These calls use the presenters created in initView, so initView must run first.
        requestVideoList();
        refreshArticleList();
        requestPressionAndStartRequest();
    }

    private void refreshArticleList() {
        // Resetting to 0 makes getArticleListSuccess clear the list and redraw it, instead of
        // appending an insert.
        startPosition = 0;
        requestArticleList();
    }

    private void requestArticleList() {
        mHealthArticleListPresenter.getArticleList(startPosition + "", "");
    }

    private void requestVideoList() {
        mHealthVideoListPresenter.getClassVideoList("0", 10);
    }

    public void addHeader() {
        // Inflated without a parent; the header becomes a row of the article list through
        // addHeaderView at the end of this method.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_home, null, false);
        cbanner_top = headerView.findViewById(R.id.cbanner_top);
        iv_connect_doctor = headerView.findViewById(R.id.iv_connect_doctor);
        iv_ask_doctor_quickly = headerView.findViewById(R.id.iv_ask_doctor_quickly);
        llayout_home_xueya = headerView.findViewById(R.id.llayout_home_xueya);
        llayout_home_xuetang = headerView.findViewById(R.id.llayout_home_xuetang);
        llayout_home_china_doctor = headerView.findViewById(R.id.llayout_home_china_doctor);
        cbanner_center = headerView.findViewById(R.id.cbanner_center);
        // This fragment is the click listener for every header shortcut, and onClick tells them
        // apart by view id.
        headerView.findViewById(R.id.llayout_home_fenxing).setOnClickListener(this);
        recyclerview_health_classmate = headerView.findViewById(R.id.recyclerview_health_classroom);
        classMateVideoList.clear();
        mHealthClassmateAdapter = new HealthClassmateAdapter(classMateVideoList);
        mHealthClassmateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListResponse.VideoBean videoBean = classMateVideoList.get(position);
                VideoInfoActivity2.actionActivity(getActivity(), videoBean, position);
            }
        });

        recyclerview_health_classmate.setAdapter(mHealthClassmateAdapter);
        // Horizontal layout, so the videos scroll sideways inside the vertical article list.
        recyclerview_health_classmate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        iv_connect_doctor.setOnClickListener(this);
        iv_ask_doctor_quickly.setOnClickListener(this);
        llayout_home_xueya.setOnClickListener(this);
        llayout_home_xuetang.setOnClickListener(this);
        llayout_home_china_doctor.setOnClickListener(this);
        headerView.findViewById(R.id.tv_home_more_ketang).setOnClickListener(this);
        headerView.findViewById(R.id.tv_home_more_zixun).setOnClickListener(this);

        // Only requests the banner data; the top banner is filled later in getBannerDataSuccess.
        initTopBanner();


        mHealthInfomationAdapter.addHeaderView(headerView);
    }

    /**
     * 初始化广告栏
     */
    private void initTopBanner() {
        mHomeFragmentPresent.getHomeBannerData(4);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_connect_doctor:
                DoctorListActivity.actionActivity(getContext(), 1, "");
                break;
            case R.id.iv_ask_doctor_quickly:
                DoctorListActivity.actionActivity(getContext(), 2, "");
                break;
            case R.id.llayout_home_xueya:
                EquipmentActivity.activityAction(getContext());
                break;
            case R.id.llayout_home_xuetang:
                HealthClassroomActivity.actionStart(getContext());
                break;
            case R.id.llayout_home_china_doctor:
                // The URL is a constant followed by the current user's id from HealthApp, so user
                // data must be loaded before this tap.
                WebViewActivity.actionStart2(getContext(), "11", Constants.UM_SHARE_CHINA_DOCTOR + HealthApp.getUserData().getId());
                break;
            case R.id.llayout_home_fenxing:
                WebViewActivity.actionStart(getContext(),"7");
                break;
            case R.id.tv_home_more_ketang:
                VideoListActivity2.actionActivity(getContext());
                break;
            case R.id.tv_home_more_zixun:
                InformationListActivity2.actionActivity(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void getVideoListSuccess(VideoListResponse videoListResponse) {
        // A video success ends the refresh as soon as it arrives, even if the article page is
        // still loading.
        mSmartRefreshLayout.finishRefresh();
        // The whole strip is replaced by the response rather than appended to.
        classMateVideoList.clear();
        classMateVideoList.addAll(videoListResponse.getData());
        mHealthClassmateAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVideoListFailed() {
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void getArticleListSuccess(ArticleListResponse baseEntity) {
        // An offset of 0 marks a fresh first page: the old articles are dropped before the new
        // ones are added.
        if (startPosition == 0) {
            mSmartRefreshLayout.finishRefresh();
            healthInformationList.clear();
        }
        List<ArticleListResponse.ArticleBean> data = baseEntity.getData();
        healthInformationList.addAll(data);

        // ListUtils.isPagingEnough decides for this page whether the adapter stays ready for
        // another load-more or marks that no more pages exist.
        if (ListUtils.isPagingEnough(data)) {
            mHealthInfomationAdapter.loadMoreComplete();
        } else {
            mHealthInfomationAdapter.loadMoreEnd();
        }

        // The first page needs a full redraw because the old rows were removed, not just added to.
        if (startPosition == 0) {
            mHealthInfomationAdapter.notifyDataSetChanged();
        } else {
            // Inserts start at the old list size after the header rows; for example, with one
            // header, 10 articles held and 10 more received, rows 11 to 20 are inserted.
            mHealthInfomationAdapter.notifyItemRangeInserted(startPosition + mHealthInfomationAdapter.getHeaderLayoutCount(), data.size());
        }

        // For example, after a first page of 10 articles the next load-more requests offset "10".
        startPosition = healthInformationList.size();
    }

    @Override
    public void getArticleListFailed() {
        // A failure ends the pull refresh and puts the load-more footer into its failed state.
        mSmartRefreshLayout.finishRefresh();
        mHealthInfomationAdapter.loadMoreFail();
    }

    /**
     * Request code for the location permission; onPermissionsGranted matches it before it starts
     * location.
     */
    public static final int REQUEST_PERMISSION_CODE_LOCATION = 0;

    void requestPressionAndStartRequest() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // If permission is already granted, location starts at once; otherwise the result arrives
        // later in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "请给予读取位置权限", REQUEST_PERMISSION_CODE_LOCATION, perms);
        }
    }

    private void startLocation() {
        final SPUtil1 spUtil1 = SPUtil1.newInstance(getActivity());
        // Each location delivered to this listener updates the city label and is uploaded.
        HealthApp.getInstance().startLocation(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                HomeFragment.this.mBDLocation = location;
                if (mBDLocation != null) {
                    tv_location_content.setText(mBDLocation.getCity());
                    // Sends the stored user id, token and coordinates as GET parameters; a
                    // successful response is only logged.
                    OkGo.<String>get(API.GET_UP_LOCATION)
                            .params("userId", spUtil1.getId())
                            .params("_token", spUtil1.getToken())
                            .params("longitude", mBDLocation.getLongitude())
                            .params("latitude", mBDLocation.getLatitude())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Log.e("TAG", "位置信息上传：" + new Gson().toJson(response.body()));
                                }
                            });
                }
            }
        });
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE_LOCATION:
                startLocation();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial shows the fixed unknown label in place of a city.
        tv_location_content.setText("未知");
    }

    @Override
    public void getBannerDataSuccess(final HomeBannerData baseEntity) {


        Log.e("TAG", "getBannerDataSuccess: "+new Gson().toJson(baseEntity) );



        final List<String> stringList = new ArrayList<>();
        // Image URLs follow the server's order, and the click handler indexes the same result list
        // by position, so both stay aligned.
        for (int i = 0; i < baseEntity.getResult().size(); i++) {
            stringList.add(baseEntity.getResult().get(i).getImg());
        }

        setNetBanner(cbanner_top, stringList, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A banner with an empty introduction does nothing when tapped; a non-empty one
                // opens in a web view.
                if (!TextUtils.isEmpty(baseEntity.getResult().get(position).getIntroduction()))
                WebViewActivity.actionStart2(getContext(), "10", baseEntity.getResult().get(position).getIntroduction());
            }
        });
        // Pages turn automatically every 2000 ms.
        cbanner_top.startTurning(2000);

    }

    @Override
    public void getBannerDataFailed() {

    }
}
