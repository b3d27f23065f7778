/*
 * Shows a paged list of community posts belonging to one user, choosing the request from type and
 * oneself. The constructor stores its parameters in the fragment arguments, and initView restores
 * them before it requests the first page at offset 0. getData calls one of two CommunityModel
 * requests, and both pass their results to initData. Besides filling the list, initData hands each
 * successful response's data to the hosting CommunityUserInfoActivity through its i_getUserInfo
 * callback, so this fragment is also what fills that screen's profile header.
 */
package com.dordatec.health.other.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseFragment;
import com.dordatec.health.other.community.adapter.CommunityAdapter;
import com.dordatec.health.other.community.bean.CommunityBean;
import com.dordatec.health.other.community.bean.CommunityItemBean;
import com.dordatec.health.other.community.model.CommunityModel;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 问答列表类
 */

@SuppressLint("ValidFragment")
public class CommunityListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    private int type; // 页面类型
    private boolean oneself; // 是否是查看自己的问答列表
    private CommunityItemBean itemBean; // 用户的item
    private List<CommunityItemBean> mList;
    private CommunityAdapter communityAdapter;


    public CommunityListFragment() {
    }

    /**
     * type, oneself and itemBean are kept in the arguments too, so an instance the system
     * recreates through the empty constructor gets them back in initView.
     */
    @SuppressLint("ValidFragment")
    public CommunityListFragment(int type, boolean oneself, CommunityItemBean itemBean) {
        this.oneself = oneself;
        this.itemBean = itemBean;
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("oneself", oneself);
        args.putSerializable("itemBean", itemBean);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View rootView) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            oneself = getArguments().getBoolean("oneself");
            itemBean = (CommunityItemBean) getArguments().getSerializable("itemBean");
        }
        smart_refresh_layout.setRefreshHeader(new ClassicsHeader(getContext()));
        smart_refresh_layout.setRefreshFooter(new ClassicsFooter(getContext()));
        smart_refresh_layout.setOnRefreshLoadMoreListener(this);
        // Pull-down refresh is disabled, so paging happens only through load-more.
        smart_refresh_layout.setEnableRefresh(false);

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // mList is shared with the adapter, and initData changes it in place.
        mList = new ArrayList<>();
        communityAdapter = new CommunityAdapter(mList, getContext());
        recycler_view.setAdapter(communityAdapter);

        getData(0);
    }

    /**
     * 获取问答列表
     *
     * @param start
     */
    private void getData(int start) {
        // 是否查看自己的问答数据
        if (oneself) { // 查看自己
            // For the viewer's own posts, type 2 sends "beOfUse", type 3 sends "report", and any
            // other type, such as 1, sends a null action.
            String action = null;
            if (type == 2) { // 有用的
                action = "beOfUse";
            } else if (type == 3) { // 评论的
                action = "report";
            }
            CommunityModel.getOneselfCommunityData(getContext(), start, action, new JsonCallback2<CommunityBean>(getContext(), false) {
                @Override
                public void onSuccess(Response<CommunityBean> response) {
                    initData(response, start);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Load-more is finished in onFinish, so the footer stops whether the request
                    // succeeds or fails.
                    smart_refresh_layout.finishLoadMore();
                }
            });
        } else { // 查看别人
            // For another user, type 5 sends "beOfUse" and any other type, such as 4, sends null;
            // only this branch reads itemBean, so it must be non-null here.
            String action = null; // 发布的
            if (type == 5) {
                action = "beOfUse"; // 有用的
            }
            CommunityModel.getOtherCommunityData(getContext(), start, action, itemBean.getUserId(), new JsonCallback2<CommunityBean>(getContext(), false) {
                @Override
                public void onSuccess(Response<CommunityBean> response) {
                    initData(response, start);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    smart_refresh_layout.finishLoadMore();
                }
            });
        }
    }

    /**
     * 设置数据
     *
     * @param response
     * @param start
     */
    private void initData(Response<CommunityBean> response, int start) {
        CommunityBean communityBean = response.body();
        // The host activity is cast to CommunityUserInfoActivity, so this fragment works only
        // inside that activity; every successful page, load-more pages included, passes its data
        // to the header callback again.
        if (communityBean != null && "1".equals(communityBean.getStatus())) {
            ((CommunityUserInfoActivity) getContext()).i_getUserInfo.getDataBean(communityBean.getData()); // 调用接口,回调网络返回数据

            // Offset 0 clears the list before new rows are counted and added, so a reload does not
            // duplicate rows.
            if (start == 0) {
                mList.clear();
            }
            List<CommunityItemBean> list = communityBean.getData().getList();

            // A missing total counts as 0, and a total that is not a number makes parseInt throw
            // NumberFormatException.
            int total = Integer.parseInt(communityBean.getData().getTotal() != null ? communityBean.getData().getTotal() : "0");
            // Rows are appended only while the held count differs from the server total: with
            // total "25" and 20 rows held, the next page is added; with 25 held, the response is
            // dropped.
            if (total != mList.size()) {
                mList.addAll(list);
                communityAdapter.notifyDataSetChanged();
            }
        } else {
            // A null body or a status other than "1" shows a toast and keeps the current rows.
            ToastUtils.show(getContext(), "数据加载失败");
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The row count held so far is the offset of the next page.
        getData(mList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is closed at once without reloading, since it is disabled in initView.
        smart_refresh_layout.finishRefresh();
    }
}
