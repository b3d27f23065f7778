/*
 * Attaches InformationListActivity2's view fields to views looked up by id under a root view, and
 * sends clicks on five of them to the activity's single click method through debounced listeners.
 * The constructor fills every field at once, and a missing or wrongly typed view makes the lookup
 * throw instead of leaving a field null. Each clickable view is also kept in a private field so
 * unbind can detach its listener after the activity's fields are nulled. unbind undoes the binding
 * and may run only once per instance.
 */
package com.dordatec.health.other.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationListActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InformationListActivity2 target;

  private View ivBackClickView;
  private View appTitleBackClickView;
  private View ivRightClickView;
  private View sortTimeClickView;
  private View sortReadNumClickView;

  @UiThread
  public InformationListActivity2_ViewBinding(InformationListActivity2 target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationListActivity2_ViewBinding(final InformationListActivity2 target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when no view has this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    // castView throws if the found view is not an ImageView, so the field's declared type is
    // enforced here.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    ivBackClickView = view;
    // The debouncing base class drops rapid repeat clicks and calls doClick only for the accepted
    // ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same method, so the activity must tell them apart by
        // the id of v.
        target.click(v);
      }
    });
    // Not clickable, so no view reference is kept for unbind.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
    target.smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'smart_recyclerView'", RecyclerView.class);
    target.type_recyclerView = Utils.findRequiredViewAsType(source, R.id.type_recyclerView, "field 'type_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'click'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_time, "field 'sort_time' and method 'click'");
    target.sort_time = Utils.castView(view, R.id.sort_time, "field 'sort_time'", TextView.class);
    sortTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_read_num, "field 'sort_read_num' and method 'click'");
    target.sort_read_num = Utils.castView(view, R.id.sort_read_num, "field 'sort_read_num'", TextView.class);
    sortReadNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationListActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    // Nulling the activity's fields stops them holding views after unbind.
    target.iv_back = null;
    target.tv_title = null;
    target.app_title_back = null;
    target.app_title = null;
    target.smart_refresh_Layout = null;
    target.smart_recyclerView = null;
    target.type_recyclerView = null;
    target.iv_right = null;
    target.sort_time = null;
    target.sort_read_num = null;

    // Removing the listeners drops the anonymous classes that capture the activity, and the saved
    // references are then released too.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    appTitleBackClickView.setOnClickListener(null);
    appTitleBackClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    sortTimeClickView.setOnClickListener(null);
    sortTimeClickView = null;
    sortReadNumClickView.setOnClickListener(null);
    sortReadNumClickView = null;
  }
}
