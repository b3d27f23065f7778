/*
 * Binds WebFragment's flayout_web container from the fragment's root view and clears it on unbind.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * Only a constructor with a root view is offered, since a fragment has no window of its own to
   * search.
   */
  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.flayout_web = Utils.findRequiredViewAsType(source, R.id.flayout_web, "field 'flayout_web'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flayout_web = null;
  }
}
