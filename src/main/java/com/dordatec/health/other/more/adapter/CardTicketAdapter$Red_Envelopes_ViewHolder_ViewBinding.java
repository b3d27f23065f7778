/*
 * Wires a CardTicketAdapter.Red_Envelopes_ViewHolder to the price, title, info, state and time
 * text views of its row, and releases them again. The constructor fills every field from the root
 * view by resource id, and unbind sets the same fields back to null. Each instance can be unbound
 * exactly once.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class CardTicketAdapter$Red_Envelopes_ViewHolder_ViewBinding implements Unbinder {
  private CardTicketAdapter.Red_Envelopes_ViewHolder target;

  @UiThread
  public CardTicketAdapter$Red_Envelopes_ViewHolder_ViewBinding(
      CardTicketAdapter.Red_Envelopes_ViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the quoted field if the id is absent or the view
    // is not a TextView.
    target.item_card_tk_price = Utils.findRequiredViewAsType(source, R.id.item_card_tk_price, "field 'item_card_tk_price'", TextView.class);
    target.item_card_tk_title = Utils.findRequiredViewAsType(source, R.id.item_card_tk_title, "field 'item_card_tk_title'", TextView.class);
    target.item_card_tk_info = Utils.findRequiredViewAsType(source, R.id.item_card_tk_info, "field 'item_card_tk_info'", TextView.class);
    target.item_card_tk_state = Utils.findRequiredViewAsType(source, R.id.item_card_tk_state, "field 'item_card_tk_state'", TextView.class);
    target.item_card_tk_time = Utils.findRequiredViewAsType(source, R.id.item_card_tk_time, "field 'item_card_tk_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketAdapter.Red_Envelopes_ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_card_tk_price = null;
    target.item_card_tk_title = null;
    target.item_card_tk_info = null;
    target.item_card_tk_state = null;
    target.item_card_tk_time = null;
  }
}
