/*
 * Fills a flash-sale list row holder's four view fields from the row view and clears them again on
 * unbind. The constructor takes the row view directly, and every lookup is required, so a row
 * layout without one of these ids throws at bind time.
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

public class EackillMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EackillMoreAdapter.ViewHolder target;

  @UiThread
  public EackillMoreAdapter$ViewHolder_ViewBinding(EackillMoreAdapter.ViewHolder target,
      View source) {
    // Each lookup throws if the id is missing or the view has a different type.
    this.target = target;

    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.tv_yiqiang = Utils.findRequiredViewAsType(source, R.id.tv_yiqiang, "field 'tv_yiqiang'", TextView.class);
    target.btn_qiang = Utils.findRequiredViewAsType(source, R.id.btn_qiang, "field 'btn_qiang'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EackillMoreAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.goods_name = null;
    target.tv_yiqiang = null;
    target.btn_qiang = null;
  }
}
