/*
 * Hosts the IM kit's conversation list as a child fragment inside a pull-to-refresh layout.
 * initView inserts the child and wires the refresh gesture, which asks the child to restore its UI
 * and then ends the spinner straight away.
 */
package com.dordatec.health.ui.im;

import androidx.annotation.NonNull;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The messages tab: the IM kit's conversation list; pulling down reloads it.
 */
public class MyConversationListFragment extends BaseFragment {
    /**
     * initView reads this field, so it must be assigned before initView runs.
     */
    SmartRefreshLayout smartRefreshLayout;

    private ConversationListFragment mConversationListFragment;

    public static MyConversationListFragment newInstance() {
        return new MyConversationListFragment();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.c1_fragment_my_conversation_list;
    }

    @Override
    public void initView() {
        mConversationListFragment = new ConversationListFragment();
        // replace rather than add, so running initView again leaves one list in the container
        // instead of stacking copies.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.c1_conversation_container, mConversationListFragment)
                .commit();
        setSmartRefreshLayout(smartRefreshLayout);
        // Load-more is turned off, so only pull-down fires the listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mConversationListFragment.onRestoreUI();
                // finishRefresh runs as soon as onRestoreUI returns, not when any reload finishes.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
    }
}
