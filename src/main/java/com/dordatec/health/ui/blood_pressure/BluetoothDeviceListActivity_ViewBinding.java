/*
 * Connects the device list activity's title bar, recycler view and refresh layout to its fields by
 * id, and clears those fields again in unbind. unbind may run only once per binding.
 */
package com.dordatec.health.ui.blood_pressure;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BluetoothDeviceListActivity_ViewBinding implements Unbinder {
  private BluetoothDeviceListActivity target;

  @UiThread
  public BluetoothDeviceListActivity_ViewBinding(BluetoothDeviceListActivity target) {
    // Searches under the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothDeviceListActivity_ViewBinding(BluetoothDeviceListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has the wrong type; the string names the field
    // in the error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", CustomRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothDeviceListActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
