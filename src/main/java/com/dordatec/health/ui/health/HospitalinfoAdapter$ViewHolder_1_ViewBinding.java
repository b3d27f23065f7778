/*
 * Connects a ViewHolder_1 to the title and address TextViews in its row view, and later detaches
 * them. The constructor fills both fields from the source view when the holder is created, and
 * unbind clears them; unbind can succeed only once per binding.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HospitalinfoAdapter$ViewHolder_1_ViewBinding implements Unbinder {
  private HospitalinfoAdapter.ViewHolder_1 target;

  @UiThread
  public HospitalinfoAdapter$ViewHolder_1_ViewBinding(HospitalinfoAdapter.ViewHolder_1 target,
      View source) {
    // Kept so that unbind clears the same holder; setting it to null also records that unbinding
    // has already happened.
    this.target = target;

    target.item_host_title = Utils.findRequiredViewAsType(source, R.id.item_host_title, "field 'item_host_title'", TextView.class);
    target.item_host_address = Utils.findRequiredViewAsType(source, R.id.item_host_address, "field 'item_host_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalinfoAdapter.ViewHolder_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_host_title = null;
    target.item_host_address = null;
  }
}
