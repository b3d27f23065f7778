/*
 * Connects a ViewHolder_2 to its single appointment TextView, found by id in the row view, and
 * clears that field again in unbind.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HospitalinfoAdapter$ViewHolder_2_ViewBinding implements Unbinder {
  private HospitalinfoAdapter.ViewHolder_2 target;

  @UiThread
  public HospitalinfoAdapter$ViewHolder_2_ViewBinding(HospitalinfoAdapter.ViewHolder_2 target,
      View source) {
    this.target = target;

    target.item_host_is_make = Utils.findRequiredViewAsType(source, R.id.item_host_is_make, "field 'item_host_is_make'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalinfoAdapter.ViewHolder_2 target = this.target;
    // A second unbind finds target already null and throws here, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_host_is_make = null;
  }
}
