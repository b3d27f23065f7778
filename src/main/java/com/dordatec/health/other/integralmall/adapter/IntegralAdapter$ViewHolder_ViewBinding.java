/*
 * Links an IntegralAdapter.ViewHolder to its row layout: the constructor finds three TextViews in
 * the given row view and stores them in the holder's fields, and unbind sets those fields back to
 * null.
 */
package com.dordatec.health.other.integralmall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class IntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.ViewHolder target;

  @UiThread
  public IntegralAdapter$ViewHolder_ViewBinding(IntegralAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted field
    // name labels that error.
    target.item_integral_show = Utils.findRequiredViewAsType(source, R.id.item_integral_show, "field 'item_integral_show'", TextView.class);
    target.item_integral_time = Utils.findRequiredViewAsType(source, R.id.item_integral_time, "field 'item_integral_time'", TextView.class);
    target.item_integral_number = Utils.findRequiredViewAsType(source, R.id.item_integral_number, "field 'item_integral_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_integral_show = null;
    target.item_integral_time = null;
    target.item_integral_number = null;
  }
}
