/*
 * Binds WatchLiveActivity's view fields and click handlers by looking up required views under a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root. The two-argument constructor casts each found view into the activity's fields
 * and sends taps on the back icon, send icon and send button to the activity's OnClick. The three
 * clickable views are kept in fields so unbind can detach their listeners. Unbind may run only
 * once.
 */
package com.dordatec.health.other.tcg;

import android.view.View;
import android.widget.EditText;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class WatchLiveActivity_ViewBinding implements Unbinder {
  private WatchLiveActivity target;

  private View ivBackView;

  private View ivSendView;

  private View btnSendView;

  @UiThread
  public WatchLiveActivity_ViewBinding(WatchLiveActivity target) {
    // Every lookup below is required, so the decor view must already contain the activity's layout
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchLiveActivity_ViewBinding(final WatchLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description text, if the id is absent, so a layout
    // missing any bound id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.send_rl = Utils.findRequiredViewAsType(source, R.id.send_rl, "field 'send_rl'", LinearLayout.class);
    target.et_send = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'et_send'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_live, "field 'recyclerView'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // For iv_send and btn_send only a listener is bound, with no activity field. All three
    // listeners pass the clicked view p0 to the same OnClick.
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'OnClick'");
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'OnClick'");
    btnSendView = view;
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
    WatchLiveActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes a second unbind throw instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.send_rl = null;
    target.et_send = null;
    target.recyclerView = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_num = null;

    // Removing the listeners drops the anonymous classes' captured references to target, so the
    // views no longer hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
