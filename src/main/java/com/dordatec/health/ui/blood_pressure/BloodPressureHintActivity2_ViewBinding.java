/*
 * Wires the eight view fields of BloodPressureHintActivity2 to the views with matching ids under a
 * root view. It also routes clicks on the back and acknowledge views to the activity's click
 * method. Every lookup is required, so the content layout must already be set when this runs.
 * unbind reverses every field assignment and detaches both listeners.
 */
package com.dordatec.health.ui.blood_pressure;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class BloodPressureHintActivity2_ViewBinding implements Unbinder {
  private BloodPressureHintActivity2 target;

  private View view2131296330;

  private View view2131297667;

  @UiThread
  public BloodPressureHintActivity2_ViewBinding(BloodPressureHintActivity2 target) {
    // The activity form binds against the window's decor view, so it reaches any view in the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureHintActivity2_ViewBinding(final BloodPressureHintActivity2 target,
      View source) {
    this.target = target;

    View view;
    // This lookup is required: a missing id fails at bind time with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    // The view is kept so that unbind can remove its listener later.
    view2131296330 = view;
    // The debouncing listener ignores extra clicks that arrive right after one it has already
    // handled, so a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.blood_pre_hei = Utils.findRequiredViewAsType(source, R.id.blood_pre_hei, "field 'blood_pre_hei'", TextView.class);
    target.blood_pre_low = Utils.findRequiredViewAsType(source, R.id.blood_pre_low, "field 'blood_pre_low'", TextView.class);
    target.tv_blood_pressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tv_blood_pressure'", TextView.class);
    target.tv_blood_pressure_hint = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_hint, "field 'tv_blood_pressure_hint'", TextView.class);
    target.blood_pre_layout = Utils.findRequiredViewAsType(source, R.id.blood_pre_layout, "field 'blood_pre_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yes_i_know, "field 'tv_yes_i_know' and method 'click'");
    target.tv_yes_i_know = Utils.castView(view, R.id.tv_yes_i_know, "field 'tv_yes_i_know'", TextView.class);
    view2131297667 = view;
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

    // The listeners are cleared before the stored views are released, so the views no longer keep
    // a reference to the activity through them.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131297667.setOnClickListener(null);
    view2131297667 = null;
  }
}
