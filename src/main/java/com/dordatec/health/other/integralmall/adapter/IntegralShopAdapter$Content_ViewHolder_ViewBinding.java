/*
 * Links an IntegralShopAdapter.Content_ViewHolder to its shop item layout: the constructor finds
 * the title and points TextViews and the ImageView in the row view and assigns them to the holder,
 * and unbind sets those fields back to null.
 */
package com.dordatec.health.other.integralmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class IntegralShopAdapter$Content_ViewHolder_ViewBinding implements Unbinder {
  private IntegralShopAdapter.Content_ViewHolder target;

  @UiThread
  public IntegralShopAdapter$Content_ViewHolder_ViewBinding(
      IntegralShopAdapter.Content_ViewHolder target, View source) {
    this.target = target;

    target.item_inte_title = Utils.findRequiredViewAsType(source, R.id.item_inte_title, "field 'item_inte_title'", TextView.class);
    target.item_inte_number = Utils.findRequiredViewAsType(source, R.id.item_inte_number, "field 'item_inte_number'", TextView.class);
    // The image is checked as an ImageView and the other two as TextViews; a missing id or a wrong
    // type throws when the holder is created.
    target.item_inte_image = Utils.findRequiredViewAsType(source, R.id.item_inte_image, "field 'item_inte_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopAdapter.Content_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_inte_title = null;
    target.item_inte_number = null;
    target.item_inte_image = null;
  }
}
