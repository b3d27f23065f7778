/*
 * Binds the activity's recycler_view field to the view with that id, found in the window's decor
 * view or in a given root. unbind clears both the field and the stored target.
 */
package com.dordatec.health.other.healthplan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HPRecommendPlanInfoActivity_ViewBinding implements Unbinder {
  private HPRecommendPlanInfoActivity target;

  @UiThread
  public HPRecommendPlanInfoActivity_ViewBinding(HPRecommendPlanInfoActivity target) {
    // The one-argument form searches the whole window, so the content view must already be set or
    // the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPRecommendPlanInfoActivity_ViewBinding(HPRecommendPlanInfoActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPRecommendPlanInfoActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
