/*
 * Connects SettingActivity's annotated fields and its onClick handler to views found under a
 * source view. The constructor finds each required id, casts the view to the field's type and
 * stores it on the target. Eight of these views also get a debounced listener that forwards to
 * target.onClick. Each clickable view is kept in its own field so unbind can detach its listener
 * later. unbind reverses all of this and may run only once.
 */
package com.dordatec.health.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.RowView;
import com.dordatec.health.views.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * These hold the same views that are stored on the target; they are kept only so unbind can
   * remove the listeners.
   */
  private View ivBackView;
  private View rvVersionView;
  private View rvCacheView;
  private View rvEditPwdView;
  private View rvAboutUsView;
  private View minePrivacyView;
  private View rvEditZhuxiaoView;
  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's content must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // missing, so a renamed id fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView throws if the view found under this id is not an ImageView.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one. As a result, a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title and mTitlebar are found and cast in one step; they get no listener, so no separate
    // reference is kept for them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rv_version, "field 'rv_version' and method 'onClick'");
    target.rv_version = Utils.castView(view, R.id.rv_version, "field 'rv_version'", RowView.class);
    rvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_cache, "field 'mRvCache' and method 'onClick'");
    target.mRvCache = Utils.castView(view, R.id.rv_cache, "field 'mRvCache'", RowView.class);
    rvCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_edit_pwd, "field 'mRvEditPwd' and method 'onClick'");
    target.mRvEditPwd = Utils.castView(view, R.id.rv_edit_pwd, "field 'mRvEditPwd'", RowView.class);
    rvEditPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_about_us, "field 'mRvAboutUs' and method 'onClick'");
    target.mRvAboutUs = Utils.castView(view, R.id.rv_about_us, "field 'mRvAboutUs'", RowView.class);
    rvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_privacy, "field 'mine_privacy' and method 'onClick'");
    target.mine_privacy = Utils.castView(view, R.id.mine_privacy, "field 'mine_privacy'", RowView.class);
    minePrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_edit_zhuxiao, "field 'rv_edit_zhuxiao' and method 'onClick'");
    target.rv_edit_zhuxiao = Utils.castView(view, R.id.rv_edit_zhuxiao, "field 'rv_edit_zhuxiao'", RowView.class);
    rvEditZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button is bound last; if it has no Button under btn_logout, binding fails after
    // the earlier listeners have already been set.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the target's view fields can still be
    // cleared through it.
    SettingActivity target = this.target;
    // A second unbind call fails here instead of reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.mTitlebar = null;
    target.rv_version = null;
    target.mRvCache = null;
    target.mRvEditPwd = null;
    target.mRvAboutUs = null;
    target.mine_privacy = null;
    target.rv_edit_zhuxiao = null;
    target.mBtnLogout = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rvVersionView.setOnClickListener(null);
    rvVersionView = null;
    rvCacheView.setOnClickListener(null);
    rvCacheView = null;
    rvEditPwdView.setOnClickListener(null);
    rvEditPwdView = null;
    rvAboutUsView.setOnClickListener(null);
    rvAboutUsView = null;
    minePrivacyView.setOnClickListener(null);
    minePrivacyView = null;
    rvEditZhuxiaoView.setOnClickListener(null);
    rvEditZhuxiaoView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
