/*
 * Assigns a list row's image and title views to the row holder's fields by id under the row's
 * view, and nulls them on unbind; no listeners are attached.
 */
package com.dordatec.health.other.tcg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class LivebroadcastAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivebroadcastAdapter.ViewHolder target;

  @UiThread
  public LivebroadcastAdapter$ViewHolder_ViewBinding(LivebroadcastAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_zhibo = Utils.findRequiredViewAsType(source, R.id.iv_zhibo, "field 'iv_zhibo'", ImageView.class);
    // The tv_title field is bound from the id tv_title1, so the row layout must use that id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivebroadcastAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_zhibo = null;
    target.tv_title = null;
  }
}
