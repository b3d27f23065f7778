/*
 * Links AddOrEditAddressActivity's annotated fields and click handler to the views of its layout,
 * and unbind undoes that link. The constructor looks up each view by id in a source view, casts it
 * to the field's type and assigns it. The four views named in the activity's @OnClick also get a
 * DebouncingOnClickListener that forwards to target.click. unbind clears the fields and listeners,
 * and a second call throws because the target is already gone.
 */
package com.dordatec.health.other.address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AddOrEditAddressActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view7f09039a;

  private View view7f090080;

  private View view7f0906f2;

  private View view7f0906d0;

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found under source. The string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09039a = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'mBack' and method 'click'");
    target.mBack = Utils.castView(view, R.id.app_title_back, "field 'mBack'", ImageView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address, "field 'select_address' and method 'click'");
    target.select_address = Utils.castView(view, R.id.select_address, "field 'select_address'", TextView.class);
    view7f0906f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'input_address'", EditText.class);
    target.set_default_address = Utils.findRequiredViewAsType(source, R.id.set_default_address, "field 'set_default_address'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save_address, "field 'save_address' and method 'click'");
    target.save_address = Utils.castView(view, R.id.save_address, "field 'save_address'", Button.class);
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call fail at the check above.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.mBack = null;
    target.mTitle = null;
    target.select_address = null;
    target.input_name = null;
    target.input_phone = null;
    target.input_address = null;
    target.set_default_address = null;
    target.save_address = null;

    // Each listener is removed before its view reference is dropped, so these views no longer hold
    // listeners that point back to the activity.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0906f2.setOnClickListener(null);
    view7f0906f2 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
  }
}
