/*
 * Generated ButterKnife binding for a ReportListAdapter row. It fills the name, date, address and
 * button fields from the item view and clears them once on unbind.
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

public class ReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportListAdapter.ViewHolder target;

  /**
   * All four views are required: a missing id or a wrong view class throws here, naming the quoted
   * field.
   */
  @UiThread
  public ReportListAdapter$ViewHolder_ViewBinding(ReportListAdapter.ViewHolder target,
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
    // Nulling target before the fields makes any later unbind throw IllegalStateException.
    ReportListAdapter.ViewHolder target = this.target;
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
