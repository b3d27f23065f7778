/*
 * Binds SplashActivity's splash container and jump view from a root view, throwing if either view
 * is missing. The window's decor view is used when no root is given. No click listener is attached
 * here; SplashActivity sets its own on v_jump.
 */
package com.dordatec.health.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.flayout_splash = Utils.findRequiredViewAsType(source, R.id.flayout_splash, "field 'flayout_splash'", FrameLayout.class);
    target.v_jump = Utils.findRequiredView(source, R.id.v_jump, "field 'v_jump'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing the target first makes a second unbind throw; the two fields are then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flayout_splash = null;
    target.v_jump = null;
  }
}
