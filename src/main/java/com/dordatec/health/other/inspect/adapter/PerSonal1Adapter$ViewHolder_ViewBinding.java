/*
 * Connects the three fields of a PerSonal1Adapter.ViewHolder to the department text, item text and
 * delete icon in one item_personal row, and clears them again on unbind.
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

public class PerSonal1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private PerSonal1Adapter.ViewHolder target;

  @UiThread
  public PerSonal1Adapter$ViewHolder_ViewBinding(PerSonal1Adapter.ViewHolder target, View source) {
    // Each lookup is required: a missing id or a view of the wrong class makes Utils throw, naming
    // the quoted field.
    this.target = target;

    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_xiang = Utils.findRequiredViewAsType(source, R.id.tv_xiang, "field 'tv_xiang'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerSonal1Adapter.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_keshi = null;
    target.tv_xiang = null;
    target.iv_delete = null;
  }
}
