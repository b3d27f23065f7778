/*
 * Connects SmokeActivity to its layout. The constructor looks up each view by id in the given root
 * and stores eleven of them in the activity's fields. It gives eight of them a click listener that
 * forwards to SmokeActivity.onClick. Views that have a listener are also kept here so unbind can
 * detach them. unbind may run once, after which the activity's view fields are null again.
 */
package com.dordatec.health.other.more.archives;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class SmokeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to detect a second call.
   */
  private SmokeActivity target;

  private View ivBackView;

  private View btnNormalView;

  private View btnHighView;

  private View btnLowView;

  private View btnNeverView;

  /**
   * btn_submit, ll_high and ll_after have no field in the activity, so these references are the
   * only way unbind can reach them.
   */
  private View btnSubmitView;

  private View llHighView;

  private View llAfterView;

  @UiThread
  public SmokeActivity_ViewBinding(SmokeActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmokeActivity_ViewBinding(final SmokeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, failing if the view is missing or is not a
    // TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_normal, "field 'btn_normal' and method 'onClick'");
    target.btn_normal = Utils.castView(view, R.id.btn_normal, "field 'btn_normal'", Button.class);
    btnNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_high, "field 'btn_high' and method 'onClick'");
    target.btn_high = Utils.castView(view, R.id.btn_high, "field 'btn_high'", Button.class);
    btnHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_low, "field 'btn_low' and method 'onClick'");
    target.btn_low = Utils.castView(view, R.id.btn_low, "field 'btn_low'", Button.class);
    btnLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_never, "field 'btn_never' and method 'onClick'");
    target.btn_never = Utils.castView(view, R.id.btn_never, "field 'btn_never'", Button.class);
    btnNeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // Bound only for its click; the activity holds no field for the submit button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_high, "method 'onClick'");
    llHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after, "method 'onClick'");
    llAfterView = view;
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
    SmokeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_low = null;
    target.tv_high = null;
    target.btn_normal = null;
    target.btn_high = null;
    target.btn_low = null;
    target.btn_never = null;
    target.ll_info = null;
    target.tv_number = null;
    target.tv = null;

    // Removing the listeners drops the references that lead from the views back to the activity
    // through the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNormalView.setOnClickListener(null);
    btnNormalView = null;
    btnHighView.setOnClickListener(null);
    btnHighView = null;
    btnLowView.setOnClickListener(null);
    btnLowView = null;
    btnNeverView.setOnClickListener(null);
    btnNeverView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llHighView.setOnClickListener(null);
    llHighView = null;
    llAfterView.setOnClickListener(null);
    llAfterView = null;
  }
}
