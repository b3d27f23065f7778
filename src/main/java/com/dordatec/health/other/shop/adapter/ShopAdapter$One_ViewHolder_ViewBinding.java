/*
 * Connects a ShopAdapter.One_ViewHolder to its row view. The constructor looks up one ImageView
 * and three TextViews by id (item_recomm_image, item_recomm_title, item_recomm_Price and
 * item_recomm_num) and stores them on the holder. unbind clears all four fields and the target
 * reference, so the holder no longer keeps the views alive.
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

public class ShopAdapter$One_ViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.One_ViewHolder target;

  @UiThread
  public ShopAdapter$One_ViewHolder_ViewBinding(ShopAdapter.One_ViewHolder target, View source) {
    this.target = target;

    target.item_recomm_image = Utils.findRequiredViewAsType(source, R.id.item_recomm_image, "field 'item_recomm_image'", ImageView.class);
    target.item_recomm_title = Utils.findRequiredViewAsType(source, R.id.item_recomm_title, "field 'item_recomm_title'", TextView.class);
    target.item_recomm_Price = Utils.findRequiredViewAsType(source, R.id.item_recomm_Price, "field 'item_recomm_Price'", TextView.class);
    target.item_recomm_num = Utils.findRequiredViewAsType(source, R.id.item_recomm_num, "field 'item_recomm_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdapter.One_ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_recomm_image = null;
    target.item_recomm_title = null;
    target.item_recomm_Price = null;
    target.item_recomm_num = null;
  }
}
