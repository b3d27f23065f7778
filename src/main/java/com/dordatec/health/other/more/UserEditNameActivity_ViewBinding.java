/*
 * Connects UserEditNameActivity's bound fields and its click method to views in the activity's
 * layout. The constructor looks up each required id, casts the view to the field's type, and
 * stores it. For the two title views it also attaches listeners that forward clicks to click().
 * unbind undoes all of this exactly once.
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

public class UserEditNameActivity_ViewBinding implements Unbinder {
  private UserEditNameActivity target;

  /**
   * Held so unbind can detach the back view's listener.
   */
  private View view7f090080;

  private View view7f090083;

  @UiThread
  public UserEditNameActivity_ViewBinding(UserEditNameActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditNameActivity_ViewBinding(final UserEditNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view7f090080 = view;
    // Debouncing drops rapid repeat clicks, which keeps a quick double tap from calling click()
    // twice.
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
    UserEditNameActivity target = this.target;
    // A second unbind call fails here instead of silently clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.app_title_upData = null;
    target.user_input_name = null;

    // Removing the listeners drops their reference to the activity held through target.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
