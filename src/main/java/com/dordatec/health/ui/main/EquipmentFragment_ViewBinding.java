/*
 * Connects EquipmentFragment's annotated fields to views in its layout and routes clicks on the
 * back arrow and the history text to its click method. The constructor looks up each view and
 * fails if a required one is missing or has the wrong type. unbind later clears those fields and
 * listeners, and it may run only once per binding.
 */
package com.dordatec.health.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dordatec.health.R;

public class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  /**
   * Kept so unbind can detach the click listener set on this view; the same holds for
   * appTitleUpDataView.
   */
  private View appTitleBackView;

  private View appTitleUpDataView;

  @UiThread
  public EquipmentFragment_ViewBinding(final EquipmentFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and method; it goes into the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    // The debounced listener filters rapid repeated taps before forwarding to click, so one tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_upData, "field 'app_title_upData' and method 'click'");
    target.app_title_upData = Utils.castView(view, R.id.app_title_upData, "field 'app_title_upData'", TextView.class);
    appTitleUpDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.equipment_xTabLayout = Utils.findRequiredViewAsType(source, R.id.equipment_xTabLayout, "field 'equipment_xTabLayout'", XTabLayout.class);
    target.content_Viewpager = Utils.findRequiredViewAsType(source, R.id.content_Viewpager, "field 'content_Viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.app_title_upData = null;
    target.equipment_xTabLayout = null;
    target.content_Viewpager = null;

    // Removing the listeners drops the references that the views hold back to the fragment.
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
    appTitleUpDataView.setOnClickListener(null);
    appTitleUpDataView = null;
  }
}
