/*
 * Binds AllindexActivity's back button, title and tab list from a root view and sends back-button
 * clicks to OnClick through a debouncing listener. unbind clears the fields and that listener and
 * may run only once.
 */
package com.dordatec.health.other.inspect;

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

public class AllindexActivity_ViewBinding implements Unbinder {
  private AllindexActivity target;

  private View ivBackView;

  @UiThread
  public AllindexActivity_ViewBinding(AllindexActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllindexActivity_ViewBinding(final AllindexActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target, so the view is cast once and kept in ivBackView
    // so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.type_recyclerView = Utils.findRequiredViewAsType(source, R.id.type_recyclerView, "field 'type_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllindexActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.type_recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
