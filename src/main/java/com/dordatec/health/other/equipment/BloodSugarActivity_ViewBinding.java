/*
 * Binds the activity's views and clicks with ButterKnife. The constructor looks up each required
 * view by id, casts it into the matching BloodSugarActivity field, and sends clicks on back,
 * result action and cancel to BloodSugarActivity.click through debouncing listeners. The three
 * clickable views are kept in fields so unbind can detach their listeners after clearing every
 * view field on the activity.
 */
package com.dordatec.health.other.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

/**
 * target holds the bound activity until unbind; a null target means the bindings have already been
 * cleared.
 */
public class BloodSugarActivity_ViewBinding implements Unbinder {
  private BloodSugarActivity target;

  private View appTitleBackView;

  private View resultActionView;

  private View cancelView;

  @UiThread
  public BloodSugarActivity_ViewBinding(BloodSugarActivity target) {
    // The single-argument form searches the activity's window decor view, so ids anywhere in the
    // inflated layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodSugarActivity_ViewBinding(final BloodSugarActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with an error that includes this description,
    // naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.blood_sugar_state = Utils.findRequiredViewAsType(source, R.id.blood_sugar_state, "field 'blood_sugar_state'", TextView.class);
    target.blood_sugar_time = Utils.findRequiredViewAsType(source, R.id.blood_sugar_time, "field 'blood_sugar_time'", TextView.class);
    target.blood_sugar_image = Utils.findRequiredViewAsType(source, R.id.blood_sugar_image, "field 'blood_sugar_image'", ImageView.class);
    target.layout_count_down = Utils.findRequiredViewAsType(source, R.id.layout_count_down, "field 'layout_count_down'", LinearLayout.class);
    target.count_down_time = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'count_down_time'", TextView.class);
    target.layout_result = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layout_result'", LinearLayout.class);
    target.result_value = Utils.findRequiredViewAsType(source, R.id.result_value, "field 'result_value'", TextView.class);
    target.result_company = Utils.findRequiredViewAsType(source, R.id.result_company, "field 'result_company'", TextView.class);
    target.result_company2 = Utils.findRequiredViewAsType(source, R.id.result_company2, "field 'result_company2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.result_action, "field 'result_action' and method 'click'");
    target.result_action = Utils.castView(view, R.id.result_action, "field 'result_action'", TextView.class);
    resultActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'click'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarActivity target = this.target;
    // Guards against a second call: the first unbind sets target to null, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.blood_sugar_state = null;
    target.blood_sugar_time = null;
    target.blood_sugar_image = null;
    target.layout_count_down = null;
    target.count_down_time = null;
    target.layout_result = null;
    target.result_value = null;
    target.result_company = null;
    target.result_company2 = null;
    target.result_action = null;
    target.cancel = null;

    // Listeners are removed from the stored views so that, after unbind, the views no longer call
    // into the activity.
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
    resultActionView.setOnClickListener(null);
    resultActionView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
