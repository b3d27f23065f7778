/*
 * Binds the list screen's views into VideoListActivity2 and sends taps on the two back icons and
 * the right-hand filter icon to click(View). Besides the plain fields, it also looks up the
 * loading overlay, the animated loading image and both recycler views. Each clickable view is
 * stored in its own field. This lets unbind() detach its listener after the activity's fields are
 * set to null.
 */
package com.dordatec.health.other.information;

import android.view.View;
import android.widget.FrameLayout;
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

public class VideoListActivity2_ViewBinding implements Unbinder {
  private VideoListActivity2 target;

  private View viewIvBack;

  private View viewAppTitleBack;

  private View viewIvRight;

  @UiThread
  public VideoListActivity2_ViewBinding(VideoListActivity2 target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity2_ViewBinding(final VideoListActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException with this description, so
    // layout mismatches show up as soon as binding happens.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeat taps that arrive too soon after one already handled,
    // so back or the popup is triggered only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The activity reads loadingview and img_loading when it starts, so both must be bound before
    // initView runs.
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", FrameLayout.class);
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    viewAppTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'click'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
    target.smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'smart_recyclerView'", RecyclerView.class);
    target.type_recyclerView = Utils.findRequiredViewAsType(source, R.id.type_recyclerView, "field 'type_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity2 target = this.target;
    // Calling unbind() a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.loadingview = null;
    target.img_loading = null;
    target.app_title_back = null;
    target.app_title = null;
    target.iv_right = null;
    target.smart_refresh_Layout = null;
    target.smart_recyclerView = null;
    target.type_recyclerView = null;

    // The anonymous listeners captured the activity. Clearing them releases that reference from
    // the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAppTitleBack.setOnClickListener(null);
    viewAppTitleBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
