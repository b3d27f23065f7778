/*
 * Finds the health archive screen's views inside a root view and stores 34 of them in the
 * activity's fields. It gives 25 clickable views a debouncing listener that passes each tap to the
 * activity's onClick(View). Five of those clickable views (the back icon and the four section
 * rows) also land in activity fields, and the other twenty are held only by this binder. The
 * binder keeps its own reference to each clickable view so unbind() can remove the listeners
 * later. The layout must be in place before construction, and unbind() may run only once per
 * binder.
 */
package com.dordatec.health.other.more.archives;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.other.view.MyScrollView;

/**
 * Binds the views of the health archive and routes its rows to the click handler.
 */
public class HealthyArchiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set once in the constructor and nulled by unbind(), which uses
   * that null to detect a second call.
   */
  private HealthyArchiveActivity target;

  /**
   * Each View field below holds one view that got a click listener, so unbind() can detach it.
   * Nothing else clears these fields.
   */
  private View viewLlZiliao;

  private View viewLlXiguan;

  private View viewLlShi;

  private View viewLlJiankang;

  /**
   * This field and the ones down to viewLlBianzheng hold views the activity has no field for, so
   * this binder holds the only reference to them.
   */
  private View viewAddBlood;

  private View viewAddSugar;

  private View viewToXuetang;

  private View viewToXueya;

  private View viewLlSleep;

  private View viewLlMotion;

  private View viewLlAlcohol;

  private View viewLlSmoke;

  private View viewLlAllergy;

  private View viewLlOperation;

  private View viewLlFamily;

  private View viewLlPast;

  private View viewLlFlavor;

  private View viewLlBianzheng;

  private View viewRlInfo;

  /**
   * The back icon is also stored in target.iv_back. This copy is the one unbind() uses to detach
   * its listener.
   */
  private View viewIvBack;

  private View viewRlData;

  private View viewToUserInfo;

  private View viewRlRateLishi;

  private View viewRlDrugs;

  private View viewRlOtc;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup throws.
   */
  @UiThread
  public HealthyArchiveActivity_ViewBinding(HealthyArchiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view in source. A required id that is missing from source, or whose view has
   * the wrong class, stops binding with an exception, and fields already assigned stay as they
   * are.
   */
  @UiThread
  public HealthyArchiveActivity_ViewBinding(final HealthyArchiveActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found, optionally cast into an activity field,
    // saved in its binder field, then given its listener.
    View view;
    // The description string goes into the exception message when the id is absent, naming the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView throws if the found view is not an ImageView, and the message names the field.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures the final target parameter, so while it is attached the view
    // keeps the activity reachable. DebouncingOnClickListener ignores taps on any debounced view
    // until a re-enable it posts to the main thread has run, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binder forwards to the same onClick, so the activity can tell the
        // views apart only by the View passed in.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. These text views get no
    // listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tv_jiankang = Utils.findRequiredViewAsType(source, R.id.tv_jiankang, "field 'tv_jiankang'", TextView.class);
    target.tv_ziliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tv_ziliao'", TextView.class);
    target.tv_xiguan = Utils.findRequiredViewAsType(source, R.id.tv_xiguan, "field 'tv_xiguan'", TextView.class);
    target.tv_shi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tv_shi'", TextView.class);
    // The four section rows are clickable and also kept in activity fields, unlike the rows bound
    // further down.
    view = Utils.findRequiredView(source, R.id.ll_jiankang, "field 'll_jiankang' and method 'onClick'");
    target.ll_jiankang = Utils.castView(view, R.id.ll_jiankang, "field 'll_jiankang'", LinearLayout.class);
    viewLlJiankang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziliao, "field 'll_ziliao' and method 'onClick'");
    target.ll_ziliao = Utils.castView(view, R.id.ll_ziliao, "field 'll_ziliao'", LinearLayout.class);
    viewLlZiliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiguan, "field 'll_xiguan' and method 'onClick'");
    target.ll_xiguan = Utils.castView(view, R.id.ll_xiguan, "field 'll_xiguan'", LinearLayout.class);
    viewLlXiguan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shi, "field 'll_shi' and method 'onClick'");
    target.ll_shi = Utils.castView(view, R.id.ll_shi, "field 'll_shi'", LinearLayout.class);
    viewLlShi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view is bound as MyScrollView, so a plain ScrollView under this id would fail the
    // cast.
    target.reading_choices_scroll = Utils.findRequiredViewAsType(source, R.id.reading_choices_scroll, "field 'reading_choices_scroll'", MyScrollView.class);
    // These image views go with the four section rows, plus the head image. They are for display
    // only and get no listener.
    target.iv_jiankang = Utils.findRequiredViewAsType(source, R.id.iv_jiankang, "field 'iv_jiankang'", ImageView.class);
    target.iv_ziliao = Utils.findRequiredViewAsType(source, R.id.iv_ziliao, "field 'iv_ziliao'", ImageView.class);
    target.iv_xiguan = Utils.findRequiredViewAsType(source, R.id.iv_xiguan, "field 'iv_xiguan'", ImageView.class);
    target.iv_shi = Utils.findRequiredViewAsType(source, R.id.iv_shi, "field 'iv_shi'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // From here on the description names only the method. These views have no activity field, so
    // the binder field is their sole reference.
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
    view = Utils.findRequiredView(source, R.id.ll_sleep, "method 'onClick'");
    viewLlSleep = view;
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
    // The id is ll_Alcohol with a capital A, and the layout must use the same spelling.
    view = Utils.findRequiredView(source, R.id.ll_Alcohol, "method 'onClick'");
    viewLlAlcohol = view;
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
    view = Utils.findRequiredView(source, R.id.ll_family, "method 'onClick'");
    viewLlFamily = view;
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
    view = Utils.findRequiredView(source, R.id.ll_flavor, "method 'onClick'");
    viewLlFlavor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bianzheng, "method 'onClick'");
    viewLlBianzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_ and to_ views below follow the same pattern: a listener only, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
    viewRlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data, "method 'onClick'");
    viewRlData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_userInfo, "method 'onClick'");
    viewToUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rate_lishi, "method 'onClick'");
    viewRlRateLishi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drugs, "method 'onClick'");
    viewRlDrugs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. If any earlier lookup threw, none of the listeners after it were attached.
    view = Utils.findRequiredView(source, R.id.rl_otc, "method 'onClick'");
    viewRlOtc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field the constructor set and detaches all 25 listeners. A second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HealthyArchiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the null check above trips on any later call.
    this.target = null;

    // Nulling the activity's view fields drops its hold on the view tree. Code that reads them
    // after unbind() gets null.
    target.iv_back = null;
    target.tv_title = null;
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
    target.user_name = null;
    target.tv_jiankang = null;
    target.tv_ziliao = null;
    target.tv_xiguan = null;
    target.tv_shi = null;
    target.ll_jiankang = null;
    target.ll_ziliao = null;
    target.ll_xiguan = null;
    target.ll_shi = null;
    target.reading_choices_scroll = null;
    target.iv_jiankang = null;
    target.iv_ziliao = null;
    target.iv_xiguan = null;
    target.iv_shi = null;
    target.iv_head = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener, and then the binder field is nulled too. This order differs from the
    // constructor's, which does not matter because each pair stands alone.
    viewLlZiliao.setOnClickListener(null);
    viewLlZiliao = null;
    viewLlXiguan.setOnClickListener(null);
    viewLlXiguan = null;
    viewLlShi.setOnClickListener(null);
    viewLlShi = null;
    viewLlJiankang.setOnClickListener(null);
    viewLlJiankang = null;
    viewAddBlood.setOnClickListener(null);
    viewAddBlood = null;
    viewAddSugar.setOnClickListener(null);
    viewAddSugar = null;
    viewToXuetang.setOnClickListener(null);
    viewToXuetang = null;
    viewToXueya.setOnClickListener(null);
    viewToXueya = null;
    viewLlSleep.setOnClickListener(null);
    viewLlSleep = null;
    viewLlMotion.setOnClickListener(null);
    viewLlMotion = null;
    viewLlAlcohol.setOnClickListener(null);
    viewLlAlcohol = null;
    viewLlSmoke.setOnClickListener(null);
    viewLlSmoke = null;
    viewLlAllergy.setOnClickListener(null);
    viewLlAllergy = null;
    viewLlOperation.setOnClickListener(null);
    viewLlOperation = null;
    viewLlFamily.setOnClickListener(null);
    viewLlFamily = null;
    viewLlPast.setOnClickListener(null);
    viewLlPast = null;
    viewLlFlavor.setOnClickListener(null);
    viewLlFlavor = null;
    viewLlBianzheng.setOnClickListener(null);
    viewLlBianzheng = null;
    viewRlInfo.setOnClickListener(null);
    viewRlInfo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlData.setOnClickListener(null);
    viewRlData = null;
    viewToUserInfo.setOnClickListener(null);
    viewToUserInfo = null;
    viewRlRateLishi.setOnClickListener(null);
    viewRlRateLishi = null;
    viewRlDrugs.setOnClickListener(null);
    viewRlDrugs = null;
    viewRlOtc.setOnClickListener(null);
    viewRlOtc = null;
  }
}
