/*
 * Binds the views of HospitalListActivity's layout, looked up from its window decor view, into the
 * activity's fields, and routes taps on the chat icon to its onClick through a debouncing
 * listener. unbind reverses this: it clears the fields and the listener, and may be called only
 * once.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the chat icon.
   */
  private View view2131297182;

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    // With no source view given, the activity's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity_ViewBinding(final HospitalListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has another type, so
    // layout changes show up at once.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", CustomRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'onClick'");
    target.mIvChat = Utils.castView(view, R.id.iv_chat, "field 'mIvChat'", ImageView.class);
    view2131297182 = view;
    // Debounced, so rapid repeat taps on the chat icon do not each open a screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mSmartRefreshLayout = null;
    target.mIvChat = null;

    // Removing the listener lets the view no longer reach the activity through the anonymous
    // listener.
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
  }
}
