/*
 * Finds the taste habit screen's views in a root and stores them in the activity's fields. It
 * wires ten views to the activity's OnClick: the back arrow, three taste buttons, five food rows
 * and submit. Each clickable view is also kept here so unbind can remove its listener. unbind then
 * nulls the fields and refuses to run twice. The shared OnClick must branch on the clicked view's
 * id.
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
 * Binds the views of the taste habit form and routes its taps to the click handler.
 */
public class FlavorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind nulls it, and that blocks a repeat call.
   */
  private FlavorActivity target;

  /**
   * Kept only to let unbind detach the listener, like each View field that follows.
   */
  private View viewBtnHeavy;

  private View viewBtnLight;

  private View viewBtnCommonly;

  private View viewIvBack;

  private View viewLlValley;

  private View viewLlFood;

  private View viewLlMeat;

  private View viewLlSnacks;

  private View viewLlPickle;

  private View viewBtnSubmit;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public FlavorActivity_ViewBinding(FlavorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a mismatched view type throws at once rather than
   * leaving a null field.
   */
  @UiThread
  public FlavorActivity_ViewBinding(final FlavorActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is stored and clickable through a single lookup cast by castView. A debounced
    // double tap calls OnClick once.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The heavy, light and commonly buttons are stored as fields, so OnClick can mark the chosen
    // one through them.
    view = Utils.findRequiredView(source, R.id.btn_heavy, "field 'btn_heavy' and method 'OnClick'");
    target.btn_heavy = Utils.castView(view, R.id.btn_heavy, "field 'btn_heavy'", Button.class);
    viewBtnHeavy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_light, "field 'btn_light' and method 'OnClick'");
    target.btn_light = Utils.castView(view, R.id.btn_light, "field 'btn_light'", Button.class);
    viewBtnLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commonly, "field 'btn_commonly' and method 'OnClick'");
    target.btn_commonly = Utils.castView(view, R.id.btn_commonly, "field 'btn_commonly'", Button.class);
    viewBtnCommonly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Text fields for the five food rows. They are looked up only, and the activity fills them.
    target.tv_valley = Utils.findRequiredViewAsType(source, R.id.tv_valley, "field 'tv_valley'", TextView.class);
    target.tv_food = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tv_food'", TextView.class);
    target.tv_meat = Utils.findRequiredViewAsType(source, R.id.tv_meat, "field 'tv_meat'", TextView.class);
    target.tv_snacks = Utils.findRequiredViewAsType(source, R.id.tv_snacks, "field 'tv_snacks'", TextView.class);
    target.tv_pickle = Utils.findRequiredViewAsType(source, R.id.tv_pickle, "field 'tv_pickle'", TextView.class);
    // ll_info is stored for the activity but gets no listener.
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // The five food rows are click-only, with no field, so OnClick recognises them by the id of
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_valley, "method 'OnClick'");
    viewLlValley = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food, "method 'OnClick'");
    viewLlFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meat, "method 'OnClick'");
    viewLlMeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_snacks, "method 'OnClick'");
    viewLlSnacks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickle, "method 'OnClick'");
    viewLlPickle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Submit is click-only as well, sending its own view to the shared OnClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls every view field on the activity and removes each of the ten listeners held here.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlavorActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Later use of any of these fields on the activity throws a NullPointerException.
    target.iv_back = null;
    target.tv_title = null;
    target.btn_heavy = null;
    target.btn_light = null;
    target.btn_commonly = null;
    target.tv_valley = null;
    target.tv_food = null;
    target.tv_meat = null;
    target.tv_snacks = null;
    target.tv_pickle = null;
    target.ll_info = null;

    // Listeners are removed in a different order than they were bound. Each view is detached
    // before its reference is dropped, so a late click cannot reach the unbound activity.
    viewBtnHeavy.setOnClickListener(null);
    viewBtnHeavy = null;
    viewBtnLight.setOnClickListener(null);
    viewBtnLight = null;
    viewBtnCommonly.setOnClickListener(null);
    viewBtnCommonly = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlValley.setOnClickListener(null);
    viewLlValley = null;
    viewLlFood.setOnClickListener(null);
    viewLlFood = null;
    viewLlMeat.setOnClickListener(null);
    viewLlMeat = null;
    viewLlSnacks.setOnClickListener(null);
    viewLlSnacks = null;
    viewLlPickle.setOnClickListener(null);
    viewLlPickle = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
