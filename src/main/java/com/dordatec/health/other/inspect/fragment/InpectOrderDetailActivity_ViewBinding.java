/*
 * Connects InpectOrderDetailActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each view by id in source, casts it to the field's type and
 * stores it on the target. iv_back and tv_chakan also get a debouncing listener that forwards to
 * target.OnClick. Both clicked views are kept here so unbind can detach their listeners after
 * clearing the target's view fields; unbind may run once, and a second call throws.
 */
package com.dordatec.health.other.inspect.fragment;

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

public class InpectOrderDetailActivity_ViewBinding implements Unbinder {
  private InpectOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View ivBackView;

  /**
   * The activity has no field for tv_chakan, so this is the only reference to it.
   */
  private View tvChakanView;

  @UiThread
  public InpectOrderDetailActivity_ViewBinding(InpectOrderDetailActivity target) {
    // Uses the activity window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InpectOrderDetailActivity_ViewBinding(final InpectOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into ButterKnife's exception when the id is missing, naming the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset post runs,
    // so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_combo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tv_combo'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_jigou = Utils.findRequiredViewAsType(source, R.id.tv_jigou, "field 'tv_jigou'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_zixuan = Utils.findRequiredViewAsType(source, R.id.ll_zixuan, "field 'll_zixuan'", LinearLayout.class);
    target.zi_recy = Utils.findRequiredViewAsType(source, R.id.zi_recy, "field 'zi_recy'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakan, "method 'OnClick'");
    tvChakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InpectOrderDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_combo = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.tv_data = null;
    target.tv_type = null;
    target.tv_jigou = null;
    target.tv_address = null;
    target.ll_zixuan = null;
    target.zi_recy = null;
    target.recyclerView = null;

    // Detaching the listeners drops their captured references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChakanView.setOnClickListener(null);
    tvChakanView = null;
  }
}
