/*
 * Attaches FeedbackAdapter.ViewHolder to its single question text view and releases it on unbind.
 * The lookup throws if tv_wenti is absent or not a TextView. A second unbind throws because target
 * is already null.
 */
package com.dordatec.health.other.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class FeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.ViewHolder target;

  @UiThread
  public FeedbackAdapter$ViewHolder_ViewBinding(FeedbackAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_wenti = Utils.findRequiredViewAsType(source, R.id.tv_wenti, "field 'tv_wenti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wenti = null;
  }
}
