/*
 * Connects UserEditRealNameActivity's bound fields and its click method to the activity's views,
 * using the same ids as the nickname screen. The constructor resolves and casts each required
 * view, then attaches debouncing listeners on the back and submit views that call click(). unbind
 * clears those fields and listeners and may run only once.
 */
package com.dordatec.health.other.more;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class UserEditRealNameActivity_ViewBinding implements Unbinder {
  private UserEditRealNameActivity target;

  /**
   * Back-view reference kept only so unbind can remove its listener.
   */
  private View view7f090080;

  private View view7f090083;

  @UiThread
  public UserEditRealNameActivity_ViewBinding(UserEditRealNameActivity target) {
    // Uses the decor view as the search root, so setContentView has to come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditRealNameActivity_ViewBinding(final UserEditRealNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails fast with IllegalStateException if this layout lacks app_title_back.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_upData, "field 'app_title_upData' and method 'click'");
    target.app_title_upData = Utils.castView(view, R.id.app_title_upData, "field 'app_title_upData'", TextView.class);
    view7f090083 = view;
    // Debouncing drops rapid repeat taps on submit, so a quick double tap cannot start a second
    // edit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.user_input_name = Utils.findRequiredViewAsType(source, R.id.user_input_name, "field 'user_input_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditRealNameActivity target = this.target;
    // Guards against a double unbind, which would otherwise find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.app_title_upData = null;
    target.user_input_name = null;

    // Clearing the listeners ends their hold on the activity through the captured target.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
