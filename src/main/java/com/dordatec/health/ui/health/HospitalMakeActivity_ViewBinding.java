/*
 * Binds the booking form's views from HospitalMakeActivity's decor view into its fields. Both the
 * time selector and the submit button are routed to the activity's single click method, which
 * tells them apart by view id. unbind clears every field and both listeners, and throws if called
 * twice.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class HospitalMakeActivity_ViewBinding implements Unbinder {
  private HospitalMakeActivity target;

  /**
   * Kept so that unbind can detach the time selector's listener.
   */
  private View view2131296896;

  /**
   * Kept so that unbind can detach the submit button's listener.
   */
  private View view2131296897;

  @UiThread
  public HospitalMakeActivity_ViewBinding(HospitalMakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalMakeActivity_ViewBinding(final HospitalMakeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The time selector serves as both a bound field and a click source, so one lookup feeds both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.host_time_selector, "field 'host_time_selector' and method 'click'");
    target.host_time_selector = Utils.castView(view, R.id.host_time_selector, "field 'host_time_selector'", TextView.class);
    view2131296896 = view;
    // Debounced, so a fast double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.host_up_data, "field 'host_up_data' and method 'click'");
    target.host_up_data = Utils.castView(view, R.id.host_up_data, "field 'host_up_data'", TextView.class);
    view2131296897 = view;
    // Debounced, so a double tap on submit does not send the booking twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two input fields are bound without listeners; click reads their text when submitting.
    target.host_input_phone = Utils.findRequiredViewAsType(source, R.id.host_input_phone, "field 'host_input_phone'", EditText.class);
    target.host_input_name = Utils.findRequiredViewAsType(source, R.id.host_input_name, "field 'host_input_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalMakeActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.host_time_selector = null;
    target.host_up_data = null;
    target.host_input_phone = null;
    target.host_input_name = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // the activity.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
