/*
 * Fragment counterpart of BaseActivity. onCreateView inflates getResLayoutId and binds ButterKnife
 * to that view, and onViewCreated then runs initView and initData. The refresh, banner and warning
 * helpers pass the fragment's context to BaseActivity's static versions. The fragment keeps its
 * own loading dialog and dismisses it when its view is destroyed.
 */
package com.dordatec.health.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dordatec.health.other.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the older fragments: inflates the layout, binds the views, then runs initView and
 * initData.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    private AlertDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getResLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has returned by now, so bound views exist for initView and initData.
        initView();
        initData();
    }

    public abstract int getResLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        BaseActivity.setSmartRefreshLayout(getContext(), smartRefreshLayout);
    }

    public void setNetBanner(ConvenientBanner banner, List<String> images, OnItemClickListener listener) {
        BaseActivity.setBanner(banner, images, listener, true);
    }

    public void showWarnDialog(String message) {
        BaseActivity.showWarnDialog(getContext(), message);
    }

    public void showLoadingDialog(String message) {
        // getActivity is null while the fragment is detached; no dialog is made or shown then.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            // Built on the host activity. Later calls show this same instance again only while it
            // is hidden.
            mLoadingDialog = DialogUtils.loadingDialog(getActivity());
        } else if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed along with the view, so a fragment whose view is gone leaves no loading dialog
        // on screen.
        hideLoadingDialog();
        super.onDestroyView();
    }
}
