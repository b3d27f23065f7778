/*
 * Finds the product page's views in a root view and stores seventeen of them in ShopInfoActivity
 * fields. Nine of them get a debouncing listener that passes each tap to the activity's
 * click(View). Each clickable view is also kept in an activity field, and the binder keeps its own
 * copy of each so unbind() can detach the listener. The layout must be set before binding, and
 * unbind() may run only once.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.youth.banner.Banner;

/**
 * Binds the views of the product page and routes its taps to click().
 */
public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). The check there relies on this null to reject a second call.
   */
  private ShopInfoActivity target;

  /**
   * Binder-side references to the nine clickable views, used only by unbind() to remove their
   * listeners.
   */
  private View viewShopInfoBack;

  private View viewShopInfoSpecLayout;

  private View viewShopInfoPurchase;

  private View viewShopInfoToCart;

  private View viewShopInfoAction;

  private View viewShopInfoCallPhone;

  private View viewShopInfoLayout;

  private View viewShopInfoAddCart;

  private View viewShopInfoParamsLayout;

  /**
   * Uses the window's decor view as root, so setContentView must have run first.
   */
  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of the wrong class, throws with the field name
   * in the message. Fields assigned before that point stay set.
   */
  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // The banner comes from the com.youth.banner library, and the view at shop_info_banner must be
    // a Banner or the cast fails.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.shop_info_banner, "field 'mBanner'", Banner.class);
    target.shop_info_title = Utils.findRequiredViewAsType(source, R.id.shop_info_title, "field 'shop_info_title'", TextView.class);
    target.shop_info_price = Utils.findRequiredViewAsType(source, R.id.shop_info_price, "field 'shop_info_price'", TextView.class);
    target.shop_info_old_price = Utils.findRequiredViewAsType(source, R.id.shop_info_old_price, "field 'shop_info_old_price'", TextView.class);
    // Purchase and add-to-cart are TextViews, not Buttons. Both taps go to click(), which tells
    // them apart only by the View passed in.
    view = Utils.findRequiredView(source, R.id.shop_info_purchase, "field 'shop_info_purchase' and method 'click'");
    target.shop_info_purchase = Utils.castView(view, R.id.shop_info_purchase, "field 'shop_info_purchase'", TextView.class);
    viewShopInfoPurchase = view;
    // The anonymous listener holds the activity through the final target parameter until unbind()
    // removes it. Debouncing drops a tap made while an earlier debounced tap is still pending its
    // posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_add_cart, "field 'shop_info_add_cart' and method 'click'");
    target.shop_info_add_cart = Utils.castView(view, R.id.shop_info_add_cart, "field 'shop_info_add_cart'", TextView.class);
    viewShopInfoAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.shop_info_specifications = Utils.findRequiredViewAsType(source, R.id.shop_info_specifications, "field 'shop_info_specifications'", TextView.class);
    target.shop_info_sales_volume = Utils.findRequiredViewAsType(source, R.id.shop_info_sales_volume, "field 'shop_info_sales_volume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_info_to_cart, "field 'shop_info_to_cart' and method 'click'");
    target.shop_info_to_cart = Utils.castView(view, R.id.shop_info_to_cart, "field 'shop_info_to_cart'", TextView.class);
    viewShopInfoToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.shop_num = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shop_num'", TextView.class);
    // The field is mBack while the id is shop_info_back, so a failure here reports 'mBack'.
    view = Utils.findRequiredView(source, R.id.shop_info_back, "field 'mBack' and method 'click'");
    target.mBack = Utils.castView(view, R.id.shop_info_back, "field 'mBack'", ImageView.class);
    viewShopInfoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The action layout gets no listener. shop_info_action, bound next, is a Button and does get
    // one.
    target.shop_info_action_layout = Utils.findRequiredViewAsType(source, R.id.shop_info_action_layout, "field 'shop_info_action_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_info_action, "field 'shop_info_action' and method 'click'");
    target.shop_info_action = Utils.castView(view, R.id.shop_info_action, "field 'shop_info_action'", Button.class);
    viewShopInfoAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three RelativeLayouts (page layout, params row and spec row) are clickable as whole
    // areas and all forward to click().
    view = Utils.findRequiredView(source, R.id.shop_info_layout, "field 'shop_info_layout' and method 'click'");
    target.shop_info_layout = Utils.castView(view, R.id.shop_info_layout, "field 'shop_info_layout'", RelativeLayout.class);
    viewShopInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_params_layout, "field 'shop_info_params_layout' and method 'click'");
    target.shop_info_params_layout = Utils.castView(view, R.id.shop_info_params_layout, "field 'shop_info_params_layout'", RelativeLayout.class);
    viewShopInfoParamsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_spec_layout, "field 'shop_info_spec_layout' and method 'click'");
    target.shop_info_spec_layout = Utils.castView(view, R.id.shop_info_spec_layout, "field 'shop_info_spec_layout'", RelativeLayout.class);
    viewShopInfoSpecLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Last binding. An exception in any earlier lookup leaves this listener and the others after
    // the failure unattached.
    view = Utils.findRequiredView(source, R.id.shop_info_call_phone, "field 'shop_info_call_phone' and method 'click'");
    target.shop_info_call_phone = Utils.castView(view, R.id.shop_info_call_phone, "field 'shop_info_call_phone'", TextView.class);
    viewShopInfoCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls all seventeen activity fields and detaches all nine listeners. Calling it twice throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the null check above fails on any later call.
    this.target = null;

    // After this the activity's view fields read as null, so its code must not touch them once
    // unbound.
    target.mBanner = null;
    target.shop_info_title = null;
    target.shop_info_price = null;
    target.shop_info_old_price = null;
    target.shop_info_purchase = null;
    target.shop_info_add_cart = null;
    target.shop_info_specifications = null;
    target.shop_info_sales_volume = null;
    target.shop_info_to_cart = null;
    target.shop_num = null;
    target.mBack = null;
    target.shop_info_action_layout = null;
    target.shop_info_action = null;
    target.shop_info_layout = null;
    target.shop_info_params_layout = null;
    target.shop_info_spec_layout = null;
    target.shop_info_call_phone = null;

    // setOnClickListener(null) drops the listener and with it the view's path back to the
    // activity. The order differs from the binding order, which does no harm because each pair is
    // independent.
    viewShopInfoBack.setOnClickListener(null);
    viewShopInfoBack = null;
    viewShopInfoSpecLayout.setOnClickListener(null);
    viewShopInfoSpecLayout = null;
    viewShopInfoPurchase.setOnClickListener(null);
    viewShopInfoPurchase = null;
    viewShopInfoToCart.setOnClickListener(null);
    viewShopInfoToCart = null;
    viewShopInfoAction.setOnClickListener(null);
    viewShopInfoAction = null;
    viewShopInfoCallPhone.setOnClickListener(null);
    viewShopInfoCallPhone = null;
    viewShopInfoLayout.setOnClickListener(null);
    viewShopInfoLayout = null;
    viewShopInfoAddCart.setOnClickListener(null);
    viewShopInfoAddCart = null;
    viewShopInfoParamsLayout.setOnClickListener(null);
    viewShopInfoParamsLayout = null;
  }
}
