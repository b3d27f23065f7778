/*
 * Looks up the two views of one answer-choice row by id, throwing if either is missing or of the
 * wrong class. Unbind sets both to null again, and a second unbind throws because target is
 * already null.
 */
package com.dordatec.health.other.inspect.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class InspectChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectChoiceAdapter.ViewHolder target;

  @UiThread
  public InspectChoiceAdapter$ViewHolder_ViewBinding(InspectChoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_ = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv_'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectChoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.tv_ = null;
  }
}
