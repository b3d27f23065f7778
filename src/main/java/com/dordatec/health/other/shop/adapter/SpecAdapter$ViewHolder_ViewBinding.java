/*
 * Binds the single text view of a spec row holder by id and clears it on unbind. A second unbind
 * call throws because the target is already gone.
 */
package com.dordatec.health.other.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class SpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecAdapter.ViewHolder target;

  @UiThread
  public SpecAdapter$ViewHolder_ViewBinding(SpecAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_spec_text is missing from the row or is not a TextView.
    target.item_spec_text = Utils.findRequiredViewAsType(source, R.id.item_spec_text, "field 'item_spec_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_spec_text = null;
  }
}
