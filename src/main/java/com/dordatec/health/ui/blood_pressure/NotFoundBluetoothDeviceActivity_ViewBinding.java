/*
 * Attaches the title bar and hint text views of NotFoundBluetoothDeviceActivity to its fields by
 * view ID, and nulls them again on unbind so the activity holds no view references after teardown.
 */
package com.dordatec.health.ui.blood_pressure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class NotFoundBluetoothDeviceActivity_ViewBinding implements Unbinder {
  private NotFoundBluetoothDeviceActivity target;

  @UiThread
  public NotFoundBluetoothDeviceActivity_ViewBinding(NotFoundBluetoothDeviceActivity target) {
    // With no root given, the search runs over the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotFoundBluetoothDeviceActivity_ViewBinding(NotFoundBluetoothDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field name is what appears in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotFoundBluetoothDeviceActivity target = this.target;
    // A second unbind fails loudly instead of quietly clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvHint = null;
  }
}
