/*
 * Binds HealthPlanActivity's title views, refresh layout and list to their views by id, and sends
 * back-arrow clicks to click(). unbind() reverses all of it.
 */
package com.dordatec.health.other.healthplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthPlanActivity_ViewBinding implements Unbinder {
  private HealthPlanActivity target;

  private View view7f090080;

  @UiThread
  public HealthPlanActivity_ViewBinding(HealthPlanActivity target) {
    // The window's decor view is used as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPlanActivity_ViewBinding(final HealthPlanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    view7f090080 = view;
    // The debouncing listener drops rapid repeated clicks, so click() is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanActivity target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.smartRefreshLayout = null;
    target.recycler_view = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
