/*
 * Binds the ViewHolder's one title TextView from its item view and clears it again on unbind. A
 * second unbind throws IllegalStateException because the target reference is already null.
 */
package com.dordatec.health.other.information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class InformationTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationTypeAdapter.ViewHolder target;

  @UiThread
  public InformationTypeAdapter$ViewHolder_ViewBinding(InformationTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or if that view is not a TextView.
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_title = null;
  }
}
