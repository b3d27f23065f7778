/*
 * Shows the health classroom screen: a list of articles paged by offset, topped by a header that
 * holds a one-image banner, a horizontal row of videos and two "more" links. initView builds the
 * article adapter before addHeader, because addHeader attaches its header view to that adapter.
 * initData and pull-to-refresh both send one video request and one article request at offset zero,
 * and the presenters answer through the view callbacks, which fill classMateVideoList and
 * healthInformationList. Reaching the end of the list asks for the next article page from
 * startPosition. RxBus events replace single items in either list in place, and the bus
 * subscription lasts from initView to onDestroy.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.other.information.VideoListActivity2;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.event.ArticleListChangeEvent;
import com.dordatec.health.ui.event.VideoListChangeEvent;
import com.dordatec.health.ui.health.presenter.HealthArticleListPresenter;
import com.dordatec.health.ui.health.presenter.HealthVideoListPresenter;
import com.dordatec.health.ui.health.view.IGetArticleListView;
import com.dordatec.health.ui.health.view.IGetVideoListView;
import com.dordatec.health.ui.main.adapter.HealthClassmateAdapter;
import com.dordatec.health.ui.main.adapter.HealthInformationAdapter;
import com.dordatec.health.utils.ListUtils;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.TitleBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康学堂
 */
