/*
 * Fills HomeFragment2's refresh layout, list and address text fields by id from the given root
 * view, failing at bind time if a view is missing or has another type. No click listeners are
 * installed, so unbind only sets those fields back to null.
 */
package com.dordatec.health.other.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment2_ViewBinding implements Unbinder {
  private HomeFragment2 target;

  @UiThread
  public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
    this.target = target;

    target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.home_page_SmartRefreshLayout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
    target.smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.home_page_RecyclerView, "field 'smart_recyclerView'", RecyclerView.class);
    target.header_view_address = Utils.findRequiredViewAsType(source, R.id.header_view_address, "field 'header_view_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment2 target = this.target;
    // target also serves as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_Layout = null;
    target.smart_recyclerView = null;
    target.header_view_address = null;
  }
}
