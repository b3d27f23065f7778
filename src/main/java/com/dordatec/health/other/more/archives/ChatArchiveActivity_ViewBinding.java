/*
 * Finds the archive check screen's views in a root and stores them in the activity's fields. It
 * wires the back arrow, submit button, info row, habit and history rows and the four add_ and to_
 * entries to the activity's single onClick. Each clickable view is also kept here so unbind can
 * later remove its listener. unbind then nulls every field, and the binding cannot be used again.
 * Because all sixteen listeners call onClick the same way, the activity must tell them apart by
 * view id.
 */
package com.dordatec.health.other.more.archives;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

/**
 * Binds the views of the archive check before a doctor chat and routes its rows to the click handler.
 */
public class ChatArchiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which marks this binding as spent.
   */
  private ChatArchiveActivity target;

  /**
   * Kept only so unbind can detach the click listener. Each View field below serves the same
   * purpose for its own view.
   */
  private View viewIvBack;

  private View viewBtnSubmit;

  private View viewRlInfo;

  private View viewLlSmoke;

  private View viewLlAlcohol;

  private View viewLlFlavor;

  private View viewLlMotion;

  private View viewLlSleep;

  private View viewLlPast;

  private View viewLlFamily;

  private View viewLlAllergy;

  private View viewLlOperation;

  private View viewAddBlood;

  private View viewAddSugar;

  private View viewToXuetang;

  private View viewToXueya;

  /**
   * Binds against the whole window, so it must run after the activity has set its content view, or
   * the required lookups throw.
   */
  @UiThread
  public ChatArchiveActivity_ViewBinding(ChatArchiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id or a view of the wrong type throws
   * immediately rather than leaving a null field.
   */
  @UiThread
  public ChatArchiveActivity_ViewBinding(final ChatArchiveActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back arrow is both stored in a field and made clickable, so a single lookup serves both
    // through castView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // the current one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display fields and those down to tv_can are only looked up, never made clickable. The
    // activity sets their text.
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_chest = Utils.findRequiredViewAsType(source, R.id.tv_chest, "field 'tv_chest'", TextView.class);
    target.tv_waistline = Utils.findRequiredViewAsType(source, R.id.tv_waistline, "field 'tv_waistline'", TextView.class);
    target.tv_hipline = Utils.findRequiredViewAsType(source, R.id.tv_hipline, "field 'tv_hipline'", TextView.class);
    target.tv_smoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tv_smoke'", TextView.class);
    target.tv_drink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tv_drink'", TextView.class);
    target.tv_flavor = Utils.findRequiredViewAsType(source, R.id.tv_flavor, "field 'tv_flavor'", TextView.class);
    target.tv_motion = Utils.findRequiredViewAsType(source, R.id.tv_motion, "field 'tv_motion'", TextView.class);
    target.tv_sleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    target.tv_past = Utils.findRequiredViewAsType(source, R.id.tv_past, "field 'tv_past'", TextView.class);
    target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tv_family'", TextView.class);
    target.tv_allergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tv_allergy'", TextView.class);
    target.tv_gaoya = Utils.findRequiredViewAsType(source, R.id.tv_gaoya, "field 'tv_gaoya'", TextView.class);
    target.tv_diya = Utils.findRequiredViewAsType(source, R.id.tv_diya, "field 'tv_diya'", TextView.class);
    target.tv_kong = Utils.findRequiredViewAsType(source, R.id.tv_kong, "field 'tv_kong'", TextView.class);
    target.tv_can = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tv_can'", TextView.class);
    // From here on, views are bound for clicks only. The activity has no field for them and
    // reaches each one only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The info row and every row after it pass their own view to onClick, and that view's id
    // selects the branch taken.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
    viewRlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smoke, "method 'onClick'");
    viewLlSmoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id here is ll_Alcohol, with a capital letter, while the matching text field is tv_drink.
    // The layout must use exactly this id or binding throws.
    view = Utils.findRequiredView(source, R.id.ll_Alcohol, "method 'onClick'");
    viewLlAlcohol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flavor, "method 'onClick'");
    viewLlFlavor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_motion, "method 'onClick'");
    viewLlMotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep, "method 'onClick'");
    viewLlSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_past, "method 'onClick'");
    viewLlPast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family, "method 'onClick'");
    viewLlFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allergy, "method 'onClick'");
    viewLlAllergy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operation, "method 'onClick'");
    viewLlOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add_blood and add_sugar entries, and the two to_ views after them, follow the same
    // pattern: each reaches onClick with its own view.
    view = Utils.findRequiredView(source, R.id.add_blood, "method 'onClick'");
    viewAddBlood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sugar, "method 'onClick'");
    viewAddSugar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_xuetang, "method 'onClick'");
    viewToXuetang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_xueya, "method 'onClick'");
    viewToXueya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Removes the activity's view references and every click listener, so the views and the activity
   * no longer reach each other through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatArchiveActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the activity is null, so any later code that touches one
    // fails with a NullPointerException.
    target.tv_title = null;
    target.iv_back = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_chest = null;
    target.tv_waistline = null;
    target.tv_hipline = null;
    target.tv_smoke = null;
    target.tv_drink = null;
    target.tv_flavor = null;
    target.tv_motion = null;
    target.tv_sleep = null;
    target.tv_past = null;
    target.tv_family = null;
    target.tv_allergy = null;
    target.tv_gaoya = null;
    target.tv_diya = null;
    target.tv_kong = null;
    target.tv_can = null;

    // Each listener is removed before its reference is dropped, so a click that arrives late can
    // no longer reach the unbound activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewRlInfo.setOnClickListener(null);
    viewRlInfo = null;
    viewLlSmoke.setOnClickListener(null);
    viewLlSmoke = null;
    viewLlAlcohol.setOnClickListener(null);
    viewLlAlcohol = null;
    viewLlFlavor.setOnClickListener(null);
    viewLlFlavor = null;
    viewLlMotion.setOnClickListener(null);
    viewLlMotion = null;
    viewLlSleep.setOnClickListener(null);
    viewLlSleep = null;
    viewLlPast.setOnClickListener(null);
    viewLlPast = null;
    viewLlFamily.setOnClickListener(null);
    viewLlFamily = null;
    viewLlAllergy.setOnClickListener(null);
    viewLlAllergy = null;
    viewLlOperation.setOnClickListener(null);
    viewLlOperation = null;
    viewAddBlood.setOnClickListener(null);
    viewAddBlood = null;
    viewAddSugar.setOnClickListener(null);
    viewAddSugar = null;
    viewToXuetang.setOnClickListener(null);
    viewToXuetang = null;
    viewToXueya.setOnClickListener(null);
    viewToXueya = null;
  }
}
