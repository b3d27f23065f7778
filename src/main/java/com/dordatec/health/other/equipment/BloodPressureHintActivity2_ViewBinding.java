/*
 * Binds BloodPressureHintActivity2's eight views by id and sends clicks on the back arrow and the
 * confirm text to its click method. unbind clears the fields and both listeners. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. Each
 * required lookup throws with the quoted field description if the id is absent or has another
 * type.
 */
package com.dordatec.health.other.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class BloodPressureHintActivity2_ViewBinding implements Unbinder {
  private BloodPressureHintActivity2 target;

  /**
   * Back-arrow view, kept so unbind can detach its listener.
   */
  private View view2131296384;

  /**
   * Confirm-text view, kept for the same reason.
   */
  private View view2131298482;

  @UiThread
  public BloodPressureHintActivity2_ViewBinding(BloodPressureHintActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureHintActivity2_ViewBinding(final BloodPressureHintActivity2 target, View source
      ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view2131296384 = view;
    // The debouncing listener filters out clicks that arrive together and forwards one to the
    // activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The display views only need a typed lookup, since they take no clicks.
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.blood_pre_hei = Utils.findRequiredViewAsType(source, R.id.blood_pre_hei, "field 'blood_pre_hei'", TextView.class);
    target.blood_pre_low = Utils.findRequiredViewAsType(source, R.id.blood_pre_low, "field 'blood_pre_low'", TextView.class);
    target.tv_blood_pressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tv_blood_pressure'", TextView.class);
    target.tv_blood_pressure_hint = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_hint, "field 'tv_blood_pressure_hint'", TextView.class);
    target.blood_pre_layout = Utils.findRequiredViewAsType(source, R.id.blood_pre_layout, "field 'blood_pre_layout'", RelativeLayout.class);
    // The confirm text is both a bound field and a click source, so it is found first and then
    // cast, like the back arrow.
    view = Utils.findRequiredView(source, R.id.tv_yes_i_know, "field 'tv_yes_i_know' and method 'click'");
    target.tv_yes_i_know = Utils.castView(view, R.id.tv_yes_i_know, "field 'tv_yes_i_know'", TextView.class);
    view2131298482 = view;
    // Shares the activity's click method with the back arrow. There both ids lead to finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureHintActivity2 target = this.target;
    // Calling unbind again throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.blood_pre_hei = null;
    target.blood_pre_low = null;
    target.tv_blood_pressure = null;
    target.tv_blood_pressure_hint = null;
    target.blood_pre_layout = null;
    target.tv_yes_i_know = null;

    // Removing both listeners stops the views from reaching the activity after its fields are
    // cleared.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
  }
}
