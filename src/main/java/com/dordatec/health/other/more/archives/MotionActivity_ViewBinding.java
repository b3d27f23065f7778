/*
 * Connects a MotionActivity to its layout: each annotated field is looked up by id, checked for
 * presence and type, and assigned, and the seven clickable views get listeners that forward to
 * MotionActivity.OnClick. The clickable views are kept in fields so that unbind can detach their
 * listeners; unbind also clears the activity's view fields and may run only once.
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

public class MotionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as released.
   */
  private MotionActivity target;

  /**
   * Views that hold click listeners, remembered only so that unbind can remove them.
   */
  private View ivBackView;
  private View btnMotion1View;
  private View btnMotion4View;
  private View btnMotion7View;
  private View llMotionView;
  private View btnSubmitView;
  private View btnNoMotionView;

  @UiThread
  public MotionActivity_ViewBinding(MotionActivity target) {
    // With no explicit root the decor view is searched, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionActivity_ViewBinding(final MotionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, when the id is missing, and castView
    // checks the class, so a failed binding names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops any click on a debounced view that arrives before the
    // runnable posted after the current click has run, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_motion, "field 'btn_no_motion' and method 'OnClick'");
    target.btn_no_motion = Utils.castView(view, R.id.btn_no_motion, "field 'btn_no_motion'", Button.class);
    btnNoMotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_motion_1, "field 'btn_motion_1' and method 'OnClick'");
    target.btn_motion_1 = Utils.castView(view, R.id.btn_motion_1, "field 'btn_motion_1'", Button.class);
    btnMotion1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_motion_4, "field 'btn_motion_4' and method 'OnClick'");
    target.btn_motion_4 = Utils.castView(view, R.id.btn_motion_4, "field 'btn_motion_4'", Button.class);
    btnMotion4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_motion_7, "field 'btn_motion_7' and method 'OnClick'");
    target.btn_motion_7 = Utils.castView(view, R.id.btn_motion_7, "field 'btn_motion_7'", Button.class);
    btnMotion7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_motion = Utils.findRequiredViewAsType(source, R.id.tv_motion, "field 'tv_motion'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // ll_motion and btn_submit are used only for clicks, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_motion, "method 'OnClick'");
    llMotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    btnSubmitView = view;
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
    MotionActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.iv_back = null;
    target.tv_title = null;
    target.btn_no_motion = null;
    target.btn_motion_1 = null;
    target.btn_motion_4 = null;
    target.btn_motion_7 = null;
    target.tv_motion = null;
    target.ll_info = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNoMotionView.setOnClickListener(null);
    btnNoMotionView = null;
    btnMotion1View.setOnClickListener(null);
    btnMotion1View = null;
    btnMotion4View.setOnClickListener(null);
    btnMotion4View = null;
    btnMotion7View.setOnClickListener(null);
    btnMotion7View = null;
    llMotionView.setOnClickListener(null);
    llMotionView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
