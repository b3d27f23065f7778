/*
 * Looks up the order-submission screen's views in the activity's view tree, stores them in the
 * activity's fields, and routes clicks on five of them (back, no-address prompt, address block,
 * submit button, coupon) to the activity's single click method. Each clickable view is also kept
 * in a field here so that unbind can detach its listener later. The constructor must run after the
 * activity's layout is in place, and unbind may be called only once, after which the activity's
 * view fields are null.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ShopUpOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * were already cleared.
   */
  private ShopUpOrderActivity target;

  /**
   * Each of these five fields keeps a view that got a click listener, because unbind clears
   * listeners through them rather than through the activity's fields.
   */
  private View view2131230817;

  private View view2131231282;

  private View view2131231281;

  private View view2131231304;

  private View view2131231269;

  @UiThread
  public ShopUpOrderActivity_ViewBinding(ShopUpOrderActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopUpOrderActivity_ViewBinding(final ShopUpOrderActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the description text names the field and method
    // in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'mBack' and method 'click'");
    target.mBack = Utils.castView(view, R.id.app_title_back, "field 'mBack'", ImageView.class);
    view2131230817 = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap calls click once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views bound this way only get a typed field, with no listener and nothing kept for unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mTitle'", TextView.class);
    // The no-address prompt and the address block are both clickable and both go to click, which
    // tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.up_order_no_address, "field 'up_order_no_address' and method 'click'");
    target.up_order_no_address = Utils.castView(view, R.id.up_order_no_address, "field 'up_order_no_address'", TextView.class);
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_order_address_layout, "field 'up_order_address_layout' and method 'click'");
    target.up_order_address_layout = Utils.castView(view, R.id.up_order_address_layout, "field 'up_order_address_layout'", RelativeLayout.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.up_order_user_name = Utils.findRequiredViewAsType(source, R.id.up_order_user_name, "field 'up_order_user_name'", TextView.class);
    target.up_order_user_phone = Utils.findRequiredViewAsType(source, R.id.up_order_user_phone, "field 'up_order_user_phone'", TextView.class);
    target.up_order_user_address = Utils.findRequiredViewAsType(source, R.id.up_order_user_address, "field 'up_order_user_address'", TextView.class);
    target.shop_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_list_recyclerView, "field 'shop_list_recyclerView'", RecyclerView.class);
    target.up_order_shop_total = Utils.findRequiredViewAsType(source, R.id.up_order_shop_total, "field 'up_order_shop_total'", TextView.class);
    // The submit button shares the same click method, so a tap reaches click with this button's
    // view as its argument.
    view = Utils.findRequiredView(source, R.id.up_order_button, "field 'up_order_button' and method 'click'");
    target.up_order_button = Utils.castView(view, R.id.up_order_button, "field 'up_order_button'", TextView.class);
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The payment group and its two radio buttons get no listener here, so the activity reads
    // their state itself.
    target.pay_switch_layout = Utils.findRequiredViewAsType(source, R.id.pay_switch_layout, "field 'pay_switch_layout'", RadioGroup.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", RelativeLayout.class);
    target.integral_layout = Utils.findRequiredViewAsType(source, R.id.integral_layout, "field 'integral_layout'", RelativeLayout.class);
    target.integral_show = Utils.findRequiredViewAsType(source, R.id.integral_show, "field 'integral_show'", TextView.class);
    target.up_order_ali = Utils.findRequiredViewAsType(source, R.id.up_order_ali, "field 'up_order_ali'", RadioButton.class);
    target.up_order_weixin = Utils.findRequiredViewAsType(source, R.id.up_order_weixin, "field 'up_order_weixin'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.up_order_coupon, "field 'up_order_coupon' and method 'click'");
    target.up_order_coupon = Utils.castView(view, R.id.up_order_coupon, "field 'up_order_coupon'", TextView.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The loading overlay and its image are plain fields and get no listener.
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", FrameLayout.class);
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopUpOrderActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.up_order_no_address = null;
    target.up_order_address_layout = null;
    target.up_order_user_name = null;
    target.up_order_user_phone = null;
    target.up_order_user_address = null;
    target.shop_list_recyclerView = null;
    target.up_order_shop_total = null;
    target.up_order_button = null;
    target.pay_switch_layout = null;
    target.coupon_layout = null;
    target.integral_layout = null;
    target.integral_show = null;
    target.up_order_ali = null;
    target.up_order_weixin = null;
    target.up_order_coupon = null;
    target.loadingview = null;
    target.img_loading = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
  }
}
