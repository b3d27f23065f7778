/*
 * Wires BloodPressureReadActivity's fields to views in its layout and sends clicks on nine of them
 * to the activity's click method. The constructor looks up each view by id and casts it to the
 * field's type. Nine of these views also get listeners and are kept in fields here. unbind nulls
 * the activity's view fields, detaches those listeners and drops the activity. It may run once per
 * binding; a second call throws IllegalStateException.
 */
package com.dordatec.health.other.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BloodPressureReadActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private BloodPressureReadActivity target;

  /**
   * Each numbered field keeps one clickable view so unbind can remove its listener. Views bound
   * without a click method are not kept here.
   */
  private View view2131296384;

  private View view2131297653;

  private View view2131297654;

  private View view2131297655;

  private View view2131297656;

  private View view2131298125;

  private View view2131296737;

  private View view2131298136;

  private View view2131296554;

  @UiThread
  public BloodPressureReadActivity_ViewBinding(BloodPressureReadActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureReadActivity_ViewBinding(final BloodPressureReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes the description string if the layout lacks
    // the id. castView fails the same way if the view is not the field's type.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view2131296384 = view;
    // The debouncing listener drops repeated clicks that come in quick succession. It forwards
    // each remaining click to the activity's single handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no click method are found and cast in one call, and no reference to them is kept
    // here.
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio_01, "field 'radioButton' and method 'click'");
    target.radioButton = Utils.castView(view, R.id.radio_01, "field 'radioButton'", RadioButton.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_02, "field 'radioButton2' and method 'click'");
    target.radioButton2 = Utils.castView(view, R.id.radio_02, "field 'radioButton2'", RadioButton.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_03, "field 'radioButton3' and method 'click'");
    target.radioButton3 = Utils.castView(view, R.id.radio_03, "field 'radioButton3'", RadioButton.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_04, "field 'radioButton4' and method 'click'");
    target.radioButton4 = Utils.castView(view, R.id.radio_04, "field 'radioButton4'", RadioButton.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.screen_layout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screen_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'click'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", TextView.class);
    view2131298125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'click'");
    target.end_time = Utils.castView(view, R.id.end_time, "field 'end_time'", TextView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'click'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131298136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'click'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The refresh layout, list and empty-state layout are bound without listeners. The activity
    // attaches its own refresh listener and adapter to them.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smart_no_data_layout = Utils.findRequiredViewAsType(source, R.id.smart_no_data_layout, "field 'smart_no_data_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureReadActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.app_title_back = null;
    target.app_title = null;
    target.radioButton = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.screen_layout = null;
    target.start_time = null;
    target.end_time = null;
    target.sure = null;
    target.cancel = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.smart_no_data_layout = null;

    // Each listener is removed before its reference is cleared, so these views no longer call into
    // the activity after unbind.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131298125.setOnClickListener(null);
    view2131298125 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131298136.setOnClickListener(null);
    view2131298136 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
