/*
 * Finds the single title TextView of an address selector row and assigns it to the ViewHolder.
 * Construction fails if the id is missing or the view is not a TextView. unbind nulls that field
 * and throws if it is called a second time.
 */
package com.dordatec.health.other.address.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class AddressSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder's field. It is null once unbind has run.
   */
  private AddressSelectorAdapter.ViewHolder target;

  @UiThread
  public AddressSelectorAdapter$ViewHolder_ViewBinding(AddressSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_address_title = Utils.findRequiredViewAsType(source, R.id.item_address_title, "field 'item_address_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_address_title = null;
  }
}
