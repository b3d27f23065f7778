/*
 * Connects the three views of a goods row to ShopGoodsListAdapter.ViewHolder fields, and later
 * clears them. The constructor looks each view up in source by id and casts it, failing if a view
 * is missing or of the wrong type. unbind nulls the fields and throws IllegalStateException on a
 * second call, because the first call clears target.
 */
package com.dordatec.health.other.healthplan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ShopGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsListAdapter.ViewHolder target;

  @UiThread
  public ShopGoodsListAdapter$ViewHolder_ViewBinding(ShopGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_recomm_image = Utils.findRequiredViewAsType(source, R.id.item_recomm_image, "field 'item_recomm_image'", ImageView.class);
    target.item_recomm_title = Utils.findRequiredViewAsType(source, R.id.item_recomm_title, "field 'item_recomm_title'", TextView.class);
    target.item_recomm_Price = Utils.findRequiredViewAsType(source, R.id.item_recomm_Price, "field 'item_recomm_Price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_recomm_image = null;
    target.item_recomm_title = null;
    target.item_recomm_Price = null;
  }
}
