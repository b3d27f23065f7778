/*
 * Connects the four fields of a PerSonalAdapter.ViewHolder to views in one item_personal row:
 * department text, item text, delete icon and the rl container. unbind clears them again.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class PerSonalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PerSonalAdapter.ViewHolder target;

  @UiThread
  public PerSonalAdapter$ViewHolder_ViewBinding(PerSonalAdapter.ViewHolder target, View source) {
    // Required lookups: a missing id or a view of another class makes Utils throw, with the quoted
    // field text in the message.
    this.target = target;

    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_xiang = Utils.findRequiredViewAsType(source, R.id.tv_xiang, "field 'tv_xiang'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerSonalAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_keshi = null;
    target.tv_xiang = null;
    target.iv_delete = null;
    target.rl = null;
  }
}
