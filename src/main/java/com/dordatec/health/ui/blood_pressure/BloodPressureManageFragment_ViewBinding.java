/*
 * Assigns the five view fields of BloodPressureManageFragment from the fragment's inflated root
 * view, and sets them back to null on unbind. No click listeners are set here; the fragment
 * attaches its own listeners in initView.
 */
package com.dordatec.health.ui.blood_pressure;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;
import com.dordatec.health.views.TodayBloodPressureView;

public class BloodPressureManageFragment_ViewBinding implements Unbinder {
  private BloodPressureManageFragment target;

  @UiThread
  public BloodPressureManageFragment_ViewBinding(BloodPressureManageFragment target, View source) {
    this.target = target;

    // Each lookup is required and cast to the declared type, so a missing id or a view of another
    // class fails at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTodayBloodPressure = Utils.findRequiredViewAsType(source, R.id.today_blood_pressure, "field 'mTodayBloodPressure'", TodayBloodPressureView.class);
    target.mTvInputByPerson = Utils.findRequiredViewAsType(source, R.id.tv_input_by_person, "field 'mTvInputByPerson'", TextView.class);
    target.mTvInputBySmart = Utils.findRequiredViewAsType(source, R.id.tv_input_by_smart, "field 'mTvInputBySmart'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureManageFragment target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTodayBloodPressure = null;
    target.mTvInputByPerson = null;
    target.mTvInputBySmart = null;
    target.mTvHint = null;
  }
}
