/*
 * Connects a MyVideoFragment to its inflated layout. The constructor stores the refresh layout,
 * the grid and the placeholder in the fragment's fields by id, failing if any is missing or has
 * the wrong type. It also routes placeholder taps to the fragment's OnClick through a debouncing
 * listener. unbind reverses this, clearing the fields and removing the click listener.
 */
package com.dordatec.health.other.more;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  /**
   * Holds the placeholder view itself, so unbind can still detach its listener after the
   * fragment's field has been nulled.
   */
  private View viewSmartNoDataLayout;

  @UiThread
  public MyVideoFragment_ViewBinding(final MyVideoFragment target, View source) {
    this.target = target;

    target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
    target.smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'smart_recyclerView'", RecyclerView.class);
    // The same view serves both a field and a click method, so the error text names both.
    viewSmartNoDataLayout = Utils.findRequiredView(source, R.id.smart_no_data_layout, "field 'smart_no_data_layout' and method 'OnClick'");
    target.smart_no_data_layout = Utils.castView(viewSmartNoDataLayout, R.id.smart_no_data_layout, "field 'smart_no_data_layout'", RelativeLayout.class);
    // The debouncing wrapper turns a burst of taps into a single OnClick call.
    viewSmartNoDataLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_Layout = null;
    target.smart_recyclerView = null;
    target.smart_no_data_layout = null;

    // The listener holds the fragment, so it is removed before the view reference is dropped.
    viewSmartNoDataLayout.setOnClickListener(null);
    viewSmartNoDataLayout = null;
  }
}
