/*
 * Connects a SeckillListAdapter.ViewHolder to its row view. The constructor looks up the goods_img
 * ImageView and the goods_name and goods_price TextViews by id and stores them on the holder.
 * unbind sets all three fields and the target back to null, so the view hierarchy is no longer
 * held.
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

public class SeckillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillListAdapter.ViewHolder target;

  @UiThread
  public SeckillListAdapter$ViewHolder_ViewBinding(SeckillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.goods_name = null;
    target.goods_price = null;
  }
}
