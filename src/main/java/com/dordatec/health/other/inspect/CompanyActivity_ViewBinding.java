/*
 * Binds CompanyActivity's five annotated views under a root view without any click listeners,
 * because the activity registers itself as the listener in initData. unbind nulls those fields,
 * and a second call throws IllegalStateException.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The underline views are bound as plain View, so no type cast is needed.
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_2 = Utils.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.v_3 = Utils.findRequiredView(source, R.id.v_3, "field 'v_3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.v_1 = null;
    target.v_2 = null;
    target.v_3 = null;
  }
}
