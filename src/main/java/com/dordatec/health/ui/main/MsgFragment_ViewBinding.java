/*
 * Connects MsgFragment's two view fields to views found under a given root view, and releases them
 * again on unbind.
 */
package com.dordatec.health.ui.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar_Tablayout;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, and names
    // the field in the message.
    target.titlebar_tablayout = Utils.findRequiredViewAsType(source, R.id.titlebar_tablayout, "field 'titlebar_tablayout'", TitleBar_Tablayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.titlebar_tablayout = null;
    target.mViewpager = null;
  }
}
