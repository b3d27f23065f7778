/*
 * Binds BloodPressureInputActivity's views by id and connects its back, time and save views to the
 * activity's click method, then undoes all of this in unbind. The constructor writes straight into
 * the activity's package-private fields, so this class must stay in the same package. Each
 * clickable view is kept in its own field so unbind can clear its listener. unbind works once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.dordatec.health.other.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class BloodPressureInputActivity_ViewBinding implements Unbinder {
  private BloodPressureInputActivity target;

  private View appTitleBackView;

  private View bpInputTimeView;

  private View bpInputSaveView;

  @UiThread
  public BloodPressureInputActivity_ViewBinding(BloodPressureInputActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureInputActivity_ViewBinding(final BloodPressureInputActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to click,
    // so a double tap on save does not normally post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no stored reference.
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.bp_input_max = Utils.findRequiredViewAsType(source, R.id.bp_input_max, "field 'bp_input_max'", EditText.class);
    target.bp_input_min = Utils.findRequiredViewAsType(source, R.id.bp_input_min, "field 'bp_input_min'", EditText.class);
    target.bp_input_heart = Utils.findRequiredViewAsType(source, R.id.bp_input_heart, "field 'bp_input_heart'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bp_input_time, "field 'bp_input_time' and method 'click'");
    target.bp_input_time = Utils.castView(view, R.id.bp_input_time, "field 'bp_input_time'", TextView.class);
    bpInputTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bp_input_save, "field 'bp_input_save' and method 'click'");
    target.bp_input_save = Utils.castView(view, R.id.bp_input_save, "field 'bp_input_save'", TextView.class);
    bpInputSaveView = view;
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
    BloodPressureInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of touching the fields again.
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.bp_input_max = null;
    target.bp_input_min = null;
    target.bp_input_heart = null;
    target.bp_input_time = null;
    target.bp_input_save = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
    bpInputTimeView.setOnClickListener(null);
    bpInputTimeView = null;
    bpInputSaveView.setOnClickListener(null);
    bpInputSaveView = null;
  }
}
