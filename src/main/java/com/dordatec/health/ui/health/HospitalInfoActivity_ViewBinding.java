/*
 * Finds the five views that HospitalInfoActivity marks with @BindView under a root view, routes
 * clicks on the back button to its click method, and removes both again on unbind.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HospitalInfoActivity_ViewBinding implements Unbinder {
  private HospitalInfoActivity target;

  private View backClickView;

  @UiThread
  public HospitalInfoActivity_ViewBinding(HospitalInfoActivity target) {
    // The decor view is the root, so the ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalInfoActivity_ViewBinding(final HospitalInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back field and the click binding, and it throws if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can remove the click listener from this view.
    backClickView = view;
    // The debouncing listener ignores rapid repeated clicks before passing one to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.iv_logo = null;
    target.tv_name = null;
    target.tv_type = null;
    target.recyclerView = null;

    // Clearing the listener means the back view no longer holds a listener that calls into the
    // activity after unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
