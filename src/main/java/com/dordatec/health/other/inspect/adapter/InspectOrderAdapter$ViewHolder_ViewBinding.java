/*
 * Connects each field of an InspectOrderAdapter.ViewHolder to a view in one inflated order row,
 * and later drops those references. The constructor looks up every view under the given root by
 * id, checks its type and stores it in the holder. unbind clears the holder's fields and may run
 * only once per binding.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class InspectOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private InspectOrderAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup is required: if an id is missing from the source view
   * or the view has another class, Utils throws, and the quoted field text names the field in that
   * error.
   */
  @UiThread
  public InspectOrderAdapter$ViewHolder_ViewBinding(InspectOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_combo_name = Utils.findRequiredViewAsType(source, R.id.tv_combo_name, "field 'tv_combo_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_xingzhi = Utils.findRequiredViewAsType(source, R.id.tv_xingzhi, "field 'tv_xingzhi'", TextView.class);
    target.tv_jigou = Utils.findRequiredViewAsType(source, R.id.tv_jigou, "field 'tv_jigou'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // btn_cancel is bound as a TextView, matching the field's declared type, even though its name
    // suggests a button.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    // These two countdown fields and the separator below use ids whose names differ from the field
    // names: oneMoney_hour, oneMoney_min and time_fenge.
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.oneMoney_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.oneMoney_min, "field 'tv_min'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_time_fenge = Utils.findRequiredViewAsType(source, R.id.time_fenge, "field 'tv_time_fenge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectOrderAdapter.ViewHolder target = this.target;
    // A repeated call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer references the row's views after unbind.
    target.tv_combo_name = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_data = null;
    target.tv_xingzhi = null;
    target.tv_jigou = null;
    target.tv_address = null;
    target.btn_cancel = null;
    target.btn_pay = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.ll = null;
    target.tv_time_fenge = null;
  }
}
