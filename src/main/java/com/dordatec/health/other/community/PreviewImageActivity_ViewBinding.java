/*
 * Finds the preview ViewPager under a source view, stores it in the activity, and clears it again
 * on unbind. The one-argument constructor uses the window's decor view as that source.
 */
package com.dordatec.health.other.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a ViewPager, so a layout mismatch
    // shows up at bind time.
    target.preview_image_viewpager = Utils.findRequiredViewAsType(source, R.id.preview_image_viewpager, "field 'preview_image_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview_image_viewpager = null;
  }
}
