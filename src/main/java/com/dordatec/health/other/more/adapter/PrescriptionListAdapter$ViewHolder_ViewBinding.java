/*
 * Connects a PrescriptionListAdapter.ViewHolder to its delete button, its tap area and six text
 * views, and clears them on unbind. unbind must run at most once per binding; any later call
 * throws IllegalStateException.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class PrescriptionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrescriptionListAdapter.ViewHolder target;

  @UiThread
  public PrescriptionListAdapter$ViewHolder_ViewBinding(PrescriptionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or when the view found is
    // not the requested class. The item_prescription layout must therefore contain all eight ids,
    // each with these types.
    target.item_pre_delete = Utils.findRequiredViewAsType(source, R.id.item_pre_delete, "field 'item_pre_delete'", Button.class);
    target.item_pre_layout = Utils.findRequiredViewAsType(source, R.id.item_pre_layout, "field 'item_pre_layout'", LinearLayout.class);
    target.item_pre_01 = Utils.findRequiredViewAsType(source, R.id.item_pre_01, "field 'item_pre_01'", TextView.class);
    target.item_pre_02 = Utils.findRequiredViewAsType(source, R.id.item_pre_02, "field 'item_pre_02'", TextView.class);
    target.item_pre_03 = Utils.findRequiredViewAsType(source, R.id.item_pre_03, "field 'item_pre_03'", TextView.class);
    target.item_pre_04 = Utils.findRequiredViewAsType(source, R.id.item_pre_04, "field 'item_pre_04'", TextView.class);
    target.item_pre_05 = Utils.findRequiredViewAsType(source, R.id.item_pre_05, "field 'item_pre_05'", TextView.class);
    target.item_pre_06 = Utils.findRequiredViewAsType(source, R.id.item_pre_06, "field 'item_pre_06'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail the check above. Clearing the fields lets
    // the holder drop its views.
    this.target = null;

    target.item_pre_delete = null;
    target.item_pre_layout = null;
    target.item_pre_01 = null;
    target.item_pre_02 = null;
    target.item_pre_03 = null;
    target.item_pre_04 = null;
    target.item_pre_05 = null;
    target.item_pre_06 = null;
  }
}
