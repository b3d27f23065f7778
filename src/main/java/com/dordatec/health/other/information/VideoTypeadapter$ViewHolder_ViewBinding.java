/*
 * Binds the single title TextView of a type-tab row into its ViewHolder, and clears that field
 * again on unbind.
 */
package com.dordatec.health.other.information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class VideoTypeadapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoTypeadapter.ViewHolder target;

  @UiThread
  public VideoTypeadapter$ViewHolder_ViewBinding(VideoTypeadapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when the row layout lacks this id or the view is not a
    // TextView.
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTypeadapter.ViewHolder target = this.target;
    // Unbinding twice is rejected by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_title = null;
  }
}
