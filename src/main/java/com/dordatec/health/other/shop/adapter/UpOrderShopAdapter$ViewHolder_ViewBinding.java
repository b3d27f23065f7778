/*
 * Binds the four view fields of an order-confirmation row holder (image, title, price and
 * quantity) to views found by id, and nulls them on unbind. Unbind may run only once, because it
 * drops the target first and throws on a repeat call.
 */
package com.dordatec.health.other.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class UpOrderShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpOrderShopAdapter.ViewHolder target;

  @UiThread
  public UpOrderShopAdapter$ViewHolder_ViewBinding(UpOrderShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, and the message names
    // the field.
    target.up_order_shop_image = Utils.findRequiredViewAsType(source, R.id.up_order_shop_image, "field 'up_order_shop_image'", ImageView.class);
    target.up_order_shop_title = Utils.findRequiredViewAsType(source, R.id.up_order_shop_title, "field 'up_order_shop_title'", TextView.class);
    target.up_order_shop_price = Utils.findRequiredViewAsType(source, R.id.up_order_shop_price, "field 'up_order_shop_price'", TextView.class);
    target.up_order_shop_number = Utils.findRequiredViewAsType(source, R.id.up_order_shop_number, "field 'up_order_shop_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpOrderShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.up_order_shop_image = null;
    target.up_order_shop_title = null;
    target.up_order_shop_price = null;
    target.up_order_shop_number = null;
  }
}
