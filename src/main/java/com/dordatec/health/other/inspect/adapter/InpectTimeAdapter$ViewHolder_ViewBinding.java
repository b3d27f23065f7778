/*
 * Binds the three views of one time-slot row to its holder's fields, and unbind clears them again.
 * The constructor looks up each view by id in the row. ButterKnife throws if a view is missing or
 * is of the wrong class.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class InpectTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InpectTimeAdapter.ViewHolder target;

  @UiThread
  public InpectTimeAdapter$ViewHolder_ViewBinding(InpectTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InpectTimeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_num = null;
    target.iv_check = null;
  }
}
