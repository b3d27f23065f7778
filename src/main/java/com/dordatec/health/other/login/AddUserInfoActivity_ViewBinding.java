/*
 * Links AddUserInfoActivity's fields to its layout and routes back-button clicks to its click
 * method. The one-argument constructor searches the window's decor view. unbind clears the three
 * fields and detaches the click listener, and a second call to it throws.
 */
package com.dordatec.health.other.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class AddUserInfoActivity_ViewBinding implements Unbinder {
  private AddUserInfoActivity target;

  private View app_title_backView;

  @UiThread
  public AddUserInfoActivity_ViewBinding(AddUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserInfoActivity_ViewBinding(final AddUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    // The back view is kept so unbind can remove the click listener set here.
    app_title_backView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been reset,
    // so a fast double tap on back reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.viewPager = null;

    app_title_backView.setOnClickListener(null);
    app_title_backView = null;
  }
}
