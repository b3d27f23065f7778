/*
 * Connects a SearchOldAdapter.ViewHolder to its row view. The constructor finds the
 * item_search_old TextView inside the source view and stores it on the holder. unbind clears both
 * that field and the stored target.
 */
package com.dordatec.health.other.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class SearchOldAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchOldAdapter.ViewHolder target;

  @UiThread
  public SearchOldAdapter$ViewHolder_ViewBinding(SearchOldAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_search_old = Utils.findRequiredViewAsType(source, R.id.item_search_old, "field 'item_search_old'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOldAdapter.ViewHolder target = this.target;
    // Once target has been cleared, a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_search_old = null;
  }
}
