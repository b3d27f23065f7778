/*
 * Looks up the record list, back image and title views of an EcgRecordActivity by resource id
 * under a root view, stores them in the activity's fields, and sends back-image clicks to its
 * click method. The constructor must run first; unbind then clears all of this once, and a second
 * call throws.
 */
package com.dordatec.health.other.equipment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class EcgRecordActivity_ViewBinding implements Unbinder {
  private EcgRecordActivity target;

  /**
   * Holds the back view so unbind can remove its listener after the activity's fields are cleared.
   */
  private View view2131296330;

  @UiThread
  public EcgRecordActivity_ViewBinding(EcgRecordActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcgRecordActivity_ViewBinding(final EcgRecordActivity target, View source) {
    this.target = target;

    View view;
    target.record_recycler = Utils.findRequiredViewAsType(source, R.id.record_recycler, "field 'record_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
    target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
    view2131296330 = view;
    // The listener captures the activity, so it stays reachable from the view until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcgRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.record_recycler = null;
    target.app_title_back = null;
    target.app_title = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
