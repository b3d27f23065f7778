/*
 * Gives the older activities a fixed start-up order and shared helpers. onCreate sets the layout
 * from getResLayoutId, binds the ButterKnife fields, then calls initView and initData, so
 * subclasses can use bound views in both. The helpers for refresh layouts, banners and warning
 * dialogs are static and take a Context, so BaseFragment and BasePresenter reuse them. Each
 * activity keeps at most one loading dialog, made on first use and dismissed in onDestroy.
 */
package com.dordatec.health.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dordatec.health.R;
import com.dordatec.health.customclass.LocalImageHolderView;
import com.dordatec.health.customclass.NetImageHolderView;
import com.dordatec.health.dialog.BottomWarnDialog;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.ui.dialog.BottomHintDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the older screens: sets the layout, binds the views, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Null until the first showLoadingDialog creates it, then reused for every later call on this
     * activity.
     */
    private AlertDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the content view, so the layout must be set before bind
        // runs; binding first would leave the fields unset.
        setContentView(getResLayoutId());
        ButterKnife.bind(this);
        // Runs after binding, so bound views are ready here. initData comes next and can rely on
        // whatever initView set up.
        initView();
        initData();
    }

    public abstract int getResLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Lets a presenter reach this activity as its Context through IBaseView.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shows the title in the screen's tv_title bar.
     */
    public void initToolbar(String title) {
        // findViewById returns null when the layout has no tv_title, so a screen without the bar
        // just skips the title.
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Gives a pull-to-refresh list the classic header and footer.
     */
    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        setSmartRefreshLayout(this, smartRefreshLayout);
    }

    /**
     * Package-private and static so BaseFragment can give its lists the same header and footer
     * with its own context.
     */
    static void setSmartRefreshLayout(Context context, SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
    }

    /**
     * Turns the banner through bundled pictures (drawable ids).
     */
    public void setBanner(ConvenientBanner banner, List<Integer> images, OnItemClickListener listener) {
        setBanner(banner, images, listener, false);
    }

    /**
     * Turns the banner through pictures loaded from their URLs.
     */
    public void setNetBanner(ConvenientBanner banner, List<String> images, OnItemClickListener listener) {
        setBanner(banner, images, listener, true);
    }

    /**
     * The unchecked note covers handing the untyped list to setPages. net picks the holder for
     * every page: true gives NetImageHolderView for URL strings, false gives LocalImageHolderView
     * for drawable ids, and each page inflates c1_item_banner_image.
     */
    @SuppressWarnings("unchecked")
    static void setBanner(ConvenientBanner banner, List<?> images, OnItemClickListener listener, final boolean net) {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return net ? new NetImageHolderView(itemView) : new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.c1_item_banner_image;
            }
        }, images).setOnItemClickListener(listener);
    }

    public void showWarnDialog(String message) {
        showWarnDialog(this, message);
    }

    /**
     * Each call builds a new dialog whose confirm button only dismisses it; nothing is reported
     * back to the caller.
     */
    static void showWarnDialog(Context context, String message) {
        final BottomWarnDialog dialog = new BottomWarnDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showBottomHintDialog(String message, BottomHintDialog.BottomBtnClickListener listener) {
        new BottomHintDialog(this).setMessage(message).setOnCancelClickListener(listener).show();
    }

    public void showLoadingDialog(String message) {
        // An activity on its way out gets no new dialog window.
        if (isFinishing()) {
            return;
        }
        // The first call creates the dialog through DialogUtils. Later calls show the same
        // instance again only while it is hidden, so repeated calls never create a second dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtils.loadingDialog(this);
        } else if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down, so the dialog window does not outlive its
        // activity.
        hideLoadingDialog();
        super.onDestroy();
    }
}
