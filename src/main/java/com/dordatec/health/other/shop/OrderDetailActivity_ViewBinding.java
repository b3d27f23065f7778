/*
 * Connects OrderDetailActivity to its layout: the constructor finds each required view by id under
 * a root view, casts it and stores it in the activity's matching field. It also wires the back
 * button's clicks to the activity's OnClick. unbind reverses this by clearing the stored activity,
 * every field and the click listener, and it may run only once per binding.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The back button is kept here so unbind can remove its click listener after the activity's
   * field has been cleared.
   */
  private View backView;

  /**
   * With no root view given, the search starts from the activity window's decor view.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when no view has this id, so a layout
    // without iv_back fails here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Each lookup below fails with an exception naming its field if the id is missing or the view
    // has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.receiving, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.receiving_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.receiving_address, "field 'address'", TextView.class);
    target.order_code = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'order_code'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_from = Utils.findRequiredViewAsType(source, R.id.order_from, "field 'order_from'", TextView.class);
    target.order_ems = Utils.findRequiredViewAsType(source, R.id.order_ems, "field 'order_ems'", TextView.class);
    target.order_pay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'order_pay'", TextView.class);
    target.order_wuliu = Utils.findRequiredViewAsType(source, R.id.order_wuliu, "field 'order_wuliu'", TextView.class);
    target.yun_code = Utils.findRequiredViewAsType(source, R.id.yun_code, "field 'yun_code'", TextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_state_content = Utils.findRequiredViewAsType(source, R.id.tv_state_content, "field 'tv_state_content'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.order_code = null;
    target.order_time = null;
    target.order_from = null;
    target.order_ems = null;
    target.order_pay = null;
    target.order_wuliu = null;
    target.yun_code = null;
    target.user_img = null;
    target.user_name = null;
    target.tv_state = null;
    target.tv_state_content = null;
    target.iv_state = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
