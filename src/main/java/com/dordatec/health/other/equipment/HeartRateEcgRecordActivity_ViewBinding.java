/*
 * Connects HeartRateEcgRecordActivity to five views and routes taps on the back button to its
 * click method, and unbind undoes both. appTitleBackView keeps the clicked view so unbind can
 * remove its listener after the activity's fields are nulled.
 */
package com.dordatec.health.other.equipment;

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

public class HeartRateEcgRecordActivity_ViewBinding implements Unbinder {
  private HeartRateEcgRecordActivity target;

  private View appTitleBackView;

  @UiThread
  public HeartRateEcgRecordActivity_ViewBinding(HeartRateEcgRecordActivity target) {
    // For an activity, the decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartRateEcgRecordActivity_ViewBinding(final HeartRateEcgRecordActivity target, View source) {
    this.target = target;

    View view;
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.record_recycler = Utils.findRequiredViewAsType(source, R.id.record_recycler, "field 'record_recycler'", RecyclerView.class);
    // Looked up as a plain View first because it serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    // The debouncing listener drops repeat taps until the previous one has been handled, so rapid
    // taps do not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", FrameLayout.class);
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateEcgRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title = null;
    target.record_recycler = null;
    target.app_title_back = null;
    target.loadingview = null;
    target.img_loading = null;

    // Removing the listener ends the view's reference to the activity through the anonymous
    // listener.
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
  }
}
