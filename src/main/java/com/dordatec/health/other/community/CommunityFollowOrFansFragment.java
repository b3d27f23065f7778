/*
 * Shows a paged list of the users who follow one user, or whom that user follows, and lets the
 * viewer follow or unfollow each listed user. The constructor stores type, oneself and itemBean in
 * the fragment arguments, and initView reads them back before it wires load-more to getData and
 * requests the first page at offset 0. getData clears or appends to mFansList, the same list the
 * adapter displays. actionFollow sends the opposite of an entry's attention flag and flips that
 * flag locally only when the server reports success.
 */
package com.dordatec.health.other.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseFragment;
import com.dordatec.health.other.community.adapter.CommunityFansAdapter;
import com.dordatec.health.other.community.bean.CommunityFansBean;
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
 * 描述:粉丝或关注的fragment
 */

public class CommunityFollowOrFansFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private int type; // 页面类型  0粉丝   1关注
    private boolean oneself; // 是否是查看自己的粉丝与关注
    private CommunityItemBean itemBean; // 用户的item

    private List<CommunityFansBean.DataBean> mFansList;
    private CommunityFansAdapter mFansAdapter;


    public CommunityFollowOrFansFragment() {

    }

    /**
     * type, oneself and itemBean are kept in the arguments too, so a fragment the system
     * recreates through the empty constructor gets them back in initView.
     */
    @SuppressLint("ValidFragment")
    public CommunityFollowOrFansFragment(int type, boolean oneself, CommunityItemBean itemBean) {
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
        // Pull-down refresh is turned off, so new requests come only from load-more through
        // onLoadMore.
        smart_refresh_layout.setEnableRefresh(false);

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is created once and handed to the adapter, so getData must change this instance
        // in place rather than replace it, or the adapter would keep showing the old list.
        mFansList = new ArrayList<>();
        mFansAdapter = new CommunityFansAdapter(mFansList, getContext(), type, oneself);
        recycler_view.setAdapter(mFansAdapter);

        mFansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is used directly as an index into mFansList, the list the
                // adapter was built with.
                CommunityFansBean.DataBean dataBean = mFansList.get(position);
                switch (view.getId()) {
                    case R.id.item_community_fans_action:
                        actionFollow(position, dataBean);
                        break;
                }
            }
        });

        // Offset 0 asks for the first page, and getData treats it as a reload that clears the list
        // first.
        getData(0);
    }

    /**
     * 获取粉丝或关注的列表
     *
     * @param start
     */
    private void getData(int start) {
        // itemBean must be non-null here, because its user id is read before the request is built;
        // type and oneself pick which list the request asks for.
        CommunityModel.getCommunityFansOrFollow(getContext(), start, oneself, itemBean.getUserId(), type, new JsonCallback2<CommunityFansBean>(getContext(), true) {
            @Override
            public void onSuccess(Response<CommunityFansBean> response) {
                CommunityFansBean fansBean = response.body();
                // A null body or any status other than "1" leaves the list and the screen
                // unchanged.
                if (fansBean != null && "1".equals(fansBean.getStatus())) {
                    // Offset 0 replaces the contents, and any other offset appends: with 20 rows
                    // held, load-more calls getData(20) and the new rows follow row 19.
                    if (start == 0) {
                        mFansList.clear();
                    }
                    mFansList.addAll(fansBean.getData());
                    mFansAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Finishing load-more in onFinish stops the footer animation after both success
                // and error, not only after a parsed response.
                smart_refresh_layout.finishLoadMore();
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests from the current row count, so the next rows are appended to the list.
        getData(mFansList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is ended at once without requesting data, since pull-down refresh is disabled in
        // initView.
        smart_refresh_layout.finishRefresh();
    }

    /**
     * 关注或取消关注用户
     *
     * @param position
     * @param dataBean
     */
    private void actionFollow(int position, CommunityFansBean.DataBean dataBean) {
        // The request carries the inverse of the current flag: an entry with isIsAttention true
        // asks to unfollow, and one with false asks to follow.
        CommunityModel.actionCommunityFollow(getContext(), dataBean.getUserId(), !dataBean.isIsAttention(), new JsonCallback2<BaseEntity>(getContext(), true) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity entity = response.body();
                if (entity != null && "1".equals(entity.getStatus())) { // 关注或取消关注成功
                    // The new value is derived from dataBean as it was when the click happened, so
                    // the stored entry becomes the inverse of that snapshot.
                    mFansList.get(position).setIsAttention(!dataBean.isIsAttention()); // 对关注状态进行取反
                    mFansAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(CommunityFollowOrFansFragment.this.getContext(), "关注操作失败");
                }
            }
        });
    }
}
