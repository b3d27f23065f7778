/*
 * Finds the five views of a ComboAdapter row by id, checks each view's type and stores it on the
 * holder. unbind nulls them all and fails if it is called twice.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ComboAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComboAdapter.ViewHolder target;

  @UiThread
  public ComboAdapter$ViewHolder_ViewBinding(ComboAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_combo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tv_combo'", TextView.class);
    // The field yuanqu is filled from the view whose id is tv_yuanqu.
    target.yuanqu = Utils.findRequiredViewAsType(source, R.id.tv_yuanqu, "field 'yuanqu'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_sex has to be a Button in the row layout, or this lookup throws.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", Button.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_combo = null;
    target.yuanqu = null;
    target.tv_price = null;
    target.tv_sex = null;
    target.num = null;
  }
}
