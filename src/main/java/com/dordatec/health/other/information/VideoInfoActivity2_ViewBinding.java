/*
 * Binds the detail screen's views into VideoInfoActivity2 and routes taps on the back icon,
 * title-bar back icon and submit text to the activity's click(View). The constructor fills the
 * activity's fields and attaches listeners. unbind() later clears those fields and listeners,
 * which makes this an object that can be used once. The three clickable views are kept in their
 * own fields so unbind() can detach their listeners after the activity's references are nulled.
 */
package com.dordatec.health.other.information;

import android.view.View;
import android.widget.EditText;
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

public class VideoInfoActivity2_ViewBinding implements Unbinder {
  private VideoInfoActivity2 target;

  private View viewIvBack;

  private View viewAppTitleBack;

  private View viewTvSubmit;

  @UiThread
  public VideoInfoActivity2_ViewBinding(VideoInfoActivity2 target) {
    // Binding against the window's decor view lets every id be looked up across the whole inflated
    // content, so it must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoInfoActivity2_ViewBinding(final VideoInfoActivity2 target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, naming this description, when the id is
    // absent from the layout. That makes a missing view fail at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
    target.smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'smart_recyclerView'", RecyclerView.class);
    target.etv_content = Utils.findRequiredViewAsType(source, R.id.etv_content, "field 'etv_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'click'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInfoActivity2 target = this.target;
    // A second unbind() call finds target already null and throws. This guards against clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.app_title_back = null;
    target.app_title = null;
    target.smart_refresh_Layout = null;
    target.smart_recyclerView = null;
    target.etv_content = null;
    target.tv_submit = null;

    // The listeners hold the activity through the final target captured in the constructor.
    // Removing them here drops that reference from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAppTitleBack.setOnClickListener(null);
    viewAppTitleBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
