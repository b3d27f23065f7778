/*
 * Attaches ChoiceAdapter.ViewHolder to the row container and label of its layout, and clears both
 * on unbind. A lookup throws if an id is missing or has the wrong view type. unbind may be called
 * once only.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceAdapter.ViewHolder target;

  @UiThread
  public ChoiceAdapter$ViewHolder_ViewBinding(ChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_ = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv_'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a repeat unbind throw.
    this.target = null;

    target.rl = null;
    target.tv_ = null;
  }
}