public class HealthClassroomActivity extends BaseActivity implements View.OnClickListener,
        IGetVideoListView,IGetArticleListView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    private ConvenientBanner cbanner_top;

    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;

    private View headerView;

    private RecyclerView recyclerview_health_classmate;

    private TextView tv_health_classroom_more;
    private TextView tv_health_information_more;

    private HealthVideoListPresenter mHealthVideoListPresenter;
    private HealthArticleListPresenter mHealthArticleListPresenter;

    private HealthInformationAdapter mHealthInfomationAdapter;

    private HealthClassmateAdapter mHealthClassmateAdapter;

    /**
     * The article adapter holds this same list object, so it is always changed in place and
     * followed by a notify call, never reassigned.
     */
    private List<ArticleListResponse.ArticleBean> healthInformationList = new ArrayList<>();

    /**
     * Offset of the next article page: reset to 0 for a refresh and set to the number of articles
     * held after each successful page.
     */
    private int startPosition = 0;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The classmate adapter holds this same list object, so it is filled in place like the article
     * list.
     */
    private List<VideoListResponse.VideoBean> classMateVideoList = new ArrayList<>();

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, HealthClassroomActivity.class));
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_titlebar_smartrefresh_with_recyclerview;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this,true);

        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);

        // Without this registration the two @Subscribe methods below would get no events;
        // onDestroy undoes it.
        RxBus.get().register(this);

        mHealthVideoListPresenter = new HealthVideoListPresenter(this);
        mHealthArticleListPresenter = new HealthArticleListPresenter(this);

        mTitlebar.setTitle("健康学堂");

        setSmartRefreshLayout(mSmartRefreshLayout);

        // A pull reloads both sections; refreshArticleList resets the offset to 0, which makes the
        // success callback drop the old articles.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestVideoList();
                refreshArticleList();
            }
        });

        // The adapter must exist before addHeader runs, because addHeader calls addHeaderView on
        // it.
        healthInformationList.clear();
        mHealthInfomationAdapter = new HealthInformationAdapter(healthInformationList);

        addHeader();

        mHealthInfomationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is passed on with the item, the same kind of index that
                // handleArticleListChange uses to overwrite a slot.
                ArticleListResponse.ArticleBean articleBean = healthInformationList.get(position);
                ArticleInfoActivity.actionStart(getContext(), articleBean, position);
            }
        });

        // Load-more is tied to mRecyclerview; each trigger asks for the page that starts at the
        // current startPosition.
        mHealthInfomationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestArticleList();
            }
        },mRecyclerview);

        mRecyclerview.setAdapter(mHealthInfomationAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Replaces one article with the bean carried by the event and redraws the list; a position at
     * or beyond the current size is ignored, so an event for a list that has since shrunk changes
     * nothing.
     */
    @Subscribe
    public void handleArticleListChange(ArticleListChangeEvent articleListChangeEvent) {
        int position = articleListChangeEvent.getPosition();
        ArticleListResponse.ArticleBean articleBean = articleListChangeEvent.getArticleBean();
        if(position < healthInformationList.size()) {
            healthInformationList.set(position, articleBean);
            mHealthInfomationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same in-place replacement for the header's video row, with the same size check on the
     * position.
     */
    @Subscribe
    public void videoListChange(VideoListChangeEvent videoListChangeEvent) {
        Log.e("TAG", "change: 数据刷新");
        int position = videoListChangeEvent.getPosition();
        VideoListResponse.VideoBean videoBean = videoListChangeEvent.getVideoBean();
        if(position< classMateVideoList.size()) {
            classMateVideoList.set(position, videoBean);
            mHealthClassmateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        requestVideoList();
        refreshArticleList();
    }

    /**
     * Starting from offset 0 makes getArticleListSuccess clear the list and end the refresh
     * animation.
     */
    private void refreshArticleList() {
        startPosition = 0;
        requestArticleList();
    }

    private void requestArticleList() {
        // The offset is sent as a decimal string, so an offset of 20 goes out as "20".
        mHealthArticleListPresenter.getArticleList(startPosition+"", "");
    }

    private void requestVideoList() {
        // The arguments are always the same, so every call reloads the whole video row instead of
        // paging.
        mHealthVideoListPresenter.getClassVideoList("0", 10);
    }

    public void addHeader() {
        // Inflated with no parent because the adapter places it as a header row.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_health_classroom, null, false);
        cbanner_top = headerView.findViewById(R.id.cbanner_top);
        recyclerview_health_classmate = headerView.findViewById(R.id.recyclerview_health_classroom);
        tv_health_classroom_more = headerView.findViewById(R.id.tv_health_classroom_more);
        tv_health_information_more = headerView.findViewById(R.id.tv_health_information_more);
        tv_health_classroom_more.setOnClickListener(this);
        tv_health_information_more.setOnClickListener(this);
        // The back button is in the activity layout, not the header, but it shares the same
        // onClick dispatch.
        iv_back.setOnClickListener(this);

        classMateVideoList.clear();
        mHealthClassmateAdapter = new HealthClassmateAdapter(classMateVideoList);

        mHealthClassmateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListResponse.VideoBean videoBean = classMateVideoList.get(position);
                VideoInfoActivity2.actionActivity(getContext(), videoBean, position);
            }
        });

        recyclerview_health_classmate.setAdapter(mHealthClassmateAdapter);
        // Horizontal, so the videos scroll sideways inside the vertical article list.
        recyclerview_health_classmate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        initTopBanner();

        mHealthInfomationAdapter.addHeaderView(headerView);
    }

    /**
     * The banner gets a single local image, and its click handler does nothing.
     */
    private void initTopBanner() {
        List<Integer> listPics = new ArrayList<>();
        listPics.add(R.mipmap.ic_bg_banner_two);

        setBanner(cbanner_top, listPics, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the two header links and the back button registered in
        // addHeader.
        switch (v.getId()) {
            case R.id.tv_health_classroom_more :
                VideoListActivity2.actionActivity(getContext());
                break;
            case R.id.tv_health_information_more :
                InformationListActivity2.actionActivity(getContext());
                break;
            case R.id.iv_back :
                finish();
                break;
        }
    }

    /**
     * Ends the pull animation and replaces the whole video row with the response data.
     */
    @Override
    public void getVideoListSuccess(VideoListResponse videoListResponse) {
        mSmartRefreshLayout.finishRefresh();
        classMateVideoList.clear();
        classMateVideoList.addAll(videoListResponse.getData());
        mHealthClassmateAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVideoListFailed() {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Example: a refresh sets startPosition to 0, so a 10-item page clears the list, leaves 10
     * articles and sets startPosition to 10; the next load-more page of 10 is appended and
     * startPosition becomes 20.
     */
    @Override
    public void getArticleListSuccess(ArticleListResponse articleListResponse) {
        if(startPosition == 0) {
            mSmartRefreshLayout.finishRefresh();
            healthInformationList.clear();
        }
        List<ArticleListResponse.ArticleBean> dataList  = articleListResponse.getData();
        healthInformationList.addAll(dataList);
        mHealthInfomationAdapter.notifyDataSetChanged();

        // Depending on ListUtils.isPagingEnough for this page, the adapter either keeps load-more
        // open with loadMoreComplete or stops it with loadMoreEnd.
        if (ListUtils.isPagingEnough(dataList)) {
            mHealthInfomationAdapter.loadMoreComplete();
        } else {
            mHealthInfomationAdapter.loadMoreEnd();
        }
        // Keeps the next offset equal to the number of articles already shown.
        startPosition = healthInformationList.size();
    }

    @Override
    public void getArticleListFailed() {
        // Both the refresh and the load-more states are ended, so neither indicator stays running
        // after an error.
        mSmartRefreshLayout.finishRefresh();
        mHealthInfomationAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
