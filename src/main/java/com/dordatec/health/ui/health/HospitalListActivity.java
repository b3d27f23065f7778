/*
 * Shows a paged list of hospitals with pull-to-refresh and load-more, and sends the device's
 * coordinates with each request once a location fix exists. initView builds the adapter over
 * mHospitalList, wires the row and button handlers, and fires a first refresh. initData then asks
 * for fine-location permission: a granted permission starts location updates, and each fix
 * triggers another refresh, while a denial triggers a refresh without coordinates. All requests go
 * through HospitalListPresenter, whose success and failure callbacks use refreshesPending to
 * decide whether an answer replaces the list or is appended to it. After each success
 * startPosition becomes the next page offset.
 */
package com.dordatec.health.ui.health;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.HospitalListResponse;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.doctor.RecommendDoctorListActivity;
import com.dordatec.health.ui.health.presenter.HospitalListPresenter;
import com.dordatec.health.ui.health.view.IGetHospitalListView;
import com.dordatec.health.utils.ListUtils;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HospitalListActivity extends BaseActivity implements IGetHospitalListView, EasyPermissions.PermissionCallbacks {

    /**
     * Built over mHospitalList, so it shows whatever that list holds after notifyDataSetChanged.
     */
    private HospitalListAdapter mHospitalListAdapter;
    /**
     * Last fix from the location listener; while null, requests send empty latitude and longitude
     * strings.
     */
    private BDLocation mBDLocation;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_chat)
    ImageView mIvChat;

    private HospitalListPresenter mHospitalListPresenter;
    /**
     * The same list object is given to the adapter and indexed by position in the click handlers,
     * so it is cleared and refilled in place and never reassigned.
     */
    private List<HospitalListResponse.HospitalBean> mHospitalList = new ArrayList<>();
    /**
     * Offset of the next page to request.
     */
    private int startPosition = 0;
    /** Refreshes sent and not yet answered: their answers replace the list rather than being appended to it. */
    private int refreshesPending = 0;
    SPUtil1 spUtil1;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HospitalListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        StatusBarUtil.setStatusBarColor(this,Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mHospitalListPresenter = new HospitalListPresenter(this);
        mTitlebar.setTitle("预约检查");
        spUtil1 = SPUtil1.newInstance(this);
        // A pull-down counts as a refresh, so its answer replaces the list.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshHospitalList();
            }
        });

        // The list is emptied before the adapter is built on it, so row positions start from zero.
        mHospitalList.clear();
        mHospitalListAdapter = new HospitalListAdapter(R.layout.item_hospital_list, mHospitalList, this);
        // Builds the banner header view: one image, and a toast on tap.
        addHeader();
        mHospitalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes mHospitalList directly, since both hold the same
                // list.
                HospitalInfoActivity.actionActivity(getContext(), mHospitalList.get(position));
            }
        });
        mHospitalListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the subscribe button is handled. A booked hospital just shows a toast;
                // otherwise the booking screen opens with the hospital id.
                // HospitalListActivity.this is passed because actionActivity casts its context to
                // Activity.
                if (view.getId() == R.id.tv_subscribe) {
                    HospitalListResponse.HospitalBean hospitalBean = mHospitalList.get(position);
                    if (hospitalBean != null) {
                        if (hospitalBean.isStatus()) {
                            ToastShow.showMessage("已预约");
                        } else {
                            HospitalMakeActivity.actionActivity(HospitalListActivity.this, hospitalBean.getId());
                        }
                    }
                }
            }
        });

        // Load-more does not touch refreshesPending, so its answer is appended at the current
        // startPosition.
        mHospitalListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestHospitalList();
            }
        }, mRecyclerview);
        mRecyclerview.setAdapter(mHospitalListAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // This first refresh goes out without coordinates. A later location fix or a permission
        // denial sends another one, so two refreshes can be pending at once.
        refreshHospitalList();
    }


    private void addHeader() {
        List<Integer> bannerImages = new ArrayList<>();
        bannerImages.add(R.mipmap.ic_bg_banner_top);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_hospital_list, null, false);
        ConvenientBanner convenientBanner = view.findViewById(R.id.cbanner_top);
        setBanner(convenientBanner, bannerImages, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ToastShow.showMessage("点击了顶部banner");
            }
        });
    }

    @Override
    public void initData() {
        // The location permission flow decides when the next refresh with coordinates goes out.
        requestPressionAndStartRequest();
    }


    /**
     * Counted as pending, so the success or failure callbacks treat its answer as a
     * pull-to-refresh, even when another refresh (the location fix) was answered in between.
     */
    private void refreshHospitalList() {
        // Resetting the offset to 0 makes the request ask for the first page.
        startPosition = 0;
        refreshesPending++;
        requestHospitalList();
    }


    /**
     * Coordinates are sent as decimal strings, together with the current offset and the stored
     * user id.
     */
    private void requestHospitalList() {
        if (mBDLocation != null) {
            mHospitalListPresenter.getHospitalList("" + mBDLocation.getLatitude(), "" + mBDLocation.getLongitude(), startPosition + "", spUtil1.getId());
        } else {
            mHospitalListPresenter.getHospitalList("", "", startPosition + "", spUtil1.getId());
        }
    }

    @OnClick({R.id.iv_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_chat:
                RecommendDoctorListActivity.actionStart(getContext());
                break;
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    public void getHospitalListSuccess(HospitalListResponse hospitalListResponse) {
        // Each pending refresh consumes one answer. For example, with the initial refresh and the
        // location refresh both pending (2), the first answer clears and fills the list (1 left).
        // The second answer clears and replaces it again (0 left). After that, answers are
        // appended as load-more pages.
        if (refreshesPending > 0) {
            refreshesPending--;
            mSmartRefreshLayout.finishRefresh();
            mHospitalList.clear();
        }
        List<HospitalListResponse.HospitalBean> data = hospitalListResponse.getData();
        mHospitalList.addAll(data);
        // When ListUtils.isPagingEnough returns true, load-more stays armed; otherwise loadMoreEnd
        // stops further page requests until the next refresh.
        if (ListUtils.isPagingEnough(data)) {
            mHospitalListAdapter.loadMoreComplete();
        } else {
            mHospitalListAdapter.loadMoreEnd();
        }
        mHospitalListAdapter.notifyDataSetChanged();
        // The next offset is the count of items held. For example, after two pages of 10 items the
        // next request asks from 20.
        startPosition = mHospitalList.size();
    }

    @Override
    public void getHospitalListFailed() {
        // A pending refresh means a refresh failed; otherwise a load-more failed.
        if (refreshesPending > 0) {
            refreshesPending--;
            // A failed refresh uses up one pending count and ends the refresh animation as failed.
            // The list keeps its previous contents.
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mHospitalListAdapter.loadMoreFail();
        }
    }

    /**
     * Matched in onPermissionsGranted so that only this request starts location.
     */
    public final static int REQUEST_PERMISSION_CODE_LOCATION = 0x0000;

    //请求定位权限并立即请求定位
    void requestPressionAndStartRequest() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startLocation();
        } else {
            // Without the permission, the system dialog is shown with a rationale text. The answer
            // reaches EasyPermissions through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "请给予读取位置权限", REQUEST_PERMISSION_CODE_LOCATION, perms);
        }
    }

    private void startLocation() {
        // Each fix the listener receives overwrites mBDLocation and refreshes the list from the
        // first page.
        HealthApp.getInstance().startLocation(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                mBDLocation = location;
                refreshHospitalList();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_PERMISSION_CODE_LOCATION) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // On denial the list is still refreshed. It uses mBDLocation as it stands, which is null
        // unless a fix arrived earlier.
        refreshHospitalList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
