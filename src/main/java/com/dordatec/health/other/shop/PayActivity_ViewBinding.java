/*
 * Connects PayActivity's annotated view fields to views found under a root view and routes the
 * back and pay buttons to its click method. Each lookup throws an exception naming the field if
 * the id is missing or the view has the wrong type. unbind clears those fields and detaches both
 * listeners, and it may run only once: a second call throws IllegalStateException because target
 * has already been nulled.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Back-button view, kept so unbind can remove its listener.
   */
  private View view7f090080;

  /**
   * Pay-button view, kept for the same reason.
   */
  private View view7f090534;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the activity window's decor view as the root, so this must run after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'mBack' and method 'click'");
    target.mBack = Utils.castView(view, R.id.app_title_back, "field 'mBack'", ImageView.class);
    view7f090080 = view;
    // Debounced listener, so rapid repeated taps are collapsed before reaching click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'pay_button' and method 'click'");
    target.pay_button = Utils.castView(view, R.id.pay_button, "field 'pay_button'", TextView.class);
    view7f090534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining fields have no click handler and are only looked up and cast.
    target.up_order_no_address = Utils.findRequiredViewAsType(source, R.id.up_order_no_address, "field 'up_order_no_address'", TextView.class);
    target.up_order_address_layout = Utils.findRequiredViewAsType(source, R.id.up_order_address_layout, "field 'up_order_address_layout'", RelativeLayout.class);
    target.up_order_user_name = Utils.findRequiredViewAsType(source, R.id.up_order_user_name, "field 'up_order_user_name'", TextView.class);
    target.up_order_user_phone = Utils.findRequiredViewAsType(source, R.id.up_order_user_phone, "field 'up_order_user_phone'", TextView.class);
    target.up_order_user_address = Utils.findRequiredViewAsType(source, R.id.up_order_user_address, "field 'up_order_user_address'", TextView.class);
    target.pay_total = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'pay_total'", TextView.class);
    target.shop_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_list_recyclerView, "field 'shop_list_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above instead of running the
    // clearing steps again.
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.pay_button = null;
    target.up_order_no_address = null;
    target.up_order_address_layout = null;
    target.up_order_user_name = null;
    target.up_order_user_phone = null;
    target.up_order_user_address = null;
    target.pay_total = null;
    target.shop_list_recyclerView = null;

    // Listeners are removed so the views no longer reach the activity through target.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
  }
}
