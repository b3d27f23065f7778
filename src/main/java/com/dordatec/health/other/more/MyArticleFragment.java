/*
 * Shows a list of articles fetched from GET_ARTICLE_LIST in a pull-to-refresh RecyclerView, ten
 * rows per request, with the stored token and user id. onCreateView binds the views and runs
 * initView, which registers with RxBus, wires the refresh layout and the adapter, and loads offset
 * 0. onRefresh reloads from 0, and onLoadMore asks from the current row count. Every response
 * lands in healthInformationList, the one list the adapter was built on, so the screen is updated
 * by changing that list and notifying the adapter. ArticleListChangeEvent posts later replace
 * single rows in place.
 */
package com.dordatec.health.other.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.information.InformationListActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.event.ArticleListChangeEvent;
import com.dordatec.health.ui.health.ArticleInfoActivity;
import com.dordatec.health.ui.main.adapter.HealthInformationAdapter;
import com.dordatec.health.views.CommonMatchEmptyViewImageWrap;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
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

public class MyArticleFragment extends Fragment implements OnRefreshLoadMoreListener {
    /**
     * The adapter wraps this exact instance, so it must be changed in place with clear, addAll or
     * set and never reassigned, or the adapter would keep showing the old list.
     */
    private List<ArticleListResponse.ArticleBean> healthInformationList=new ArrayList<>();
    private HealthInformationAdapter mHealthInfomationAdapter;
  View view;
    @BindView(R.id.smart_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * RxBus calls this once initView has registered the fragment. It swaps the row at the event's
     * position and redraws only that item. A position at or past the end is ignored: with 10 rows
     * loaded, position 12 changes nothing.
     */
    @Subscribe
    public void handleArticleListChange(ArticleListChangeEvent event){
        int position=event.getPosition();
        ArticleListResponse.ArticleBean articleBean=event.getArticleBean();
        if (position<healthInformationList.size()) {
            healthInformationList.set(position, articleBean);
            mHealthInfomationAdapter.notifyItemChanged(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_article, container,
                false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {
        // Paired with the unregister in onDestroy. From here on, handleArticleListChange can be
        // invoked.
        RxBus.get().register(this);
        //获取需要用来设置刷新样式的对象
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // One listener receives both the pull-down refresh and the pull-up load-more callbacks.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mHealthInfomationAdapter=new HealthInformationAdapter(healthInformationList);
       // The position indexes healthInformationList directly, which lines up with the adapter rows
       // because the adapter wraps the same list. The article and its row position are passed on
       // to ArticleInfoActivity.
       mHealthInfomationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               ArticleListResponse.ArticleBean articleBean = healthInformationList.get(position);
            ArticleInfoActivity.actionStart(getActivity(),articleBean,position);
           }
       });
        // The adapter shows this view while the list has no rows. Tapping it opens
        // InformationListActivity2.
        CommonMatchEmptyViewImageWrap emptyView=new CommonMatchEmptyViewImageWrap(getActivity());
        emptyView.setEmptyText("暂无收藏");
       emptyView.setEmptyImageView(R.mipmap.main_bg_null);
        mHealthInfomationAdapter.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InformationListActivity2.actionActivity(getContext());
            }
        });
      mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      mRecyclerView.setAdapter(mHealthInfomationAdapter);
      // The first load uses offset 0, the same as a refresh.
      getData(0);
    }

    /**
     * start is an item offset, not a page number. Refresh passes 0 and load-more passes the row
     * count, so with 10 rows held the next request sends start=10, limit=10.
     */
    private void getData(int page) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(getActivity());
        GetRequest request = OkGo.<ArticleListResponse>get(API.GET_ARTICLE_LIST)
                .tag(getActivity())
                .params("_token", spUtil1.getToken())
                .params("start", page)
                .params("limit", 10)
        .params("isCollect",1)
          .params("collecType",1)
                .params("loginUserId", spUtil1.getId())
                ;
        request.execute(new JsonCallback<ArticleListResponse>(getActivity(), false) {
            @Override
            public void onSuccess(Response<ArticleListResponse> response) {
                // Offset 0 means a fresh load, so old rows are dropped before anything is added.
                // This runs even when the body is null, which leaves the list empty and brings up
                // the empty view.
                if (page == 0) {
                    healthInformationList.clear();
                }
           ArticleListResponse     articleListResponse = response.body();
                if (articleListResponse != null && articleListResponse.getData() != null) {
                    List<ArticleListResponse.ArticleBean> data = articleListResponse.getData();
                    healthInformationList.addAll(data);
                }
                // The whole list is notified even when nothing was added, so a cleared list is
                // redrawn as empty.
                mHealthInfomationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure. Both the refresh header and the
                // load-more footer are stopped, whichever gesture started the request.
                super.onFinish();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With 20 rows held, the next request starts at 20.
        getData(healthInformationList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so the bus stops calling this fragment once it is
        // destroyed.
        RxBus.get().unregister(this);
    }
}
