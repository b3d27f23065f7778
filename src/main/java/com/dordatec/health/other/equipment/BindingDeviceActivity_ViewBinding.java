/*
 * Binds BindingDeviceActivity's title views and sends back-arrow clicks to its click method. The
 * one-argument constructor searches the window's decor view, so it needs the content view already
 * set. A missing id or a view of the wrong type makes the lookup throw with the quoted
 * description.
 */
package com.dordatec.health.other.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class BindingDeviceActivity_ViewBinding implements Unbinder {
  private BindingDeviceActivity target;

  /**
   * Held so unbind can remove the listener it set on the back arrow.
   */
  private View view2131296384;

  @UiThread
  public BindingDeviceActivity_ViewBinding(BindingDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingDeviceActivity_ViewBinding(final BindingDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view2131296384 = view;
    // The debouncing listener drops clicks that arrive together, then calls the activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingDeviceActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;

    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
