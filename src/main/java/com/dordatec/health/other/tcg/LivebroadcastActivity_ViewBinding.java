/*
 * Looks up the live broadcast screen's views by resource id under a source view and assigns them
 * to the activity's fields. It also gives the back and send views debounced click listeners that
 * forward to the activity's OnClick. Those two views are kept in this object so that unbind can
 * detach their listeners. unbind is valid once after construction, and a second call throws.
 */
package com.dordatec.health.other.tcg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivebroadcastActivity_ViewBinding implements Unbinder {
  private LivebroadcastActivity target;

  private View view7f09039a;

  private View view7f0903db;

  @UiThread
  public LivebroadcastActivity_ViewBinding(LivebroadcastActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivebroadcastActivity_ViewBinding(final LivebroadcastActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the given description, when the id is absent, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09039a = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.send_rl = Utils.findRequiredViewAsType(source, R.id.send_rl, "field 'send_rl'", RelativeLayout.class);
    target.et_send = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'et_send'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_live, "field 'recyclerView'", RecyclerView.class);
    // The send view is wired for clicks but not stored on the activity, so this field is the only
    // reference unbind has to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'OnClick'");
    view7f0903db = view;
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
    LivebroadcastActivity target = this.target;
    // Target is nulled before the fields, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_num = null;
    target.send_rl = null;
    target.et_send = null;
    target.recyclerView = null;

    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
  }
}
