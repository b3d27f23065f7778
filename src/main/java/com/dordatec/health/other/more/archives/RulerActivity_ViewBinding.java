/*
 * Binds RulerActivity's annotated fields to views found by id under a root view, and routes clicks
 * on the back icon and the submit button to the activity's onClick. The constructor does all
 * lookups and listener setup at once, and unbind later clears the fields and listeners again; a
 * binding can be unbound only once.
 */
package com.dordatec.health.other.more.archives;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class RulerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private RulerActivity target;

  /**
   * The back-icon view is kept so unbind can remove its click listener.
   */
  private View view7f09039a;

  /**
   * The submit-button view is kept for the same reason; it has a listener but no field in the
   * activity.
   */
  private View view7f090117;

  @UiThread
  public RulerActivity_ViewBinding(RulerActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RulerActivity_ViewBinding(final RulerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09039a = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup also checks the view's type, so a layout change of view class fails here rather
    // than at first use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.height_scoll = Utils.findRequiredViewAsType(source, R.id.height_scoll, "field 'height_scoll'", HorizontalScrollView.class);
    target.height_layout = Utils.findRequiredViewAsType(source, R.id.height_layout, "field 'height_layout'", LinearLayout.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.weight_scoll = Utils.findRequiredViewAsType(source, R.id.weight_scoll, "field 'weight_scoll'", HorizontalScrollView.class);
    target.weight_layout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'weight_layout'", LinearLayout.class);
    target.tv_bust = Utils.findRequiredViewAsType(source, R.id.tv_bust, "field 'tv_bust'", TextView.class);
    target.bust_scoll = Utils.findRequiredViewAsType(source, R.id.bust_scoll, "field 'bust_scoll'", HorizontalScrollView.class);
    target.bust_layout = Utils.findRequiredViewAsType(source, R.id.bust_layout, "field 'bust_layout'", LinearLayout.class);
    target.tv_waist = Utils.findRequiredViewAsType(source, R.id.tv_waist, "field 'tv_waist'", TextView.class);
    target.waist_scoll = Utils.findRequiredViewAsType(source, R.id.waist_scoll, "field 'waist_scoll'", HorizontalScrollView.class);
    target.waist_layout = Utils.findRequiredViewAsType(source, R.id.waist_layout, "field 'waist_layout'", LinearLayout.class);
    target.tv_hipline = Utils.findRequiredViewAsType(source, R.id.tv_hipline, "field 'tv_hipline'", TextView.class);
    target.hipline_scoll = Utils.findRequiredViewAsType(source, R.id.hipline_scoll, "field 'hipline_scoll'", HorizontalScrollView.class);
    target.hipline_layout = Utils.findRequiredViewAsType(source, R.id.hipline_layout, "field 'hipline_layout'", LinearLayout.class);
    // Only a listener is attached here, because the activity has no field for the submit button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field and both listeners so the views no longer hold a reference to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RulerActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_height = null;
    target.height_scoll = null;
    target.height_layout = null;
    target.tv_weight = null;
    target.weight_scoll = null;
    target.weight_layout = null;
    target.tv_bust = null;
    target.bust_scoll = null;
    target.bust_layout = null;
    target.tv_waist = null;
    target.waist_scoll = null;
    target.waist_layout = null;
    target.tv_hipline = null;
    target.hipline_scoll = null;
    target.hipline_layout = null;

    // Removes each listener before dropping the stored view, since the listener captures the
    // activity.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
