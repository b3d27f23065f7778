/*
 * Binds ShareActivity's title bar and action text from a root view and throws if either view is
 * missing from the layout. Clicks on the action text go to onViewClicked through a debouncing
 * listener. unbind clears these links, and it can run only once.
 */
package com.dordatec.health.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View tvActionView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no root given, the window's decor view is searched, so the whole activity layout is in
    // scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClicked'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    // The view is kept separately so unbind can detach its listener after the target's field has
    // been cleared.
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvAction = null;

    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
