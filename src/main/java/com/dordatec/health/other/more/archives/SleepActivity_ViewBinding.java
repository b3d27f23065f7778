/*
 * Connects SleepActivity's annotated fields to views in its layout and forwards clicks to its
 * OnClick method, in the form ButterKnife generates. The constructor looks up each id under a
 * source view, stores the views in the activity's fields, and attaches a debouncing listener to
 * the eleven clickable ones, keeping its own reference to each. unbind clears the activity's
 * fields and detaches those listeners, and it can succeed only once.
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

/**
 * Holds the activity until unbind. The private View fields keep each clickable view so its
 * listener can be removed later, including the submit button, which has no field in the activity.
 */
public class SleepActivity_ViewBinding implements Unbinder {
  private SleepActivity target;

  private View ivBackView;

  private View btnSmallView;

  private View btnSmall3View;

  private View btnSmall6View;

  private View btnSmall8View;

  private View tvEnterView;

  private View tvRiseView;

  private View btnTrueView;

  private View btnFalseView;

  private View btnUnclearView;

  private View submitView;

  /**
   * Searches the window's decor view, so the content layout must already be set before this runs.
   */
  @UiThread
  public SleepActivity_ViewBinding(SleepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepActivity_ViewBinding(final SleepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // missing. castView throws when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_title and ll_info are only looked up and cast, with no listener attached.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_small, "field 'btn_small' and method 'OnClick'");
    target.btn_small = Utils.castView(view, R.id.btn_small, "field 'btn_small'", Button.class);
    btnSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_small_3, "field 'btn_small_3' and method 'OnClick'");
    target.btn_small_3 = Utils.castView(view, R.id.btn_small_3, "field 'btn_small_3'", Button.class);
    btnSmall3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_small_6, "field 'btn_small_6' and method 'OnClick'");
    target.btn_small_6 = Utils.castView(view, R.id.btn_small_6, "field 'btn_small_6'", Button.class);
    btnSmall6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_small_8, "field 'btn_small_8' and method 'OnClick'");
    target.btn_small_8 = Utils.castView(view, R.id.btn_small_8, "field 'btn_small_8'", Button.class);
    btnSmall8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'OnClick'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rise, "field 'tv_rise' and method 'OnClick'");
    target.tv_rise = Utils.castView(view, R.id.tv_rise, "field 'tv_rise'", TextView.class);
    tvRiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_true, "field 'btn_true' and method 'OnClick'");
    target.btn_true = Utils.castView(view, R.id.btn_true, "field 'btn_true'", Button.class);
    btnTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_false, "field 'btn_false' and method 'OnClick'");
    target.btn_false = Utils.castView(view, R.id.btn_false, "field 'btn_false'", Button.class);
    btnFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unclear, "field 'btn_unclear' and method 'OnClick'");
    target.btn_unclear = Utils.castView(view, R.id.btn_unclear, "field 'btn_unclear'", Button.class);
    btnUnclearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Submit is needed only for its click, so no activity field is set. The view is kept only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepActivity target = this.target;
    // target is cleared on the first call, so a second call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not use them once
    // unbind has run.
    target.iv_back = null;
    target.tv_title = null;
    target.btn_small = null;
    target.btn_small_3 = null;
    target.btn_small_6 = null;
    target.btn_small_8 = null;
    target.ll_info = null;
    target.tv_enter = null;
    target.tv_rise = null;
    target.btn_true = null;
    target.btn_false = null;
    target.btn_unclear = null;

    // Removing each listener drops the anonymous listener that holds a reference back to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSmallView.setOnClickListener(null);
    btnSmallView = null;
    btnSmall3View.setOnClickListener(null);
    btnSmall3View = null;
    btnSmall6View.setOnClickListener(null);
    btnSmall6View = null;
    btnSmall8View.setOnClickListener(null);
    btnSmall8View = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    tvRiseView.setOnClickListener(null);
    tvRiseView = null;
    btnTrueView.setOnClickListener(null);
    btnTrueView = null;
    btnFalseView.setOnClickListener(null);
    btnFalseView = null;
    btnUnclearView.setOnClickListener(null);
    btnUnclearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
