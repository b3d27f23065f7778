/*
 * Connects DoctorListActivity's fields to the views in its layout by id. It also routes taps on
 * the two back buttons and the search layout to the activity's click method through debouncing
 * listeners. The three clickable views are kept in fields, so unbind can remove their listeners
 * after nulling every bound field.
 */
package com.dordatec.health.other.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class DoctorListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DoctorListActivity target;

  /**
   * This field and the next two keep the back icon, the title back button and the search layout,
   * so unbind can detach their click listeners.
   */
  private View view7f09039a;

  private View view7f090080;

  private View view7f0901bf;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorListActivity_ViewBinding(final DoctorListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, and castView throws if the view
    // is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09039a = view;
    // The debouncing listener drops rapid repeat taps before it forwards to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.yindao = Utils.findRequiredViewAsType(source, R.id.yindao, "field 'yindao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.doctor_list_search_layout, "field 'doctor_list_search_layout' and method 'click'");
    target.doctor_list_search_layout = Utils.castView(view, R.id.doctor_list_search_layout, "field 'doctor_list_search_layout'", LinearLayout.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
    target.smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'smart_recyclerView'", RecyclerView.class);
    target.smart_no_data_layout = Utils.findRequiredViewAsType(source, R.id.smart_no_data_layout, "field 'smart_no_data_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.app_title = null;
    target.app_title_back = null;
    target.yindao = null;
    target.doctor_list_search_layout = null;
    target.smart_refresh_Layout = null;
    target.smart_recyclerView = null;
    target.smart_no_data_layout = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
