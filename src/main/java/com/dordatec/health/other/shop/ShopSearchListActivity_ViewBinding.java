/*
 * Connects ShopSearchListActivity to its layout. The constructor finds each required view by id
 * and assigns it to the activity field. Only the back button gets a click listener, which forwards
 * to the activity's click method. unbind nulls the fields, removes that listener, and throws if
 * called a second time.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.EditText;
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

public class ShopSearchListActivity_ViewBinding implements Unbinder {
  private ShopSearchListActivity target;

  private View layoutSearchBackView;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  @UiThread
  public ShopSearchListActivity_ViewBinding(ShopSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchListActivity_ViewBinding(final ShopSearchListActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from view ids here; for example, mShopListRecyclerView is bound from
    // smart_recyclerView. The quoted text names the field in the exception thrown for a missing
    // view.
    target.mShopListRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'mShopListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_search_back, "field 'layout_search_back' and method 'click'");
    target.layout_search_back = Utils.castView(view, R.id.layout_search_back, "field 'layout_search_back'", ImageView.class);
    layoutSearchBackView = view;
    // Debouncing keeps a quick double tap from calling click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.layout_search_input = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layout_search_input'", EditText.class);
    target.layout_search_cancel = Utils.findRequiredViewAsType(source, R.id.layout_search_cancel, "field 'layout_search_cancel'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.smart_no_data_layout = Utils.findRequiredViewAsType(source, R.id.smart_no_data_layout, "field 'smart_no_data_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopListRecyclerView = null;
    target.layout_search_back = null;
    target.layout_search_input = null;
    target.layout_search_cancel = null;
    target.mRefreshLayout = null;
    target.smart_no_data_layout = null;

    // Detaching the listener drops its reference to the activity.
    layoutSearchBackView.setOnClickListener(null);
    layoutSearchBackView = null;
  }
}
