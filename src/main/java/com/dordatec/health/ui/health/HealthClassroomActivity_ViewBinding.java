/*
 * Finds the five views that HealthClassroomActivity marks with @BindView by id under a root view
 * and stores them in its fields; unbind sets those fields back to null.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthClassroomActivity_ViewBinding implements Unbinder {
  private HealthClassroomActivity target;

  @UiThread
  public HealthClassroomActivity_ViewBinding(HealthClassroomActivity target) {
    // The window's decor view is used as the root, so each id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthClassroomActivity_ViewBinding(HealthClassroomActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", CustomRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthClassroomActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
  }
}
