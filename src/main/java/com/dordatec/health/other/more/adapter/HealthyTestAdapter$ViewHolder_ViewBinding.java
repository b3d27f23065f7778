/*
 * Connects a HealthyTestAdapter.ViewHolder to its title, description, type button and image views,
 * and clears those fields again on unbind. Lookups in the constructor throw if an id is missing or
 * the view has another type.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HealthyTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthyTestAdapter.ViewHolder target;

  @UiThread
  public HealthyTestAdapter$ViewHolder_ViewBinding(HealthyTestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.btn_type = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btn_type'", Button.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyTestAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.btn_type = null;
    target.iv = null;
  }
}
