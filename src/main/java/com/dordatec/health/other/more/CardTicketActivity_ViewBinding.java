/*
 * Connects the layout's views to CardTicketActivity's fields and routes clicks on both back icons
 * to its click method. The constructor looks every view up under one root view and keeps the two
 * clickable views. unbind clears the fields and those listeners, and it may run only once.
 */
package com.dordatec.health.other.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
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

public class CardTicketActivity_ViewBinding implements Unbinder {
  private CardTicketActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  private View appTitleBackView;

  @UiThread
  public CardTicketActivity_ViewBinding(CardTicketActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTicketActivity_ViewBinding(final CardTicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the text names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeated taps that come in quick succession and forwards the
    // rest to click with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.card_ticket_radio_group = Utils.findRequiredViewAsType(source, R.id.card_ticket_radio_group, "field 'card_ticket_radio_group'", RadioGroup.class);
    target.smart_no_data_layout = Utils.findRequiredViewAsType(source, R.id.smart_no_data_layout, "field 'smart_no_data_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketActivity target = this.target;
    // A second unbind fails with an exception instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.app_title_back = null;
    target.app_title = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.card_ticket_radio_group = null;
    target.smart_no_data_layout = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
  }
}
