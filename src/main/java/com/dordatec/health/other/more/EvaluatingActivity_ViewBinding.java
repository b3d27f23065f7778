/*
 * Binds EvaluatingActivity's back icon, title, question list, progress bar and counter to their
 * layout views and sends back-icon clicks to its OnClick method. unbind clears those fields and
 * the click listener, and it throws if called twice.
 */
package com.dordatec.health.other.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class EvaluatingActivity_ViewBinding implements Unbinder {
  private EvaluatingActivity target;

  private View ivBackView;

  @UiThread
  public EvaluatingActivity_ViewBinding(EvaluatingActivity target) {
    // Searches the activity's decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluatingActivity_ViewBinding(final EvaluatingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text is used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Forwards debounced taps to OnClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recycler_view = null;
    target.progress_bar = null;
    target.tv_number = null;

    // Detaching the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
