/*
 * Binds BianZhengFenXingActivity's title bar, content text and two buttons from its layout. The
 * buttons are looked up, cast into their fields and given listeners that forward to
 * target.onClick, and they are kept in fields. unbind uses those fields to detach the listeners
 * before nulling everything, and it refuses to run twice.
 */
package com.dordatec.health.ui.health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class BianZhengFenXingActivity_ViewBinding implements Unbinder {
  private BianZhengFenXingActivity target;

  private View view7f090809;

  private View view7f0907f3;

  @UiThread
  public BianZhengFenXingActivity_ViewBinding(BianZhengFenXingActivity target) {
    // Searches from the window's decor view, which needs the layout already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianZhengFenXingActivity_ViewBinding(final BianZhengFenXingActivity target, View source) {
    this.target = target;

    View view;
    // Title bar and content get no listener, so they are bound by type in one step.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Throws naming field and method if tv_get_check_report is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_get_check_report, "field 'mTvGetCheckReport' and method 'onClick'");
    target.mTvGetCheckReport = Utils.castView(view, R.id.tv_get_check_report, "field 'mTvGetCheckReport'", TextView.class);
    view7f090809 = view;
    // Rapid repeat taps are suppressed, so one tap on do-check opens the hospital list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_check, "field 'mTvDoCheck' and method 'onClick'");
    target.mTvDoCheck = Utils.castView(view, R.id.tv_do_check, "field 'mTvDoCheck'", TextView.class);
    view7f0907f3 = view;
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
    BianZhengFenXingActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvContent = null;
    target.mTvGetCheckReport = null;
    target.mTvDoCheck = null;

    // Detaching the listeners stops them holding the activity after unbind.
    view7f090809.setOnClickListener(null);
    view7f090809 = null;
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
  }
}
