/*
 * Binds a CardTicketAdapter.Selector_ViewHolder to its row's views: the same five text views the
 * other coupon rows use, plus one image view for the check mark. The constructor resolves each id
 * under the root view and assigns it to the holder. unbind later nulls all six fields, and a
 * binding can be released only once.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class CardTicketAdapter$Selector_ViewHolder_ViewBinding implements Unbinder {
  private CardTicketAdapter.Selector_ViewHolder target;

  @UiThread
  public CardTicketAdapter$Selector_ViewHolder_ViewBinding(CardTicketAdapter.Selector_ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted field name identifies the failing view.
    target.item_card_tk_price = Utils.findRequiredViewAsType(source, R.id.item_card_tk_price, "field 'item_card_tk_price'", TextView.class);
    target.item_card_tk_title = Utils.findRequiredViewAsType(source, R.id.item_card_tk_title, "field 'item_card_tk_title'", TextView.class);
    target.item_card_tk_info = Utils.findRequiredViewAsType(source, R.id.item_card_tk_info, "field 'item_card_tk_info'", TextView.class);
    target.item_card_tk_state = Utils.findRequiredViewAsType(source, R.id.item_card_tk_state, "field 'item_card_tk_state'", TextView.class);
    target.item_card_tk_time = Utils.findRequiredViewAsType(source, R.id.item_card_tk_time, "field 'item_card_tk_time'", TextView.class);
    // This is the only field typed as ImageView; the picker's tap handler sets its image.
    target.item_card_tk_check = Utils.findRequiredViewAsType(source, R.id.item_card_tk_check, "field 'item_card_tk_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketAdapter.Selector_ViewHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_card_tk_price = null;
    target.item_card_tk_title = null;
    target.item_card_tk_info = null;
    target.item_card_tk_state = null;
    target.item_card_tk_time = null;
    // All six fields assigned in the constructor are cleared here, including the check image.
    target.item_card_tk_check = null;
  }
}
