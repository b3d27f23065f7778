/*
 * Shows a list of videos from GET_MYVIDEO_LIST in a two-column grid with pull-to-refresh and
 * load-more, twenty items per request. onCreateView binds the views and runs initView, which wires
 * the refresh layout, attaches a VideoListAdapter built on mVideoList and loads offset 0. A
 * response is applied only when its status is "1". It then replaces or extends mVideoList and
 * switches between the grid and a placeholder layout. Tapping a video opens VideoInfoActivity2,
 * and tapping the placeholder opens VideoListActivity2.
 */
package com.dordatec.health.other.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.information.VideoInfoActivity2;
import com.dordatec.health.other.information.VideoListActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.health.VideoListAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyVideoFragment extends Fragment implements OnRefreshLoadMoreListener {
    private VideoListAdapter mVideoListAdapter;
   /**
    * The adapter wraps this instance, so it is only ever changed in place.
    */
   private List<VideoListResponse.VideoBean> mVideoList=new ArrayList<>();
    /**
     * Passed once, as 0, for the first load. Inside getData the parameter of the same name shadows
     * this field.
     */
    int page=0;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView smart_recyclerView;
    /**
     * The placeholder is shown when no videos are loaded, and its taps go to OnClick.
     */
    @BindView(R.id.smart_no_data_layout)
    RelativeLayout  smart_no_data_layout;
    View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video, container,
                false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        //获取需要用来设置刷新样式的对象
        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);
        // The grid has two columns, so 20 items fill ten rows.
        smart_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mVideoListAdapter = new VideoListAdapter(mVideoList);
        smart_recyclerView.setAdapter(mVideoListAdapter);
        // The position indexes mVideoList directly because the adapter wraps that list.
        mVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoListResponse.VideoBean videoBean = mVideoList.get(position);
                VideoInfoActivity2.actionActivity(getActivity(), videoBean, position);
            }
        });
        getData(page);
    }

    /**
     * Unlike the article request, this one sends no token; only the stored user id goes out as
     * userId. start is a row offset with limit 20.
     */
    private void getData(int page) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(getActivity());
        GetRequest request = OkGo.<VideoListResponse>get(API.GET_MYVIDEO_LIST)
                .tag(getActivity())
                .params("collecType", 2)
                .params("start", page)
                .params("limit",20)
                .params("userId", spUtil1.getId());
        request.execute(new JsonCallback<VideoListResponse>(getActivity(), false) {
            @Override
            public void onSuccess(Response<VideoListResponse> response) {
                VideoListResponse videoListResponse = response.body();
                if (videoListResponse!=null) {
                    // A null body or any other status leaves the list and the views untouched,
                    // even on offset 0, so a failed refresh keeps the old rows.
                    if ("1".equals(videoListResponse.getStatus())) {//请求成功
                        if (page == 0) {
                            mVideoList.clear();
                        }
                        // Example: a refresh that returns 0 rows clears mVideoList, finds it empty
                        // and swaps the grid for the placeholder. A load-more that returns 0 rows
                        // while 20 are held changes nothing.
                        List<VideoListResponse.VideoBean> data = videoListResponse.getData();
                        // An empty or null page hides the grid and shows the placeholder only
                        // when no rows are loaded.
                        if (data != null && data.size()>0) {
                            smart_recyclerView.setVisibility(View.VISIBLE);
                            smart_no_data_layout.setVisibility(View.GONE);
                            mVideoList.addAll(data);
                            mVideoListAdapter.notifyDataSetChanged();
                        } else if (mVideoList.isEmpty()) {
                            smart_recyclerView.setVisibility(View.GONE);
                            smart_no_data_layout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onFinish() {
                // Runs after success or failure and stops both the header and the footer
                // animation.
                super.onFinish();
                smart_refresh_Layout.finishRefresh();
                smart_refresh_Layout.finishLoadMore();
            }
        });
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // start is an item offset (as in MyArticleFragment), so the next page starts at the
        // number of rows already loaded.
        getData(mVideoList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh asks for start 0; load-more follows the rows held, so no counter needs resetting.
        getData(0);
    }


    /**
     * The binding class routes the placeholder's taps here; the id check handles only that view.
     */
    @OnClick({R.id.smart_no_data_layout})
    public  void OnClick(View view){
        int viewId = view.getId();
        if (viewId == R.id.smart_no_data_layout) {
            VideoListActivity2.actionActivity(getContext());
        }
    }
}
