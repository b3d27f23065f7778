/*
 * Finds the favourites screen's back arrow and title in a root view and stores them in the
 * activity's fields. No click listeners are bound. unbind only nulls the two fields and refuses a
 * second call.
 */
package com.dordatec.health.other.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

/**
 * Binds the tabs and pager of the favourites screen.
 */
public class MyCollectActivity2_ViewBinding implements Unbinder {
  private MyCollectActivity2 target;

  @UiThread
  public MyCollectActivity2_ViewBinding(MyCollectActivity2 target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity2_ViewBinding(final MyCollectActivity2 target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once instead of leaving the field null.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity2 target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
  }
}
