/*
 * Looks up the views of a HomeFragment layout by id, stores them in the fragment's fields, and
 * sends taps on the top layout to the fragment's click method through a debounced listener. unbind
 * later drops all of these references.
 */
package com.dordatec.health.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still detach the click listener after
   * the fragment's references are cleared.
   */
  private View llayoutTopView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_location_content = Utils.findRequiredViewAsType(source, R.id.tv_location_content, "field 'tv_location_content'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", CustomRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Fetched as a plain View first because the same view is both cast into a field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.llayout_top, "field 'llayout_top' and method 'click'");
    target.llayout_top = Utils.castView(view, R.id.llayout_top, "field 'llayout_top'", LinearLayout.class);
    llayoutTopView = view;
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
    HomeFragment target = this.target;
    // A second unbind call fails fast, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location_content = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.llayout_top = null;

    llayoutTopView.setOnClickListener(null);
    llayoutTopView = null;
  }
}
