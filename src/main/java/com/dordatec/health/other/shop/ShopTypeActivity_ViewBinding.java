/*
 * Connects ShopTypeActivity's view fields to views in its layout. Clicks on the back icon and the
 * search bar are routed to the activity's click method through ButterKnife's debouncing listener.
 * Each lookup throws if a required view is missing. unbind clears the fields and listeners and may
 * run only once.
 */
package com.dordatec.health.other.shop;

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

public class ShopTypeActivity_ViewBinding implements Unbinder {
  private ShopTypeActivity target;

  private View viewTitleBack;

  private View viewTypeSearch;

  @UiThread
  public ShopTypeActivity_ViewBinding(ShopTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTypeActivity_ViewBinding(final ShopTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'mBack' and method 'click'");
    target.mBack = Utils.castView(view, R.id.app_title_back, "field 'mBack'", ImageView.class);
    // Kept so unbind can detach the listener later. The search bar view is kept the same way.
    viewTitleBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so rapid taps do not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_search, "field 'layout_type_search' and method 'click'");
    target.layout_type_search = Utils.castView(view, R.id.layout_type_search, "field 'layout_type_search'", RelativeLayout.class);
    viewTypeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_RecyclerView, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_RecyclerView, "field 'mShopRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.layout_type_search = null;
    target.mTypeRecyclerView = null;
    target.mShopRecyclerView = null;

    // The listeners are removed so these views no longer hold the anonymous listeners that
    // reference the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTypeSearch.setOnClickListener(null);
    viewTypeSearch = null;
  }
}
