/*
 * Connects IntegralInfoActivity's annotated fields and click handler to the views in its layout,
 * and disconnects them later. The constructor looks up each id under the source view, casts the
 * view to the field's type and assigns it. A missing id or a wrong type makes the Utils lookup
 * throw. The three clickable views also get a DebouncingOnClickListener that forwards to
 * target.click. They are kept in fields so that unbind can remove those listeners. unbind sets
 * every view field and listener to null and can succeed only once per binding.
 */
package com.dordatec.health.other.integralmall;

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

public class IntegralInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A null value means this binding has already been cleared.
   */
  private IntegralInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View moreBackView;

  private View moreIntegralView;

  private View integralActionView;

  @UiThread
  public IntegralInfoActivity_ViewBinding(IntegralInfoActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralInfoActivity_ViewBinding(final IntegralInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.more_back, "field 'more_back' and method 'click'");
    target.more_back = Utils.castView(view, R.id.more_back, "field 'more_back'", ImageView.class);
    moreBackView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, then passes the view on to click so its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.more_title = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'more_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_integral, "field 'more_integral' and method 'click'");
    target.more_integral = Utils.castView(view, R.id.more_integral, "field 'more_integral'", TextView.class);
    moreIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.more_setting = Utils.findRequiredViewAsType(source, R.id.more_setting, "field 'more_setting'", ImageView.class);
    target.integral_number = Utils.findRequiredViewAsType(source, R.id.integral_number, "field 'integral_number'", TextView.class);
    target.integral_get_today = Utils.findRequiredViewAsType(source, R.id.integral_get_today, "field 'integral_get_today'", TextView.class);
    target.integral_cumulative_use = Utils.findRequiredViewAsType(source, R.id.integral_cumulative_use, "field 'integral_cumulative_use'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.integral_action, "field 'integral_action' and method 'click'");
    target.integral_action = Utils.castView(view, R.id.integral_action, "field 'integral_action'", TextView.class);
    integralActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralInfoActivity target = this.target;
    // A second unbind call fails here instead of running the null assignments again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_back = null;
    target.more_title = null;
    target.more_integral = null;
    target.more_setting = null;
    target.integral_number = null;
    target.integral_get_today = null;
    target.integral_cumulative_use = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.integral_action = null;

    // Removing the listeners stops a later tap from calling click on the unbound activity.
    moreBackView.setOnClickListener(null);
    moreBackView = null;
    moreIntegralView.setOnClickListener(null);
    moreIntegralView = null;
    integralActionView.setOnClickListener(null);
    integralActionView = null;
  }
}
