/*
 * Connects the views of the shop fragment's layout to fields of ShopFragment and sends taps on
 * five of them to its click method, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource id under the given root and stores it in the fragment. For each
 * clickable view it also installs a debouncing listener and keeps the view in a private field.
 * unbind reverses all of this: it clears every fragment field and detaches those listeners, and it
 * must follow construction exactly once.
 */
package com.dordatec.health.other.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.other.utils.EasyCountDownTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private ShopFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners after the
   * fragment's own fields have been cleared.
   */
  private View viewShopOrder;

  private View viewShopSearch;

  private View viewShopCart;

  private View viewShopBack;

  private View viewTvMore;

  /**
   * Must run on the UI thread with source being a root view that contains every listed id; a
   * missing id or a view of the wrong class makes the lookup throw, with the quoted field name in
   * its message.
   */
  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'mBanner'", Banner.class);
    target.mShopTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_type_recyclerView, "field 'mShopTypeRecyclerView'", RecyclerView.class);
    target.mShopListRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_list_recyclerView, "field 'mShopListRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Clickable views are fetched as plain View first so one reference serves both the typed field
    // and the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.shop_order, "field 'shop_order' and method 'click'");
    target.shop_order = Utils.castView(view, R.id.shop_order, "field 'shop_order'", ImageView.class);
    viewShopOrder = view;
    // Debouncing drops a tap that arrives before the listener re-enables itself, so a quick double
    // tap reaches click once; all five clickable views share the same click(View) handler, which
    // gets the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_search, "field 'shop_search' and method 'click'");
    target.shop_search = Utils.castView(view, R.id.shop_search, "field 'shop_search'", TextView.class);
    viewShopSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cart, "field 'shop_cart' and method 'click'");
    target.shop_cart = Utils.castView(view, R.id.shop_cart, "field 'shop_cart'", ImageView.class);
    viewShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_back, "field 'shop_back' and method 'click'");
    target.shop_back = Utils.castView(view, R.id.shop_back, "field 'shop_back'", ImageView.class);
    viewShopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The countdown view and the seckill list are bound without listeners, so unbind only has to
    // null them.
    target.timer_homepage_seckill = Utils.findRequiredViewAsType(source, R.id.timer_homepage_seckill, "field 'timer_homepage_seckill'", EasyCountDownTextureView.class);
    target.seckill_list_shop = Utils.findRequiredViewAsType(source, R.id.seckill_list_shop, "field 'seckill_list_shop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'click'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_seckill = Utils.findRequiredViewAsType(source, R.id.rl_seckill, "field 'rl_seckill'", LinearLayout.class);
    target.tv_seckill = Utils.findRequiredViewAsType(source, R.id.tv_seckill, "field 'tv_seckill'", TextView.class);
    target.shop_num = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shop_num'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this version so the fields and listeners
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // target doubles as the bound flag: a second call finds null and throws instead of touching
    // listener views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mShopTypeRecyclerView = null;
    target.mShopListRecyclerView = null;
    target.smartRefreshLayout = null;
    target.shop_order = null;
    target.shop_search = null;
    target.shop_cart = null;
    target.shop_back = null;
    target.timer_homepage_seckill = null;
    target.seckill_list_shop = null;
    target.tv_more = null;
    target.rl_seckill = null;
    target.tv_seckill = null;
    target.shop_num = null;

    // Listeners are removed as well so these views stop holding anonymous listeners that capture
    // the fragment.
    viewShopOrder.setOnClickListener(null);
    viewShopOrder = null;
    viewShopSearch.setOnClickListener(null);
    viewShopSearch = null;
    viewShopCart.setOnClickListener(null);
    viewShopCart = null;
    viewShopBack.setOnClickListener(null);
    viewShopBack = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
