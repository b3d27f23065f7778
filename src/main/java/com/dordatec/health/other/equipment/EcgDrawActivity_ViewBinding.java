/*
 * Connects EcgDrawActivity's view fields and back-button click to the views of its layout, and
 * later detaches them. The constructor looks up each view by id under source and stores it on the
 * target. unbind clears those fields and the click listener, and may be called only once.
 */
package com.dordatec.health.other.equipment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class EcgDrawActivity_ViewBinding implements Unbinder {
  private EcgDrawActivity target;

  private View appTitleBackView;

  @UiThread
  public EcgDrawActivity_ViewBinding(EcgDrawActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcgDrawActivity_ViewBinding(final EcgDrawActivity target, View source) {
    this.target = target;

    View view;
    target.ecg_draw_recycler = Utils.findRequiredViewAsType(source, R.id.ecg_draw_recycler, "field 'ecg_draw_recycler'", RecyclerView.class);
    // findRequiredView throws if the id is absent, and its message names the field and the method.
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    appTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
    target.ecg_draw_average = Utils.findRequiredViewAsType(source, R.id.ecg_draw_average, "field 'ecg_draw_average'", TextView.class);
    target.ecg_draw_seek_bar = Utils.findRequiredViewAsType(source, R.id.ecg_draw_seek_bar, "field 'ecg_draw_seek_bar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcgDrawActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ecg_draw_recycler = null;
    target.app_title_back = null;
    target.app_title = null;
    target.ecg_draw_average = null;
    target.ecg_draw_seek_bar = null;

    // The listener keeps a reference to the target, so it is removed to let go of the activity.
    appTitleBackView.setOnClickListener(null);
    appTitleBackView = null;
  }
}
