/*
 * Connects HeartRateEcgActivity to its layout. The constructor finds each required view by id,
 * casts it into the matching field, and gives the five clickable views a listener that forwards to
 * target.click. Those clickable views are also held in the binding's own view fields. unbind nulls
 * every bound field and the target, then detaches those listeners.
 */
package com.dordatec.health.other.equipment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.selrivex.ircecglib.ecg.view.CurveView;

public class HeartRateEcgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already released.
   */
  private HeartRateEcgActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener.
   */
  private View view7f0901c8;

  private View view7f0901c6;

  private View view7f090080;

  private View view7f0901c7;

  private View view7f0901d3;

  @UiThread
  public HeartRateEcgActivity_ViewBinding(HeartRateEcgActivity target) {
    // Searches the activity's whole window, so its layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartRateEcgActivity_ViewBinding(final HeartRateEcgActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing or of the
    // wrong type, rather than leaving a null.
    target.ecg = Utils.findRequiredViewAsType(source, R.id.ecg, "field 'ecg'", CurveView.class);
    view = Utils.findRequiredView(source, R.id.ecg_action_start, "field 'ecg_action_start' and method 'click'");
    target.ecg_action_start = Utils.castView(view, R.id.ecg_action_start, "field 'ecg_action_start'", TextView.class);
    view7f0901c8 = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main loop has moved on, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecg_action_end, "field 'ecg_action_end' and method 'click'");
    target.ecg_action_end = Utils.castView(view, R.id.ecg_action_end, "field 'ecg_action_end'", TextView.class);
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ecg_heartbeat = Utils.findRequiredViewAsType(source, R.id.ecg_heartbeat, "field 'ecg_heartbeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.ecg_electric_quantity = Utils.findRequiredViewAsType(source, R.id.ecg_electric_quantity, "field 'ecg_electric_quantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ecg_action_record, "field 'ecg_action_record' and method 'click'");
    target.ecg_action_record = Utils.castView(view, R.id.ecg_action_record, "field 'ecg_action_record'", TextView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecg_layout_time_selector, "field 'ecg_layout_time_selector' and method 'click'");
    target.ecg_layout_time_selector = Utils.castView(view, R.id.ecg_layout_time_selector, "field 'ecg_layout_time_selector'", RelativeLayout.class);
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ecg_time = Utils.findRequiredViewAsType(source, R.id.ecg_time, "field 'ecg_time'", TextView.class);
    target.ecg_chronometer = Utils.findRequiredViewAsType(source, R.id.ecg_chronometer, "field 'ecg_chronometer'", Chronometer.class);
    target.ecg_pass_rate = Utils.findRequiredViewAsType(source, R.id.ecg_pass_rate, "field 'ecg_pass_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateEcgActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field in the activity is null.
    target.ecg = null;
    target.ecg_action_start = null;
    target.ecg_action_end = null;
    target.ecg_heartbeat = null;
    target.app_title_back = null;
    target.app_title = null;
    target.ecg_electric_quantity = null;
    target.ecg_action_record = null;
    target.ecg_layout_time_selector = null;
    target.ecg_time = null;
    target.ecg_chronometer = null;
    target.ecg_pass_rate = null;

    // Removing the listeners stops the views from reaching the activity through target once
    // unbound.
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
  }
}
