/*
 * Fills TitleBar's four view fields by finding each id under a source view and checking its type,
 * then nulls them again in unbind. ButterKnife.bind(this) in TitleBar reaches this class through
 * ButterKnife's naming convention.
 */
package com.dordatec.health.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  @UiThread
  public TitleBar_ViewBinding(TitleBar target) {
    // A TitleBar is both the object whose fields are set and the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    // Throws if the id is absent or the found view is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'", TextView.class);
    target.tvTitlebarRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right_title, "field 'tvTitlebarRightTitle'", TextView.class);
    target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBar target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.tvTitlebarRightTitle = null;
    target.ivRightAction = null;
  }
}
