/*
 * Connects a CardTicketAdapter.Big_ViewHolder to the five text views of its item layout and later
 * disconnects them. The constructor looks up each view by id under the given root and stores it in
 * the holder's matching field. unbind nulls those same fields and may run only once per binding.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class CardTicketAdapter$Big_ViewHolder_ViewBinding implements Unbinder {
  private CardTicketAdapter.Big_ViewHolder target;

  @UiThread
  public CardTicketAdapter$Big_ViewHolder_ViewBinding(CardTicketAdapter.Big_ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view found is not a TextView. The
    // quoted field name goes into that error message so the missing view can be traced.
    target.item_card_tk_price = Utils.findRequiredViewAsType(source, R.id.item_card_tk_price, "field 'item_card_tk_price'", TextView.class);
    target.item_card_tk_title = Utils.findRequiredViewAsType(source, R.id.item_card_tk_title, "field 'item_card_tk_title'", TextView.class);
    target.item_card_tk_info = Utils.findRequiredViewAsType(source, R.id.item_card_tk_info, "field 'item_card_tk_info'", TextView.class);
    target.item_card_tk_state = Utils.findRequiredViewAsType(source, R.id.item_card_tk_state, "field 'item_card_tk_state'", TextView.class);
    target.item_card_tk_time = Utils.findRequiredViewAsType(source, R.id.item_card_tk_time, "field 'item_card_tk_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketAdapter.Big_ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind hits the check above.
    this.target = null;

    target.item_card_tk_price = null;
    target.item_card_tk_title = null;
    target.item_card_tk_info = null;
    target.item_card_tk_state = null;
    target.item_card_tk_time = null;
  }
}
