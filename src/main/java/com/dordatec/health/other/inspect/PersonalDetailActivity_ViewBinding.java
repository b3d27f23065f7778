/*
 * Butter Knife binder for `PersonalDetailActivity`. Its constructor finds each annotated view
 * under the given root and stores it in the activity's field. It also sends clicks on `iv_back`
 * and `tv_chakan` to the activity's `OnClick` through debouncing listeners. `unbind` clears those
 * fields and listeners and may run only once.
 */
package com.dordatec.health.other.inspect;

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

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; the null value is how a second `unbind` is detected.
   */
  private PersonalDetailActivity target;

  private View ivBackView;

  private View chakanView;

  @UiThread
  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a further click that arrives while an earlier one is still
    // pending, so a quick double tap calls `OnClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.zi_recy = Utils.findRequiredViewAsType(source, R.id.zi_recy, "field 'zi_recy'", RecyclerView.class);
    target.ll_zixuan = Utils.findRequiredViewAsType(source, R.id.ll_zixuan, "field 'll_zixuan'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_combo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tv_combo'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // `tv_chakan` has no field in the activity. Only this view reference is kept, so `unbind` can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_chakan, "method 'OnClick'");
    chakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailActivity target = this.target;
    // A second call fails here, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.zi_recy = null;
    target.ll_zixuan = null;
    target.recyclerView = null;
    target.tv_combo = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_name1 = null;
    target.tv_address = null;

    // Removing the listeners drops their references to the activity, along with the stored view
    // references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    chakanView.setOnClickListener(null);
    chakanView = null;
  }
}
