/*
 * Looks up the nine child views of one address list row by id and assigns each to the matching
 * ViewHolder field, cast to that field's widget type. Every lookup is required, so a row layout
 * missing any of these ids fails when the holder is constructed. unbind nulls all nine fields and
 * can run only once, since it clears target first and throws on a repeat.
 */
package com.dordatec.health.other.address.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder's fields. It is null once unbind has run.
    this.target = target;

    // findRequiredViewAsType both finds and casts the view. An id that points at a different
    // widget class than the field declares therefore fails here, not at first use.
    target.item_address_layout = Utils.findRequiredViewAsType(source, R.id.item_address_layout, "field 'item_address_layout'", RelativeLayout.class);
    target.item_address_name = Utils.findRequiredViewAsType(source, R.id.item_address_name, "field 'item_address_name'", TextView.class);
    target.item_address_phone = Utils.findRequiredViewAsType(source, R.id.item_address_phone, "field 'item_address_phone'", TextView.class);
    target.item_address_info = Utils.findRequiredViewAsType(source, R.id.item_address_info, "field 'item_address_info'", TextView.class);
    target.item_address_edit = Utils.findRequiredViewAsType(source, R.id.item_address_edit, "field 'item_address_edit'", TextView.class);
    target.item_delete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'item_delete'", Button.class);
    target.item_is_set_default = Utils.findRequiredViewAsType(source, R.id.item_is_set_default, "field 'item_is_set_default'", ImageView.class);
    target.item_is_set_default_show = Utils.findRequiredViewAsType(source, R.id.item_is_set_default_show, "field 'item_is_set_default_show'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_address_layout = null;
    target.item_address_name = null;
    target.item_address_phone = null;
    target.item_address_info = null;
    target.item_address_edit = null;
    target.item_delete = null;
    target.item_is_set_default = null;
    target.item_is_set_default_show = null;
    target.tv_delete = null;
  }
}
