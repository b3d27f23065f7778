/*
 * Binds the order confirmation's views and routes its taps to the activity's OnClick handler. The
 * constructor looks up every view under the source view, stores them in the target's fields, and
 * attaches a debouncing click listener to the back arrow and the submit button. unbind is the
 * reverse: it nulls the same fields and detaches both listeners, and it may run only once.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

/**
 * Binds the views of the order confirmation and routes its taps to the click handler.
 */
public class InspectOrderSubActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private InspectOrderSubActivity target;

  /**
   * Kept only so unbind can detach the click listener; iv_back itself lives on the target.
   */
  private View viewIvBack;

  /**
   * The submit button has no field on the target, so this reference is the only way unbind can
   * reach it.
   */
  private View viewBtnSubmit;

  @UiThread
  public InspectOrderSubActivity_ViewBinding(InspectOrderSubActivity target) {
    // With no source given, the whole window's decor view is searched, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectOrderSubActivity_ViewBinding(final InspectOrderSubActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // its message, so a layout missing iv_back fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not run
    // OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_combo_name = Utils.findRequiredViewAsType(source, R.id.tv_combo_name, "field 'tv_combo_name'", TextView.class);
    target.tv_combo_price = Utils.findRequiredViewAsType(source, R.id.tv_combo_price, "field 'tv_combo_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // Only the click is bound for btn_submit, which is why no castView follows.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    viewBtnSubmit = view;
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
    InspectOrderSubActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_hospital = null;
    target.tv_combo_name = null;
    target.tv_combo_price = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_data = null;
    target.tv_total_price = null;

    // The listeners are detached so the views stop holding the anonymous classes that reference
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
