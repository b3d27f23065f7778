/*
 * Binds the views of WebViewActivity's layout to its fields and sends taps on both back images to
 * its click method; unbind undoes all of it. Every lookup is required, so this must run after the
 * layout is set or binding fails on the first missing id.
 */
package com.dordatec.health.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View ivBackView;

  private View appTitleBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the activity's content
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept only so unbind can detach the listener; the activity's own field is cleared separately.
    ivBackView = view;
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
    target.flayout_main = Utils.findRequiredViewAsType(source, R.id.flayout_main, "field 'flayout_main'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.app_title_back = null;
    target.app_title = null;
    target.flayout_main = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listener that reaches the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
  }
}
