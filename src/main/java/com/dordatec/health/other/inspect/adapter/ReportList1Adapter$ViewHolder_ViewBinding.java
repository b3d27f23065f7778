/*
 * Generated ButterKnife binding for a ReportList1Adapter row. It fills the holder's name, date,
 * address and button fields from the item view and nulls them again on unbind.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ReportList1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportList1Adapter.ViewHolder target;

  /**
   * Each of the four ids must exist in the inflated layout with the given class, or
   * findRequiredViewAsType throws and the holder cannot be built.
   */
  @UiThread
  public ReportList1Adapter$ViewHolder_ViewBinding(ReportList1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    ReportList1Adapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_name = null;
    target.tv_date = null;
    target.tv_address = null;
    target.btn = null;
  }
}
