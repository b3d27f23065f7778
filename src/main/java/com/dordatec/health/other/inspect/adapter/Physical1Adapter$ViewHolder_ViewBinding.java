/*
 * Generated ButterKnife binding that fills the two view fields of a Physical1Adapter row holder
 * from its item view and clears them on unbind. The constructor must run before the holder is
 * bound, and unbind may run only once.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class Physical1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Physical1Adapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another class, so the
   * row layout must contain both views.
   */
  @UiThread
  public Physical1Adapter$ViewHolder_ViewBinding(Physical1Adapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail with the
    // exception below.
    Physical1Adapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.tv_btn = null;
  }
}
