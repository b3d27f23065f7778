/*
 * Connects a ShopAdapter.Two_ViewHolder to its row view. The constructor looks up the
 * item_shop_image ImageView and the item_shop_title TextView by id and assigns them to the holder.
 * unbind nulls both fields and the target.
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

public class ShopAdapter$Two_ViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.Two_ViewHolder target;

  @UiThread
  public ShopAdapter$Two_ViewHolder_ViewBinding(ShopAdapter.Two_ViewHolder target, View source) {
    this.target = target;

    target.item_shop_image = Utils.findRequiredViewAsType(source, R.id.item_shop_image, "field 'item_shop_image'", ImageView.class);
    target.item_shop_title = Utils.findRequiredViewAsType(source, R.id.item_shop_title, "field 'item_shop_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdapter.Two_ViewHolder target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_shop_image = null;
    target.item_shop_title = null;
  }
}
