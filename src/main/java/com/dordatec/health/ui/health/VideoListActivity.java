/*
 * Shows a two-column grid of videos, fetched page by page through HealthVideoListPresenter, which
 * reports back through getVideoListSuccess or getVideoListFailed. startPosition is the offset of
 * the next page: pull-to-refresh resets it to 0, so the next response replaces the list, and any
 * other response is appended. The adapter is built over mVideoBeanList, so each change to that
 * list is followed by a notify call. initView must run before initData, because refreshList uses
 * the presenter that initView creates. While registered on RxBus, VideoListChangeEvent messages
 * replace a single row in place.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.ui.event.VideoListChangeEvent;
import com.dordatec.health.ui.health.presenter.HealthVideoListPresenter;
import com.dordatec.health.ui.health.view.IGetVideoListView;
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
 * 精选视频列表
 */
public class VideoListActivity extends BaseActivity implements IGetVideoListView {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private HealthVideoListPresenter mHealthVideoListPresenter;
    private VideoListAdapter mVideoListAdapter;

    /**
     * Backing list that VideoListAdapter is built over; every mutation here is followed by a
     * notify call so the grid redraws.
     */
    private List<VideoListResponse.VideoBean> mVideoBeanList = new ArrayList<>();
    /**
     * Offset of the next page request; 0 marks a refresh, and after each success it equals the
     * number of loaded items.
     */
    private int startPosition = 0;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        context.startActivity(intent);

    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_video_list;
    }


    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; while registered, videoListChange
        // receives VideoListChangeEvent posts.
        RxBus.get().register(this);
        mHealthVideoListPresenter = new HealthVideoListPresenter(this);
        mTitlebar.setTitle("精选视频");
        mVideoListAdapter = new VideoListAdapter(mVideoBeanList);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        // Load-more asks for the page starting at the current startPosition, which is the number
        // of items already shown.
        mVideoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestVideoList();
            }
        }, mRecyclerview);

        mVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid index is passed along with the item; videoListChange treats an event's
                // position as an index into this same list.
                VideoInfoActivity2.actionActivity(getContext(), mVideoBeanList.get(position),position);
            }
        });
        mRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerview.setAdapter(mVideoListAdapter);
    }

    /**
     * Replaces one item in place and redraws only that cell. An index at or past the end is
     * ignored, e.g. with 10 items loaded an event for position 15 changes nothing.
     */
    @Subscribe
    public void videoListChange(VideoListChangeEvent videoListChangeEvent) {
        int position = videoListChangeEvent.getPosition();
        VideoListResponse.VideoBean videoBean = videoListChangeEvent.getVideoBean();
        Log.e("TAG", "change: 数据刷新" + position);
        Log.e("TAG", "videoListChange: "+mVideoBeanList.size() );
        if (position<mVideoBeanList.size()){
            mVideoBeanList.set(position, videoBean);
            mVideoListAdapter.notifyItemChanged(position);
        }


    }

    @Override
    public void initData() {
        refreshList();
    }

    /**
     * Resetting the offset to 0 makes getVideoListSuccess clear the old rows before adding the new
     * page.
     */
    public void refreshList() {
        startPosition = 0;
        requestVideoList();
    }

    public void requestVideoList() {
        // The offset is sent as a string, with a page size of 10.
        mHealthVideoListPresenter.getClassVideoList(String.valueOf(startPosition), 10);
    }

    @Override
    public void getVideoListSuccess(VideoListResponse videoListResponse) {
        List<VideoListResponse.VideoBean> data = videoListResponse.getData();
        // An offset of 0 means this response answers a refresh: stop the spinner and drop the old
        // rows before appending.
        if (startPosition == 0) {
//                finish refresh
            mSmartRefreshLayout.finishRefresh();
            mVideoBeanList.clear();
        }

        // When ListUtils.isPagingEnough accepts the page, load-more stays enabled; otherwise
        // loadMoreEnd shows that no further pages follow.
        if (ListUtils.isPagingEnough(data)) {
            mVideoListAdapter.loadMoreComplete();
        } else {
            mVideoListAdapter.loadMoreEnd();
        }
        mVideoBeanList.addAll(data);
        // The offset moves to the new total, e.g. two pages of 10 give 20, which the next
        // load-more request sends.
        startPosition = mVideoBeanList.size();

        mVideoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVideoListFailed() {
        // The offset is left unchanged on failure, so a retry asks for the same page; a failed
        // first page ends the refresh with a failure flag.
        if (startPosition == 0) {
//                finish refresh
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mVideoListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
