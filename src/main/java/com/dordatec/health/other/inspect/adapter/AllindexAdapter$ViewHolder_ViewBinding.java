/*
 * Finds the title TextView of an AllindexAdapter row by id and stores it on the holder. unbind
 * clears that field and rejects any later unbind.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class AllindexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllindexAdapter.ViewHolder target;

  @UiThread
  public AllindexAdapter$ViewHolder_ViewBinding(AllindexAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no tv_type_title view or that view is not a TextView.
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllindexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_title = null;
  }
}
