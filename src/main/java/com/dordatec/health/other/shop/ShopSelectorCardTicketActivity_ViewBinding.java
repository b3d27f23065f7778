/*
 * Connects ShopSelectorCardTicketActivity to its layout. The constructor finds the title, back
 * button and coupon recycler by id and assigns them to the activity's fields. The back button's
 * debounced click listener forwards to the activity's click method, and unbind clears those fields
 * and detaches the listener.
 */
package com.dordatec.health.other.shop;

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

public class ShopSelectorCardTicketActivity_ViewBinding implements Unbinder {
  private ShopSelectorCardTicketActivity target;

  private View appTitleBackView;

  @UiThread
  public ShopSelectorCardTicketActivity_ViewBinding(ShopSelectorCardTicketActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSelectorCardTicketActivity_ViewBinding(final ShopSelectorCardTicketActivity target,
      View source) {
    this.target = target;

    View view;
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.selector_card_recycler = Utils.findRequiredViewAsType(source, R.id.selector_card_recycler, "field 'selector_card_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectorCardTicketActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title = null;
    target.app_title_back = null;
    target.selector_card_recycler = null;

    // Removing the listener releases its hold on the activity.
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
  }
}
