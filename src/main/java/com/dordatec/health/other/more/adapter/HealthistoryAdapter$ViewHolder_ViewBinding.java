/*
 * Connects a HealthistoryAdapter.ViewHolder to the five views of its history row, and clears them
 * again on unbind. Each lookup in the constructor fails at once if the id is missing from source
 * or names a view of another type.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HealthistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthistoryAdapter.ViewHolder target;

  @UiThread
  public HealthistoryAdapter$ViewHolder_ViewBinding(HealthistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws here, as does any call after the binding was cleared. target is
    // nulled before the fields, so this binding keeps no reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_result = null;
    target.tv_content = null;
    target.tv_time = null;
    target.iv_delete = null;
  }
}
