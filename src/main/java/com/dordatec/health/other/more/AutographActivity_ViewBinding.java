/*
 * Binds AutographActivity's fields and its click method to views in the activity layout with
 * ButterKnife's helpers. The back icon and the save text are looked up, kept, and routed to click
 * through debouncing listeners; the title and the edit field are only looked up and cast. unbind
 * clears fields and listeners and throws if called a second time.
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

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  private View view7f090080;

  private View view7f090083;

  @UiThread
  public AutographActivity_ViewBinding(AutographActivity target) {
    // Lookups start from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutographActivity_ViewBinding(final AutographActivity target, View source) {
    this.target = target;

    View view;
    // A missing id in the layout makes findRequiredView throw right here, during binding.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The title and the motto field have no click handler, so no reference to them is kept for
    // unbind.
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
    target.user_info_motto = Utils.findRequiredViewAsType(source, R.id.user_info_motto, "field 'user_info_motto'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutographActivity target = this.target;
    // target being null means unbind already ran, and a repeat call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.app_title_upData = null;
    target.user_info_motto = null;

    // Removing these listeners stops late clicks from reaching click on an activity that has
    // already been unbound.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
