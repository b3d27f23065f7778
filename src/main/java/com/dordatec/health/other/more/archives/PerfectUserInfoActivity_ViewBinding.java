/*
 * Injects PerfectUserInfoActivity's annotated view fields and installs click listeners that
 * forward taps on seven views to its onClick, then undoes both in unbind. Each view that gets a
 * listener is kept in its own field so that unbind can detach the listener later. Every lookup is
 * required, so a layout missing any of these ids fails at bind time rather than on first use.
 */
package com.dordatec.health.other.more.archives;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class PerfectUserInfoActivity_ViewBinding implements Unbinder {
  private PerfectUserInfoActivity target;

  private View view2131297178;

  private View view2131297351;

  private View view2131297373;

  private View view2131297415;

  private View view2131296487;

  private View view2131297382;

  private View view2131297368;

  @UiThread
  public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target) {
    // Searches the whole window through the decor view, so it can find the views only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectUserInfoActivity_ViewBinding(final PerfectUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // iv_back both fills a field and gets a click listener, so it is first found untyped, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297178 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // handling has been posted back, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only read or restyled, never clicked, so each is found and typed in one step
    // and kept only on the activity.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_man = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'iv_man'", ImageView.class);
    target.iv_gril = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'iv_gril'", ImageView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", TextView.class);
    target.tv_gril = Utils.findRequiredViewAsType(source, R.id.tv_gril, "field 'tv_gril'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    // The row layouts have no field; they are looked up only to attach the listener, so the error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onClick'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onClick'");
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'onClick'");
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "method 'onClick'");
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectUserInfoActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.iv_man = null;
    target.iv_gril = null;
    target.tv_man = null;
    target.tv_gril = null;
    target.tv_birthday = null;
    target.tv_height = null;
    target.tv_weight = null;

    // Listeners are removed as well as the references, so the views no longer hold anonymous
    // listeners that point at the activity.
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
  }
}
