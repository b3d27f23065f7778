/*
 * Binds AmbulatoryBloodReadActivity's four views by id and sends clicks on the back arrow to its
 * click method, with unbind undoing both. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set. Each required lookup throws with the quoted
 * field description if the id is absent or has another type.
 */
package com.dordatec.health.other.equipment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AmbulatoryBloodReadActivity_ViewBinding implements Unbinder {
  private AmbulatoryBloodReadActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back arrow.
   */
  private View view2131296384;

  @UiThread
  public AmbulatoryBloodReadActivity_ViewBinding(AmbulatoryBloodReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmbulatoryBloodReadActivity_ViewBinding(final AmbulatoryBloodReadActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view2131296384 = view;
    // The debouncing listener filters out clicks that arrive together before forwarding one to the
    // activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmbulatoryBloodReadActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title_back = null;
    target.app_title = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener stops it from holding the activity after the fields are cleared.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
