/*
 * Shows the community feed: a paged list of posts loaded ten at a time into a RecyclerView under a
 * collapsing app bar, with pull-to-refresh, load-more, likes, comments, deletion and links to user
 * profiles. initView sets up the helpers, listeners and RxBus registration, then requests the
 * first page. getData is the only loader: offset 0 is used for refresh and bus events, and the
 * current list size is used for load-more. mList is handed to the adapter and then edited in
 * place, so each change to it is followed by an adapter notify call. Each body received in
 * onSuccess is saved in DataCache and read back when a first-page load fails.
 */
package com.dordatec.health.other.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseFragment;
import com.dordatec.health.other.community.AddCommunityActivity;
import com.dordatec.health.other.community.CommunityEvent;
import com.dordatec.health.other.community.CommunityUserInfoActivity;
import com.dordatec.health.other.community.adapter.CommunityAdapter;
import com.dordatec.health.other.community.bean.CommunityBean;
import com.dordatec.health.other.community.bean.CommunityItemBean;
import com.dordatec.health.other.community.model.CommunityModel;
import com.dordatec.health.other.utils.DataCache;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.OnDoubleClickListener;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.utils.CommentDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.add_community)
    ImageView add_community;

    @BindView(R.id.community_AppBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.community_title_layout)
    View titleLayout;

    @BindView(R.id.community_user_name)
    TextView community_user_name;

    @BindView(R.id.community_user_image)
    ImageView community_user_image;

    private CommunityAdapter communityAdapter;

    /**
     * The same list instance is passed to CommunityAdapter and is then only edited in place
     * (clear, addAll, remove), with a notify call after each change.
     */
    private List<CommunityItemBean> mList;

    DataCache dataCache;
    Gson gson;
    SPUtil1 spUtil1;

    /**
     * Set in initView; lets setUserVisibleHint skip view work when it is called before the bound
     * views and helpers exist.
     */
    private boolean isCreated = false;

    /**
     * The title bar case does not scroll by itself. The first click only installs a touch
     * listener, and from then on a double tap on the title scrolls the feed back to the top.
     */
    @OnClick({R.id.add_community, R.id.community_user_image, R.id.community_title_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add_community:
                AddCommunityActivity.actionStart(getContext());
                break;
            case R.id.community_user_image:
                // A bean holding only the logged-in user's id is enough to open that user's own
                // profile; true marks it as self.
                CommunityItemBean item = new CommunityItemBean();
                item.setUserId(spUtil1.getId());
                CommunityUserInfoActivity.actionActivity(getContext(), true, item);
                break;
            case R.id.community_title_layout:
                titleLayout.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                    @Override
                    public void onDoubleClick() {
                        scrollToTop();
                    }
                }));
                break;
        }
    }

    /**
     * Works only when the app bar uses AppBarLayout.Behavior. An offset of 0 means the bar is
     * already fully expanded, so nothing happens. Otherwise the list jumps to its first item and
     * the bar's offset is set straight back to 0.
     */
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                recyclerView.scrollToPosition(0);
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * Any CommunityEvent posted on RxBus reloads the first page, which replaces the current list.
     */
    @Subscribe
    public void communityRefresh(CommunityEvent uaEvent){
        getData(0);
    }

    /**
     * Once initView has run, this refreshes the header name and round avatar on every change of
     * the visibility hint, whether shown or hidden. Here the avatar path comes from SPUtil1, while
     * initView reads it from the user data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isCreated) {
            return;
        }

        if (HealthApp.getUserData() != null) {
            community_user_name.setText(HealthApp.getUserData().getUserName());
            Glide.with(getContext())
                    .load("http://images.example/" + spUtil1.getHeadPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.drawable.ic_bottom_mine_un)
                            .error(R.drawable.ic_bottom_mine_un)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(community_user_image);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    /**
     * Order matters here. The helpers and isCreated are set and the fragment is registered on
     * RxBus first, and mList and the adapter must exist before getData(0) because its callbacks
     * write to them.
     */
    @Override
    protected void initView(Bundle savedInstanceState, View rootView) {
        dataCache = DataCache.newInstance(getContext());
        gson = new Gson();
        isCreated = true;
        spUtil1 = SPUtil1.newInstance(getActivity());
        RxBus.get().register(this);

        if (HealthApp.getUserData() != null) {
            community_user_name.setText(HealthApp.getUserData().getUserName());
            Glide.with(getContext())
                    .load("http://images.example/" + HealthApp.getUserData().getHeadPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.drawable.ic_bottom_mine_un)
                            .error(R.drawable.ic_bottom_mine_un)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(community_user_image);
        }
        // The header and footer enable pull-down refresh and pull-up load-more, which arrive in
        // onRefresh and onLoadMore below.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        communityAdapter = new CommunityAdapter(mList, getContext());
        recyclerView.setAdapter(communityAdapter);
        communityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                final CommunityItemBean item = mList.get(position);
                switch (view.getId()) {
                    case R.id.item_community_applaudNum:
                        actionApplaud(position, item);
                        break;
                    case R.id.item_community_comment:
                        CommentDialog.commentDialog(getContext(), item.getId());
                        break;
                    case R.id.item_community_image:
                        // The profile is marked as self when the post's user id equals the stored
                        // login id; a null stored id would throw here.
                        boolean isSelf = spUtil1.getId().equals(item.getUserId());
                        CommunityUserInfoActivity.actionActivity(getContext(), isSelf, item);
                        break;
                    case R.id.item_community_delete:
                        // Deletion runs only after the user confirms; cancel does nothing.
                        DialogUtils.currencyDialog(getContext(), "是否删除本条动态记录？", new DialogUtils.I_currencyDialog() {
                            @Override
                            public void dialog_determine() {
                                actionDelete(position, item);
                            }

                            @Override
                            public void dialog_cancel() {

                            }
                        });
                        break;
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the title bar in as the app bar collapses, with alpha = |offset| / range *
                // 255, truncated. With a range of 300 and an offset of -150 the alpha is 127 (from
                // 127.5); fully collapsed at -300 it is 255.
                float abs = Float.valueOf(Math.abs(verticalOffset));
                float sum = Float.valueOf(appBarLayout.getTotalScrollRange());
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int verticalOffset1 = Math.abs(verticalOffset);
                // Keeps offsets beyond the scroll range from producing an alpha above 255.
                if (verticalOffset1 <= totalScrollRange) {
                    titleLayout.setBackgroundColor(Color.argb((int) (abs / sum * 255.0f), 0x31, 0x84, 0x7e));
                }
            }
        });
        getData(0);
    }

    /**
     * Updates the like optimistically: the row is toggled and redrawn before the request, and the
     * request sends the new state (!isApplaud). On an error the toggle is applied again to undo
     * it. Because item is the same object as mList.get(position), item.isIsApplaud() already holds
     * the new state at that point. Example: not liked with 5 likes becomes liked with 6, and an
     * error turns it back to not liked with 5.
     */
    private void actionApplaud(final int position, final CommunityItemBean item) {
        final boolean isApplaud = item.isIsApplaud();
        actionNotifyItem(position, isApplaud);
        CommunityModel.actionCommunityAppLaud(getContext(), String.valueOf(item.getId()), !isApplaud, new JsonCallback2<BaseEntity>(getContext(), false) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity baseEntity = response.body();
                if (baseEntity != null) {
                    if (!"1".equals(baseEntity.getStatus())) {
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                actionNotifyItem(position, item.isIsApplaud());
                ToastUtils.show(getContext(), "操作失败");
            }
        });
    }

    /**
     * Sets the flag to the opposite of isApplaud and moves the count by one in the matching
     * direction. "ref" is passed as the change payload, so the adapter can rebind just the like
     * views.
     */
    private void actionNotifyItem(int position, boolean isApplaud) {
        mList.get(position).setIsApplaud(!isApplaud);
        int applaudNum = mList.get(position).getApplaudNum();
        mList.get(position).setApplaudNum(mList.get(position).isIsApplaud() ? applaudNum + 1 : applaudNum - 1);
        communityAdapter.notifyItemChanged(position, "ref");
    }

    /**
     * Removes the post locally only after the server reports status "1". Any other status, or an
     * empty body, shows a failure toast and leaves the list unchanged. position is the one
     * captured when the confirm dialog was opened.
     */
    private void actionDelete(final int position, CommunityItemBean item) {
        CommunityModel.deleteCommunity(getContext(), item.getId(), new JsonCallback2<BaseEntity>(getContext(), true) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity baseEntity = response.body();
                if (baseEntity != null) {
                    if ("1".equals(baseEntity.getStatus())) {
                        mList.remove(position);
                        communityAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(getContext(), "删除失败");
                    }
                } else {
                    ToastUtils.show(getContext(), "删除失败");
                }
            }
        });
    }

    /**
     * Loads up to 10 posts starting at offset start. A start of 0 clears mList first, so a refresh
     * replaces the feed; any other start appends. A page is appended only when the server total
     * differs from the current list size, and a missing total counts as 0. Example: a total of 25
     * with 20 posts shown adds the next page, while a total of 20 with 20 shown adds nothing.
     */
    private void getData(final int start) {
        CommunityModel.getCommunityHomePageData(getContext(), start, 10, new JsonCallback2<CommunityBean>(getContext(), false) {
            @Override
            public void onSuccess(Response<CommunityBean> response) {
                CommunityBean communityBean = response.body();
                // The body is cached before its status is checked, so the stored copy is the last
                // one received in onSuccess even when its status is not "1".
                dataCache.saveCommunity(gson.toJson(communityBean));
                if (communityBean != null) {
                    if ("1".equals(communityBean.getStatus())) {
                        if (start == 0) {
                            mList.clear();
                            communityAdapter.notifyDataSetChanged();
                        }
                        List<CommunityItemBean> list = communityBean.getData().getList();
                        String total = communityBean.getData().getTotal();
                        Integer toti = Integer.parseInt(total != null ? total : "0");
                        if (toti != mList.size()) {
                            mList.addAll(list);
                            communityAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.show(getContext(), "数据加载失败");
                    }
                } else {
                    ToastUtils.show(getContext(), "数据加载失败");
                }
            }

            @Override
            public void onError(Response<CommunityBean> response) {
                super.onError(response);
                // When offline, the last cached response is shown instead. It is used only for the
                // first page, since its items may already be in the list.
                String community = dataCache.getCommunity();
                // A null bean, as when nothing usable was cached, falls through to the failure
                // toast.
                CommunityBean communityBean = gson.fromJson(community, CommunityBean.class);
                if (communityBean != null && start == 0) {
                    if ("1".equals(communityBean.getStatus())) {
                        if (start == 0) {
                            mList.clear();
                        }
                        List<CommunityItemBean> list = communityBean.getData().getList();
                        String total = communityBean.getData().getTotal();
                        Integer toti = Integer.parseInt(total != null ? total : "0");
                        if (toti != mList.size()) {
                            mList.addAll(list);
                            communityAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.show(getContext(), "数据加载失败");
                    }
                } else {
                    ToastUtils.show(getContext(), "数据加载失败");
                }
            }

            // Runs after both success and error, so the refresh header and the load-more footer
            // both stop, whichever gesture started the load.
            @Override
            public void onFinish() {
                super.onFinish();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The offset is the number of posts already shown: with 10 posts loaded, the next request
     * starts at 10.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(mList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(0);
    }

    /**
     * Matches the register call in initView, so the bus stops delivering CommunityEvent to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
