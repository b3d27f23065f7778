/*
 * Binds PaySuccessActivity's back icon and title fields and wires its back, home and order views
 * to OnClick, all looked up under the given root view. Home and order have no fields, so their
 * views are stored only so their listeners can be detached later. unbind nulls the two fields and
 * removes all three listeners, and it throws IllegalStateException if called a second time.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Back icon view, held so unbind can detach its listener.
   */
  private View view7f09039a;

  /**
   * to_home view, held only so unbind can detach its listener.
   */
  private View view7f090795;

  /**
   * to_order view, held for the same reason.
   */
  private View view7f090796;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up by id only for its click; if the view is missing the lookup still throws, with a
    // message naming method OnClick.
    view = Utils.findRequiredView(source, R.id.to_home, "method 'OnClick'");
    view7f090795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_order, "method 'OnClick'");
    view7f090796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;

    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090795.setOnClickListener(null);
    view7f090795 = null;
    view7f090796.setOnClickListener(null);
    view7f090796 = null;
  }
}
