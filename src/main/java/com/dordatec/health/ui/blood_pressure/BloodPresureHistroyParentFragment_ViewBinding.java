/*
 * Connects the history parent fragment's title bar and four radio buttons to its fields and sends
 * clicks on those buttons to its click method. The constructor looks up each view under the given
 * root and fails if a view is missing or has the wrong type. It also keeps the four radio views in
 * its own fields. unbind clears the fragment's fields, then removes the click listeners, and it
 * may run only once.
 */
package com.dordatec.health.ui.blood_pressure;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class BloodPresureHistroyParentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that the bindings were
   * already cleared.
   */
  private BloodPresureHistroyParentFragment target;

  /**
   * These four fields hold the radio views so that unbind can detach their listeners after the
   * fragment's own fields have been set to null.
   */
  private View radio01View;

  private View radio02View;

  private View radio03View;

  private View radio04View;

  @UiThread
  public BloodPresureHistroyParentFragment_ViewBinding(
      final BloodPresureHistroyParentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not a TitleBar; the description string names the field in
    // that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.radio_01, "field 'radioButton' and method 'click'");
    target.radioButton = Utils.castView(view, R.id.radio_01, "field 'radioButton'", RadioButton.class);
    radio01View = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, so rapid taps do not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method and pass the clicked view, so click tells the
        // buttons apart by id.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_02, "field 'radioButton2' and method 'click'");
    target.radioButton2 = Utils.castView(view, R.id.radio_02, "field 'radioButton2'", RadioButton.class);
    radio02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_03, "field 'radioButton3' and method 'click'");
    target.radioButton3 = Utils.castView(view, R.id.radio_03, "field 'radioButton3'", RadioButton.class);
    radio03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_04, "field 'radioButton4' and method 'click'");
    target.radioButton4 = Utils.castView(view, R.id.radio_04, "field 'radioButton4'", RadioButton.class);
    radio04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPresureHistroyParentFragment target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.radioButton = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // their anonymous classes.
    radio01View.setOnClickListener(null);
    radio01View = null;
    radio02View.setOnClickListener(null);
    radio02View = null;
    radio03View.setOnClickListener(null);
    radio03View = null;
    radio04View.setOnClickListener(null);
    radio04View = null;
  }
}
