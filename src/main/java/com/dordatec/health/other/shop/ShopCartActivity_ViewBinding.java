/*
 * Connects ShopCartActivity's annotated fields to views found by id under a root view. Clicks on
 * the back arrow, the select-all row and the pay button are routed to the activity's click method.
 * Each lookup is required and fails if the view is missing, so binding must happen after the
 * layout is set. unbind reverses all of this once: it nulls the activity's view fields, removes
 * the three click listeners and clears its own references, and a second call throws.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShopCartActivity target;

  /**
   * Views kept only so unbind can detach their listeners: the constructor assigns the back arrow,
   * the select-all row and the pay button to these three fields in that order.
   */
  private View view7f090080;

  private View view7f090048;

  private View view7f09005b;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field and method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'mBack' and method 'click'");
    target.mBack = Utils.castView(view, R.id.app_title_back, "field 'mBack'", ImageView.class);
    view7f090080 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. It then passes the view to click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_all_selector_layout, "field 'action_all_selector_layout' and method 'click'");
    target.action_all_selector_layout = Utils.castView(view, R.id.action_all_selector_layout, "field 'action_all_selector_layout'", LinearLayout.class);
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.action_all_image = Utils.findRequiredViewAsType(source, R.id.action_all_image, "field 'action_all_image'", ImageView.class);
    target.action_all_price_show = Utils.findRequiredViewAsType(source, R.id.action_all_price_show, "field 'action_all_price_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_payment, "field 'action_payment' and method 'click'");
    target.action_payment = Utils.castView(view, R.id.action_payment, "field 'action_payment'", TextView.class);
    view7f09005b = view;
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
    ShopCartActivity target = this.target;
    // Stops a second unbind before it touches fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.action_all_selector_layout = null;
    target.action_all_image = null;
    target.action_all_price_show = null;
    target.action_payment = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // reaches through target.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
