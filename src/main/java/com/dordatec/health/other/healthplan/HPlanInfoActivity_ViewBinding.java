/*
 * Assigns the activity's recyclerView field from the window's decor view or a given root, and
 * unbind later clears that field and the stored target.
 */
package com.dordatec.health.other.healthplan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HPlanInfoActivity_ViewBinding implements Unbinder {
  private HPlanInfoActivity target;

  @UiThread
  public HPlanInfoActivity_ViewBinding(HPlanInfoActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPlanInfoActivity_ViewBinding(HPlanInfoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPlanInfoActivity target = this.target;
    // Guard that lets unbind succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
