/*
 * Binds the fragment's recycler view and refresh layout from its inflated layout and clears them
 * on unbind; both ids are required, so a layout lacking either fails during binding.
 */
package com.dordatec.health.ui.blood_pressure;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BloodPressureHistroyFragment_ViewBinding implements Unbinder {
  private BloodPressureHistroyFragment target;

  @UiThread
  public BloodPressureHistroyFragment_ViewBinding(BloodPressureHistroyFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", CustomRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureHistroyFragment target = this.target;
    // Unbinding twice throws instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
