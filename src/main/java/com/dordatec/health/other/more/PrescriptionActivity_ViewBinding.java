/*
 * Connects PrescriptionActivity's annotated fields to the views in its layout and routes the two
 * back buttons to its click method. The constructor looks up each id under the source view and
 * assigns it to the target's field. unbind later nulls those fields and detaches the listeners,
 * and may run only once per binding.
 */
package com.dordatec.health.other.more;

import android.view.View;
import android.widget.ImageView;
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

public class PrescriptionActivity_ViewBinding implements Unbinder {
  private PrescriptionActivity target;

  /**
   * Click-wired views are kept here only so unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View ivBackView;

  private View appTitleBackView;

  /**
   * With no explicit source view, the window's decor view is searched, so the layout must already
   * be set or the required lookups fail.
   */
  @UiThread
  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionActivity_ViewBinding(final PrescriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message; the
    // same view is then cast to ImageView and given a debouncing listener that forwards to click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.app_title_add = Utils.findRequiredViewAsType(source, R.id.app_title_add, "field 'app_title_add'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smart_no_data_layout = Utils.findRequiredViewAsType(source, R.id.smart_no_data_layout, "field 'smart_no_data_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionActivity target = this.target;
    // A second unbind throws instead of repeating the clearing, since the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.app_title_back = null;
    target.app_title = null;
    target.app_title_add = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.smart_no_data_layout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
  }
}
