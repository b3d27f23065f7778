/*
 * Binds the nine view fields of a shopping-cart row holder to child views of the row, and clears
 * them again on unbind. The constructor looks up each view by id once. Unbind may be called only
 * once, because it drops the target on the first call.
 */
package com.dordatec.health.other.shop.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets it to null, and that null also marks that the
   * bindings were already cleared.
   */
  private ShopCartAdapter.ViewHolder target;

  @UiThread
  public ShopCartAdapter$ViewHolder_ViewBinding(ShopCartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // class, and the message names the quoted field.
    target.item_cart_is_select = Utils.findRequiredViewAsType(source, R.id.item_cart_is_select, "field 'item_cart_is_select'", ImageView.class);
    target.item_cart_image = Utils.findRequiredViewAsType(source, R.id.item_cart_image, "field 'item_cart_image'", ImageView.class);
    target.item_cart_name = Utils.findRequiredViewAsType(source, R.id.item_cart_name, "field 'item_cart_name'", TextView.class);
    target.item_cart_price = Utils.findRequiredViewAsType(source, R.id.item_cart_price, "field 'item_cart_price'", TextView.class);
    target.spec_reduce = Utils.findRequiredViewAsType(source, R.id.spec_reduce, "field 'spec_reduce'", TextView.class);
    target.spec_show_number = Utils.findRequiredViewAsType(source, R.id.spec_show_number, "field 'spec_show_number'", TextView.class);
    target.spec_plus = Utils.findRequiredViewAsType(source, R.id.spec_plus, "field 'spec_plus'", TextView.class);
    target.item_pre_delete = Utils.findRequiredViewAsType(source, R.id.item_pre_delete, "field 'item_pre_delete'", Button.class);
    target.item_cart_full_name = Utils.findRequiredViewAsType(source, R.id.item_cart_full_name, "field 'item_cart_full_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_cart_is_select = null;
    target.item_cart_image = null;
    target.item_cart_name = null;
    target.item_cart_price = null;
    target.spec_reduce = null;
    target.spec_show_number = null;
    target.spec_plus = null;
    target.item_pre_delete = null;
    target.item_cart_full_name = null;
  }
}
