/*
 * Connects a ViewHolder_3 to the TextView that shows the hospital description, and releases it on
 * unbind, which can succeed only once per binding.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HospitalinfoAdapter$ViewHolder_3_ViewBinding implements Unbinder {
  private HospitalinfoAdapter.ViewHolder_3 target;

  @UiThread
  public HospitalinfoAdapter$ViewHolder_3_ViewBinding(HospitalinfoAdapter.ViewHolder_3 target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or that view is not a TextView, and names
    // the field in the message.
    target.item_host_info = Utils.findRequiredViewAsType(source, R.id.item_host_info, "field 'item_host_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalinfoAdapter.ViewHolder_3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_host_info = null;
  }
}
